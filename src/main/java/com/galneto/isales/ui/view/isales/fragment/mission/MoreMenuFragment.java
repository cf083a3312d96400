/*
 * Filter panel that gathers a search keyword (typed or dictated), a start and end date from a
 * picker and, for the ORDER type only, one of six order-stage buttons, then hands them as a Bundle
 * to the registered OnDetermineClickListener when the confirm button is clicked. initLayout reads
 * mMoreType once to pick the date title and to decide whether the stage row and its state exist,
 * so setLayoutStyle has to come before the views are set up; without it RECORD is used. The stage
 * state lives in oplist and tvList, which are built only for ORDER. The chosen type is kept across
 * view destruction by storing it in the fragment arguments under "type" and reading it back in
 * onActivityCreated.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ClearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also receives recognised speech through onVoice, which appends it to the keyword box.
 */
public class MoreMenuFragment extends BaseBeforeFragment implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;
    @BindView(R.id.tvTimeStart)
    TextView tvTimeStart;
    @BindView(R.id.tvTimeEnd)
    TextView tvTimeEnd;

    /**
     * Filled by the date pickers; timeStart is null until a start date is picked, and both become
     * empty strings after a reset. The end date is checked against the start date with the
     * yyyy-MM-dd pattern.
     */
    private String timeStart,timeEnd;

    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Set to 1 when the voice button opens the dialog; onVoice only appends text while it is 1,
     * and nothing here sets it back.
     */
    private int voice;

    /**
     * 类型
     * @see #setLayoutStyle(MoreType)
     */
    private MoreType mMoreType;

    /**
     * Holds the Bundle built by saveState; it is stored in the arguments under "type" and read
     * back from there.
     */
    private Bundle savedState = null;
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.more_menu_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            mVoiceToWordUtils = new VoiceToWordUtils(mContext, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVoiceToWordUtils.setOnVoiceToword(this);


        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearchKey.setFocusable(true);
        // This later call replaces the search action set two lines above, so the keyboard shows a
        // done action.
        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputSearchKey.setInputType(InputType.TYPE_CLASS_TEXT);
        inputSearchKey.setLines(1);
        // Keeps searchContent in step with every edit, so it matches the box even if the keyboard
        // action is never pressed.
        inputSearchKey.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                searchContent = s.toString();
            }
        });
        // On the keyboard action, captures the text and hides the soft keyboard; returning true
        // consumes the action so nothing else handles it.
        inputSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchContent = v.getText().toString();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                return true;
            }
        });

        initLayout();
    }

    private void initLayout() {
        // Falls back to RECORD when setLayoutStyle was never called.
        if (mMoreType == null) {
            mMoreType = MoreType.RECORD;
        }
        switch (mMoreType) {
            case RECORD:
                tvDateTitle.setText("建档日期");
                llCarProcess.setVisibility(View.GONE);
                break;
            case STORE:
                tvDateTitle.setText("进店日期");
                llCarProcess.setVisibility(View.GONE);
                break;
            case TESTDRIVE:
                tvDateTitle.setText("试驾日期");
                llCarProcess.setVisibility(View.GONE);
                break;
            // Only ORDER creates oplist and tvList. tvList is filled in the same order as the
            // indices 0 to 5 that onClick passes to setButtonStyle, so oplist[i] always describes
            // tvList.get(i). The loop is needed because a new Boolean[] starts with null entries,
            // which setButtonStyle could not unbox.
            case ORDER:
                tvDateTitle.setText("订车日期");
                llCarProcess.setVisibility(View.VISIBLE);
                oplist=new Boolean[6];
                tvList =new ArrayList<TextView>();
                for(int i=0;i<oplist.length;i++){
                    oplist[i]=false;
                }
                tvList.add(mBtnUnPushOrder);
                tvList.add(mBtnUnGetMoney);
                tvList.add(mBtnReadyGetCar);
                tvList.add(mBtnReadyOut);
                tvList.add(mBtnReadyPay);
                tvList.add(mBtnReadySendCar);
                break;
            case DEAL:
                tvDateTitle.setText("交车日期");
                llCarProcess.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.llLayout, R.id.btnReadyOut, R.id.btnDetermine, R.id.tvTimeEnd, R.id.tvTimeStart, R.id.btnReset, R.id.ibVoice, R.id.btnUnPushOrder, R.id.btnUnGetMoney, R.id.btnReadyGetCar,
            R.id.btnReadyPay, R.id.btnReadySendCar
    })
    public void onClick(final View view) {
        // The keyboard is hidden on every bound click before dispatch; llLayout has no case below,
        // so a click on it only does this.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.btnDetermine:
                // The bundle is only built when a listener is set.
                if (mOnDetermineClickListener != null) {
                    mOnDetermineClickListener.onDetermineClick(view, initCallbackData());
                }
                break;
            case R.id.tvTimeEnd:
                // The end date cannot be chosen before a start date exists; the toast is shown and
                // the picker is not opened.
                if (TextUtils.isEmpty(timeStart)) {
                    ToastUtils.showToast(mContext, "请先选择起始日期");
                    return;
                }
                PickViewUtils.selectDate(mContext, "终止日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String d = DateUtils.getDate(date);
                        int compare = DateUtils.compareDate(d, timeStart, "yyyy-MM-dd");
                        // Only TYPE_BEFORE, an end date before the start, is rejected;
                        // tvTimeEnd and timeEnd then keep their old values.
                        if(compare==DateUtils.TYPE_BEFORE){
                            ToastUtils.showToast(mContext, "结束时间必须大于开始时间");
                            return;
                        }
                        tvTimeEnd.setText(d);
                        timeEnd = d;
                    }

                    @Override
                    public void onTimeWithWeekSelected(String date) {
                        tvTimeEnd.setText(date);
                        timeEnd = DateUtils.NianYueRiToYYMMDD(date);
                    }
                });
                break;
            case R.id.tvTimeStart:
                // A start date after an end date that was already chosen is refused, as above.
                PickViewUtils.selectDate(mContext, "起始日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String d = DateUtils.getDate(date);
                        if (!TextUtils.isEmpty(timeEnd) && DateUtils.compareDate(timeEnd, d, "yyyy-MM-dd") == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(mContext, "结束时间必须大于开始时间");
                            return;
                        }
                        tvTimeStart.setText(d);
                        timeStart = d;
                    }

                    @Override
                    public void onTimeWithWeekSelected(String date) {
                        tvTimeStart.setText(date);
                        timeStart = DateUtils.NianYueRiToYYMMDD(date);
                    }
                });
                break;
            case R.id.btnReset:
                onResetDate();
                break;
            case R.id.ibVoice://打开语音
                voice = 1;
                mVoiceToWordUtils.show();
                break;
            case R.id.btnUnPushOrder:
                setButtonStyle(0);
                break;
            case R.id.btnUnGetMoney:
                setButtonStyle(1);
                break;
            case R.id.btnReadyGetCar:
                setButtonStyle(2);
                break;
            case R.id.btnReadyOut:
                setButtonStyle(3);
                break;
            case R.id.btnReadyPay:
                setButtonStyle(4);
                break;
            case R.id.btnReadySendCar:
                setButtonStyle(5);
                break;
        }
    }
    //订车阶段处理
    private void setButtonStyle(int i){
        // Toggles stage i and, if it is now selected, clears every other selected stage, so at
        // most one stage is on; clicking the selected stage again leaves none on. Example: with
        // stage 2 on, clicking index 4 sets oplist[4] true, then finds oplist[2] true and turns it
        // off and restyles it.
        oplist[i]=!oplist[i];
        resetButtonStyle(tvList.get(i),oplist[i]);
        if(oplist[i]){
            for(int j=0;j<oplist.length;j++){
                if(j!=i){
                    if(oplist[j]){
                        oplist[j]=false;
                        resetButtonStyle(tvList.get(j),oplist[j]);
                    }
                }
            }
        }
    }
    
    private void resetButtonStyle(TextView textView,boolean isSelect){
        // Selected stages get white text on the blue pressed background, unselected ones dark gray
        // text on the gray background.
        if(isSelect){
            textView.setBackgroundResource(R.drawable.button_white_blue_pressed);
            textView.setTextColor(getResources().getColor(R.color.colorWhite));
        }else{
            textView.setBackgroundResource(R.drawable.text_bg_gray);
            textView.setTextColor(getResources().getColor(R.color.colorBlack_66));
        }
    }

    /**
     * 布局样式
     *
     * @param type {@link MoreType}
     */
    public void setLayoutStyle(MoreType type) {
        // Only stores the type; it takes effect the next time initLayout runs.
        mMoreType = type;
    }


    private void onResetDate() {
        tvTimeEnd.setText("");
        tvTimeStart.setText("");
        // Clearing the box also fires the text watcher, which sets searchContent to an empty
        // string as well.
        inputSearchKey.setText("");
        timeStart = "";
        timeEnd = "";
        searchContent = "";
        // Stage state exists only for ORDER, so it is only touched in that case.
        if (mMoreType == MoreType.ORDER) {
            for (int i = 0; i < oplist.length; i++) {
                if (oplist[i]) {
                    oplist[i] = false;
                    resetButtonStyle(tvList.get(i), false);
                }
            }
        }
    }

    /**
     * Stage buttons in index order 0 to 5 and their selection flags; both stay null for types
     * other than ORDER.
     */
    private List<TextView> tvList;
    private Boolean[] oplist;
    @BindView(R.id.btnUnPushOrder)
    TextView mBtnUnPushOrder;
    @BindView(R.id.btnUnGetMoney)
    TextView mBtnUnGetMoney;
    @BindView(R.id.btnReadyGetCar)
    TextView mBtnReadyGetCar;
    @BindView(R.id.btnReadyOut)
    TextView mBtnReadyOut;
    @BindView(R.id.btnReadyPay)
    TextView mBtnReadyPay;
    @BindView(R.id.btnReadySendCar)
    TextView mBtnReadySendCar;
    @BindView(R.id.tvDateTitle)
    TextView tvDateTitle;
    @BindView(R.id.llCarProcess)
    LinearLayout llCarProcess;
    @BindView(R.id.tvProcess)
    TextView mTvProcess;

    /**
     * For ORDER, the 1-based index of the selected stage as a string, or empty when none is
     * selected.
     */
    private String orderStatus;
    private String searchContent;


    private Bundle initCallbackData() {
        // Scans for the first selected stage and appends its index plus one. Example: with
        // btnReadyOut (index 3) selected, orderStatus becomes "4"; with none selected it stays "".
        if (mMoreType == MoreType.ORDER) {
            orderStatus = "";
            for (int i = 0; i < oplist.length; i++) {
                if (oplist[i]) {
                    orderStatus += (i + 1);
                    break;
                }
            }
        }
        // The keyword is re-read and trimmed from the box here, so the bundle reflects the current
        // text rather than the last watcher value.
        searchContent = inputSearchKey.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchContent);
        bundle.putString("startDate", timeStart);
        bundle.putString("endDate", timeEnd);
        // String concatenation stores the enum name, for example "ORDER", under "moreType".
        bundle.putString("moreType", mMoreType + "");
        if (mMoreType == MoreType.ORDER) {
            bundle.putString("orderStatus", orderStatus);
        }
        return bundle;
    }

    /**
     * Receives the confirm view that was clicked and the filter bundle built by initCallbackData.
     */
    public interface OnDetermineClickListener {
        /**
         * 确定事件
         *
         * @param view
         */
        void onDetermineClick(View view, Bundle bundle);
    }

    private OnDetermineClickListener mOnDetermineClickListener;

    public void setOnDetermineClickListener(OnDetermineClickListener onDetermineClickListener) {
        mOnDetermineClickListener = onDetermineClickListener;
    }

    /**
     * The constant names also appear as strings in saveState, restoreState and the "moreType"
     * bundle value, so renaming one changes those strings.
     */
    public enum MoreType {
        /**
         * 建档
         */
        RECORD,
        /**
         * 进店
         */
        STORE,
        /**
         * 试驾
         */
        TESTDRIVE,
        /**
         * 订车
         */
        ORDER,
        /**
         * 交车
         */
        DEAL
    }

    @Override
    public void onVoice(String string) {
        // Appends recognised text to the trimmed current text. Example: the box holds "abc " and
        // "def" arrives, so it becomes "abcdef".
        if (voice == 1) {
            String old = inputSearchKey.getText().toString().trim();
            old += string;
            inputSearchKey.setText(old + "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the type into the arguments as well as the normal saved state.
        saveStateToArguments();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the type back from the arguments, if an earlier save put one there.
        restoreStateFromArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving here too lets the type survive when the view is torn down while the fragment
        // instance is kept.
        saveStateToArguments();
    }

    private void saveStateToArguments() {
        // The Bundle is rebuilt only while a view exists; otherwise the last savedState is stored
        // again.
        if (getView() != null)
            savedState = saveState();
        if (savedState != null) {
            // When the fragment has no arguments, getArguments returns null and the resulting
            // NullPointerException is swallowed, so nothing is stored.
            try {
                bundle = getArguments();
                bundle.putBundle("type", savedState);
            } catch (NullPointerException e) {
            }
        }
    }

    private boolean restoreStateFromArguments() {
        // Returns false when there are no arguments or no "type" entry, leaving mMoreType as it
        // was.
        try {
            bundle = getArguments();
            savedState = bundle.getBundle("type");
            if (savedState == null) {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
        restoreState();
        return true;
    }

    private void restoreState() {
        if (savedState != null) {
            // Maps the stored enum name back to its constant; a name that matches no case leaves
            // mMoreType unchanged.
            String moretype = savedState.getString("moretype");
            switch (moretype) {
                case "RECORD":
                    mMoreType = MoreType.RECORD;
                    break;
                case "STORE":
                    mMoreType = MoreType.STORE;
                    break;
                case "TESTDRIVE":
                    mMoreType = MoreType.TESTDRIVE;
                    break;
                case "ORDER":
                    mMoreType = MoreType.ORDER;
                    break;
                case "DEAL":
                    mMoreType = MoreType.DEAL;
                    break;
            }

        }
    }

    private Bundle saveState() {
        Bundle bundle = new Bundle();
        // Stored under "moretype" with a lowercase t, a different key from "moreType" in the
        // callback bundle.
        bundle.putString("moretype", mMoreType + "");
        return bundle;
    }


}
