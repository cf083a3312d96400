/*
 * Builds a full-screen popup for cancelling with a reason. The caller fills the reason labels
 * through loadData. The user toggles three fixed reason buttons and types or dictates a free-text
 * note. OK or Cancel then reports to the registered OnUnsubscribListen and closes the window. The
 * list reasons is the shared state: checkButton flips the pressed flag of entries whose desc
 * matches a button's text, and getReasonDetail reads those flags back. Call loadData before the
 * user taps a reason button, because with an empty list the taps change nothing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.LabelChooseEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.voice.VoiceToWordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 退订PopuWindow
 */

public class UnsubscribPw extends PopupWindow implements View.OnClickListener {

    private View mView;
    private TextView mTvTitle, mtvCount;
    private EditText mEtInput;
    private Button mBtnCancel, mBtnOk;
    private Button mBtnQulityReason, mBtnMortgageReason, mBtnOtherReason;
    private Context mContext;
    private TextView mtvVoice;
    private VoiceToWordUtils mVoiceToWordUtils;//语音转换文字
    /**
     * Stays null until the first text change, so onOk receives null as its note when nothing was
     * typed or dictated.
     */
    private String reasondetail;//原因描述
    private List<LabelChooseEntity> reasonlist;//原因list
    private List<LabelChooseEntity> reasons = new ArrayList<>();

    public UnsubscribPw(final Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public UnsubscribPw(final Context context, int width,
                        int height) {
        this.mContext = context;

        mView = LayoutInflater.from(context).inflate(
                R.layout.unsubscrib_popwindow, null);
        initView();
        this.setFocusable(true);//获得焦点
        this.setTouchable(true);//可以被点击
        this.setOutsideTouchable(true);// 可以让popwindow外部可点击
        this.setWidth(width);
        this.setHeight(height);
        // A non-null background, together with setOutsideTouchable, is what lets PopupWindow close
        // on touches outside the content.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        this.setContentView(mView);
    }

    private void initView() {
        mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        mtvCount = (TextView) mView.findViewById(R.id.tvCount);
        mEtInput = (EditText) mView.findViewById(R.id.etInput);
        mBtnCancel = (Button) mView.findViewById(R.id.btnCancel);
        mBtnOk = (Button) mView.findViewById(R.id.btnOk);
        mBtnQulityReason = (Button) mView.findViewById(R.id.btnQulityReason);
        mBtnMortgageReason = (Button) mView.findViewById(R.id.btnMortgageReason);
        mBtnOtherReason = (Button) mView.findViewById(R.id.btnOtherReason);
        mtvVoice = (TextView) mView.findViewById(R.id.tvVoice);

        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mtvVoice.setOnClickListener(this);
        mBtnQulityReason.setOnClickListener(reasonlisten);
        mBtnMortgageReason.setOnClickListener(reasonlisten);
        mBtnOtherReason.setOnClickListener(reasonlisten);
        mVoiceToWordUtils = new VoiceToWordUtils(mContext, 1);
        mVoiceToWordUtils.setOnVoiceToword(voicelisten);
        //文字输入限制
        mEtInput.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter(500));
        mEtInput.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text over 500 characters is cut back to its first 499. The counter then shows
                // the current length, for example "12/500" for twelve characters, and the note is
                // kept for onOk.
                if (s.length() > 500) {
                    CharSequence inputName = s.subSequence(0, 499);
                    s.clear();
                    s.append(inputName);
                }
                mtvCount.setText(s.length() + "/500");
                reasondetail = s.toString();
            }
        });
    }

    /**
     * Toggles every entry whose desc equals the button's label, so duplicate descs flip together.
     * The button is repainted blue with white text when selected, or gray with black text when
     * cleared. Nothing changes if reasons is empty or no desc matches.
     */
    private void checkButton(Button button) {
        if (reasons == null || reasons.size() == 0) return;
        for (int i = 0; i < reasons.size(); i++) {
            LabelChooseEntity entity = reasons.get(i);
            if (entity.getDesc().equals(button.getText().toString())) {
                if (entity.isPressed()) {
                    entity.setPressed(false);
                    button.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    button.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_gray_corner));
                } else {
                    entity.setPressed(true);
                    button.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    button.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_blue_corner));
                }
            }
        }
    }

    /**
     * Refills the list in place with the given elements; the entries are shared rather than
     * copied, so later pressed flags show on the caller's objects.
     */
    public void loadData(String title, List<LabelChooseEntity> list) {
        mTvTitle.setText(title);
        reasons.clear();
        reasons.addAll(list);
    }


    @Override
    public void onClick(View view) {
        // Listener callbacks run before dismiss, so the popup is still showing while onCancel or
        // onOk executes.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (mOnUnsubscribListen != null) {
                    mOnUnsubscribListen.onCancel();
                }
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.btnOk:
                if (mOnUnsubscribListen != null) {
                    mOnUnsubscribListen.onOk(getReasonDetail(), reasondetail);
                }
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.tvVoice:
                mVoiceToWordUtils.show();
                break;

        }
    }

    /**
     * 获取退订原因
     */

    public String getReasonDetail() {
        // Appends getValue of each non-null pressed entry followed by a comma, in list order. With
        // values "1" and "3" pressed the result is "1,3,"; with nothing pressed it is an empty
        // string.
        StringBuffer buffer = new StringBuffer("");
        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                if (reasons.get(i) != null && (reasons.get(i).isPressed())) {
                    buffer.append(reasons.get(i).getValue() + ",");
                }
            }
        }
        return buffer.toString();
    }

    private OnUnsubscribListen mOnUnsubscribListen = null;

    public void setOnUnsubscribListen(OnUnsubscribListen listen) {
        this.mOnUnsubscribListen = listen;
    }

    /**
     * Works as a toggle. It opens below the anchor, shifted up by 56 dp converted to pixels so it
     * overlaps the anchor, or closes the popup if it is already open.
     */
    public void show(View view) {
        if (!isShowing()) {
            showAsDropDown(view, 0, -DensityUtils.dip2px(mContext, 56));
        } else {
            this.dismiss();
        }

    }


    //语音输入结果
    private VoiceToWordUtils.OnVoiceToword voicelisten
            = new VoiceToWordUtils.OnVoiceToword() {

        @Override
        public void onVoice(String words) {
            // Words are appended to the trimmed current text. setText fires the watcher, which
            // updates the counter and reasondetail and cuts the result at 500 characters.
            String inputName = mEtInput.getText().toString().trim() + words;
            mEtInput.setText("" + inputName);
        }
    };

    private View.OnClickListener reasonlisten = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Each reason button passes its own field to checkButton, so matching depends on the
            // text the button displays.
            switch (view.getId()) {
                case R.id.btnQulityReason:
                    checkButton(mBtnQulityReason);
                    break;
                case R.id.btnMortgageReason:
                    checkButton(mBtnMortgageReason);
                    break;
                case R.id.btnOtherReason:
                    checkButton(mBtnOtherReason);
                    break;
            }
        }
    };

    /**
     * Callbacks fired by the OK and Cancel buttons. reason is the comma-joined selected values,
     * and detial is the free text, which may be null.
     */
    public interface OnUnsubscribListen {

        void onCancel();

        void onOk(String reason, String detial);
    }
}
