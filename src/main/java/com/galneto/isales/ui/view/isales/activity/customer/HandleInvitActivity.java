/*
 * Shows one invitation for one customer and lets the user record whether the customer came, along
 * with a handling remark, then posts that result to the server. getBundleExtras reads the
 * customer, the invitation and the isKey flag. initViewsAndEvents then wires the toolbar, radio
 * group, voice input and remark counter, and fills the views through loadData. The come flag and
 * remark live in fields shared by the listeners: the radio group sets isCome, isCheck and onVoice
 * set dealRemark, and onHandleInvit sends both. The right toolbar button leads through isCheck and
 * a confirm dialog to the request, whose success broadcasts two events and closes the screen with
 * RESULT_OK.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.InvitationEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.HandlerInvitEvent;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 处理邀约
 */
public class HandleInvitActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;
    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvCompName)
    TextView tvCompName;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlCustomerHeader)
    RelativeLayout mRlCustomerHeader;
    @BindView(R.id.btnPhone)
    ImageView mBtnPhone;
    @BindView(R.id.btnMessage)
    ImageView mBtnMessage;
    @BindView(R.id.btnCustomerDetails)
    LinearLayout mBtnCustomerDetails;
    @BindView(R.id.cbMake)
    RadioButton mCbMake;
    @BindView(R.id.cbNotMake)
    RadioButton mCbNotMake;
    @BindView(R.id.rgMake)
    RadioGroup rgMake;
    @BindView(R.id.btnRemarks)
    LinearLayout mBtnRemarks;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvInvitRemarks)
    TextView tvInvitRemarks;
    @BindView(R.id.tvInvitTime)
    TextView tvInvitTime;
    @BindView(R.id.tvInvitType)
    TextView tvInvitType;
    @BindView(R.id.tvCreateData)
    TextView tvCreateData;
    private DialAndMessagePw mDialAndMessagePw;
    private VoiceToWordUtils mVoiceToWordUtils;
    private CustomerEntity mEntity;
    /**
     * Request keys are captured once in getBundleExtras; they keep their values when
     * onEventMainThread later swaps mEntity.
     */
    private String sessionKey;
    private String intentionCustomerId;
    private String id;
    /**
     * 1 when the customer came and 0 when not; it starts at 1, so a radio group that is never
     * changed sends "1".
     */
    private int isCome = 1;
    /**
     * Trimmed remark text sent as dealRemark; isCheck refreshes it from etRemarks right before the
     * confirm dialog.
     */
    private String dealRemark;
    private InvitationEntity mInvitationEntity;
    /**
     * Read from the "isKey" extra (false when the extra is absent); gates navigation from the
     * avatar to CustomerRecordActivity.
     */
    private boolean isKey = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both serializable extras must be present: getId is called on each straight away, so a
        // missing one throws NullPointerException here.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        UserUtils userUtils = UserUtils.getInstance(this);
        sessionKey = userUtils.getSessionKey();
        intentionCustomerId  = mEntity.getId();
        mInvitationEntity= (InvitationEntity) extras.getSerializable("InvitationEntity");
        id = mInvitationEntity.getId();
        isKey =extras.getBoolean("isKey");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_handle_invit;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // CustomerEntity posts only while the screen exists.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        rgMake.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cbMake:
                        isCome = 1;
                        break;
                    case R.id.cbNotMake:
                        isCome = 0;
                        break;
                }
            }
        });
        // Recognised text comes back through onVoice once the listener on the next line is set.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // Runs only after the views are bound and getBundleExtras has set mEntity and
        // mInvitationEntity, both of which loadData reads.
        loadData();

        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // The counter shows the length over a fixed 100, e.g. 12 typed characters gives
                // "12/100" and empty text gives "0/100"; it also fires when onVoice calls setText.
                int len;
                if (!TextUtils.isEmpty(editable.toString())) {
                    len = editable.toString().length();
                } else {
                    len = 0;
                }
                tvFontNumber.setText(len + "/100");
            }
        });
    }

    //设置主题
    protected void initThemeSkin() {
        // isHaima picks between two colour sets for the toolbar background, title and side texts.
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });

        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // The keyboard closes first, then isCheck copies the remark into dealRemark before
                // the confirm dialog, so the request sends the latest text.
                InputMethodUtils.closeSoftKeyboard(HandleInvitActivity.this);
                if(isCheck()){
                    onHandle();
                }

            }
        });
    }

    @OnClick({R.id.ivCustomerIcon, R.id.btnRemarks, R.id.btnPhone, R.id.btnMessage})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.ivCustomerIcon:
                // Without isKey an avatar click does nothing beyond closing the keyboard.
                if(isKey){
                    Bundle bundle = new Bundle();
                    bundle.putString("intentionCustomerId", mEntity.getId());
                    bundle.putString("level", mEntity.getLevel());
                    readyGo(CustomerRecordActivity.class, bundle);
                }

                break;
            case R.id.btnRemarks:
                mVoiceToWordUtils.show();
                break;
            case R.id.btnPhone:
                // Both phone actions use the mobile of the current mEntity, which
                // onEventMainThread may have replaced.
                PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                break;
            case R.id.btnMessage:
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerEntity entity) {
        // The incoming entity replaces mEntity, but its next track time is overwritten with the
        // value held before, so that value survives the refresh; the views are then redrawn.
        String nexttracktime =mEntity.getNexttracktime();
        mEntity = entity;
        mEntity.setNexttracktime(nexttracktime);
        loadData();
    }

    private void loadData() {
        RequestOptions options = new RequestOptions();
        // The sex-based image serves as both placeholder and error image, so a missing or failing
        // img_url still shows a circle-cropped default.
        options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mEntity.getImg_url()).apply(options).into(ivCustomerIcon);
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));
        // Appending "" turns each value into a String; a null field is shown as the text "null".
        tvCustomerName.setText(mEntity.getName() + "");
        tvCompName.setText(mEntity.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel()) + "");
        tvIntentionModels.setText(mEntity.getModename() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile() + "");
        // Only the first 16 characters of the timestamp go to DateUtils, so createTime must be at
        // least 16 characters long or substring throws.
        tvCreateData.setText(DateUtils.YYMMDDToYYMMDDWeek(mInvitationEntity.getCreateTime().substring(0,16))+ "");
        // inviteType 0 shows the test-drive label, and every other value shows the activity label.
        if(mInvitationEntity.getInviteType()==0){
            tvInvitType.setText("试驾");
        }else {
            tvInvitType.setText("活动");
        }

        tvInvitTime.setText(DateUtils.YYMMDDToYYMMDDWeek(mInvitationEntity.getInviteDate().substring(0,16))+ "");
        tvInvitRemarks.setText(mInvitationEntity.getRemark()+ "");
    }



    private void onHandle() {
        // Confirmation step: the first listener only dismisses, and the second dismisses, records
        // the analytics event and sends the request.
        BounceTopEnter mBasIn = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否确定完成处理")//
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)//
                .showAnim(mBasIn)//
                .show();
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
                        MobclickAgent.onEvent(mContext, "process_invite");
                        onHandleInvit();
                    }
                });
    }

    private void onHandleInvit() {
        HttpParams params = new HttpParams();

        // isCome goes as text, "1" or "0"; dealRemark is whatever isCheck last captured.
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("id", id);
        params.put("isCome", isCome + "");
        params.put("dealRemark", dealRemark);
        OkHttpUtils.post("https://api.example/spark/rest/customer/modifyCustomerInvite")//
                .tag(this)//
                .params(params)//
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(HandleInvitActivity.this, "处理成功");
                        // Posts two events so subscribers elsewhere can react to the handled
                        // invitation, then returns RESULT_OK to the caller and closes.
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        EventBus.getDefault().post(new HandlerInvitEvent());
                        setResult(RESULT_OK);
                        finish();
                    }


                });


    }

    /**
     * Runs before each submit: it takes the trimmed remark into dealRemark and returns isOK, and
     * onHandle runs only when that is true.
     */
    public boolean isCheck() {
        boolean isOK = true;

        dealRemark = etRemarks.getText().toString().trim();

        return isOK;
    }
    @Override
    public void onVoice(String text) {
        // Rereads the box so manual edits are kept, appends the recognised text and writes the
        // joined string back; e.g. "abc " plus "def" gives "abcdef", because the trailing space is
        // trimmed first.
        dealRemark = etRemarks.getText().toString().trim();
        dealRemark = dealRemark + text;
        etRemarks.setText(dealRemark + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
