/*
 * Holds the filter form for receivables: a start and end date, a search text that can be typed or
 * filled by voice recognition, and four toggleable type buttons. Every click first hides the soft
 * keyboard, then the view id picks the action. Confirming collects the current form into a Bundle
 * and hands it to the listener set through setOnDetermineClickListener, while reset clears every
 * field and restores the button styles. The end date can only be picked after a start date exists.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ClearEditText;

import java.util.Date;

/**
 *
 * 更多
 *
 */

public class ReceivablesMoreFragment extends BaseBeforeFragment implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.tvTimeStart)
    TextView tvTimeStart;

    @BindView(R.id.tvTimeEnd)
    TextView tvTimeEnd;

    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;

    @BindView(R.id.btnCL)
    TextView btnCL;

    @BindView(R.id.btnJP)
    TextView btnJP;

    @BindView(R.id.btnBX)
    TextView btnBX;

    @BindView(R.id.btnDB)
    TextView btnDB;

    private String timeStart;
    private String timeEnd;
    private String collectTypes;
    private String searchContent;
    /**
     * Indexes 0 to 3 track btnCL, btnJP, btnBX and btnDB in that order and decide which codes
     * initCallbackData emits.
     */
    private boolean[] isSelect = new boolean[]{false, false, false, false};
    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Null until setOnDetermineClickListener is called, in which case confirming does nothing.
     */
    private OnDetermineClickListener mOnDetermineClickListener;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_receivables_more;
    }

    @Override
    protected void initViewsAndEvents() {
        mVoiceToWordUtils = new VoiceToWordUtils(getActivity(), 0);
        mVoiceToWordUtils.setOnVoiceToword(this);
    }

    // llLayout: a view whose click only hides the soft keyboard
    @OnClick({R.id.llLayout, R.id.tvTimeStart, R.id.tvTimeEnd, R.id.btnDetermine, R.id.btnVoice, R.id.btnReset, R.id.btnCL, R.id.btnJP, R.id.btnBX, R.id.btnDB})
    public void onClick(View view) {
        // Runs for every bound click, so the keyboard is hidden before any picker, toggle or
        // confirm action.
        InputMethodManager mIMM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mIMM.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tvTimeStart:  //开始时间
                PickViewUtils.selectDate(mContext, "起始日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The label and the stored value are set from the same formatted string
                        // here, while the week-text callback below shows the raw text and stores
                        // the converted form. A start after a chosen end date is refused.
                        String yyyyMMdd = DateUtils.getDate(date);
                        if (!TextUtils.isEmpty(timeEnd) && DateUtils.compareDate(timeEnd, yyyyMMdd, "yyyy-MM-dd") == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(mContext, "结束日期必须大于开始日期");
                        } else {
                            tvTimeStart.setText(yyyyMMdd);
                            timeStart = yyyyMMdd;
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String text) {
                        tvTimeStart.setText(text);
                        timeStart = DateUtils.NianYueRiToYYMMDD(text);
                    }
                });
                break;
            case R.id.tvTimeEnd:    //结束时间
                // Without a start date there is nothing to compare against, so the user is told to
                // pick one and no picker opens.
                if (TextUtils.isEmpty(timeStart)) {
                    ToastUtils.showToast(mContext, "请先选择起始日期");
                    break;
                }
                PickViewUtils.selectDate(mContext, "截止日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String yyyyMMdd = DateUtils.getDate(date);
                        int compareDate = DateUtils.compareDate(yyyyMMdd, timeStart, "yyyy-MM-dd");
                        // TYPE_BEFORE means the end falls before the start; an equal date is
                        // accepted.
                        if (compareDate == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(mContext, "结束日期必须大于开始日期");
                        } else {
                            tvTimeEnd.setText(yyyyMMdd);
                            timeEnd = yyyyMMdd;
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String text) {
                        tvTimeEnd.setText(text);
                        timeEnd = DateUtils.NianYueRiToYYMMDD(text);
                    }
                });
                break;
            case R.id.btnVoice:    //语音
                mVoiceToWordUtils.show();
                break;
            case R.id.btnCL:
                // Each toggle flips its flag and restyles only that button: selected shows a blue
                // background with white text, unselected gray with black.
                isSelect[0] = !isSelect[0];
                btnCL.setBackgroundResource(isSelect[0] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnCL.setTextColor(ContextCompat.getColor(mContext, isSelect[0] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnJP:
                isSelect[1] = !isSelect[1];
                btnJP.setBackgroundResource(isSelect[1] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnJP.setTextColor(ContextCompat.getColor(mContext, isSelect[1] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnBX:
                isSelect[2] = !isSelect[2];
                btnBX.setBackgroundResource(isSelect[2] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnBX.setTextColor(ContextCompat.getColor(mContext, isSelect[2] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnDB:
                isSelect[3] = !isSelect[3];
                btnDB.setBackgroundResource(isSelect[3] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnDB.setTextColor(ContextCompat.getColor(mContext, isSelect[3] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnDetermine:  //确定
                // The Bundle is built at confirm time, so it reflects the form exactly as it
                // stands when the button is tapped.
                if (mOnDetermineClickListener != null) {
                    mOnDetermineClickListener.onDetermineClick(view, initCallbackData());
                }
                break;
            case R.id.btnReset:   //重置
                onResetDate();
                break;
        }
    }

    /**
     * 重置
     */
    private void onResetDate() {
        tvTimeEnd.setText("");
        tvTimeStart.setText("");
        inputSearchKey.setText("");
        // Stored values become empty strings rather than null, so a confirm after reset sends
        // empty dates.
        timeStart = "";
        timeEnd = "";
        searchContent = "";
        isSelect[0] = false;
        isSelect[1] = false;
        isSelect[2] = false;
        isSelect[3] = false;
        setBtnStyle();
    }

    /**
     * 设置按钮状态
     */
    private void setBtnStyle() {
        // Applies the same flag-to-style mapping as the individual toggles, for all four buttons
        // at once after a reset.
        btnCL.setBackgroundResource(isSelect[0] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnCL.setTextColor(ContextCompat.getColor(mContext, isSelect[0] ? R.color.colorWhite : R.color.colorBlack));
        btnJP.setBackgroundResource(isSelect[1] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnJP.setTextColor(ContextCompat.getColor(mContext, isSelect[1] ? R.color.colorWhite : R.color.colorBlack));
        btnBX.setBackgroundResource(isSelect[2] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnBX.setTextColor(ContextCompat.getColor(mContext, isSelect[2] ? R.color.colorWhite : R.color.colorBlack));
        btnDB.setBackgroundResource(isSelect[3] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnDB.setTextColor(ContextCompat.getColor(mContext, isSelect[3] ? R.color.colorWhite : R.color.colorBlack));
    }

    private Bundle initCallbackData() {
        // Reads the text field directly, so typed and voice-appended text are both included after
        // trimming.
        searchContent = inputSearchKey.getText().toString().trim();
        collectTypes = "";
        if (isSelect[0]) {
            // Each selected type adds its code plus a comma; e.g. the first and third selected
            // give "cl,bx," before the trailing comma is cut.
            collectTypes = collectTypes + "cl,";
        }
        if (isSelect[1]) {
            collectTypes = collectTypes + "jp,";
        }
        if (isSelect[2]) {
            collectTypes = collectTypes + "bx,";
        }
        if (isSelect[3]) {
            collectTypes = collectTypes + "dp,";
        }
        if (!TextUtils.isEmpty(collectTypes)) {
            // Drops the trailing comma, turning "cl,bx," into "cl,bx"; with nothing selected the
            // string stays empty.
            collectTypes = collectTypes.substring(0, collectTypes.length() - 1);
        }
        Bundle bundle = new Bundle();
        // The listener reads these keys: searchKey, startDate, endDate and collectTypes.
        bundle.putString("searchKey", searchContent);    //搜索内容
        bundle.putString("startDate", timeStart);    //开始日期
        bundle.putString("endDate", timeEnd);    //结束日期
        bundle.putString("collectTypes", collectTypes);
        return bundle;
    }

    @Override
    public void onVoice(String result) {
        String srt = inputSearchKey.getText().toString().trim();
        inputSearchKey.setText(srt + result);
    }

    /**
     * Implemented by the host to receive the clicked view and the filter Bundle from
     * initCallbackData.
     */
    public interface OnDetermineClickListener {
        void onDetermineClick(View view, Bundle bundle);
    }

    public void setOnDetermineClickListener(OnDetermineClickListener listener) {
        this.mOnDetermineClickListener = listener;
    }
}
