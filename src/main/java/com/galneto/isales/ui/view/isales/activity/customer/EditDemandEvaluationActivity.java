/*
 * Lets a user create or edit a demand evaluation for an intention customer and send it to the
 * server. The extras supply the customer, an optional existing evaluation, a title and a number
 * that selects edit mode (0) or add mode (1). getBundleExtras copies the evaluation into int codes
 * and id strings, and loadData shows them as labels. All picker buttons share the mData list and
 * the key field, so one listener knows which field to write. On save, isCheck validates,
 * getHttpParams builds the request from the current fields, and a successful request posts
 * RefreshCustomerTwoEvent and closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DemandEvaluationEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.RemarkAddActivity;
import com.galneto.isales.utils.DemandEvaluationDatas;
import com.galneto.isales.utils.DemandEvaluationUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:
 * 新增或编辑需求评估
 */
public class EditDemandEvaluationActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSuggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;
    @BindView(R.id.tvDecisionMaker)
    TextView tvDecisionMaker;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.tvWays)
    TextView tvWays;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etExplain)
    EditText etExplain;
    @BindView(R.id.tvModels)
    TextView tvModels;

    /**
     * Holds the options of the picker opened most recently. onClick replaces it before showing a
     * picker, so the listener's index refers into this list.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Tells the shared listener which field the open picker edits: 0 purpose, 1 decision maker, 2
     * purchase type, 3 budget, 4 way, 5 date. onClick sets it right after PickViewUtils.select,
     * before the user can pick.
     */
    private int key = 0;
    private OptionsPickerView.OnOptionsSelectListener mListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            // options1 is stored as the field's code and also used to look up its label. For
            // example, key 3 with options1 2 sets purchaseBudget to 2 and tvBudget to
            // mData.get(2). Any other key changes nothing.
            switch (key) {
                case 0:
                    purposeType = options1;
                    tvPurpose.setText(mData.get(options1));
                    break;
                case 1:
                    decisionMaker = options1;
                    tvDecisionMaker.setText(mData.get(options1));
                    break;
                case 2:
                    purchaseType = options1;
                    tvType.setText(mData.get(options1));
                    break;
                case 3:
                    purchaseBudget = options1;
                    tvBudget.setText(mData.get(options1));
                    break;
                case 4:
                    purchaseWay = options1;
                    tvWays.setText(mData.get(options1));
                    break;
                case 5:
                    carBuyingDate = options1;
                    tvDate.setText(mData.get(options1));
                    break;
            }
        }
    };

    /**
     * These ints hold picker indexes. getBundleExtras starts them at -1, meaning not chosen, and a
     * field left at -1 is sent as "-1". isCheck only requires purposeType and purchaseBudget.
     */
    private int purposeType;//购车用途
    private int decisionMaker;//决策人
    private int purchaseType;//购车类型
    private int purchaseBudget;//价格区间
    private int purchaseWay;//购车方式
    /**
     * Comes from the entity or from the focus page result (request code 2).
     * DemandEvaluationUtils.parseFollowInformation converts it before it is sent or used to
     * preselect.
     */
    private String followInformation;//关注信息
    private int carBuyingDate;//购车日期

    private String mTitle;


    private String brandId;//品牌id
    private String seriesId;//车系id
    private String modelId;//型号id
    private String modelName;//型号名称
    private String remark;//说明


    private String sessionKey;
    /**
     * Stays null in add mode because no entity is passed, but it is still put into the request
     * params.
     */
    private String assessmentId;//需求评估id
    private String intentionCustomerId;//意向客户id
    private CustomerEntity mCustomerEntity;
    private DemandEvaluationEntity mEntity;

    /**
     * Chooses the save path: 0 calls onRequestUpdate and 1 calls onRequestAdd. Any other value
     * passes validation and then sends nothing.
     */
    private int number;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The evaluation extra may be absent in add mode. The CustomerEntity extra is required,
        // because getId is called on it without a null check.
        mEntity = (DemandEvaluationEntity) extras.getSerializable("DemandEvaluationEntity");
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mCustomerEntity.getId();
        // -1 表示未选择
        purposeType = -1;
        decisionMaker = -1;
        purchaseType = -1;
        purchaseBudget = -1;
        purchaseWay = -1;
        carBuyingDate = -1;

        // In edit mode the entity's values replace the -1 defaults and fill the ids, so saving
        // without changes sends the stored values back.
        if (mEntity != null) {
            assessmentId = mEntity.getId();
            purposeType = mEntity.getPurposeType();
            decisionMaker = mEntity.getDecisionMaker();
            purchaseType = mEntity.getPurchaseType();
            purchaseBudget = mEntity.getPurchaseBudget();
            purchaseWay = mEntity.getPurchaseWay();
            followInformation = mEntity.getFollowInformation();
            carBuyingDate = mEntity.getCarBuyingDate();
            brandId = mEntity.getBrandId();
            seriesId = mEntity.getSeriesId();
            modelId = mEntity.getModelId();
            modelName = mEntity.getModelName();
            remark = mEntity.getRemark();
        }

        mTitle = extras.getString("title");
        // Bundle.getInt returns 0 when the key is missing, so a missing "number" means edit mode.
        number = extras.getInt("number");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_demand_evaluation;
    }

    @Override
    protected void initViewsAndEvents() {
        // Needed to receive SelectModelEvent in onEventMainThread. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The toolbar's own title is blanked so that only tvTitle shows the passed title.
        mToolbar.setTitle("");

        tvTitle.setText(mTitle);
        setSupportActionBar(mToolbar);

        // 增加触控区域
        etExplain.setTouchDelegate(new TouchDelegate(new Rect(llSuggestion.getLeft(), llSuggestion.getTop(), llSuggestion.getRight(), llSuggestion.getBottom()), llSuggestion));
        btnBack.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                // Both known modes simply finish. Other values leave the screen open.
                if (number == 0) {
                    finish();
                } else if (number == 1) {
                    finish();
                }
            }
        });

        // Recognized speech comes back through onVoice, which this activity implements.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);

        etExplain.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Shows the current length against 100. For example, "abc" gives "3/100". The
                // counter itself does not cut the text.
                int num = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    num = editable.toString().length();
                }
                tvFontNumber.setText(num + "/100");
            }
        });

        // Fills the widgets from mEntity only after view binding, since it writes to the bound
        // TextViews, and after the counter's listener so a saved remark is counted.
        loadData();

        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited. It picks the toolbar background and the text colors of the title,
        // back and save buttons.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }


    /**
     * One handler for every button. Each picker case loads its option list into mData, opens the
     * picker with mListener, then sets key.
     */
    @OnClick({R.id.btnWays, R.id.btnModels, R.id.btnDecisionMaker, R.id.btnPurpose, R.id.btnExplain, R.id.btnBudget, R.id.btnType, R.id.btnDate, R.id.btnSave, R.id.btnInformation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWays: //购车方式
                mData = DemandEvaluationDatas.getPurchaseWay();
                PickViewUtils.select(this, mData, "购车方式", mListener);
                key = 4;
                break;
            // Opens brand selection with isKey 1. The chosen model is applied when a
            // SelectModelEvent arrives.
            case R.id.btnModels://型号
                Bundle bundle = new Bundle();
                bundle.putInt("isKey", 1);
                readyGo(SelectBrandActivity.class, bundle);
                break;
            case R.id.btnDecisionMaker://决策人
                mData = DemandEvaluationDatas.getDecisionMaker();
                PickViewUtils.select(this, mData, "决策人", mListener);
                key = 1;
                break;
            case R.id.btnPurpose://购车用途
                mData = DemandEvaluationDatas.getPurposeType();
                PickViewUtils.select(this, mData, "购车用途", mListener);
                key = 0;
                break;
            case R.id.btnExplain://填写说明
                mVoiceToWordUtils.show();
                break;
            case R.id.btnBudget://购车预算
                mData = DemandEvaluationDatas.getPurchaseBudget();
                PickViewUtils.select(this, mData, "购车预算", mListener);
                key = 3;
                break;
            case R.id.btnType://购买类型
                mData = DemandEvaluationDatas.getPurchaseType();
                PickViewUtils.select(this, mData, "购买类型", mListener);
                key = 2;
                break;
            case R.id.btnDate://购车日期
                mData = DemandEvaluationDatas.getCarBuyingDate();
                PickViewUtils.select(this, mData, "购车日期", mListener);
                key = 5;
                break;
            case R.id.btnInformation://关注信息
                // Makes the shared static CommonData.SELECTED_LIST match the current
                // followInformation before the focus page opens. Empty info clears any earlier
                // selection. Parsed text "3,,7" yields {3, 7}, because empty tokens are skipped. A
                // non-numeric token makes Integer.parseInt throw NumberFormatException.
                if (TextUtils.isEmpty(followInformation)) {
                    if (CommonData.SELECTED_LIST != null) CommonData.SELECTED_LIST.clear();
                } else {
                    String str = DemandEvaluationUtils.parseFollowInformation(followInformation);
                    String[] arr = str.split(",");
                    if (CommonData.SELECTED_LIST == null) {
                        CommonData.SELECTED_LIST = new HashSet<>();
                    } else {
                        CommonData.SELECTED_LIST.clear();
                    }
                    for (int j = 0; j < arr.length; j++) {
                        if (!TextUtils.isEmpty(arr[j]))
                            CommonData.SELECTED_LIST.add(Integer.parseInt(arr[j]));
                    }
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "focus");
                // Request code 2 matches case 2 in onActivityResult, which stores the returned
                // "remark" as followInformation.
                readyGoForResult(RemarkAddActivity.class, 2, bundle1);
                break;
            case R.id.btnSave://保存需求评估
                // The analytics event is logged only after validation passes, whichever mode then
                // runs.
                if (isCheck()) {
                    MobclickAgent.onEvent(mContext,"process_xqpg");
                    if (number == 0) {
                        //编辑模式
                        onRequestUpdate();
                    } else if (number == 1) {
                        //新增模式
                        onRequestAdd();
                    }
                }
                break;
        }
    }

    /**
     * 编辑需求评估
     */
    private void onRequestUpdate() {
        // Posts the params from getHttpParams with this activity as tag. Only success is handled
        // here. It shows a toast, posts the refresh event, closes DemandEvaluationActivity through
        // ActivityManager and finishes this screen.
        PostRequest post = OkHttpUtils.post("https://restapi.vendor.example/spark/rest/intention/modifyAssessment").tag(this).params(getHttpParams());
        post.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.showToast(EditDemandEvaluationActivity.this, "编辑需求评估成功");
                EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                ActivityManager.getInstance().finishActivity(DemandEvaluationActivity.class);
                finish();
            }
        });
    }

    /**
     * 新增需求评估
     */
    private void onRequestAdd() {
        // Sends the same params as the update. Unlike the update, success does not close
        // DemandEvaluationActivity.
        PostRequest post = OkHttpUtils.post("https://restapi.vendor.example/spark/rest/intention/createIntentionAssessment").tag(this).params(getHttpParams());
        post.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.showToast(EditDemandEvaluationActivity.this, "新增需求评估成功");
                EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                finish();
            }
        });
    }

    private void loadData() {
        if (mEntity != null) {
            // Turns the entity's stored codes into labels through DemandEvaluationUtils. The + ""
            // turns a null label into the text "null".
            tvPurpose.setText(DemandEvaluationUtils.getPurposeType(mEntity.purposeType) + "");
            tvDecisionMaker.setText(DemandEvaluationUtils.getDecisionMaker(mEntity.decisionMaker) + "");
            tvType.setText(DemandEvaluationUtils.getPurchaseType(mEntity.purchaseType) + "");
            if (mEntity.getModelName() != null) tvModels.setText(mEntity.getModelName() + "");
            tvBudget.setText(DemandEvaluationUtils.getPurchaseBudget(mEntity.purchaseBudget) + "");
            tvWays.setText(DemandEvaluationUtils.getPurchaseWay(mEntity.purchaseWay) + "");
            if (mEntity.followInformation != null)
                tvInformation.setText(DemandEvaluationUtils.getFollowInformation(followInformation));
            tvDate.setText(DemandEvaluationUtils.getCarBuyingDate(mEntity.carBuyingDate) + "");
            etExplain.setText(mEntity.getRemark() != null ? mEntity.getRemark() + "" : "");
        }
    }

    private HttpParams getHttpParams() {
        // Reads the remark fresh from the edit text, so typed text is sent even if it was never
        // passed through onVoice.
        remark = etExplain.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);//用户标识
        params.put("assessmentId", assessmentId);//需求评估id
        params.put("intentionCustomerId", intentionCustomerId);//意向客户id
        params.put("purposeType", purposeType + "");//购车用途
        params.put("decisionMaker", decisionMaker + "");//决策人
        params.put("purchaseType", purchaseType + "");//购车类型
        params.put("purchaseBudget", purchaseBudget + "");//购车预算
        params.put("purchaseWay", purchaseWay + "");//购买方式
        // Sends the parsed form of followInformation, produced by the same parser that feeds
        // SELECTED_LIST.
        params.put("followInformation", DemandEvaluationUtils.parseFollowInformation(followInformation));//关注信息
        params.put("carBuyingDate", carBuyingDate + "");//购买时间
        // String concatenation turns a null id into the literal "null", for example in add mode
        // before any model has been picked.
        params.put("brandId", brandId + "");//品牌id
        params.put("seriesId", seriesId + "");//车系id
        params.put("modelId", modelId + "");//车型id
        params.put("modelName", modelName + "");//车型名称
        params.put("remark", remark + "");//说明
        return params;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 returns brand, series and model ids plus the model name in the result
            // extras.
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    brandId = bundle.getString("brandId");
                    seriesId = bundle.getString("seriesId");
                    modelId = bundle.getString("modelId");
                    modelName = bundle.getString("modelName");
                    tvModels.setText(modelName + "");
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    // The focus page returns its selection under "remark". It is shown as is here
                    // and parsed only when sent.
                    followInformation = bundle.getString("remark");
                    tvInformation.setText(followInformation);
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        // 接收选择的车型信息
        CarModelEntity entity = event.getmCarModel();
        // Takes the ids and the model name from the chosen model. The label joins series name and
        // model name with two spaces.
        brandId = entity.getBrandId();
        seriesId = entity.getSeriesId();
        modelId = entity.getId();
        modelName = entity.getName();
        String name = entity.getSeriesName() + "  " + entity.getName();
        tvModels.setText(name + "");
    }


    @Override
    public void onVoice(String str) {
        // Appends the recognized text to the trimmed current text. For example, " hi " plus
        // "there" gives "hithere".
        remark = etExplain.getText().toString().trim();
        remark = remark + str;
        etExplain.setText(remark + "");
    }

    private VoiceToWordUtils mVoiceToWordUtils;

    //检查是否可以上传 并且赋值
    private boolean isCheck() {
        // Purpose is checked before budget, so only one toast shows at a time. The other picker
        // fields may stay at -1.
        if (purposeType == -1) {
            ToastUtils.showToast(this, "请选择购车用途");
            return false;
        }
        if (purchaseBudget == -1) {
            ToastUtils.showToast(this, "请选择购车预算");
            return false;
        }
        // Refreshes remark from the edit text, although getHttpParams reads it again anyway.
        remark = etExplain.getText().toString().trim();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so events stop reaching this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
