/*
 * Shows one car-order approval item and submits the approver's decision. getBundleExtras takes the
 * item from the "data" extra into mDataBean, and loadData renders it. A CustomerEntity event
 * copies customer fields into mDataBean and renders it again. The radio group sets result, and the
 * remark box takes typed or voice text; tvRight sends both with the item's workflow fields to the
 * audit endpoint. On success it posts two refresh events and closes. EventBus registration is made
 * in initViewsAndEvents and released in onDestroy.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.mission.OrderAuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订车审批处理
 */
public class OrderHandleActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.toolbarTitle)
    TextView mtvTitle;
    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;
    @BindView(R.id.tvAuditName)
    TextView tvAuditName;
    @BindView(R.id.tvAuditPerson)
    TextView tvAuditPerson;
    @BindView(R.id.tvFailType)
    TextView tvFailType;
    @BindView(R.id.llFailCarType)
    LinearLayout llFailCarType;
    @BindView(R.id.tvFailCarType)
    TextView tvFailCarType;
    @BindView(R.id.tvSaleorderindex)
    TextView tvSaleorderindex;
    @BindView(R.id.tvFailReason)
    TextView tvFailReason;
    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvCompName)
    TextView tvCompName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.rgResult)
    RadioGroup rgResult;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;


    /**
     * Every displayed field and every request parameter is read from this object.
     * onEventMainThread mutates it in place.
     */
    private OrderListEntity.DatasBean mDataBean;//订车详情实体
    /**
     * Starts at 1, so submitting without touching the radio group sends 1.
     */
    private int result = 1;//审批结果 (1：通过；2：不通过)
    private String remark;
    private String sessionKey;
    private DialAndMessagePw mDialAndMessagePw;
    private VoiceToWordUtils mVoiceToWordUtils;//语音转文字
    private String redistributionSalesId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_handler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Expects a serialized OrderListEntity.DatasBean under the "data" key.
        mDataBean = (OrderListEntity.DatasBean) extras.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        // Pairs with the unregister in onDestroy so this activity stops receiving CustomerEntity
        // events once it is destroyed.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);

        // The session key is cached once and reused by save.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        //语音转文字
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);

        switchSkin();
        // The first render happens before the listeners are attached.
        loadData();
        //审批结果
        rgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Checked ids other than the two buttons leave result unchanged.
                switch (id) {
                    case R.id.rbPass://通过
                        result = 1;
                        break;
                    case R.id.rbNopass://不通过
                        result = 2;
                        break;
                }
            }
        });
        //审批意见字数统计
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Counts trimmed-free characters. For example, typing "hello" shows "5/100", and
                // an empty box shows "0/100".
                int number = 0;
                if (!TextUtils.isEmpty(s.toString()))
                    number = s.toString().length();
                tvFontNumber.setText(number + "/100");
            }
        });
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mtvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvLeft.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvRight.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mtvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvLeft.setTextColor(getResources().getColor(R.color.colorBlue));
            tvRight.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    //改变状态刷新数据
    @Subscribe
    public void onEventMainThread(CustomerEntity customerEntity) {
        // With a plain @Subscribe, EventBus runs this on the thread that posted the event. It
        // copies sex, name, phone, model, level and image URL, then redraws everything through
        // loadData.
        mDataBean.setSex(customerEntity.getSex());
        mDataBean.setCustomerName(customerEntity.getName());
        mDataBean.setCustomerTel(customerEntity.getMobile());
        mDataBean.setModeName(customerEntity.getModename());
        mDataBean.setLevel(customerEntity.getLevel());
        mDataBean.setImgUrl(customerEntity.getImg_url());
        loadData();
    }

    private void loadData() {
        RequestOptions options = new RequestOptions();
        // The placeholder and the error image are both the sex-based default avatar, picked for
        // the current skin variant.
        options.placeholder(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));
        // The avatar is cropped to a circle by GlideCircleTransform.
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDataBean.getImgUrl()).apply(options).into(ivCustomerIcon);

        tvAuditName.setText("订单审批");//审批名称
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        tvAuditPerson.setText("" + mDataBean.getAuditUserName());//审批人
        // Despite their names, tvFailType and tvFailCarType show the deal amount and the order
        // amount, formatted by NumberUtils.onAmountOfMoneyThree behind a ¥ sign.
        tvFailType.setText("￥" + NumberUtils.onAmountOfMoneyThree(mDataBean.getDealAmount()));//成交价
        tvFailCarType.setText("￥" + NumberUtils.onAmountOfMoneyThree(mDataBean.getOrderAmount()));//订单金额
        tvSaleorderindex.setText("" + mDataBean.getSourceNumber());//单号
        tvFailReason.setText("" + mDataBean.getSaleName());//订单员工
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon("" + mDataBean.getLevel()));//客户等级图标
        String customerName = "";
        if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
            customerName = mDataBean.getCustomerName() + "";
            // Names longer than 8 characters are shortened. For example, "ABCDEFGHIJ" becomes
            // "ABCDEFGH...".
            if (customerName.length() > 8) customerName = customerName.substring(0, 8) + "...";
        }
        tvCustomerName.setText("" + customerName);//客户姓名
        tvCompName.setText("" + mDataBean.getCompname());//客户公司
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(mDataBean.getLevel()));//客户等级
        tvIntentionModels.setText(mDataBean.getModeName());//意向车型
        ivSex.setImageResource(CustomerUtils.getSexLabel(mDataBean.getSex()));//性别图标
        tvPhone.setText("" + mDataBean.getCustomerTel());//手机号码
        // An empty remark leaves the view's existing text in place.
        if (!TextUtils.isEmpty(mDataBean.getRemark()))
            tvRemark.setText(mDataBean.getRemark());//备注
    }

    @OnClick({R.id.btnPhone, R.id.btnMessage, R.id.btnOrder, R.id.ivCustomerIcon, R.id.llRemarks, R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        // One Bundle is shared by whichever branch needs extras.
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.tvLeft://返回
                finish();
                break;
            case R.id.tvRight://处理
                // Disables the submit view so repeated taps cannot send the audit twice. It is
                // made clickable again in onSuccess, just before finish, and in onError.
                tvRight.setClickable(false);
                MobclickAgent.onEvent(mContext, "process_audit");
                save();
                break;
            case R.id.btnPhone://打电话
                PhoneUtils.makePhoneCall(mContext, mDataBean.getCustomerTel());
                break;
            case R.id.btnMessage://发短信
                PhoneUtils.sendTextMessages(mContext, mDataBean.getCustomerTel(), "");
                break;
            case R.id.ivCustomerIcon://打开客户信息
                extras.putString("intentionCustomerId", mDataBean.getIntentionCustomerId());
                extras.putString("level", mDataBean.getLevel());
                String level = mDataBean.getLevel();
                // LevelO or LevelD customers open CustomerStandardActivity when the user's
                // versionType is 0. Every other case opens CustomerRecordActivity.
                if ("LevelO".equals(level) || "LevelD".equals(level)) {
                    if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                        readyGo(CustomerStandardActivity.class, extras);
                    } else {
                        readyGo(CustomerRecordActivity.class, extras);
                    }
                } else {
                    readyGo(CustomerRecordActivity.class, extras);
                }
                break;
            case R.id.llRemarks://语音文字
                mVoiceToWordUtils.show();
                break;
            case R.id.btnOrder://订单
                // Builds a minimal CustomerEntity holding only id, name and level for
                // OrderDetailsActivity.
                CustomerEntity customerEntity = new CustomerEntity();
                customerEntity.setId(mDataBean.getIntentionCustomerId());
                customerEntity.setName(mDataBean.getCustomerName());
                customerEntity.setLevel(mDataBean.getLevel());
                extras.putSerializable("CustomerEntity", customerEntity);
                readyGo(OrderDetailsActivity.class, extras);
                break;
        }
    }

    /**
     * 审批处理接口
     */
    private void save() {
        // The remark is trimmed when submitted, so leading and trailing spaces are never sent.
        remark = etRemarks.getText().toString().trim();

        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        // Workflow identifiers are passed straight from the item: documentType, auditType
        // (converted to a string), taskId, the item id as workFlowId, and sourceNumber.
        params.put("documentType", mDataBean.getDocumentType());//单据状态
        params.put("auditType", mDataBean.getAuditType() + "");//审批类型
        params.put("taskId", mDataBean.getTaskId());//流程TaskId
        // Sends whatever the radio group last set, 1 or 2.
        params.put("result", result + "");//审批结果 1：通过；2：不通过
        params.put("workFlowId", mDataBean.getId());//审批Id
        params.put("sourceNumber", mDataBean.getSourceNumber());//单号
        params.put("suggestion", remark);//审批意见
        params.put("redistributionSalesId", redistributionSalesId);
        // The request is tagged with this activity.
        PostRequest request = OkHttpUtils.post("https://api.sales-service.example/spark/rest/common/workFlowAudit/finishWorkFlowAudit")
                .tag(this)
                .params(params);
        // The response body is delivered as a plain String, and the success handler ignores it.
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String message, Call call, Response response) {
                ToastUtils.showToast(mContext, "审批处理成功!");
                tvRight.setClickable(true);
                // These events tell the audit list and the mission list to reload. finish runs
                // only after both are posted.
                EventBus.getDefault().post(new OrderAuditRefreshEvent());//刷新审批订车列表
                EventBus.getDefault().post(new RefreshMissionEvent());//刷新待办任务
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                tvRight.setClickable(true);
            }
        });
    }

    /**
     * 语音转文字回调
     */
    @Override
    public void onVoice(String text) {
        // Appends recognised text to the trimmed current text. For example, "ok " becomes "ok",
        // and adding "fine" gives "okfine".
        remark = etRemarks.getText().toString().trim();
        remark += text;
        etRemarks.setText("" + remark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy. This is the counterpart of the register call in
        // initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
