/*
 * Shows one customer's summary and a form for recording the outcome of a follow-up visit, then
 * posts that outcome to a remote service. getBundleExtras takes the visit and customer from the
 * launching bundle, initViewsAndEvents wires the toolbar, result radio group, voice input and
 * character counter, and loadData fills the header from both entities. The save menu item runs
 * isCheck, then a confirmation dialog, then onHandleVisit, which sends the shared fields
 * visitMode, suggestion and visitResult. A CustomerEntity posted on EventBus replaces the shown
 * customer, and the registration made in initViewsAndEvents is undone in onDestroy.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.VisitEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HandleVisitActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R.id.tvTeslaData)
    TextView tvTeslaData;
    @BindView(R.id.rivColor)
    RoundedImageView rivColor;
    @BindView(R.id.tvColorTitle)
    TextView tvColorTitle;
    @BindView(R.id.tvTransactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.tvVisitMode)
    TextView tvVisitMode;
    @BindView(R.id.cbSuccess)
    RadioButton cbSuccess;
    @BindView(R.id.cbfail)
    RadioButton cbfail;
    @BindView(R.id.rgVisitStake)
    RadioGroup rgVisitStake;
    @BindView(R.id.etVisitContent)
    EditText etVisitContent;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;


    /**
     * Customer being shown; replaced whenever a CustomerEntity event arrives, but its id is copied
     * once into intentionCustomerId, so the submitted id stays the one from the bundle.
     */
    private CustomerEntity mEntity;
    private VisitEntity mVisitEntity;

    /**
     * Labels for the visit-mode picker, rebuilt on every open; the picker's chosen index is looked
     * up in this list.
     */
    private List<String> mData = new ArrayList<>();

    private String sessionKey;
    /**
     * Picker index of the chosen mode, stored as a string such as "0" for the first label; stays
     * null until a choice is made, which isCheck rejects.
     */
    private String visitMode;
    /**
     * Trimmed visit text; isCheck sets it right before submitting, so what onVoice leaves here is
     * overwritten.
     */
    private String suggestion;
    private String intentionCustomerId;
    private String visitId;
    /**
     * 1 for the success button, 0 for the fail button; changed only by the radio group listener.
     */
    private int visitResult;
    private int visitType;
    private DialAndMessagePw mDialAndMessagePw;
    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * When true, tapping the customer avatar opens CustomerRecordActivity; otherwise the tap does
     * nothing.
     */
    private boolean isKey = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both entities must be in the bundle, since their ids and visit type are read right away
        // and sent later by onHandleVisit.
        mVisitEntity = (VisitEntity) extras.getSerializable("VisitEntity");
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        visitId = mVisitEntity.getId();
        // Starts as success, so a user who never touches the radio group submits result 1.
        visitResult = 1;
        visitType = mVisitEntity.getVisitType();
        // Bundle.getBoolean yields false when the key is absent, so the avatar link stays off by
        // default.
        isKey = extras.getBoolean("isKey");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_handle_visit;
    }

    @Override
    protected void initViewsAndEvents() {
        // Needed for onEventMainThread; must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtils.closeSoftKeyboard(HandleVisitActivity.this);
                finish();
            }
        });
        // Handles the save item added in onCreateOptionsMenu; returning true consumes the click
        // even when validation fails.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InputMethodUtils.closeSoftKeyboard(HandleVisitActivity.this);
                if (isCheck()) {
                    MobclickAgent.onEvent(mContext, "process_visit");
                    onHandle();
                }
                return true;
            }
        });
        rgVisitStake.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (R.id.cbSuccess == id) {
                    visitResult = 1;
                } else if (R.id.cbfail == id) {
                    visitResult = 0;
                }
            }
        });
        // This activity is the callback, so recognised speech arrives in onVoice.
        mVoiceToWordUtils=new VoiceToWordUtils(this,1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        loadData();
        // Shows the current length over 100; for 23 typed characters the counter reads "23/100".
        // The shown code only displays the limit.
        etVisitContent.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int length = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    length = s.toString().length();
                }
                tvFontNumber.setText(length + "/100");
            }
        });

        // Runs after the toolbar setup so its navigation icon replaces the one set earlier.
        switchSkin();
    }

    /**
     * Picks toolbar colour, title colour and back icon from the inherited isHaima flag.
     */
    private void switchSkin(){
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerEntity mCustomerEntity) {
        String mNexttracktime = mEntity.getNexttracktime();
        mEntity = mCustomerEntity;
        mEntity.setNexttracktime(mNexttracktime);
        loadData();
    }

    private void loadData() {
        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error image are both the sex image, in variant 1 when isHaima and 0
        // otherwise.
        requestOptions.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ?  1 : 0));
        requestOptions.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ?  1 : 0));
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mEntity.getImg_url()).apply(requestOptions).into(ivCustomerIcon);
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));
        tvCustomerName.setText(mEntity.getName() + "");
        tvCompName.setText(mEntity.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel()) + "");
        tvIntentionModels.setText(mEntity.getModename() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile() + "");
        String mNewCarDat = "";
        // Delivery date prefers the visit's value over the customer's; it is shown only when at
        // least 10 characters long, cut to the first 10, so a 19-character timestamp keeps its
        // date part and a shorter string leaves the view untouched.
        if (!TextUtils.isEmpty(mVisitEntity.getToGiveCarDate())) {
            mNewCarDat = mVisitEntity.getToGiveCarDate();
        } else if (!TextUtils.isEmpty(mEntity.getToGiveCarDate())) {
            mNewCarDat = mEntity.getToGiveCarDate();
        }
        if (mNewCarDat.length() >= 10) {
            tvTeslaData.setText(mNewCarDat.substring(0, 10) + "");
        }
        String mColorName = "";
        // Colour uses the reverse preference: the customer's value first, then the visit's.
        if (!TextUtils.isEmpty(mEntity.getColor())) {
            mColorName = mEntity.getColor();
        } else if (!TextUtils.isEmpty(mVisitEntity.getColor())) {
            mColorName = mVisitEntity.getColor();
        }
        if (!TextUtils.isEmpty(mColorName)) {
            tvColorTitle.setText(mColorName + "");
            rivColor.setImageResource(ColorsDataSource.queryColor(mColorName));
            rivColor.setVisibility(View.VISIBLE);
        }else {
            // With no colour the swatch is hidden; a later load with a colour shows it again.
            rivColor.setVisibility(View.GONE);
        }
        double mAmount = 0;
        // Amount takes the first non-zero of customer then visit, else 0, and is formatted with a
        // currency suffix.
        if (mEntity.getAmount() != 0) {
            mAmount = mEntity.getAmount();
        } else if (mVisitEntity.getAmount() != 0) {
            mAmount = mVisitEntity.getAmount();
        }
        tvTransactionAmount.setText(NumberUtils.onAmountOfMoney(mAmount) + "元");

    }

    @OnClick({R.id.btnVisitMode, R.id.btnVisitContent,R.id.ivCustomerIcon,R.id.btnPhone,R.id.btnMessage})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        // The bundle is built for every click but only used by the avatar case.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("CustomerEntity", mEntity);
        switch (view.getId()) {
            case R.id.ivCustomerIcon://点击顾客头像
                if (isKey){
                    readyGo(CustomerRecordActivity.class, mBundle);
                }
                break;
            case R.id.btnPhone://拨打电话
                PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                break;
            case R.id.btnMessage://发送信息
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
            case R.id.btnVisitMode:
                // Seven fixed modes; the picker index (0 to 6) becomes visitMode and the label at
                // that index fills tvVisitMode.
                mData.clear();
                mData.add("电话");
                mData.add("短信");
                mData.add("网络聊天");
                mData.add("DM");
                mData.add("公司拜访");
                mData.add("家庭拜访");
                mData.add("其他形式");
                PickViewUtils.select(this, mData, "回访方式", mListener);
                break;
            case R.id.btnVisitContent:
                mVoiceToWordUtils.show();
                break;
            default:
                break;

        }
    }


    /**
     * First button only dismisses; the second dismisses and then submits, so nothing is sent
     * without confirmation.
     */
    private void onHandle() {
        BounceTopEnter mBasIn = new BounceTopEnter();
        final NormalDialog mDialog = new NormalDialog(this);
        mDialog.content("是否确定完成处理")
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .showAnim(mBasIn)
                .show();
        mDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                        onHandleVisit();
                    }
                }
        );
    }

    /**
     * Numeric values are sent as strings; visitMode and suggestion must already be set by the
     * picker and isCheck.
     */
    private void onHandleVisit() {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("sessionKey", sessionKey);
        mHttpParams.put("intentionCustomerId", intentionCustomerId);
        mHttpParams.put("visitId", visitId);
        mHttpParams.put("visitResult", "" + visitResult);
        mHttpParams.put("visitType", "" + visitType);
        mHttpParams.put("visitMode", visitMode);
        mHttpParams.put("suggestion", suggestion);
        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/visittask/modifyCustomerRetain")
                .tag(this)
                .params(mHttpParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String mResponse, Call call, Response response) {
                        ToastUtils.showToast(HandleVisitActivity.this, "处理成功");
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Checks the visit mode before the text, so a missing mode is reported first.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(visitMode)) {
            ToastUtils.showToast(this, "请选择回访方式");
            return false;
        }
        suggestion = etVisitContent.getText().toString().trim();
        if (TextUtils.isEmpty(suggestion)) {
            ToastUtils.showToast(this, "请填写回访内容");
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always shown in the toolbar; its click goes to the listener set in initViewsAndEvents.
        menu.add(Menu.NONE, Menu.FIRST, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the first picker column is used; option2 and options3 are ignored.
     */
    private OptionsPickerView.OnOptionsSelectListener mListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            visitMode = options1 + "";
            tvVisitMode.setText(mData.get(options1) + "");
        }
    };

    @Override
    public void onVoice(String str) {
        suggestion = etVisitContent.getText().toString().trim();
        suggestion+=str;
        etVisitContent.setText(suggestion+"");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewsAndEvents so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
