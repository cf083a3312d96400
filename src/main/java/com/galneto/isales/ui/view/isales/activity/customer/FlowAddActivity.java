/*
 * Collects one new customer traffic record from a form and posts it to the server.
 * initViewsAndEvents starts background requests for the channel tree and the sales consultant
 * list. It sets the consultant to the logged-in user and puts today's date and the current time
 * into both the store-visit rows and the phone-call rows. Each picker button writes a chosen id
 * into a field and its label into a TextView. The fields contactType, accessType, count,
 * currentDate and leaveDate are shared by the pickers, isCheck and onRequest. Saving runs isCheck,
 * which also reads the text boxes, then onRequest, which on success posts FlowAddEvent and
 * finishes.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.IChannelEntity;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.user.UserEntity;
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
import com.galneto.isales.ui.event.FlowAddEvent;
import com.galneto.isales.ui.view.isales.activity.RemarkAddActivity;
import com.galneto.isales.utils.FlowUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * <br> ClassName:   FlowAddActivity
 * <br> Description: 新增流量
 */
public class FlowAddActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.tvFlowType)
    TextView tvFlowType;
    @BindView(R.id.tvStoreDate)
    TextView tvStoreDate;
    @BindView(R.id.tvStoreNumber)
    TextView tvStoreNumber;
    @BindView(R.id.tvStoreTime)
    TextView tvStoreTime;
    @BindView(R.id.tvContactDate)
    TextView tvContactDate;
    @BindView(R.id.tvContactTime)
    TextView tvContactTime;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;
    @BindView(R.id.tvContactLength)
    TextView tvContactLength;
    @BindView(R.id.tvFlowState)
    TextView tvFlowState;
    @BindView(R.id.tvStateTitle)
    TextView tvStateTitle;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etCustomerPhone)
    EditText etCustomerPhone;
    @BindView(R.id.tvStoreState)
    TextView tvStoreState;
    @BindView(R.id.tvLeaveTime)
    TextView tvLeaveTime;
    @BindView(R.id.tvCustomerLabel)
    TextView tvCustomerLabel;
    @BindView(R.id.tvInformationChannel)
    TextView tvInformationChannel;
    @BindView(R.id.etCustomerRemarks)
    EditText etCustomerRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.llStore1)
    LinearLayout llStore1;
    @BindView(R.id.llStore2)
    LinearLayout llStore2;
    @BindView(R.id.llCall1)
    LinearLayout llCall1;
    @BindView(R.id.llCall2)
    LinearLayout llCall2;
    @BindView(R.id.ivStoreNumber)
    ImageView ivStoreNumber;

    /**
     * Turns speech into text for the remarks box; each result arrives through onVoice, which
     * appends it to what is already typed.
     */
    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Holds the chosen flow type id; 1 shows the phone-call rows and any other value shows the
     * store rows (see onLayoutControl). It is sent as contactType and starts at 0 from loadData.
     */
    private int contactType;
    private String sessionKey;
    /**
     * Stays -1 until a consultant is picked; it becomes 0 when the picked consultant is the
     * no-consultant entry and goes back to -1 for anyone else.
     */
    private int recordType;
    /**
     * Start as the logged-in user's id and name and are replaced by the consultant picker;
     * onRequest sends them only while tvSaleName shows some text.
     */
    private String saleId;
    private String saleName;
    /**
     * Fixed to today in yyyy-MM-dd by loadData; no picker changes it, so every record is sent with
     * the current day.
     */
    private String accessDate;
    /**
     * accessTime and leaveTime hold HH:mm strings for the time rows; leaveTime is written by both
     * the leave-time picker and the call-end picker.
     */
    private String accessTime;
    private String leaveTime;
    private String customerName;
    private String tel;
    /**
     * Visitor count from the store-number picker; -1 means not chosen, and it blocks saving a
     * store record while the count marker is visible.
     */
    private int count;
    /**
     * Written by both the store-state picker and the call-state picker; a flow type change between
     * phone and the store rows sets it back to -1, which means unset and blocks saving a phone
     * record.
     */
    private int accessType;
    private String label;
    private String qtRemark;
    /**
     * Contact moment and leave/end moment, compared by compareDate; while leaveDate is null the
     * contact-time pickers accept any time.
     */
    private Date currentDate;
    private Date leaveDate;
    private List<SalesConsultant> salesConsultants; // 销售顾问
    /**
     * Top-level channel value and names. The names start empty, so a form with no channel picked
     * still sends empty strings, while channel itself stays null.
     */
    private String channel;
    private String channelName = "";
    private String channelConcrete = "";
    private String channelConcreteName = "";
    /**
     * Filled by getInformationChannel. The same list object is cleared and refilled, so the
     * channel picker always reads this reference.
     */
    private List<IChannelEntity> mICData = new ArrayList<>(); // 渠道信息数据列表

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_add;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the channel request before anything else; mICData stays empty until the response
        // arrives, so the channel picker can open with no options.
        getInformationChannel();
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        etCustomerRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Shows the typed length over 100, e.g. 37 characters gives 37/100; an empty box
                // gives 0/100.
                int lenth = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    lenth = editable.toString().length();
                }
                tvFontNumber.setText(lenth + "/100");

            }

        });

        // Passes this activity and 1 to the voice helper and registers this class as its listener,
        // so recognised text reaches onVoice.
        mVoiceToWordUtils = new VoiceToWordUtils(FlowAddActivity.this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // Sets the consultant to the current user before any picker is used.
        UserEntity userEntity = UserUtils.getInstance(mContext).getUser();
        saleId = userEntity.getUserId();
        saleName = userEntity.getName();
        // loadData must run before any picker opens, because it sets the -1 markers and the
        // currentDate that isCheck and compareDate rely on.
        loadData();
        requestSalesConsultant();
        // 换肤
        switchSkin();
    }

    /**
     * Chooses toolbar and button colours from the inherited isHaima flag; it runs once, at the end
     * of start-up.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));

        }
    }

    /**
     * Resets the form state: contact type 0 (store), -1 for the unchosen count, record type and
     * access type, and the current date and time.
     */
    private void loadData() {
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        contactType = 0; // 默认到店类型
        count = -1;
        recordType = -1;
        accessType = -1;
        currentDate = new Date();
        // Fills all four date/time labels with the same values; for example, at 14:05 both the
        // store time and the call time show 14:05 next to today's date.
        accessDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
        accessTime = DateUtils.getDate(new Date(), "HH:mm");
        tvStoreDate.setText(accessDate + "");
        tvStoreTime.setText(accessTime + "");
        tvContactDate.setText(accessDate + "");
        tvContactTime.setText(accessTime + "");
    }

    /**
     * One handler serves every form button; it closes the keyboard first so that the picker or
     * dialog is not covered.
     */
    @OnClick({R.id.btnSave, R.id.btnFlowType, R.id.btnStoreNumber, R.id.btnStoreState,
            R.id.btnPurpose, R.id.btnInformationChannel, R.id.btnCustomerLabel, R.id.btnSaleName,
            R.id.btnCustomerRemarks, R.id.btnStoreTime, R.id.btnContactTime, R.id.btnContactLength, R.id.btnLeaveTime})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave:
                MobclickAgent.onEvent(mContext,"add_flux");
                InputMethodUtils.closeSoftKeyboard(this);
                // onRequest runs only when isCheck passes, because isCheck is also the step that
                // copies the name, phone and remark text into fields.
                if (isCheck()) {
                    onRequest();
                }
                break;
            case R.id.btnFlowType: // 流量类型
                // Picking a flow type swaps the visible rows, resets the contact time to now, and
                // clears leaveDate and the leave and end labels, so a time range chosen for one
                // type does not carry over to the other.
                PickViewUtils.selectKeyValue(this, FlowUtils.getFlowTypeTow(), "流量类型", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        // option1 indexes the same list the picker showed; its id goes to
                        // contactType and its value to the label. Moving between phone and the
                        // store rows clears the state picked for the other rows, since the store
                        // and call states use different codes.
                        int type = FlowUtils.getFlowTypeTow().get(option1).getId();
                        if ((type == 1) != (contactType == 1)) {
                            accessType = -1;
                            tvStoreState.setText("请选择进店状态");
                            tvPurpose.setText("请选择来电状态");
                        }
                        contactType = type;
                        tvFlowType.setText(FlowUtils.getFlowTypeTow().get(option1).getValue() + "");
                        onLayoutControl();
                        currentDate = new Date();
                        leaveDate = null;
                        leaveTime = null;
                        accessTime = DateUtils.getDate(currentDate, "HH:mm");
                        tvStoreTime.setText(accessTime + "");
                        tvContactTime.setText(accessTime + "");
                        tvLeaveTime.setText("");
                        tvContactLength.setText("");
                    }
                });
                break;
            case R.id.btnStoreNumber: // 到店人数
                PickViewUtils.selectKeyValue(this, FlowUtils.getStoreNumber(), "到店人数", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        count = FlowUtils.getStoreNumber().get(option1).getId();
                        tvStoreNumber.setText(FlowUtils.getStoreNumber().get(option1).getValue() + "");
                    }
                });
                break;
            // Store contact time: currentDate and the label take the picked time only when no
            // leave time exists or the pick is earlier than the leave time.
            case R.id.btnStoreTime:  // 接触时间
                PickViewUtils.selectTime(this, "接触时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (leaveDate != null) {
                            if (compareDate(date, leaveDate)) {
                                currentDate = date;
                                accessTime = DateUtils.getDate(date, "HH:mm");
                                tvStoreTime.setText(accessTime + "");
                            } else {
                                ToastUtils.showToast(mContext, "接触时间必须早于离开时间！");
                            }
                        } else {
                            currentDate = date;
                            accessTime = DateUtils.getDate(date, "HH:mm");
                            tvStoreTime.setText(accessTime + "");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateTiemStr) {
                    }
                });
                break;
            case R.id.btnStoreState: // 到店状态
                PickViewUtils.selectKeyValue(this, FlowUtils.getStoreState(), "到店状态", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        accessType = FlowUtils.getStoreState().get(option1).getId();
                        tvStoreState.setText(FlowUtils.getStoreState().get(option1).getValue() + "");
                    }
                });
                break;
            // The leave time must be strictly later than currentDate in hours and minutes;
            // otherwise a toast appears and the label keeps its previous text.
            case R.id.btnLeaveTime: // 离开时间
                PickViewUtils.selectTime(this, "离开时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (compareDate(currentDate, date)) {
                            leaveDate = date;
                            leaveTime = DateUtils.getDate(date, "HH:mm");
                            tvLeaveTime.setText(leaveTime + "");
                        } else {
                            ToastUtils.showToast(mContext, "离开时间必须晚于接触时间！");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateTiemStr) {

                    }
                });
                break;
            // The call state writes accessType, the same field the store-state picker writes.
            case R.id.btnPurpose: // 来电状态
                PickViewUtils.selectKeyValue(this, FlowUtils.getPurpose(), "来电状态", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        accessType = FlowUtils.getPurpose().get(option1).getId();
                        tvPurpose.setText(FlowUtils.getPurpose().get(option1).getValue() + "");
                    }
                });
                break;
            // The call end time shares leaveDate and leaveTime with the leave-time row; picking a
            // new flow type clears both labels.
            case R.id.btnContactLength: // 联系时长
                PickViewUtils.selectTime(this, "结束时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (compareDate(currentDate, date)) {
                            leaveDate = date;
                            leaveTime = DateUtils.getDate(date, "HH:mm");
                            tvContactLength.setText(leaveTime + "");
                        } else {
                            ToastUtils.showToast(mContext, "结束时间必须晚于接触时间！");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateTiemStr) {
                    }
                });
                break;
            // Call contact time follows the same rule as the store contact time, but it checks
            // against the call end time and writes the call-row label.
            case R.id.btnContactTime: // 接触时间
                PickViewUtils.selectTime(this, "接触时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (leaveDate != null) {
                            if (compareDate(date, leaveDate)) {
                                currentDate = date;
                                accessTime = DateUtils.getDate(date, "HH:mm");
                                tvContactTime.setText(accessTime + "");
                            } else {
                                ToastUtils.showToast(mContext, "接触时间必须早于结束时间！");
                            }
                        } else {
                            currentDate = date;
                            accessTime = DateUtils.getDate(date, "HH:mm");
                            tvContactTime.setText(accessTime + "");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateTiemStr) {
                    }
                });
                break;
            case R.id.btnSaleName: // 销售顾问
                // The consultant list loads in the background; until it arrives, or if it came
                // back empty, a toast appears instead of the picker.
                if (salesConsultants == null || salesConsultants.size() == 0) {
                    ToastUtils.showToast(mContext, "获取销售顾问失败");
                    break;
                }
                PickViewUtils.selecSalesConsultant(mContext, salesConsultants, "销售顾问", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        saleId = salesConsultants.get(option1).getId();
                        saleName = salesConsultants.get(option1).getName();
                        tvSaleName.setText(salesConsultants.get(option1).getName() + "");
                        // Picking the no-consultant entry marks the record invalid (recordType 0)
                        // and hides the count marker, which also removes the store-count
                        // requirement in isCheck.
                        if (saleName.equals("无销售顾问")) {
                            recordType = 0;
                            tvFlowState.setText("无效");
                            ivStoreNumber.setVisibility(View.GONE);
                        } else {
                            recordType = -1;
                            tvFlowState.setText("待确定");
                            ivStoreNumber.setVisibility(View.VISIBLE);

                        }

                    }
                });
                break;
            case R.id.btnCustomerLabel: // 客户标签
                readyGoForResult(RemarkAddActivity.class, 0);
                break;
            case R.id.btnInformationChannel: // 信息渠道
                // The channel picker has two levels: option1 chooses the channel and option2 its
                // child. With no children the label shows only the channel name. With children the
                // concrete fields are set too and the label reads parent,child.
                PickViewUtils.selectInformationChannel(mContext, mICData, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        channel = mICData.get(option1).getValue();
                        channelName = mICData.get(option1).getDesc();
                        String name = mICData.get(option1).getDesc();
                        channelConcrete = "";
                        channelConcreteName = "";
                        if (mICData.get(option1).getChilds().size() > 0) {
                            channelConcrete = mICData.get(option1).getChilds().get(option2).getValue();
                            channelConcreteName = mICData.get(option1).getChilds().get(option2).getDesc();
                            name = name+","+mICData.get(option1).getChilds().get(option2).getDesc();
                        }
                        tvInformationChannel.setText(name);
                    }
                });
                break;
            case R.id.btnCustomerRemarks: // 语音备注
                // Opens voice input; the recognised text comes back through onVoice.
                mVoiceToWordUtils.show();
                break;
        }
    }

    /**
     * 比较时间，判断结束时间是否晚于接触时间
     */
    public boolean compareDate(Date date, Date date1) {
        // If either date is null the result is false, so a leave or end pick is rejected.
        if (date == null || date1 == null) {
            return false;
        }
        boolean b = false;
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.setTime(date);
        calendar2.setTime(date1);
        // Only hour of day and minute are compared; the day and seconds are ignored. For example,
        // 09:30 against 10:05 is true by hour, and 10:05 against 10:05 is false because equal
        // minutes do not count as earlier.
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 时
        int hour1 = calendar2.get(Calendar.HOUR_OF_DAY);
        if (hour < hour1) {
            b = true;
        } else if (hour == hour1) {
            int minute = calendar.get(Calendar.MINUTE); // 分
            int minute1 = calendar2.get(Calendar.MINUTE);
            if (minute < minute1) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 流量布局控制
     */
    private void onLayoutControl() {
        // Phone (1) shows the call rows and hides the store rows; every other type shows the store
        // rows.
        if (contactType == 1) { // 电话
            llStore1.setVisibility(View.GONE);
            llStore2.setVisibility(View.GONE);
            llCall1.setVisibility(View.VISIBLE);
            llCall2.setVisibility(View.VISIBLE);
        } else {
            llStore1.setVisibility(View.VISIBLE);
            llStore2.setVisibility(View.VISIBLE);
            llCall1.setVisibility(View.GONE);
            llCall2.setVisibility(View.GONE);
        }
    }

    /**
     * 语音识别结果追加到备注
     */
    @Override
    public void onVoice(String s) {
        // Appends to the trimmed current text, e.g. "hello " followed by "world" gives
        // "helloworld".
        qtRemark = etCustomerRemarks.getText().toString().trim();
        qtRemark += s;
        etCustomerRemarks.setText(qtRemark + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read whatever the requestCode is; its remark extra becomes the customer
        // label.
        if (resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            label = b.getString("remark");
            tvCustomerLabel.setText(label + "");
        }
    }

    /**
     * 保存前校验
     */
    private boolean isCheck() {
        // The store count is required only while the count marker is visible and the type is not
        // phone.
        if (ivStoreNumber.getVisibility() == View.VISIBLE) {
            if (contactType != 1 && count < 0) {
                ToastUtils.showToast(this, "请选择到店人数");
                return false;
            }
        }
        // A phone record needs a call state; an accessType of -1 means none was chosen.
        if (accessType == -1 && contactType == 1) {
            ToastUtils.showToast(this, "请选择来电状态");
            return false;
        }

        // Copies the trimmed text fields here, so onRequest must come after isCheck to send the
        // current values.
        customerName = etCustomerName.getText().toString().trim();
        tel = etCustomerPhone.getText().toString().trim();
        qtRemark = etCustomerRemarks.getText().toString().trim();
        return true;
    }

    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("contactType", contactType + "");
        params.put("recordType", recordType + "");
        // When the consultant label is empty, the id and name are sent as empty strings rather
        // than the user defaults.
        params.put("saleId", (TextUtils.isEmpty(tvSaleName.getText()) ? "" : saleId));
        params.put("saleName", (TextUtils.isEmpty(tvSaleName.getText()) ? "" : saleName));
        params.put("accessDate", accessDate);
        params.put("accessTime", accessTime);
        params.put("leaveTime", leaveTime);
        params.put("customerName", customerName);
        params.put("tel", tel);
        // Numeric fields that were never chosen are sent as the string -1; unset strings such as
        // label or leaveTime are passed as they are.
        params.put("count", count + "");
        params.put("accessType", accessType + "");
        params.put("label", label);
        params.put("qtRemark", qtRemark);
        params.put("channel", channel);
        params.put("channelName", channelName);
        params.put("channelConcrete", channelConcrete);
        params.put("channelConcreteName", channelConcreteName);
        // Posts the form with a dialog-showing callback. On success it sets RESULT_OK, posts
        // FlowAddEvent for subscribers and closes the screen; failures are left to the callback
        // class.
        OkHttpUtils.post("https://api.sales.example/spark/rest/flux/createFlux").tag(this).params(params)
                .execute(new DialogCallback<String>(FlowAddActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(FlowAddActivity.this, "新增流量成功");
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new FlowAddEvent());
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared CommonData.SELECTED_LIST static when this screen is destroyed.
        CommonData.SELECTED_LIST = null;
    }

    /**
     * The back key and the toolbar back button both go through onBack, so leaving always asks for
     * confirmation first.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // Two-button confirm dialog: the first button only dismisses it, and the second dismisses
        // it and finishes without saving.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要放弃编辑吗？")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定").show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    /**
     * 请求销售顾问
     */
    public void requestSalesConsultant() {
        // Requests the consultant list after setting a 10-second connect timeout on the shared
        // client instance; a null result keeps the previous list.
        Type type = new TypeToken<List<SalesConsultant>>() {
        }.getType();
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://api.sales.example/spark/rest/common/baseData/getSalesConsultantList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getUser().getSessionKey())
                .execute(new NotJsonCallback<List<SalesConsultant>>(FlowAddActivity.this, type) {
                    @Override
                    public void onSuccess(List<SalesConsultant> productExtendeds, Call call, Response response) {
                        if (productExtendeds != null) {
                            salesConsultants = productExtendeds;
                        }
                    }
                });
    }

    /**
     * 获取信息渠道
     */
    private void getInformationChannel() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.get("https://api.sales.example/spark/rest/common/selectData/getChannelAll")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(FlowAddActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parses the response body as a JSON array of channel entities; a null or
                        // empty array leaves mICData unchanged.
                        Type type = new TypeToken<List<IChannelEntity>>() {
                        }.getType();
                        List<IChannelEntity> list = new Gson().fromJson(s, type);
                        if (list != null && list.size() > 0) {
                            mICData.clear();
                            mICData.addAll(list);
                        }
                    }

                });
    }
}
