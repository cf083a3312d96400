/*
 * Builds SpannableStringBuilder text for a TextView with foreground color spans. It can color one
 * range, split the text into two colors at end, or color three parts of a string joined from seven
 * pieces. Offsets are character indexes into the full text and must lie within it, or setSpan
 * throws.
 */
package com.galneto.isales.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 应用于tv富文本处理
 */
public class SpanUtils {
	public static SpannableStringBuilder buildSpannableString(String text,int color,int start, int end) {
		SpannableStringBuilder stylestr = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		// EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted later at either edge
		// of the range.
		stylestr.setSpan(colorSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return stylestr;
	}
	/**
	 * Gives the same result as the one-color buildSpannableString; it only passes the arguments
	 * on.
	 */
	public static SpannableStringBuilder Spannable(String text,int color,int start, int end) {
		return  buildSpannableString(text,color,start,end);
	}
	public static SpannableStringBuilder buildSpannableString(String text,int firstColor, int start, int end,int secondColor) {
		SpannableStringBuilder stylestr = new SpannableStringBuilder(text);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(firstColor);
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(secondColor);
		stylestr.setSpan(redSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second color runs from end to the end of the text. For "Total: 12" with start 0 and
		// end 6, the first color covers "Total:" and the second covers " 12".
		stylestr.setSpan(blueSpan, end, text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return stylestr;
	}

	public static SpannableStringBuilder buildSpannableString(String firststr,String firstTxt, String secondstr,String second,String threeStr,String three,String fourStr) {
		// The pieces are joined in argument order, and only firstTxt, second and three get colors.
		// Each span boundary is a running sum of piece lengths: with lengths 2, 3, 1, 4, 1, 2, 0
		// the spans cover 2..5, 6..10 and 11..13.
		String text=firststr+firstTxt+secondstr+second+threeStr+three+fourStr;
		SpannableStringBuilder stylestr = new SpannableStringBuilder(text);
		ForegroundColorSpan darkGraySpan = new ForegroundColorSpan(0xff2b2b2b);
		ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xff000000);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffff9933);
		ForegroundColorSpan greenSpan = new ForegroundColorSpan(0xffb3b3b3);
		stylestr.setSpan(blackSpan, firststr.length(),firststr.length()+firstTxt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This span alone is INCLUSIVE_INCLUSIVE, so text inserted later at its edges takes its
		// color too.
		stylestr.setSpan(redSpan, firststr.length()+firstTxt.length()+secondstr.length(), firststr.length()+firstTxt.length()+secondstr.length()+second.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		stylestr.setSpan(greenSpan, firststr.length()+firstTxt.length()+secondstr.length()+second.length()+threeStr.length(), firststr.length()+firstTxt.length()+secondstr.length()+second.length()+threeStr.length()+three.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return stylestr;
	}

}
