/*
 * Shows one pending approval item passed in the launch bundle, lets the user pass or reject it,
 * and submits the decision to the server. The item arrives in getBundleExtras. initViewsAndEvents
 * then renders it through loadData, wires the result radio group and remark counter, and fetches
 * the consultant list that selectSale later offers in a picker. The save path reads the mutable
 * fields result and redistributionSalesId plus the remark text, and posts them with the item's
 * identifiers. On success it broadcasts a RefreshMissionEvent and closes, and while open the
 * activity listens on the EventBus so a posted CustomerEntity refreshes the customer card.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.AuditListEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.NotJsonCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.mission.AuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 任务审批处理界面
 */
public class AuditHandlerActivity extends BaseBeforeActivity  implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.tvAuditName)
    TextView tvAuditName;
    @BindView(R.id.tvAuditPerson)
    TextView tvAuditPerson;
    @BindView(R.id.tvFailType)
    TextView tvFailType;
    @BindView(R.id.tvFailCarType)
    TextView tvFailCarType;
    @BindView(R.id.tvFailReason)
    TextView tvFailReason;
    @BindView(R.id.rgResult)
    RadioGroup rgResult;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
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
    @BindView(R.id.llFailCarType)
    LinearLayout llFailCarType;
    @BindView(R.id.rlSale)
    RelativeLayout rlSale;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Speech input helper; recognized text comes back through onVoice, which appends it to the
     * remark box.
     */
    private VoiceToWordUtils mVoiceToWordUtils;
    private  DialAndMessagePw  mDialAndMessagePw;

    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.toolbarTitle)
    TextView mtvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The item being handled, set once from the launch bundle and partly overwritten by
     * onEventMainThread. Every render and the submit request read from it, so it must be non-null
     * before initViewsAndEvents runs.
     */
    private AuditListEntity.DatasBean mDataBean;
    /**
     * Id of the consultant picked in selectSale. It stays null until a pick is made and is sent
     * with the submit request whatever the result is.
     */
    private String redistributionSalesId;
    private String sessionKey;
    /**
     * Scratch copy of the remark text, rebuilt from the EditText in both save and onVoice.
     */
    private String remark;
    /**
     * Submitted decision: 1 for the pass button, 2 for the reject button. It starts at 1, which
     * matches the consultant row being hidden at start.
     */
    private int result=1;
    /**
     * Filled asynchronously by requestSalesConsultant. It is null until the response arrives, and
     * selectSale treats that the same as an empty list.
     */
    private List<SalesConsultant> salesConsultants;
    @BindView(R.id.tvFailRemarks)
    TextView tvFailRemarks;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audit_handler;
    }



    @Override
    protected void getBundleExtras(Bundle extras) {
        // Expects the item under the key "data"; without it mDataBean stays null, and the first
        // loadData call dereferences it.
        mDataBean= (AuditListEntity.DatasBean) extras.getSerializable("data");

    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so CustomerEntity events are received for
        // the whole lifetime of the screen.
        EventBus.getDefault().register(this);
        switchSkin();
        mDialAndMessagePw = new DialAndMessagePw(this);
        // Session key is cached once for save, while requestSalesConsultant reads it from the
        // current user each time.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        mVoiceToWordUtils=new VoiceToWordUtils(this,1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // Hidden at start because the default result is pass; the radio listener below toggles it.
        rlSale.setVisibility(View.GONE);
        loadData();
        rgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only the two known ids change state; any other checked id keeps the previous
                // result and row visibility.
                switch (id) {
                    case R.id.rbPass:
                        result = 1;
                        rlSale.setVisibility(View.GONE);
                        break;
                    case R.id.rbNopass:
                        result = 2;
                        rlSale.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Counter shows the current length over a fixed 100, e.g. typing "abc" shows
                // 3/100; this listener only displays the count and does not cut the text.
                int number = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = s.toString().length();
                }
                tvFontNumber.setText(number + "/" + 100);
            }
        });
        // Fetch starts after the first render, so the picker has data only once its callback has
        // run.
        requestSalesConsultant();
    }
    /**
     * Chooses one of two toolbar color sets from the inherited isHaima flag and applies it to the
     * background, the title and both toolbar buttons.
     */
    private void switchSkin() {
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mtvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvLeft.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvRight.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mtvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvLeft.setTextColor(getResources().getColor(R.color.colorBlue));
            tvRight.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Copies the posted customer's profile fields into the current item and re-renders. Audit
     * fields such as fail type, fail reason and remark keep their values.
     */
    @Subscribe
    public void onEventMainThread(CustomerEntity data) {
        mDataBean.setSex(data.getSex());
        mDataBean.setCustomerName(data.getName());
        mDataBean.setCompname(data.getCompname());
        mDataBean.setTel(data.getMobile());
        mDataBean.setModeName(data.getModename());
        mDataBean.setLevel(data.getLevel());
        mDataBean.setImgUrl(data.getImg_url());
        loadData();
    }
    /**
     * Redraws the whole card from mDataBean, so it can be called again after the item changes, as
     * onEventMainThread does.
     */
    private void loadData(){
        RequestOptions options = new RequestOptions();
        // The sex-based default image serves as both the placeholder and the error image, with the
        // variant chosen by isHaima as 1 or 0.
        options.placeholder(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));//加载中图片
        options.error(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));//错误图片
       options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext)
                .load(mDataBean.getImgUrl())
                .apply(options).into(ivCustomerIcon);
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mDataBean.getLevel()+""));
        String name = "";
        if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
            name = mDataBean.getCustomerName() + "";
            // Names longer than 8 characters are cut; e.g. a 10-character name shows its first 8
            // characters followed by "...".
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText(name+"");//客户名称
        tvCompName.setText(mDataBean.getCompname()+"");//公司名称
        tvLabel.setText(CustomerUtils.getModelNameLabel(mDataBean.getLevel())+"");//标签
        tvIntentionModels.setText(mDataBean.getModeName()+"");//意向车型
        ivSex.setImageResource(CustomerUtils.getSexLabel(mDataBean.getSex()));
        tvPhone.setText(mDataBean.getTel()+"");
        tvAuditName.setText(mDataBean.getAuditProject());
        tvAuditPerson.setText(mDataBean.getAuditUserName());
        // Fail type 0 hides the car-type row and 1 shows it with the bought model. Any other value
        // leaves both the label and the row as they were.
        if(mDataBean.getFailType()==0){
            tvFailType.setText("其它");
            llFailCarType.setVisibility(View.GONE);

        }else if(mDataBean.getFailType()==1){
            tvFailType.setText("已买");
            llFailCarType.setVisibility(View.VISIBLE);
            tvFailCarType.setText(mDataBean.getFModeName());
        }
        tvFailReason.setText(mDataBean.getFailTagName()+"");
        tvFailRemarks.setText(mDataBean.getRemark()+"");
    }



    @OnClick({R.id.tvRight,R.id.tvLeft,R.id.llRemarks,R.id.tvSale,R.id.btnPhone,R.id.btnMessage,R.id.ivCustomerIcon})
    public void onClick(View v){
        // Every click target reaches this method through the generated binding, and each case
        // reads mDataBean at the moment of the click.
        switch (v.getId()) {
            case R.id.btnPhone:
                PhoneUtils.makePhoneCall(mContext, mDataBean.getTel());
                break;
            case R.id.btnMessage:
                //发短信
                PhoneUtils.sendTextMessages(mContext, mDataBean.getTel(), "");
                break;
            case R.id.ivCustomerIcon:
                Bundle bundle=new Bundle();
                bundle.putString("intentionCustomerId",mDataBean.getIntentionCustomerId());
                bundle.putString("level",mDataBean.getLevel());
                String level=mDataBean.getLevel();
                // Levels LevelO and LevelD open the standard profile only when the user's version
                // type is 0; every other combination opens the record screen.
                if("LevelO".equals(level)||"LevelD".equals(level)){
                    if(UserUtils.getInstance(mContext).getUser().getVersionType()==0){
                        readyGo(CustomerStandardActivity.class,bundle);
                    }else {
                        readyGo(CustomerRecordActivity.class,bundle);
                    }
                }else {
                    readyGo(CustomerRecordActivity.class,bundle);
                }                break;
            case R.id.llRemarks:
                mVoiceToWordUtils.show();
                break;

            case R.id.tvSale:
                selectSale();
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                // Disabled before posting so repeated taps don't send duplicate decisions; the
                // success and error handlers enable it again.
                tvRight.setClickable(false);
                MobclickAgent.onEvent(mContext,"process_audit");
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 选择销售顾问
     */
    private void selectSale() {
        // Shows a toast instead of the picker when the list is null or empty, for instance before
        // the fetch has completed.
        if (salesConsultants!=null&&salesConsultants.size()!=0){
            PickViewUtils.selecSalesConsultant(mContext, salesConsultants, "选择销售顾问",new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    tvSale.setText(salesConsultants.get(options1).getName());
                    // The picker index options1 selects both the name shown and the id saved for
                    // submit.
                    redistributionSalesId=salesConsultants.get(options1).getId();
                }
            });
        }else {
            ToastUtils.showToast(mContext,"没有可选的销售顾问");
        }

    }

    public  void requestSalesConsultant() {
        Type type = new TypeToken<List<SalesConsultant>>() {
        }.getType();
        // Sets the connect timeout on the OkHttpUtils singleton to 10000 ms before sending.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales.example/spark/rest/common/baseData/getSalesConsultantList")//
                .tag(this)//
                .params("sessionKey", UserUtils.getInstance(mContext).getUser().getSessionKey())
                .execute(new NotJsonCallback<List<SalesConsultant>>(this,type) {
                    @Override
                    public void onSuccess(List<SalesConsultant> salesConsultant, Call call, Response response) {
                        // A null response leaves any previously stored list untouched.
                        if (salesConsultant!=null){
                            salesConsultants=salesConsultant;
                            if (salesConsultants.size()!=0&&salesConsultants!=null){
                                // The last entry of the returned list is dropped before use; e.g.
                                // a response with 5 consultants offers 4 in the picker.
                                salesConsultants.remove(salesConsultants.size()-1);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the submit request from the item's identifiers plus the current result, remark and
     * chosen consultant. It is called only from the right toolbar button.
     */
    private void save() {
        remark = etRemarks.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("documentType", mDataBean.getDocumentType());
        params.put("auditType", mDataBean.getAuditType()+"");
        params.put("taskId", mDataBean.getTaskId());
        // The decision goes out as the text "1" or "2".
        params.put("result", result+"");
        params.put("workFlowId", mDataBean.getId());
        params.put("sourceNumber",mDataBean.getSourceNumber());
        params.put("suggestion", remark);
        params.put("redistributionSalesId", redistributionSalesId);

        OkHttpUtils.post("https://api.sales.example/spark/rest/common/workFlowAudit/finishWorkFlowAudit")//
                .tag(this)//
                .params(params)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(String em, Call call, Response response) {
                        ToastUtils.showToast(mContext,"审批处理成功!");
                        tvRight.setClickable(true);
                        // The refresh events are posted before finish so that subscribed screens can
                        // reload their lists.
                        EventBus.getDefault().post(new AuditRefreshEvent());//刷新战败审批列表
                        EventBus.getDefault().post(new RefreshMissionEvent());
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        tvRight.setClickable(true);
                    }
                });
    }

    @Override
    public void onVoice(String content) {
        // Appends recognized text to the trimmed current remark, so spaces typed at the end before
        // dictation are lost.
        remark = etRemarks.getText().toString().trim();
        remark = remark + content;
        etRemarks.setText("" + remark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
