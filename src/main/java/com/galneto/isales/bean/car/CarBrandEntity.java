/*
 * Describes a car brand and derives an upper-case index letter from its name. compareTo uses that
 * letter so brands sort by letter group, with '#' for names that yield no A–Z letter.
 */
package com.galneto.isales.bean.car;

import android.text.TextUtils;

import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 车品牌实体类
 */
public class CarBrandEntity implements Serializable,
		Comparable<CarBrandEntity> {

	private String id;// 品牌ID
	private String name;// 品牌名称
	private String logo;// 品牌LOGO
	private int status;// 品牌状态
	private String firsthead;// 品牌首字母缩写
	private String fullhead;// 品牌名称全拼
	private List<CarSeries> seriesList;// 品牌下选择的车系

	public String getFirsthead() {
		return firsthead;
	}

	public void setFirsthead(String firsthead) {
		this.firsthead = firsthead;
	}

	public String getFullhead() {
		return fullhead;
	}

	public void setFullhead(String fullhead) {
		this.fullhead = fullhead;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<CarSeries> getSeriesList() {
		return seriesList;
	}

	public void setSeriesList(List<CarSeries> seriesList) {
		this.seriesList = seriesList;
	}

	/** 获取汉字名称首字母 */
	public String getFirstLetter() {
		// '#' is the result for a null or empty name, and for any derived letter outside A–Z.
		String firstLetter = "#";
		if (TextUtils.isEmpty(name))
			return firstLetter;
		// Any name containing 长, which already covers 长安 and 长城, is forced to C without calling
		// StringUtils.getFirstLetters.
		if (name.contains("长") || name.contains("长安") || name.equals("长城"))
			firstLetter = "C";
		else
			firstLetter = StringUtils.getFirstLetters(name).toUpperCase()
					.substring(0, 1);
		// Only single letters A through Z survive. For example, a result of "3" gives
		// "3".compareTo("A") < 0 and becomes #.
		if (firstLetter.compareTo("A") < 0 || firstLetter.compareTo("Z") > 0)
			firstLetter = "#";
		return firstLetter;
	}

	/** 获取汉字名称首字母 */
	public char getFirstChar() {
		// getFirstLetter always returns a one-character string, so charAt(0) always has a
		// character to read.
		String firstLetter = getFirstLetter();
		return firstLetter.charAt(0);
	}

	@Override
	public int compareTo(CarBrandEntity another) {
		// The letters are recomputed on every call. Because '#' (0x23) is below 'A' (0x41), #
		// brands sort first, and brands that share a letter compare as equal.
		return this.getFirstLetter().compareTo(another.getFirstLetter());
	}

}
