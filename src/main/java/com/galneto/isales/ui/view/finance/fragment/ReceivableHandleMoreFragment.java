/*
 * A filter panel for receivables. The user types or dictates a search key, picks a date range with
 * quick buttons or date pickers, and toggles three status buttons. The choices are kept in the
 * timeStart and timeEnd strings and the five-slot isSelect array, and setBtnStyle repaints the
 * buttons from that array. The confirm button packs the state into a Bundle through
 * initCallbackData, hands it to the registered OnDetermineClickListener, and then clears
 * everything with onResetDate. The voice helper is created in initViewsAndEvents, so btnVoice
 * needs that method to have run first.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class ReceivableHandleMoreFragment extends BaseBeforeFragment implements VoiceToWordUtils.OnVoiceToword {


    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;
    @BindView(R.id.btnToday)
    TextView btnToday;
    @BindView(R.id.btnThisMonth)
    TextView btnThisMonth;
    @BindView(R.id.tvTimeStart)
    TextView tvTimeStart;
    @BindView(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @BindView(R.id.btnSK)
    TextView btnSK;
    @BindView(R.id.btnLQ)
    TextView btnLQ;
    @BindView(R.id.btnDJ)
    TextView btnDJ;

    private String searchContent;
    private String status;  //状态
    /**
     * Slot 0 is today, slot 1 is this month, and slots 2 to 4 are the btnSK, btnLQ and btnDJ
     * status toggles. The date handlers always clear the other quick-range slot, so at most one of
     * slots 0 and 1 is true.
     */
    private boolean[] isSelect = {false, false, false, false, false};
    /**
     * An empty or null value means no bound is chosen. timeStart starts as null and becomes empty
     * after a reset, and tvTimeEnd will not open its picker while timeStart is empty.
     */
    private String timeStart;
    private String timeEnd;
    private OnDetermineClickListener mOnDetermineClickListener;

    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_receivable_handle_more;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment registers itself as the listener, so dictated text comes back through
        // onVoice.
        mVoiceToWordUtils = new VoiceToWordUtils(getActivity(), 0);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // These are only placeholder labels. timeStart and timeEnd stay null until a date is
        // actually chosen.
        tvTimeStart.setText("起始日期");
        tvTimeEnd.setText("截止日期");
    }

    @OnClick({R.id.btnToday, R.id.btnThisMonth, R.id.tvTimeStart, R.id.tvTimeEnd,
            R.id.btnSK, R.id.btnLQ, R.id.btnDJ, R.id.btnReset, R.id.btnDetermine,R.id.btnVoice, R.id.llLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnToday:
                // Either way the range is set to today. Pressing again only turns the highlight
                // off and leaves both dates at today.
                isSelect[0] = !isSelect[0];
                isSelect[1] = false;
                timeStart = DateUtils.getDate(new Date());
                timeEnd = DateUtils.getDate(new Date());
                tvTimeStart.setText(timeStart);
                tvTimeEnd.setText(timeEnd);
                setBtnStyle();
                break;
            case R.id.btnThisMonth:
                isSelect[0] = false;
                // Like btnToday, this sets the range whether the toggle ends up on or off.
                isSelect[1] = !isSelect[1];
                timeStart = DateUtils.getFirstDayOfMonth(new Date());
                timeEnd = DateUtils.getFirstDayOfMonthTwo(new Date());
                tvTimeStart.setText(timeStart);
                tvTimeEnd.setText(timeEnd);
                setBtnStyle();
                break;
            case R.id.tvTimeStart:

                // A picked start date clears both quick-range highlights, because the range is now
                // a custom one.
                PickViewUtils.selectDate(mContext, "起始日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String start = DateUtils.getDate(date);
                        if (!TextUtils.isEmpty(timeEnd) && DateUtils.compareDate(timeEnd, start, "yyyy-MM-dd") == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(mContext, "结束时间必须大于开始时间");
                        } else {
                            tvTimeStart.setText(start);
                            timeStart = start;
                        }
                        isSelect[0] = false;
                        isSelect[1] = false;
                        setBtnStyle();
                    }

                    @Override
                    public void onTimeWithWeekSelected(String text) {
                        tvTimeStart.setText(text);
                        timeStart = DateUtils.NianYueRiToYYMMDD(text);
                    }
                });
                break;
            case R.id.tvTimeEnd:
                // The end picker needs a start date to compare against. Without one, a toast is
                // shown and no picker opens.
                if (TextUtils.isEmpty(timeStart)) {
                    ToastUtils.showToast(mContext, "请先选择起始日期");
                    return;
                }
                PickViewUtils.selectDate(mContext, "终止日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String end = DateUtils.getDate(date);
                        // TYPE_BEFORE from compareDate counts as an end before timeStart. In
                        // that case timeEnd and its label keep their earlier value, but the
                        // highlights are still cleared below.
                        int difference = DateUtils.compareDate(end, timeStart, "yyyy-MM-dd");
                        if (difference == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(mContext, "结束时间必须大于开始时间");
                        } else {
                            timeEnd = DateUtils.getDate(date);
                            tvTimeEnd.setText(DateUtils.getDate(date));
                        }
                        isSelect[0] = false;
                        isSelect[1] = false;
                        setBtnStyle();
                    }

                    @Override
                    public void onTimeWithWeekSelected(String text) {
                        tvTimeEnd.setText(text);
                        timeEnd = DateUtils.NianYueRiToYYMMDD(text);
                    }
                });
                break;
            case R.id.btnSK:
                // Each status toggle repaints only its own button instead of calling setBtnStyle.
                // The look is the same, because both read the same slot.
                isSelect[2] = !isSelect[2];
                btnSK.setBackgroundResource(isSelect[2] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnSK.setTextColor(ContextCompat.getColor(mContext, isSelect[2] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnLQ:
                isSelect[3] = !isSelect[3];
                btnLQ.setBackgroundResource(isSelect[3] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnLQ.setTextColor(ContextCompat.getColor(mContext, isSelect[3] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnDJ:
                isSelect[4] = !isSelect[4];
                btnDJ.setBackgroundResource(isSelect[4] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
                btnDJ.setTextColor(ContextCompat.getColor(mContext, isSelect[4] ? R.color.colorWhite : R.color.colorBlack));
                break;
            case R.id.btnReset:
                onResetDate();
                break;
            case R.id.btnDetermine:
                // The Bundle is built from the current state before onResetDate wipes it, so this
                // order matters. With no listener registered, the filters are still cleared.
                if (mOnDetermineClickListener != null) {
                    mOnDetermineClickListener.onDetermineClick(view, initCallbackData());
                }
                onResetDate();
                break;
            case R.id.btnVoice:
                mVoiceToWordUtils.show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the text fields, both date strings, the search key and all five slots. status is left
     * as it is, because initCallbackData rebuilds it on every confirm.
     */
    private void onResetDate() {
        tvTimeEnd.setText("");
        tvTimeStart.setText("");
        inputSearchKey.setText("");
        timeStart = "";
        timeEnd = "";
        searchContent = "";
        isSelect[0] = false;
        isSelect[1] = false;
        isSelect[2] = false;
        isSelect[3] = false;
        isSelect[4] = false;
        setBtnStyle();
    }

    /**
     * The one place that maps each isSelect slot to the blue selected look or the gray unselected
     * look, for both background and text color.
     */
    private void setBtnStyle() {
        btnToday.setBackgroundResource(isSelect[0] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnToday.setTextColor(ContextCompat.getColor(mContext, isSelect[0] ? R.color.colorWhite : R.color.colorBlack));

        btnThisMonth.setBackgroundResource(isSelect[1] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnThisMonth.setTextColor(ContextCompat.getColor(mContext, isSelect[1] ? R.color.colorWhite : R.color.colorBlack));

        btnSK.setBackgroundResource(isSelect[2] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnSK.setTextColor(ContextCompat.getColor(mContext, isSelect[2] ? R.color.colorWhite : R.color.colorBlack));

        btnLQ.setBackgroundResource(isSelect[3] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnLQ.setTextColor(ContextCompat.getColor(mContext, isSelect[3] ? R.color.colorWhite : R.color.colorBlack));

        btnDJ.setBackgroundResource(isSelect[4] ? R.drawable.selector_btn_blue : R.drawable.text_bg_gray);
        btnDJ.setTextColor(ContextCompat.getColor(mContext, isSelect[4] ? R.color.colorWhite : R.color.colorBlack));
    }

    private Bundle initCallbackData() {
        // Reads the search key fresh from the input and trims it, so a key typed after a reset is
        // still picked up.
        searchContent = inputSearchKey.getText().toString().trim();

        // Builds comma-separated codes: btnSK gives 0, btnLQ gives 1 and btnDJ gives 2, then the
        // trailing comma is cut off. For example, with SK and DJ on, "0,2," becomes "0,2". With
        // none on, status stays empty.
        status = "";
        if (isSelect[2]) {
            status = status + "0,";
        }
        if (isSelect[3]) {
            status = status + "1,";
        }
        if (isSelect[4]) {
            status = status + "2,";
        }
        if (!TextUtils.isEmpty(status)) {
            status = status.substring(0, status.length() - 1);
        }

        // The listener reads the keys searchKey, startDate, endDate and status. A date is null if
        // it was never chosen before the first confirm, and empty after a reset.
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchContent);
        bundle.putString("startDate", timeStart);
        bundle.putString("endDate", timeEnd);
        bundle.putString("status", status);
        return bundle;
    }

    public void setOnDetermineClickListener(OnDetermineClickListener onDetermineClickListener) {
        mOnDetermineClickListener = onDetermineClickListener;
    }

    @Override
    public void onVoice(String content) {
        // Appends the dictated text straight onto the trimmed current text with no separator. For
        // example, "abc " plus "def" gives "abcdef".
        String query = inputSearchKey.getText().toString().trim();
        inputSearchKey.setText(query + content);
    }

    /**
     * Receives the confirm button view and the filter Bundle built by initCallbackData.
     */
    public interface OnDetermineClickListener {
        void onDetermineClick(View view, Bundle bundle);
    }
}
