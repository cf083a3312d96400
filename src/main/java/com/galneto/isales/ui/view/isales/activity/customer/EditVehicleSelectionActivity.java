/*
 * Lets the user edit one saved vehicle selection of a customer and save it to the server.
 * getBundleExtras copies the passed VehicleSelection into plain fields, and initViewsAndEvents
 * wires the toolbar, radio groups and voice input, then fills the views from the entity. The
 * fields, not the views, are what onRequest sends: the radio listeners update isMain and isShow,
 * isVerification copies the edited text back into the fields, and picking a new model replaces the
 * ids and fetches a new body price. A successful save returns RESULT_OK, posts
 * RefreshCustomerEvent and closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 编辑车型选择名称等信息
 */

public class EditVehicleSelectionActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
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
    @BindView(R.id.cbExhibition)
    RadioButton cbExhibition;
    @BindView(R.id.cbNoExhibition)
    RadioButton cbNoExhibition;
    @BindView(R.id.cbMain)
    RadioButton cbMain;
    @BindView(R.id.cbNoMain)
    RadioButton cbNoMain;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Read once in getBundleExtras and sent with both the save request and the price lookup.
     */
    private String sessionKey;
    private VehicleSelectionEntity.VehicleSelection mEntity;

    /**
     * Values for the save request, seeded from the entity and later overwritten by the model
     * picker (the ids), by isVerification (color, discussPrice, remark) and by the price lookup
     * (carBodyPrice); modelName is only displayed.
     */
    private String intentionCustomerId, id, brandId, seriesId, modeId, modelName, color, carBodyPrice, discussPrice, remark;
    /**
     * 1 means the main or exhibition button is checked and 0 the other one; these defaults are
     * replaced by the entity's values in getBundleExtras.
     */
    private int isMain = 1;
    private int isShow = 1;
    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_vehicle_selection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The screen requires the "VehicleSelection" extra, because every following line
        // dereferences mEntity.
        mEntity = (VehicleSelectionEntity.VehicleSelection) extras.getSerializable("VehicleSelection");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getIntentionCustomerId();
        id = mEntity.getId();
        brandId = mEntity.getBrandId();
        seriesId = mEntity.getSeriesId();
        modeId = mEntity.getModeId();
        color = mEntity.getColor();
        isMain = mEntity.getIsMain();
        isShow = mEntity.getIsShow();
        // Prices become strings by concatenation, so an unedited price is sent back in the same
        // form it arrived.
        carBodyPrice = mEntity.getCarBodyPrice()+"";
        discussPrice = mEntity.getDiscussPrice()+"";
        remark = mEntity.getRemark();
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(EditVehicleSelectionActivity.this);
                finish();
            }
        });
        // The only menu item is the one added in onCreateOptionsMenu, so any item click validates
        // and then saves; nothing is sent when validation fails.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (isVerification()) {
                    onRequest();
                }
                return true;
            }
        });
        // Recognised speech comes back through onVoice.
        mVoiceToWordUtils = new VoiceToWordUtils(this,1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // The listeners are attached before loadData, so its setChecked calls also run them and
        // set isShow and isMain to the values the entity already gave.
        onEvents();
        loadData();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity and picks one of two colour sets for the
        // toolbar, title and back button.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void loadData() {
        tvModels.setText(mEntity.getModeName() + "");
        etColor.setText(mEntity.getColor() == null ? "" : mEntity.getColor());
        // A value other than 0 or 1 leaves both buttons as the layout defines them.
        if (mEntity.getIsShow() == 1) {
            cbExhibition.setChecked(true);
            cbNoExhibition.setChecked(false);
        } else if (mEntity.getIsShow() == 0) {
            cbExhibition.setChecked(false);
            cbNoExhibition.setChecked(true);
        }
        if (mEntity.getIsMain() == 1) {
            cbMain.setChecked(true);
            cbNoMain.setChecked(false);
        } else if (mEntity.getIsMain() == 0) {
            cbMain.setChecked(false);
            cbNoMain.setChecked(true);
        }
        // The body price is display-only here; it changes only through onRequestCarBodyPrice after
        // a new model is picked.
        tvBodyPrice.setText(mEntity.getCarBodyPrice() + "");
        etNegotiatedPrice.setText(mEntity.getDiscussPrice() + "");
        etRemarks.setText(mEntity.getRemark() == null ? "" : mEntity.getRemark());
    }

    private void onEvents() {
        rgExhibition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as the value reported when the group is cleared, leaves
                // isShow unchanged.
                switch (checkedId) {
                    case R.id.cbExhibition:
                        isShow = 1;
                        break;
                    case R.id.cbNoExhibition:
                        isShow = 0;
                        break;
                    default:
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Both buttons close the soft keyboard first, so it does not stay over the picker or the voice
     * dialog.
     */
    @OnClick({R.id.btnModels, R.id.btnRemarks})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnModels:
                Bundle bundle = new Bundle();
                bundle.putInt("isKey",2);
                // Request code 1 is the one onActivityResult checks to accept the picked model.
                readyGoForResult(ModelsSelectorActivity.class, 1,bundle);
                break;
            case R.id.btnRemarks:
                mVoiceToWordUtils.show();
                break;
        }
    }

    /**
     * 编辑未购车客户 车辆型号等信息
     */
    private void onRequest() {
        // Every value is sent as a string; the empty boolean array only fills the method's extra
        // parameter with no options.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("id", id);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modeId", modeId);
        params.put("isMain", isMain + "");
        params.put("isShow", isShow + "");
        params.put("color", color);
        params.put("carBodyPrice", carBodyPrice);
        params.put("discussPrice", discussPrice);
        params.put("remark", remark);

        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/intention/modifyVehicleSelect")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ToastUtils.showToast(EditVehicleSelectionActivity.this, "编辑车辆成功");
                        // setResult must come before finish so the caller receives RESULT_OK, and
                        // the posted event lets subscribed customer screens reload.
                        setResult(RESULT_OK, new Intent());
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        finish();
                    }
                });
    }

    /**
     * 查询车型的车身价格
     */
    private void onRequestCarBodyPrice() {
        // Must run after onActivityResult has stored the new modeId, since that is the only model
        // value sent.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("modeId", modeId);

        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getModeIdCarPrice")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The response body is stored unchanged as carBodyPrice, so the next save
                        // sends the new model's price.
                        carBodyPrice = body;
                        tvBodyPrice.setText(carBodyPrice + "");
                    }
                });
    }

    /**
     * Runs on every save click and, when it passes, also copies the edited text into the request
     * fields. For example, a negotiated price of "  " trims to "", shows a toast and returns
     * false, so no request goes out; empty colour and remark are allowed.
     */
    private boolean isVerification() {
        if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(seriesId) || TextUtils.isEmpty(modeId)) {
            ToastUtils.showToast(this, "请选择车型");
            return false;
        }
        discussPrice = etNegotiatedPrice.getText().toString().trim();
        if (TextUtils.isEmpty(discussPrice)) {
            ToastUtils.showToast(this, "请输入商谈价格");
            return false;
        }
        color = etColor.getText().toString().trim();
        remark = etRemarks.getText().toString().trim();

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the save item visible in the toolbar instead of the overflow
        // menu.
        menu.add(Menu.NONE, Menu.FIRST, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the previous model, ids and price in
        // place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            brandId = bundle.getString("brandId");
            seriesId = bundle.getString("seriesId");
            // The picker returns the model id under "modelId", which is stored in the field named
            // modeId.
            modeId = bundle.getString("modelId");
            modelName = bundle.getString("modelName");
            tvModels.setText(modelName + "");
            onRequestCarBodyPrice();
        }
    }

    @Override
    public void onVoice(String voiceStr) {
        // Voice text is appended to what is currently typed; for example, "red" followed by the
        // spoken " roof" gives "red roof", which becomes both the field value and the new text.
        remark = etRemarks.getText().toString().trim();
        remark = remark + voiceStr;
        etRemarks.setText(remark+"");
    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed only after the default back handling has run.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
