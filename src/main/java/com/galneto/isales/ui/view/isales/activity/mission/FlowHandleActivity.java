/*
 * Edits one flow record (a FlowListEntity.DatasBean handed in by the caller) and sends the edited
 * values to the server. getBundleExtras copies the record into activity fields, and loadData fills
 * the form and wires the consultant and flow-state pickers. The picker callbacks in loadData and
 * onClick update both those fields and mEntity itself. Save runs isCheck and then onRequest, and
 * the server reply decides whether the screen closes at once or first shows DistinguishFlowPw,
 * whose onDistinguish or a back press returns mEntity to the caller. Two startup requests fill
 * salesConsultants and mICData, which the consultant and channel pickers read when they are
 * clicked.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.DistinguishFlowEntity;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.bean.IChannelEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.filter.ModelUtil;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.http.callback.NotJsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.RemarkAddActivity;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.FlowUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.pop.DistinguishFlowPw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 流量处理
 */
public class FlowHandleActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword, DistinguishFlowPw.OnDistinguishClickListener {

    /**
     * Views bound by id from the layout returned by getContentViewLayoutID; every method below
     * that touches them expects this binding to have happened, so none of them may run before
     * initViewsAndEvents.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvFlowType)
    TextView tvFlowType;
    @BindView(R.id.tvContactTime)
    TextView tvContactTime;
    @BindView(R.id.tvReception)
    TextView tvReception;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.tvFlowState)
    TextView tvFlowState;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.tvStoreState)
    TextView tvStoreState;
    @BindView(R.id.tvStoreNumber)
    TextView tvStoreNumber;
    @BindView(R.id.tvModeName)
    TextView tvModeName;
    @BindView(R.id.tvInformationChannel)
    TextView tvInformationChannel;
    @BindView(R.id.tvLeaveTimeTitle)
    TextView tvLeaveTimeTitle;
    @BindView(R.id.tvStoreStateTitle)
    TextView tvStoreStateTitle;
    @BindView(R.id.tvLeaveTime)
    TextView tvLeaveTime;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llStoreNumber)
    LinearLayout llStoreNumber;
    @BindView(R.id.btnSaleName)
    LinearLayout btnSaleName;
    @BindView(R.id.btnFlowState)
    LinearLayout btnFlowState;
    @BindView(R.id.btnStoreState)
    LinearLayout mBtnStoreState;
    @BindView(R.id.btnStoreNumber)
    LinearLayout mBtnStoreNumber;
    @BindView(R.id.btnModels)
    LinearLayout mBtnModels;
    @BindView(R.id.btnInformationChannel)
    LinearLayout mBtnInformationChannel;
    @BindView(R.id.btnLeaveTime)
    LinearLayout mBtnLeaveTime;
    @BindView(R.id.btnCustomerLabel)
    LinearLayout mBtnCustomerLabel;
    @BindView(R.id.btnRemarks)
    LinearLayout mBtnRemarks;
    @BindView(R.id.btnCustomerSource)
    LinearLayout mBtnCustomerSource;
    @BindView(R.id.tvCustomerSource)
    TextView tvCustomerSource;
    /**
     * The iv* marker images are switched on together only when the flow-state picker sets
     * recordType to 1, which is exactly the case where isCheck demands the matching fields.
     */
    @BindView(R.id.ivCustomerName)
    ImageView ivCustomerName;
    @BindView(R.id.ivCustomerMobile)
    ImageView ivCustomerMobile;
    @BindView(R.id.ivLeaveTime)
    ImageView ivLeaveTime;
    @BindView(R.id.ivModel)
    ImageView ivModel;
    @BindView(R.id.ivSource)
    ImageView ivSource;
    @BindView(R.id.ivInformation)
    ImageView ivInformation;
    @BindView(R.id.ivStoreState)
    ImageView ivStoreState;
    @BindView(R.id.ivStoerNumber)
    ImageView ivStoerNumber;
    @BindView(R.id.ivFlowState)
    ImageView ivFlowState;

    private int contactType;//接触方式 0：进店接触 1：电话接触 2：外展接触
    //修改后的数据
    private int recordType;//流量状态
    private String saleId;//销顾ID
    private String saleName;//销顾名称
    /**
     * Starts as the entity's stored leave time, but a pick in the time picker replaces it with an
     * "HH:mm" string only, while mEntity keeps the full "yyyy-MM-dd HH:mm:ss" form; onRequest
     * sends this field.
     */
    private String leaveTime;//离开时间
    private String customerName;//客户姓名
    private String tel;//客户电话
    private String brandId;//意向的车品牌id
    private String seriesId;//意向的车系id
    private String modeId;//意向的车型id
    /**
     * isCheck accepts 0 to 5 here for any contact type other than 1.
     */
    private int count;//到店人数：店里接触必填
    /**
     * -1 means nothing chosen yet; isCheck rejects -1 when recordType is 1.
     */
    private int accessType;//到店状态：进店必填
    private String label;//流量需要标注的特别的地方
    private String remark;//备注
    //固定的数据
    private String sessionKey;
    /**
     * The same object is changed by every picker callback and is placed whole in the result
     * bundle, so the caller sees edits even when only some of them were sent.
     */
    private FlowListEntity.DatasBean mEntity;//接触流量
    private String modelName;
    /**
     * accessDate and accessTime are copied from the entity once and sent back unchanged; no
     * control on this screen edits them.
     */
    private String accessDate;
    private String accessTime;
    /**
     * Identifies the record on the server; taken from the entity id and sent as "fluxId".
     */
    private String fluxId;
    private VoiceToWordUtils mVoiceToWordUtils;
    private DistinguishFlowPw mDistinguishFlowPw;
    private List<SalesConsultant> salesConsultants;
    private String sourceType;
    /**
     * Holds the first ten characters of accessTime, the "yyyy-MM-dd" part when accessTime follows
     * the pattern stringToDate parses.
     */
    private String time;
    /**
     * The empty-string defaults are overwritten in getBundleExtras by whatever the entity holds,
     * which can include null.
     */
    private String channel, channelName = "", channelConcrete = "", channelConcreteName = "";
    /**
     * The same list instance is handed to the channel picker and refilled in place by
     * getInformationChannel, so it starts empty and stays empty until that reply arrives.
     */
    private List<IChannelEntity> mICData = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must carry a FlowListEntity.DatasBean under the key "FlowListEntity"; every
        // following line dereferences it.
        super.getBundleExtras(extras);
        mEntity = (FlowListEntity.DatasBean) extras.getSerializable("FlowListEntity");
        // The session key is read once here and reused for the save request.
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        fluxId = mEntity.getId();
        contactType = mEntity.getContactType();   //判断来电还是进店
        accessDate = mEntity.getAccessdate();
        accessTime = mEntity.getAccesstime();
        customerName = mEntity.getCustomername();
        tel = mEntity.getTel();
        recordType = mEntity.getRecordtype();
        saleId = mEntity.getSalesid();
        saleName = mEntity.getSalesname();
        leaveTime = mEntity.getLeavetime();
        accessType = mEntity.getAccesstype();
        count = mEntity.getCount();
        brandId = mEntity.getBrandId();
        seriesId = mEntity.getSeriesId();
        modeId = mEntity.getModeId();
        modelName = mEntity.getModename();
        label = mEntity.getLabel();
        remark = mEntity.getQtremark();
        sourceType = mEntity.getSourceType();
        channel = mEntity.getChunnel();
        channelName = mEntity.getChannelName();
        channelConcrete = mEntity.getChannelConcrete();
        channelConcreteName = mEntity.getChannelConcreteName();
        // Guards the substring: for a value like "yyyy-MM-dd HH:mm:ss" (19 chars) time becomes its
        // first 10 chars, while anything shorter than 10 leaves time null.
        if (!TextUtils.isEmpty(accessTime) && accessTime.length() >= 10) {
            time = accessTime.substring(0, 10);
        }


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_handle;
    }

    @Override
    protected void initViewsAndEvents() {
        // Fires asynchronously; the channel picker only gets data once this reply has refilled
        // mICData.
        getInformationChannel();//获取所有渠道
        // Needed so onEventMainThread receives SelectModelEvent; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        switchSkin();
        // The popup is built up front because onRequest and onBackPressed both use it later, and
        // this activity is its click listener.
        mDistinguishFlowPw = new DistinguishFlowPw(this);
        mDistinguishFlowPw.setOnDistinguishClickListener(this);//去认知
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollView.scrollBy(0, 0);
        //语音输入页面初始化
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        // Recognised speech arrives through onVoice, which appends it to the remark box.
        mVoiceToWordUtils.setOnVoiceToword(this);
        //备注更新内容
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Keeps the counter in sync with the remark text, e.g. 37 characters shows
                // "37/100".
                int len = TextUtils.isEmpty(editable.toString()) ? 0 : editable.toString().length();
                tvFontNumber.setText(len + "/100");
            }
        });

        // loadData runs before requestSalesConsultant returns; the fluxType 0 consultant picker
        // reads salesConsultants at click time, so it sees whatever that reply has stored by then.
        loadData();
        //销顾
        requestSalesConsultant();
    }

    /**
     * Picks toolbar and button colours from the isHaima flag; only colours change, never
     * behaviour.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Fills the form from mEntity and decides, by fluxType and by who is logged in, which of the
     * consultant and flow-state rows accept clicks.
     */
    private void loadData() {
        //区分来电、到店
        if (mEntity.getContactType() == 1) {
            // For contact type 1 the time and state rows get other titles and the visitor-count
            // row is hidden, which matches isCheck skipping the count check for that type.
            tvLeaveTimeTitle.setText("结束时间");
            tvStoreStateTitle.setText("来电状态");
            llStoreNumber.setVisibility(View.GONE);
        } else {
            tvLeaveTimeTitle.setText("离开时间");
            tvStoreStateTitle.setText("到店状态");
            llStoreNumber.setVisibility(View.VISIBLE);
        }
        // For fluxType 0 only the consultant can be picked, from the list loaded by
        // requestSalesConsultant; the flow state follows the chosen name instead of being picked.
        if (mEntity.getFluxType() == 0) {
            btnSaleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickViewUtils.selecSalesConsultant(mContext, salesConsultants, "销售顾问",
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    saleId = salesConsultants.get(options1).getId();
                                    saleName = salesConsultants.get(options1).getName();
                                    tvSaleName.setText("" + salesConsultants.get(options1).getName());
                                    mEntity.setSalesid(saleId);
                                    mEntity.setSalesname(saleName);
                                    // The special consultant name "无销售顾问" marks the record as
                                    // state 0; any real consultant puts it back to pending (-1).
                                    if (saleName.equals("无销售顾问")) {
                                        recordType = 0;
                                        tvFlowState.setText("无效");
                                        mEntity.setRecordtype(recordType);
                                    } else {
                                        recordType = -1;
                                        tvFlowState.setText("待确定");
                                        mEntity.setRecordtype(recordType);
                                    }
                                }
                            });
                }
            });

        } else if (mEntity.getFluxType() == 1) {
            //流量状态-流量归属
            if (UserUtils.getInstance(mContext).getUser().getUserId().equals(saleId)) {
                // For fluxType 1 the flow-state picker is enabled only when the logged-in user is
                // the assigned consultant.
                btnFlowState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickViewUtils.selectKeyValue(mContext, FlowUtils.getFlowState(), "流量状态", new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                // The id of the chosen option becomes recordType; the id is what
                                // is sent to the server, while the value is only used as display
                                // text.
                                recordType = FlowUtils.getFlowState().get(options1).getId();
                                tvFlowState.setText("" + FlowUtils.getFlowState().get(options1).getValue());
                                mEntity.setRecordtype(recordType);
                                // State 1 shows every required-field marker; any other state hides
                                // them all again.
                                if (recordType == 1) {
                                    ivLeaveTime.setVisibility(View.VISIBLE);
                                    ivCustomerName.setVisibility(View.VISIBLE);
                                    ivCustomerMobile.setVisibility(View.VISIBLE);
                                    ivStoreState.setVisibility(View.VISIBLE);
                                    ivStoerNumber.setVisibility(View.VISIBLE);
                                    ivModel.setVisibility(View.VISIBLE);
                                    ivSource.setVisibility(View.VISIBLE);
                                    ivInformation.setVisibility(View.VISIBLE);
                                } else {
                                    ivLeaveTime.setVisibility(View.GONE);
                                    ivCustomerName.setVisibility(View.GONE);
                                    ivCustomerMobile.setVisibility(View.GONE);
                                    ivStoreState.setVisibility(View.GONE);
                                    ivStoerNumber.setVisibility(View.GONE);
                                    ivModel.setVisibility(View.GONE);
                                    ivSource.setVisibility(View.GONE);
                                    ivInformation.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });

            } else {
                btnFlowState.setOnClickListener(null);
                recordType = -1;//待确定
                tvFlowState.setText("待确定");
                mEntity.setRecordtype(recordType);
            }
            //流量转交
            btnSaleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The transfer picker uses ModelUtil.getSale rather than salesConsultants, so
                    // it does not depend on the startup request.
                    final List<SalesConsultant> salesConsultants2;
                    salesConsultants2 = ModelUtil.getSale(mContext);
                    PickViewUtils.selecSalesConsultant(mContext, salesConsultants2, "销售顾问",
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    saleId = salesConsultants2.get(options1).getId();
                                    saleName = salesConsultants2.get(options1).getName();
                                    tvSaleName.setText("" + salesConsultants2.get(options1).getName());
                                    mEntity.setSalesid(saleId);
                                    mEntity.setSalesname(saleName);
                                    //流量归属
                                    Log.e(TAG, "saleid>>>" + saleId);
                                    Log.e(TAG, "saleid two>>>" + UserUtils.getInstance(mContext).getUser().getUserId());
                                    // Ownership is checked again after each transfer: handing the
                                    // record to yourself enables the state picker, handing it to
                                    // anyone else removes it and resets recordType to -1,
                                    // discarding any state picked before.
                                    if (saleId.equals(UserUtils.getInstance(mContext).getUser().getUserId())) {
                                        btnFlowState.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Log.e(TAG, "saleid>>>" + saleId);
                                                Log.e(TAG, "saleid two>>>" + UserUtils.getInstance(mContext).getUser().getUserId());
                                                PickViewUtils.selectKeyValue(mContext, FlowUtils.getFlowState(), "流量状态", new OptionsPickerView.OnOptionsSelectListener() {
                                                    @Override
                                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                                        recordType = FlowUtils.getFlowState().get(options1).getId();
                                                        tvFlowState.setText("" + FlowUtils.getFlowState().get(options1).getValue());
                                                        mEntity.setRecordtype(recordType);
                                                        if (recordType == 1) {
                                                            ivLeaveTime.setVisibility(View.VISIBLE);
                                                            ivCustomerName.setVisibility(View.VISIBLE);
                                                            ivCustomerMobile.setVisibility(View.VISIBLE);
                                                            ivStoreState.setVisibility(View.VISIBLE);
                                                            ivStoerNumber.setVisibility(View.VISIBLE);
                                                            ivModel.setVisibility(View.VISIBLE);
                                                            ivSource.setVisibility(View.VISIBLE);
                                                            ivInformation.setVisibility(View.VISIBLE);
                                                        } else {
                                                            ivLeaveTime.setVisibility(View.GONE);
                                                            ivCustomerName.setVisibility(View.GONE);
                                                            ivCustomerMobile.setVisibility(View.GONE);
                                                            ivStoreState.setVisibility(View.GONE);
                                                            ivStoerNumber.setVisibility(View.GONE);
                                                            ivModel.setVisibility(View.GONE);
                                                            ivSource.setVisibility(View.GONE);
                                                            ivInformation.setVisibility(View.GONE);
                                                        }

                                                    }
                                                });
                                            }
                                        });

                                    } else {
                                        btnFlowState.setOnClickListener(null);
                                        recordType = -1;//待确定
                                        tvFlowState.setText("待确定");
                                        mEntity.setRecordtype(recordType);
                                    }

                                }
                            });
                }
            });


        }
        // The contact type is turned into display text by FlowUtils; the numeric value is kept for
        // the request.
        tvFlowType.setText("类型：" + FlowUtils.getFlowType(contactType));
        // Shows the access time cut to minutes, e.g. "yyyy-MM-dd HH:mm:ss" becomes its first 16
        // chars "yyyy-MM-dd HH:mm"; shorter or null values leave the view untouched.
        if (mEntity.getAccesstime() != null && mEntity.getAccesstime().length() >= 16) {
            tvContactTime.setText("接触时间：" + mEntity.getAccesstime().substring(0, 16));
        }
        tvReception.setText("接待：" + mEntity.getCreatername());
        tvSaleName.setText("" + (mEntity.getSalesname()));
        // Runs after both branches, so the state label always comes from mEntity's recordtype,
        // which the branches keep equal to recordType.
        tvFlowState.setText("" + FlowUtils.getFlowState(mEntity.getRecordtype()));
        if (!TextUtils.isEmpty(mEntity.getLeavetime()) && mEntity.getLeavetime().length() >= 16) {
            // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are the "HH:mm" part, the same form the
            // time picker writes into tvLeaveTime.
            tvLeaveTime.setText("" + mEntity.getLeavetime().substring(11, 16));
        }
        etName.setText(mEntity.getCustomername() == null ? "" : mEntity.getCustomername());
        etTel.setText(mEntity.getTel() == null ? "" : mEntity.getTel());
        tvStoreState.setText("" + FlowUtils.getState(mEntity.getAccesstype()));
        tvStoreNumber.setText("" + FlowUtils.getStoreNumber(mEntity.getCount()));
        tvModeName.setText("" + mEntity.getModename());
        // This local shadows the channel field and is used only to build the display text.
        String channel = "";
        // Joins the two names with a comma, e.g. "A" and "B" give "A,B"; with only a concrete name
        // the result starts with a comma.
        if (!TextUtils.isEmpty(mEntity.getChannelName())) {
            channel = mEntity.getChannelName();
        }
        if (!TextUtils.isEmpty(mEntity.getChannelConcreteName())) {
            channel = channel + "," + mEntity.getChannelConcreteName();
        }
        tvInformationChannel.setText("" + channel);
        if (!TextUtils.isEmpty(mEntity.getLabel())) {
            tvLabel.setText("" + mEntity.getLabel());
        }
        // A null remark leaves the box empty, and isCheck then reads that text back as the remark.
        etRemarks.setText(mEntity.getQtremark() == null ? "" : mEntity.getQtremark());
        tvCustomerSource.setText("" + PickViewUtils.getCustomerSource(mEntity.getSourceType()));
    }

    /**
     * 输入完成后手动关闭键盘
     *
     * @param view
     */
    @OnClick({R.id.btnSave, R.id.btnLeaveTime, R.id.btnCustomerSource, R.id.btnModels, R.id.btnStoreNumber,
            R.id.btnStoreState, R.id.btnRemarks, R.id.btnInformationChannel, R.id.btnCustomerLabel})
    public void onClick(View view) {
        // The keyboard is closed first for every button so the pickers are not hidden behind it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave: //保存
                MobclickAgent.onEvent(mContext, "edit_flux");
                // Validation must pass before anything is sent; isCheck also copies the typed
                // name, phone and remark into the fields onRequest reads.
                if (isCheck())
                    onRequest();
                break;
            case R.id.btnLeaveTime: //离开时间
                // Both branches behave the same and differ only in the picker title shown for
                // fluxType 1.
                if (mEntity.getFluxType()==1) {
                    PickViewUtils.selectTime(this, "结束时间", new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // The pick is accepted only if it is later than the access time by
                            // clock time, e.g. access 10:30 and pick 10:45 passes, pick 10:30 or
                            // 09:59 shows the toast.
                            if (compareDate(stringToDate(), date)) {
                                // The request gets only "HH:mm" while mEntity keeps the full
                                // timestamp of the picked date.
                                leaveTime = DateUtils.getDate(date, "HH:mm");
                                tvLeaveTime.setText("" + leaveTime);
                                mEntity.setLeavetime(DateUtils.getDate(date, "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                ToastUtils.showToast(mContext, "离开时间必须晚于接触时间！");
                            }
                        }

                        @Override
                        public void onTimeWithWeekSelected(String strWeek) {
                        }
                    });
                } else {
                    PickViewUtils.selectTime(this, "离开时间", new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            if (compareDate(stringToDate(), date)) {
                                leaveTime = DateUtils.getDate(date, "HH:mm");
                                tvLeaveTime.setText("" + leaveTime);
                                mEntity.setLeavetime(DateUtils.getDate(date, "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                ToastUtils.showToast(mContext, "离开时间必须晚于接触时间！");
                            }
                        }

                        @Override
                        public void onTimeWithWeekSelected(String strWeek) {
                        }
                    });
                }

                break;
            case R.id.btnModels:
                Bundle bundle = new Bundle();
                // isKey 2 tells SelectBrandActivity which mode to open in; the chosen model comes
                // back through onEventMainThread or onActivityResult, which update the same
                // fields.
                bundle.putInt("isKey", 2);
                readyGo(SelectBrandActivity.class, bundle);
                break;
            case R.id.btnStoreNumber: //到店人数
                PickViewUtils.selectKeyValue(this, FlowUtils.getStoreNumber(), "到店人数",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                // The option id, not its position, becomes count; isCheck then
                                // checks it lies in 0 to 5.
                                count = FlowUtils.getStoreNumber().get(options1).getId();
                                tvStoreNumber.setText("" + FlowUtils.getStoreNumber().get(options1).getValue());
                                mEntity.setCount(count);

                            }
                        });
                break;
            case R.id.btnStoreState://到店状态
                // Four lists are possible: phone versus other contact type, each split by whether
                // recordType is 0, so the allowed states depend on the flow state picked first.
                if (mEntity.getContactType() == 1) {
                    if (recordType == 0) {
                        PickViewUtils.selectKeyValue(this, FlowUtils.getPurposeInvalid(), "来电状态",
                                new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        accessType = FlowUtils.getPurposeInvalid().get(options1).getId();
                                        tvStoreState.setText("" + FlowUtils.getPurposeInvalid().get(options1).getValue());
                                        mEntity.setAccesstype(accessType);

                                    }
                                });
                    } else {
                        PickViewUtils.selectKeyValue(this, FlowUtils.getPurposeCustomer(), "来电状态",
                                new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        accessType = FlowUtils.getPurposeCustomer().get(options1).getId();
                                        tvStoreState.setText("" + FlowUtils.getPurposeCustomer().get(options1).getValue());
                                        mEntity.setAccesstype(accessType);

                                    }
                                });

                    }
                } else {
                    if (recordType == 0) {
                        PickViewUtils.selectKeyValue(this, FlowUtils.getStoreStateInvalid(), "到店状态",
                                new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        accessType = FlowUtils.getStoreStateInvalid().get(options1).getId();
                                        tvStoreState.setText("" + FlowUtils.getStoreStateInvalid().get(options1).getValue());
                                        mEntity.setAccesstype(accessType);

                                    }
                                });
                    } else {
                        PickViewUtils.selectKeyValue(this, FlowUtils.getStoreStateCustomer(), "到店状态",
                                new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        accessType = FlowUtils.getStoreStateCustomer().get(options1).getId();
                                        tvStoreState.setText("" + FlowUtils.getStoreStateCustomer().get(options1).getValue());
                                        mEntity.setAccesstype(accessType);

                                    }
                                });
                    }
                }
                break;
            case R.id.btnRemarks:
                // Opens voice input; the text it yields is appended to the remark through onVoice.
                mVoiceToWordUtils.show();
                break;
            case R.id.btnCustomerLabel://客户标签
                // Request code 0 matches the label branch of onActivityResult.
                readyGoForResult(RemarkAddActivity.class, 0);

                break;
            case R.id.btnCustomerSource://客户来源
                PickViewUtils.selectKeyValue(mContext, PickViewUtils.getCustomerSourceData(), "选择客户来源", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The key string, not the display value, is stored and sent as sourceType.
                        sourceType = PickViewUtils.getCustomerSourceData().get(options1).getKey();
                        tvCustomerSource.setText("" + PickViewUtils.getCustomerSourceData().get(options1).getValue());
                        mEntity.setSourceType(sourceType);
                    }
                });
                break;
            case R.id.btnInformationChannel:
                PickViewUtils.selectInformationChannel(mContext, mICData, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the top-level channel and option2 its child; the child
                        // is read only when children exist.
                        channel = mICData.get(options1).getValue();
                        channelName = mICData.get(options1).getDesc();
                        String desc = mICData.get(options1).getDesc();
                        // With no children, channelConcrete and channelConcreteName are cleared,
                        // and only the top-level name is shown.
                        channelConcrete = "";
                        channelConcreteName = "";
                        if (mICData.get(options1).getChilds().size() > 0) {
                            channelConcrete = mICData.get(options1).getChilds().get(option2).getValue();
                            channelConcreteName = mICData.get(options1).getChilds().get(option2).getDesc();
                            desc += ("," + mICData.get(options1).getChilds().get(option2).getDesc());
                        }
                        tvInformationChannel.setText(desc);
                        mEntity.setChunnel(channel);
                        mEntity.setChannelName(channelName);
                        mEntity.setChannelConcrete(channelConcrete);
                        mEntity.setChannelConcreteName(channelConcreteName);
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent e) {
        // Receives the model chosen in SelectBrandActivity and updates the same brand, series and
        // model fields that isCheck requires.
        CarModelEntity carModel = e.getmCarModel();
        brandId = carModel.getBrandId();
        seriesId = carModel.getSeriesId();
        modeId = carModel.getId();
        // Display name is series and model joined by two spaces, and the same text is stored in
        // mEntity and in modelName, which onRequest sends, as the model name.
        String name = carModel.getSeriesName() + "  " + carModel.getName();
        modelName = name;
        tvModeName.setText("" + name);
        mEntity.setBrandId(brandId);
        mEntity.setSeriesId(seriesId);
        mEntity.setModeId(modeId);
        mEntity.setModename(name);

    }

    /**
     * 获取接触时间  string转date
     */

    private Date stringToDate() {
        // Expects the "yyyy-MM-dd HH:mm:ss" pattern used for accessTime.
        String sTime = mEntity.getAccesstime();
        if (sTime == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(sTime);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null or unparsable access time returns null, which makes compareDate return false, so
        // every leave-time pick is then rejected with the toast.
        return null;
    }

    /**
     * 比较选择离开时间和接触时间
     *
     * @param date1
     * @param date2
     * @return
     */
    public boolean compareDate(Date date1, Date date2) {
        // Returns true only when date2 is strictly later than date1 by hour and minute of the day;
        // the day itself and the seconds are ignored, and a null on either side gives false.
        if (date1 != null && date2 != null) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(date1);
            c2.setTime(date2);
            // Hours decide first, e.g. 09:50 against 10:05 is true at once; only equal hours fall
            // through to the minute comparison.
            int h1 = c1.get(Calendar.HOUR_OF_DAY);
            int h2 = c2.get(Calendar.HOUR_OF_DAY);
            if (h1 < h2) {
                return true;
            }
            if (h1 == h2) {
                int m1 = c1.get(Calendar.MINUTE);
                int m2 = c2.get(Calendar.MINUTE);
                if (m1 < m2) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;

            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the label screen started in onClick; it returns the text under the key
        // "remark".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            label = bundle.getString("remark");
            tvLabel.setText("" + label);
            mEntity.setLabel(label);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            brandId = bundle.getString("brandId");
            seriesId = bundle.getString("seriesId");
            modeId = bundle.getString("modelId");
            modelName = bundle.getString("modelName");
            tvModeName.setText("" + modelName);
            mEntity.setBrandId(brandId);
            mEntity.setSeriesId(seriesId);
            mEntity.setModeId(modeId);
            mEntity.setModename(modelName);
        }
    }

    @Override
    public void onVoice(String content) {
        // The current box text is trimmed before the new speech is appended, so trailing spaces
        // typed by the user are dropped.
        remark = etRemarks.getText().toString().trim();
        remark = remark + content;
        etRemarks.setText("" + remark);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initViewsAndEvents; CommonData.SELECTED_LIST is
        // shared static state and is reset here whenever this screen is destroyed.
        EventBus.getDefault().unregister(this);
        CommonData.SELECTED_LIST = null;
    }

    @Override
    public void onBackPressed() {
        // When the post-save popup is still open, a back press dismisses it and returns the same
        // result as onDistinguish.
        if (mDistinguishFlowPw.isShowing()) {
            mDistinguishFlowPw.dismiss();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("FlowListEntity", mEntity);
            bundle.putInt("isKey", 1);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            ToastUtils.showToast(this, "流量处理成功");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点验证
     *
     * @return
     */
    public boolean isCheck() {
        // The typed values are copied into the fields on every save, whatever the state; the field
        // checks below apply only when recordType is 1.
        customerName = etName.getText().toString().trim();
        tel = etTel.getText().toString().trim();
        remark = etRemarks.getText().toString().trim();
        if (recordType == 1) {
            if (contactType == 0 || contactType == 2) {
                // Contact types 0 and 2 share the store-state message, type 1 gets the call-state
                // message; -1 is the unselected marker in both.
                if (accessType == -1) {
                    ToastUtils.showToast(this, "请选择到店状态");
                    return false;
                }
            }
            if (contactType == 1) {
                if (accessType == -1) {
                    ToastUtils.showToast(this, "请选择来电状态");
                    return false;
                }
            }

            // Checks stop at the first missing item, so only one toast is shown per save attempt.
            if (TextUtils.isEmpty(leaveTime)) {
                ToastUtils.showToast(this, "请选择离开时间");
                return false;
            } else if (TextUtils.isEmpty(customerName)) {
                ToastUtils.showToast(this, "请填写客户姓名");
                return false;
            } else if (TextUtils.isEmpty(tel)) {
                ToastUtils.showToast(this, "请填写客户电话");
                return false;
            } else if (mEntity.getContactType()!=1&&(count < 0 || count > 5)) {
                ToastUtils.showToast(this, "请选择到店人数");
                return false;
            } else if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(seriesId) || TextUtils.isEmpty(modeId)) {
                ToastUtils.showToast(this, "请选择意向车型");
                return false;
            } else if (TextUtils.isEmpty(channel)) {
                ToastUtils.showToast(this, "请选信息渠道");
                return false;
            } else if (TextUtils.isEmpty(sourceType)) {
                ToastUtils.showToast(this, "请选客户来源");
                return false;
            }
        }

        // Only reached when every check passed, so mEntity gets the typed name, phone and remark
        // only for a save that goes on to be sent.
        mEntity.setCustomername(customerName);
        mEntity.setTel(tel);
        mEntity.setQtremark(remark);
        return true;
    }


    /**
     * 提交
     */
    @SuppressWarnings("unchecked")
    private void onRequest() {
        // Sends every field, edited or not; numbers become strings through concatenation, e.g.
        // recordType -1 becomes "-1".
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("fluxId", fluxId);
        params.put("contactType", contactType + ""); //判断来电还是进店
        params.put("recordType", recordType + "");//流量状态
        params.put("saleId", saleId);
        params.put("saleName", saleName);
        params.put("accessDate", accessDate);
        params.put("accessTime", accessTime);
        params.put("leaveTime", leaveTime);
        params.put("customerName", customerName);
        params.put("tel", tel);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modeId", modeId);
        params.put("modename", modelName);
        params.put("count", count + "");
        params.put("accessType", accessType + "");
        params.put("qtRemark", remark);
        params.put("label", label);
        params.put("sourceType", sourceType);
        params.put("channel", channel);
        params.put("channelName", channelName);
        params.put("channelConcrete", channelConcrete);
        params.put("channelConcreteName", channelConcreteName);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/flux/modifyFlux")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(FlowHandleActivity.this, String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Log.e("json", "json>>>>>>" + json);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("FlowListEntity", mEntity);
                        // isKey 1 is put in the result only when the state is not pending; a
                        // pending save returns the entity without it and with a different toast.
                        if (recordType != -1) {
                            bundle.putInt("isKey", 1);
                            if (recordType == 1) {//提交成功后，去认知
                                // For state 1 the reply body is parsed into DistinguishFlowEntity
                                // to fill the popup, and the activity stays open until
                                // onDistinguish or a back press.
                                DistinguishFlowEntity flowEntity = new Gson().fromJson(json, DistinguishFlowEntity.class);

                                mDistinguishFlowPw.loadData(flowEntity);
                                mDistinguishFlowPw.show(mToolbar);
                                // Posted only for state 1, after the popup is filled and shown.
                                EventBus.getDefault().post(new CustomerAddEvent());
                            } else {
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                ToastUtils.showToast(FlowHandleActivity.this, "流量处理成功");
                                finish();
                            }

                        } else {
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            ToastUtils.showToast(FlowHandleActivity.this, "流量编辑成功");
                            finish();
                        }

                    }

                });
    }

    //去认知
    @Override
    public void onDistinguish() {
        // Popup callback: returns the edited entity with isKey 1 and closes, the same result the
        // non-popup success path gives.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FlowListEntity", mEntity);
        bundle.putInt("isKey", 1);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        ToastUtils.showToast(this, "流量处理成功");
        finish();

    }

    public void requestSalesConsultant() {
        Type type = new TypeToken<List<SalesConsultant>>() {
        }.getType();
        // Sets the connect timeout to 10000 ms on the instance returned by getInstance before this
        // call is made.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/common/baseData/getSalesConsultantList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getUser().getSessionKey())
                .execute(new NotJsonCallback<List<SalesConsultant>>(this, type) {
                    @Override
                    public void onSuccess(List<SalesConsultant> salesConsultants, Call call, Response response) {
                        // A null reply leaves salesConsultants as it was, so the fluxType 0 picker
                        // keeps its previous list, or null if none was ever loaded.
                        if (salesConsultants != null) {
                            FlowHandleActivity.this.salesConsultants = salesConsultants;
                        }
                    }
                });
    }

    /**
     * 获取渠道
     */
    private void getInformationChannel() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/common/selectData/getChannelAll")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(FlowHandleActivity.this, String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // The reply is parsed here rather than by the callback, because the
                        // callback is declared with String.
                        Type listType = new TypeToken<List<IChannelEntity>>() {
                        }.getType();
                        List<IChannelEntity> channels = new Gson().fromJson(json, listType);
                        // An empty or null reply keeps the old contents; otherwise the list is
                        // cleared and refilled in place so the picker, which holds this same
                        // instance, sees the new channels.
                        if (channels != null && channels.size() > 0) {
                            mICData.clear();
                            mICData.addAll(channels);
                        }
                    }


                });
    }
}
