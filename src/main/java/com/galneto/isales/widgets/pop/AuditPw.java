/*
 * Presents a full-screen audit popup where the user marks pass or not-pass and types or dictates a
 * suggestion of up to 100 characters. For AUDIT type after not-pass, the user also picks a sales
 * consultant from a wheel. The radio group drives the consultant row's visibility through
 * changeAuditMode. The consultant label swaps the suggestion panel for the wheel panel through
 * changMode, and currentMode records which panel is open. Confirming checks the consultant choice,
 * dismisses the window, then reports the suggestion, the pass flag and the chosen consultant id to
 * OnAuditFinish. Each show that opens the window clears the consultant and the suggestion, but not
 * the pass flag.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galneto.isales.R;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.adapter.ArrayWheelAdapter;
import com.galneto.isales.pickerlibrary.lib.WheelView;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.voice.VoiceToWordUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditPw extends PopupWindow implements View.OnClickListener {

    private TextView mTvTitle;
    private Button mBtnOk, mBtnCancel, btnSaleOk, btnSaleCancel;
    private RadioButton mRbPass, mRbNotPass;
    private RadioGroup mRgResult;
    private EditText mEtInput;
    private TextView mtvCount, mtvVoice;
    private LinearLayout llSale, mllSuggestion, rlSale;
    private TextView mtvSale, mtvTitleSale;
    private WheelView mOptionWheel;

    private Context mContext;
    private View mView;
    /**
     * Mirrors the input box text; the text watcher updates it, and onOk receives it.
     */
    private String auditSuggestion = "";
    /**
     * Starts true and is changed only by the radio listener; show does not reset it.
     */
    private boolean isPass = true;//是否通过
    private VoiceToWordUtils mVoiceToWordUtils;

    private View attachView;//附加在旁边的某个控件
    private String salename;//销售名字
    /**
     * Within this class changMode is only called with HIDEOPTION or SHOWOPTION, so this tells
     * whether the consultant wheel is open.
     */
    private AuditMode currentMode = AuditMode.HIDEOPTION;
    /**
     * Filled only when the type is AUDIT; index i matches wheel item i, because initSalesOption
     * builds the wheel items from this list in order.
     */
    private List<SalesConsultant> salesConsultants;
    private AuditType mAuditType;
    /**
     * Empty means no consultant has been chosen; the confirm handler checks it with
     * TextUtils.isEmpty before a not-pass audit may finish.
     */
    private String redistributionSalesId = "";//选择的销售标识

    /**
     * 选择模式
     */
    public enum AuditMode {
        PASS,//通过
        NOPASS,//不通过
        SHOWOPTION, //展示选项卡
        HIDEOPTION //隐藏选项卡
    }

    /**
     * 审核类型
     */
    public enum AuditType {
        AUDIT,//审核
        ORDER//订单审批
    }

    /**
     * Appends each recognised voice fragment to the trimmed current input. setText runs the text
     * watcher, so the counter and auditSuggestion update as well.
     */
    private VoiceToWordUtils.OnVoiceToword voicelisten = new VoiceToWordUtils.OnVoiceToword() {
        @Override
        public void onVoice(String voiceInput) {
            String voiInput = mEtInput.getText().toString().trim();
            voiInput += voiceInput;
            mEtInput.setText(voiInput + "");

        }
    };

    public AuditPw(Context context, AuditType mode) {
        this(context, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, mode);
    }

    /**
     * @param context 上下文
     * @param width   宽度
     * @param height  高度
     * @param mode    审核类型
     */
    public AuditPw(Context context, int width, int height, AuditType mode) {
        // The type must be stored before initView, which reads mAuditType to decide whether to
        // load the consultant wheel.
        mAuditType = mode;
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.audit_popwindow, null);
        initView();
        setFocusable(true);//获取焦点
        setTouchable(true);//设置可触摸
        setOutsideTouchable(true);//可以都外部触摸判断
        //设置宽高
        setWidth(width);
        setHeight(height);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        setContentView(mView);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        mtvCount = (TextView) mView.findViewById(R.id.tvCount);

        mRbPass = (RadioButton) mView.findViewById(R.id.rbPass);
        mRbNotPass = (RadioButton) mView.findViewById(R.id.rbNotPass);
        mRgResult = (RadioGroup) mView.findViewById(R.id.rgResult);
        mEtInput = (EditText) mView.findViewById(R.id.etInput);
        mBtnCancel = (Button) mView.findViewById(R.id.btnCancel);
        mBtnOk = (Button) mView.findViewById(R.id.btnOk);
        btnSaleOk = (Button) mView.findViewById(R.id.btnSaleOk);
        btnSaleCancel = (Button) mView.findViewById(R.id.btnSaleCancel);
        rlSale = (LinearLayout) mView.findViewById(R.id.rlSale);//销售选项
        mllSuggestion = (LinearLayout) mView.findViewById(R.id.llSuggestion);//驳回建议
        llSale = (LinearLayout) mView.findViewById(R.id.llSale);//其他销售协助
        mtvTitleSale = (TextView) mView.findViewById(R.id.tvTitleSale);
        mtvSale = (TextView) mView.findViewById(R.id.tvSale);
        mtvVoice = (TextView) mView.findViewById(R.id.tvVoice);
        mOptionWheel = (WheelView) mView.findViewById(R.id.options1);//选项卡
        // Dictated text reaches the input box through voicelisten.
        mVoiceToWordUtils = new VoiceToWordUtils(mContext, 1);
        mVoiceToWordUtils.setOnVoiceToword(voicelisten);
        // Only audit-type popups load consultants into the wheel.
        if (mAuditType == AuditType.AUDIT)
            initSalesOption();

        mRgResult.setOnCheckedChangeListener(listen);
        // The consultant row starts hidden and the radio listener reveals it when not-pass is
        // chosen in AUDIT mode.
        rlSale.setVisibility(View.GONE);
        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        btnSaleOk.setOnClickListener(this);
        btnSaleCancel.setOnClickListener(this);

        mtvSale.setOnClickListener(this);
        mtvVoice.setOnClickListener(this);
        // The input filter is built with the same 100-character limit the counter shows.
        mEtInput.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter(100));
        mEtInput.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 100 characters is cut to its first 99, for example a
                // 105-character paste leaves 99 and shows 99/100. clear and append run this
                // watcher again, but the length is then under the limit, so it does not repeat.
                if (s.length() > 100) {
                    CharSequence str = s.subSequence(0, 99);
                    s.clear();
                    s.append(str);
                }
                mtvCount.setText(s.length() + "/100");
                auditSuggestion = s.toString();
            }
        });
    }

    /**
     * 初始化销售选项
     */
    private void initSalesOption() {
        // Maps each consultant to its name, so wheel position i is salesConsultants index i, which
        // the btnSaleOk handler relies on.
        salesConsultants = FilterDataUtil.getInstance(mContext).getSale();
        List<String> optionsItems = new ArrayList<>();
        if (salesConsultants != null && salesConsultants.size() != 0) {
            for (int i = 0; i < salesConsultants.size(); i++) {
                optionsItems.add(salesConsultants.get(i).getName());
            }
        }
        // An empty list still builds an adapter with zero items; the tvSale handler then shows a
        // toast instead of opening the wheel.
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(optionsItems, optionsItems.size());
        mOptionWheel.setAdapter(arrayWheelAdapter);
        mOptionWheel.setCurrentItem(0);
        mOptionWheel.setTextSize(25);
        mOptionWheel.setCyclic(false);
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Not-pass in AUDIT mode reveals the consultant row. Pass hides it and, if the wheel
            // is open, closes it and clears the pending selection.
            switch (i) {
                case R.id.rbNotPass:
                    if (mAuditType == AuditType.AUDIT)
                        changeAuditMode(AuditMode.NOPASS);
                    isPass = false;
                    break;
                case R.id.rbPass:
                    if (mAuditType == AuditType.AUDIT) {
                        changeAuditMode(AuditMode.PASS);
                        if (currentMode == AuditMode.SHOWOPTION) {
                            changMode(AuditMode.HIDEOPTION);//隐藏销售选项
                            cleanSale();
                        }
                    }
                    isPass = true;
                    break;
            }
        }
    };

    /**
     * 改变审核模式
     */
    public void changeAuditMode(AuditMode mode) {
        // Only PASS and NOPASS have an effect here; the two option modes fall to default and
        // change nothing.
        switch (mode) {
            case NOPASS:
                rlSale.setVisibility(View.VISIBLE);
                break;
            case PASS:
                rlSale.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the chosen consultant's id, name and label together so the three stay consistent.
     */
    private void cleanSale() {
        redistributionSalesId = "";
        salename = "";
        mtvSale.setText("");
    }

    /**
     * 改变选择模式
     */
    public void changMode(AuditMode mode) {
        // The mode is stored first so onClick can tell whether the wheel is open; the suggestion
        // panel and the consultant panel are shown one at a time.
        currentMode = mode;
        switch (mode) {
            case HIDEOPTION:
                mllSuggestion.setVisibility(View.VISIBLE);
                llSale.setVisibility(View.GONE);
                break;
            case SHOWOPTION:
                mllSuggestion.setVisibility(View.GONE);
                llSale.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void loadData(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the consultant label toggles the wheel. Closing it clears the selection, and
            // opening it is refused with a toast when there are no consultants.
            case R.id.tvSale:
                if (currentMode == AuditMode.SHOWOPTION) {
                    changMode(AuditMode.HIDEOPTION);
                    cleanSale();
                } else {
                    if (salesConsultants.size() != 0)
                        changMode(AuditMode.SHOWOPTION);
                    else {
                        if (salesConsultants.size() != 0 && salesConsultants != null) {
                            break;
                        }
                        ToastUtils.showToast(mContext, "没有可选的销售顾问");
                        return;
                    }
                }
                break;
            case R.id.btnSaleCancel:
                changMode(AuditMode.HIDEOPTION);
                break;
            case R.id.btnSaleOk:
                // The wheel position indexes salesConsultants directly, because the wheel items
                // were built from that list in the same order.
                int pos = mOptionWheel.getCurrentItem();
                salename = salesConsultants.get(pos).getName();
                redistributionSalesId = salesConsultants.get(pos).getId();
                mtvSale.setText(salename + "");
                changMode(AuditMode.HIDEOPTION);
                break;
            case R.id.tvVoice:
                mVoiceToWordUtils.show();
                break;
            // The cancel callback runs before the window is dismissed.
            case R.id.btnCancel:
                //点击取消回调
                if (mOnAuditFinish != null)
                    mOnAuditFinish.onCancel();
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btnOk:
                // A not-pass audit needs a chosen consultant when any exist. With an empty list
                // a toast appears and the audit stops there.
                if (!isPass && mAuditType == AuditType.AUDIT) {
                    if (salesConsultants.size() != 0) {
                        if (TextUtils.isEmpty(redistributionSalesId)) {
                            Toast.makeText(mContext, "请先选择销售顾问", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(mContext, "无销售顾问无法操作，请现在后台配置销售顾问", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The window is dismissed before onOk, so the callback runs with the popup already
                // closed.
                if (isShowing()) {
                    dismiss();
                }
                //点击确定回调
                if (mOnAuditFinish != null)
                    mOnAuditFinish.onOk(auditSuggestion, isPass, redistributionSalesId);
                break;
        }
    }

    public void setOnAuditFinish(OnAuditFinish onAuditFinish) {
        this.mOnAuditFinish = onAuditFinish;
    }

    /**
     * Optional; both callback sites check it for null.
     */
    private OnAuditFinish mOnAuditFinish = null;

    /**
     * 按钮监听
     */

    public interface OnAuditFinish {
        /**
         * Receives the suggestion text, the pass flag and the chosen consultant id, which is empty
         * when none was picked.
         */
        void onOk(String adui, boolean isPass, String saleid);

        void onCancel();
    }

    /**
     * 展示，同时显示view旁
     *
     * @param view
     */
    public void show(View view) {
        // Works as a toggle: a call while showing dismisses the window. The negative 56dp y offset
        // raises the popup by that much from the anchor's bottom edge.
        attachView = view;
        if (!isShowing()) {
            showAsDropDown(view, 0, -DensityUtils.dip2px(mContext, 56));
            // Clearing runs after showing. setText("") goes through the watcher, which resets the
            // counter to 0/100 and auditSuggestion to empty.
            cleanSale();
            auditSuggestion = "";
            mEtInput.setText("");
        } else {
            dismiss();
        }
    }
}
