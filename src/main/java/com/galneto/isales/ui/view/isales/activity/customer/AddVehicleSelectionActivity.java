/*
 * Adds a vehicle choice to an existing customer. The user picks a model in ModelsSelectorActivity,
 * its body price is fetched, and then color, negotiated price, two yes/no options and a remark are
 * entered and sent as one create request. The model pick returns through onActivityResult, which
 * fills the three ids and starts the price lookup. The Save menu item runs isVerification, which
 * also copies the text fields into the values onRequest posts. On success it posts a
 * RefreshCustomerEvent, returns RESULT_OK and closes; remarks can also be filled by speech through
 * VoiceToWordUtils.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增车辆选择
 */

public class AddVehicleSelectionActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.etColor)
    EditText etColor;
    @BindView(R.id.rgExhibition)
    RadioGroup rgExhibition;
    @BindView(R.id.rgIntention)
    RadioGroup rgIntention;
    @BindView(R.id.tvBodyPrice)
    TextView tvBodyPrice;
    @BindView(R.id.etNegotiatedPrice)
    EditText etNegotiatedPrice;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private String sessionKey;
    /**
     * seriesId, brandId and modeId are set together, and only from the model picker's result;
     * isVerification refuses to save while any of them is empty.
     */
    private String seriesId;//车型主题id
    private String brandId;//品牌id
    private String modeId;//车身id
    private CustomerEntity mEntity;
    private String intentionCustomerId;//顾客id
    /**
     * isMain and isShow are sent as "1" or "0"; they stay 1 unless the matching radio group
     * reports its "no" option.
     */
    private int isMain = 1;//是否是意向车辆
    private int isShow = 1;//是否参加展车
    private String color;//颜色
    /**
     * Raw response body of the price lookup, displayed as is and posted unchanged with the create
     * request.
     */
    private String carBodyPrice;//车身价格
    private String discussPrice;//商谈价格
    private String remark;//备注
    private String modelName;//型号
    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The launching screen must put the customer under the key "CustomerEntity"; its id
        // identifies the customer the vehicle is added to.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(AddVehicleSelectionActivity.this);
                finish();
            }
        });
        // Every menu item lands here, and only one is added, so any tap means Save: validate
        // first, and post only if all checks pass.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InputMethodUtils.closeSoftKeyboard(AddVehicleSelectionActivity.this);
                boolean verification = isVerification();
                if (verification) {
                    onRequest();
                }
                return true;
            }
        });
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        onEvents();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from the base activity and picks one of two color sets for the toolbar,
        // title and back button.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void onEvents() {
        rgExhibition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two known buttons leave isShow unchanged; the same holds for
                // isMain below.
                switch (checkedId) {
                    case R.id.cbExhibition:
                        isShow = 1;
                        break;
                    case R.id.cbNoExhibition:
                        isShow = 0;
                        break;
                }

            }
        });
        rgIntention.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cbMain:
                        isMain = 1;
                        break;
                    case R.id.cbNoMain:
                        isMain = 0;
                        break;
                }
            }
        });
    }

    /**
     * Both buttons share one handler and are told apart by id; the keyboard is closed before
     * either action.
     */
    @OnClick({R.id.btnModels, R.id.btnRemarks})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnModels:
                Bundle bundle = new Bundle();
                // Request code 1 is the one onActivityResult checks for; isKey 2 is passed to the
                // picker unchanged.
                bundle.putInt("isKey", 2);
                readyGoForResult(ModelsSelectorActivity.class, 1, bundle);
                break;
            case R.id.btnRemarks:
                mVoiceToWordUtils.show();
                break;
        }
    }

    private void onRequest() {
        // The analytics event is recorded before the request is sent, so it is counted even when
        // the post fails.
        MobclickAgent.onEvent(mContext, "add_clxz");
        String url = "https://restapi.vendor.example/spark/rest/intention/createIntentionVehicleSelect";
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modeId", modeId);
        // Ints are sent as strings: isMain 0 becomes "0".
        params.put("isMain", isMain + "");
        params.put("isShow", isShow + "");
        params.put("color", color);
        params.put("carBodyPrice", carBodyPrice);
        params.put("discussPrice", discussPrice);
        params.put("remark", remark);
        // The request is tagged with this activity so it can be found by that tag. Only onSuccess
        // is overridden, so on failure the screen stays open with its input.
        OkHttpUtils.post(url).tag(this).params(params).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.showToast(AddVehicleSelectionActivity.this, "新增车辆成功");
                // Tells listeners on the default EventBus to reload customer data; setResult then
                // lets a caller that used startActivityForResult see RESULT_OK.
                EventBus.getDefault().post(new RefreshCustomerEvent());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    private void onRequestCarBodyPrice() {
        String url = "https://restapi.vendor.example/spark/rest/common/car/getModeIdCarPrice";
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("modeId", modeId);
        OkHttpUtils.get(url).tag(this).params(params).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is stored before display so a later Save posts exactly the value the
                // user saw.
                carBodyPrice = s;
                tvBodyPrice.setText(carBodyPrice + "");
            }
        });
    }

    private boolean isVerification() {
        // Example: no model was picked, so modeId is null; the toast is shown, false is returned,
        // and the price field is never read.
        if (TextUtils.isEmpty(brandId) || (TextUtils.isEmpty(seriesId)) || TextUtils.isEmpty(modeId)) {
            ToastUtils.showToast(this, "请选择车型");
            return false;
        }
        discussPrice = etNegotiatedPrice.getText().toString().trim();
        if (TextUtils.isEmpty(discussPrice)) {
            ToastUtils.showToast(this, "请输入商谈价格");
            return false;
        }
        // Color and remark may be empty; they are read only once the required checks pass, so a
        // failed check leaves their previous values.
        color = etColor.getText().toString().trim();
        remark = etRemarks.getText().toString().trim();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1, order 100, shown in the toolbar when there is room; the menu-item listener
        // set in initViewsAndEvents handles its taps.
        MenuItem item = menu.add(Menu.NONE, 1, 100, "保存");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous model and price in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            brandId = extras.getString("brandId");
            seriesId = extras.getString("seriesId");
            // The picker returns the mode id under "modelId", not "modeId".
            modeId = extras.getString("modelId");
            modelName = extras.getString("modelName");
            tvModels.setText(modelName + "");
            // A new model makes the old body price stale, so it is cleared and fetched again for
            // the new modeId.
            carBodyPrice = null;
            tvBodyPrice.setText("");
            onRequestCarBodyPrice();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_vehicle_selection;
    }

    @Override
    public void onVoice(String result) {
        // Recognized text is appended to whatever is already typed, with no separator: "red" plus
        // "car" gives "redcar". isVerification reads the field again on Save.
        remark = etRemarks.getText().toString().trim();
        remark = remark + result;
        etRemarks.setText(remark + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
