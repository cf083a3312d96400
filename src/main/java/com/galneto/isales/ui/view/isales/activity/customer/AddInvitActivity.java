/*
 * Lets the user add an invitation for one intention customer. The customer arrives as a
 * serializable extra, the user picks a type with a radio group, chooses a time in a date picker
 * and types or dictates a remark, and Save posts these fields to the createInvite endpoint. State
 * flows through fields: the radio listener sets inviteType, the picker listener sets inviteDate,
 * and isCheck copies the remark just before onRequest reads them all. A successful post broadcasts
 * RefreshCustomerTwoEvent on EventBus, sets RESULT_OK and closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * -描述	: 添加邀约Activity
 */
public class AddInvitActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
    /**
     * Passed unchanged to the picker helper as its range argument. The field is static and not
     * final, so changing it would affect every instance.
     */
    private static int DEFAULT_INVITE_TIME = 365;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.rgInvitTupe)
    RadioGroup rgInvitTupe;
    @BindView(R.id.tvMakeTime)
    TextView tvMakeTime;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    //保存按钮
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    private CustomerEntity mEntity;
    private String sessionKey;
    //邀约类型 0：试驾邀约1：活动邀约
    private int inviteType = 0 ;
    //意向客户ID
    private String intentionCustomerId;
    //邀约时间
    private String inviteDate;
    //备注
    private String remark;
    private VoiceToWordUtils mVoiceToWordUtils;
    private String currentDate;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        // Throws a NullPointerException here if the starting intent has no "CustomerEntity" extra,
        // so callers must always pass one.
        intentionCustomerId = mEntity.getId();
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        // Only the two known button ids change inviteType; any other checked id keeps the previous
        // value, and if the group is never touched the default 0 is sent.
        rgInvitTupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cbTestDrive:
                        inviteType = 0;
                        break;
                    case R.id.cbActivity:
                        inviteType = 1;
                        break;
                }
            }
        });
        // The voice helper hands recognised text back through onVoice, which appends it to the
        // remark box.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Counts the untrimmed text, so "ab " shows "3/100" and an empty box shows
                // "0/100"; the 100 is display text only and is not enforced here.
                int length = 0;
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    length = length + text.length();
                }
                tvFontNumber.setText( length+"/" + 100);
            }
        });
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity and chooses between two colour sets for the
        // toolbar, title, back text and save text.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }


    @OnClick({R.id.btnSave,R.id.btnMakeTime, R.id.btnRemarks})
    public void onClick(View view) {
        // Closing the keyboard first means every button, including the time and voice buttons,
        // starts with the keyboard hidden.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave:
                //关闭软键盘
                InputMethodUtils.closeSoftKeyboard(this);
                if (isCheck()) {
                    onRequest();
                }
                break;

            case R.id.btnMakeTime:
                // The reference time is taken when the picker opens, not when a date is chosen, so
                // the past-time check in mListener compares against that moment.
                currentDate = DateUtils.getDate(new Date(), "yyyy-MM-dd HH:mm");
                PickViewUtils.selectDateWithWeekenAndHourMin(this, "赴约时间", DEFAULT_INVITE_TIME, mListener);
                break;
            case R.id.btnRemarks:
                mVoiceToWordUtils.show();
                break;
        }
    }


    private TimePickerView.OnTimeSelectListener mListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date) {
            String dateString = DateUtils.getDate(date, "yyyy-MM-dd HH:mm");
            // A compareDate result of TYPE_BEFORE takes the branch that rejects the choice with a
            // toast saying the time may not be earlier than now; any other result accepts it.
            if (DateUtils.TYPE_BEFORE != DateUtils.compareDate(dateString, currentDate, "yyyy-MM-dd HH:mm")) {
                // The pattern yyyy-MM-dd HH:mm yields exactly 16 characters, so this keeps the
                // whole formatted string.
                dateString = dateString.substring(0, 16);
                inviteDate = dateString;
                tvMakeTime.setText(DateUtils.YYMMDDToYYMMDDWeek(dateString) + "");
            } else {
                ToastUtils.showToast(AddInvitActivity.this, "赴约时间不能小于当前时间");
            }
        }

        @Override
        public void onTimeWithWeekSelected(String withWeekendDateAndHourMin) {
            tvMakeTime.setText(withWeekendDateAndHourMin);
            // On this path the box shows the week form, while inviteDate stores the value
            // converted by NianYueRiToYYMMDD.
            inviteDate=DateUtils.NianYueRiToYYMMDD(withWeekendDateAndHourMin);
        }
    };

    /**
     * Sends the fields set earlier; inviteType goes as a decimal string (1 becomes "1"), and
     * remark may be an empty string.
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("inviteType", inviteType + "");
        params.put("inviteDate", inviteDate);
        params.put("remark", remark);
        // The request is tagged with this activity so the HTTP client can find it by tag. On
        // success, the RefreshCustomerTwoEvent reaches its EventBus subscribers before this screen
        // finishes.
        OkHttpUtils.post("https://api.example/spark/rest/customer/createInvite")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s,Call call,Response response) {
                        ToastUtils.showToast(AddInvitActivity.this, "添加邀约成功");
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        AddInvitActivity.this.setResult(RESULT_OK);
                        AddInvitActivity.this.finish();
                    }
                });
    }

    private boolean isCheck() {
        // The time is the only required input; if none has been chosen, a toast appears and the
        // save stops.
        if (TextUtils.isEmpty(inviteDate)) {
            ToastUtils.showToast(this, "请选择赴约时间");
            return false;
        }
           // onRequest sends this trimmed copy, so a remark of only spaces is sent as an empty
           // string.
           remark = etRemarks.getText().toString().trim();
        return true;
    }


    @Override
    public void onVoice(String voiceString) {
        // Appends the recognised text to the trimmed box contents with no separator, e.g. "hello "
        // plus "world" gives "helloworld"; setText then fires the counter watcher again.
        remark = etRemarks.getText().toString().trim();
        remark = remark + voiceString;
        etRemarks.setText(remark + "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_invit;
    }


}
