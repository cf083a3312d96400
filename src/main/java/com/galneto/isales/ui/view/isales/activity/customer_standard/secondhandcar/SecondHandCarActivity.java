/*
 * Shows and edits the old-car trade-in details of one sales order. getBundleExtras runs first and
 * parses the order and the edit state. initViewsAndEvents then fills the form from the order's
 * trade-in bean and enables the fields only when state is at most 1. Each of the two price
 * explanations is kept as an int id from a fixed list and chosen through a picker. onSaveData
 * checks the form, writes the values into the bean, and posts them as form parameters. On success
 * it broadcasts a customer refresh and the updated order over EventBus, then closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.secondhandcar;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.event.order.ESCDataEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 旧车置换
 */
public class SecondHandCarActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.etServiceCharge)
    EditText etServiceCharge;//服务费
    @BindView(R.id.etLicensePlateNumber)
    EditText etLicensePlateNumber;//车牌号码
    @BindView(R.id.etModeName)
    EditText etModeName;//车型品牌
    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;//车架号码
    @BindView(R.id.etUsedCarPrices)
    EditText etUsedCarPrices;//旧车价格
    @BindView(R.id.etReplacementSubsidy)
    EditText etReplacementSubsidy;//置换补贴
    @BindView(R.id.ivVoice)
    TextView ivVoice;//语音输入
    @BindView(R.id.tvOldCarAmontRemark)
    TextView tvOldCarAmontRemark;
    @BindView(R.id.tvSubsidyAmountRemark)
    TextView tvSubsidyAmountRemark;
    @BindView(R.id.etRemarks)
    EditText etRemarks;//备注

    /**
     * The whole order parsed from the "json" extra. Its id is sent as salesOrderId, and after a
     * successful save it carries the updated trade-in bean in the broadcast event.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Null when the order has no trade-in yet. onSaveData then creates one, so the success path
     * always has a bean to attach.
     */
    private OrderVehicleEntity.OldCarReplacementVOBean mDataBean;

    // 语音转文字
    private VoiceToWordUtils mVoiceUtils;
    /**
     * Read back from etModeName on every save, so the value loaded at start only matters until the
     * first save attempt.
     */
    private String modelName;
    /**
     * -1 means no explanation was chosen, which is the blank first entry of each list. Saving
     * needs an id other than -1 whenever the matching amount is nonzero.
     */
    private int oldCarAmontRemark = -1;
    private int subsidyAmountRemark = -1;
    /**
     * Filled by Bundle.getInt, which returns 0 when the key is missing, so a missing state gives
     * an editable screen.
     */
    private int state = 0;//小于等于1可编辑，否则只读
    /**
     * A shared list behind the picker. openPickView refills it each time, so the picker callback
     * indexes into whichever list was opened last.
     */
    private List<MapEntity> pickData = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID( ) {
        return R.layout.activity_second_hand_car;
    }

    @Override
    protected void getBundleExtras( Bundle extras ) {
        super.getBundleExtras(extras);
        String json = extras.getString("json");
        // The trade-in bean is taken straight from the parsed order, so changes to mDataBean are
        // visible through mOrderVehicleEntity as long as the bean came from it.
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        state = extras.getInt("state");
        mDataBean = mOrderVehicleEntity.getOldCarReplacementVO();
    }

    @Override
    protected void initViewsAndEvents( ) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(v -> finish());

        mVoiceUtils = new VoiceToWordUtils(SecondHandCarActivity.this, 1);
        // Recognised speech is appended to the trimmed existing remark and does not replace it.
        // For example, "abc " plus "def" becomes "abcdef".
        mVoiceUtils.setOnVoiceToword(result -> {
            if (etRemarks != null) {
                String string = etRemarks.getText().toString().trim();
                string = TextUtils.isEmpty(string) ? "" : string;
                etRemarks.setText(string + result);
            }
        });
        // Signed decimal entry with the shared input filter. The watcher turns "-." or "--" back
        // into "-", so after a leading minus only a digit can follow. The two amount fields below
        // get the same setup.
        etServiceCharge.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etServiceCharge.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etServiceCharge.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged( Editable s ) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    if (str.equals("-.") || str.equals("--")) {
                        s.clear();s.append("-");
                    }
                }
            }
        });
        etUsedCarPrices.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etUsedCarPrices.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etUsedCarPrices.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged( Editable s ) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    if (str.equals("-.") || str.equals("--")) {
                        s.clear();s.append("-");
                    }
                }
            }
        });

        etReplacementSubsidy.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etReplacementSubsidy.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etReplacementSubsidy.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged( Editable s ) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    if (str.equals("-.") || str.equals("--")) {
                        s.clear();s.append("-");
                    }
                }
            }
        });
        // Only the three amounts, the remark and the voice button follow state here. The model
        // name, plate and chassis fields keep their layout-defined enabled state.
        if (state <= 1) {
            mTvSave.setVisibility(View.VISIBLE);
            etServiceCharge.setEnabled(true);
            etUsedCarPrices.setEnabled(true);
            etReplacementSubsidy.setEnabled(true);
            ivVoice.setVisibility(View.VISIBLE);
            etRemarks.setEnabled(true);
        } else {
            mTvSave.setVisibility(View.GONE);
            etServiceCharge.setEnabled(false);
            etUsedCarPrices.setEnabled(false);
            etReplacementSubsidy.setEnabled(false);
            ivVoice.setVisibility(View.GONE);
            etRemarks.setEnabled(false);
        }
        // The form is filled only when a bean exists and has a model name. Otherwise every field
        // stays blank and both remark ids stay -1.
        if (mDataBean != null && mDataBean.getModelName() != null) {
            modelName = mDataBean.getModelName();
            etModeName.setText(mDataBean.getModelName());
            if (mDataBean.getLicensePlateNumber() != null) {
                etLicensePlateNumber.setText(mDataBean.getLicensePlateNumber());
            }
            if (mDataBean.getChassisNumber() != null) {
                etChassisNumber.setText(mDataBean.getChassisNumber());
            }

            etServiceCharge.setText(NumberUtils.toAmonutStr(mDataBean.getServiceChargeAmont()));
            etUsedCarPrices.setText(NumberUtils.toAmonutStr(mDataBean.getOldCarAmont()));
            oldCarAmontRemark = mDataBean.getOldCarAmontRemark();
            if (tvOldCarAmontRemark != null) {
                String oldCarAmontRemarkValue = "";
                // Finds the label for the stored id in the fixed list. An id not in the list shows
                // empty text, but the id is kept and sent again on save.
                List<MapEntity> mapEntities = getOldCarAmontRemarkData();

                for (MapEntity entity : mapEntities) {
                    if (entity.getId() == oldCarAmontRemark) {
                        oldCarAmontRemarkValue = entity.getValue();
                        break;
                    }
                }
                tvOldCarAmontRemark.setText(oldCarAmontRemarkValue);
            }

            etReplacementSubsidy.setText(NumberUtils.toAmonutStr(mDataBean.getSubsidyAmount()));
            subsidyAmountRemark = mDataBean.getSubsidyAmountRemark();
            if (tvSubsidyAmountRemark != null) {
                String subsidyAmountRemarkValue = "";
                // Same reverse lookup as for the old-car explanation, using the subsidy list.
                List<MapEntity> mapEntities = getSubsidyAmountRemarkData();
                for (MapEntity entity : mapEntities) {
                    if (entity.getId() == subsidyAmountRemark) {
                        subsidyAmountRemarkValue = entity.getValue();
                        break;
                    }
                }
                tvSubsidyAmountRemark.setText(subsidyAmountRemarkValue);
            }

            if (!TextUtils.isEmpty(mDataBean.getRemark())) {
                etRemarks.setText(mDataBean.getRemark());
            }
        }
    }

    @OnClick({R.id.tvSave, R.id.btnOldCarAmontRemark, R.id.btnSubsidyAmountRemark, R.id.btnVoice})
    public void onClick( View view ) {
        // The soft keyboard is closed before any button action, so it does not cover the picker or
        // the voice dialog.
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.btnOldCarAmontRemark:
                openPickView("旧车价格说明", 0);
                break;
            case R.id.btnSubsidyAmountRemark:
                openPickView("厂家置换补贴说明", 1);
                break;
            case R.id.btnVoice:
                mVoiceUtils.show();
                break;
            case R.id.tvSave:
                onSaveData();
                break;
            default:
                break;

        }
    }

    /**
     * type 0 loads the old-car explanations and type 1 loads the subsidy ones. options1 is the
     * picked row index. Because each list starts with the -1 entry, row n maps to id n-1. For
     * example, row 2 in type 0 sets oldCarAmontRemark to 1, and row 0 resets it to -1.
     */
    private void openPickView(String title, int type) {
        pickData.clear();
        if (type == 0) {
            pickData.addAll(getOldCarAmontRemarkData());
        } else if (type == 1) {
            pickData.addAll(getSubsidyAmountRemarkData());
        }
        PickViewUtils.selectKeyValue(mContext, pickData, title, (options1, option2, options3) -> {
            // Guards against an index past the list before reading the entry.
            if (pickData.size() > options1) {
                if (type == 0) {
                    oldCarAmontRemark = pickData.get(options1).getId();
                    tvOldCarAmontRemark.setText(pickData.get(options1).getValue());
                } else {
                    subsidyAmountRemark = pickData.get(options1).getId();
                    tvSubsidyAmountRemark.setText(pickData.get(options1).getValue());
                }
            }
        });
    }


    /**
     * Checks run in order, and the first failure shows a toast and stops the save. A price
     * explanation is required only when its amount is non-empty and parses to nonzero. For
     * example, "0" or "0.00" needs none, while "1500" needs one.
     */
    private void onSaveData( ) {
        modelName = etModeName.getText().toString();
        String licensePlateNumber = etLicensePlateNumber.getText().toString();
        String chassisNumber = etChassisNumber.getText().toString();
        String serviceChargeAmont = etServiceCharge.getText().toString();
        String oldCarAmont = etUsedCarPrices.getText().toString();
        String subsidyAmount = etReplacementSubsidy.getText().toString();
        String remark = etRemarks.getText().toString();
        if (TextUtils.isEmpty(modelName)) {
            ToastUtils.showToast(this, "请输入车型名称");
            return;
        }
        if (TextUtils.isEmpty(serviceChargeAmont)) {
            ToastUtils.showToast(this, "请输入服务费");
            return;
        }
        if (oldCarAmont != null && !TextUtils.isEmpty(oldCarAmont) && parseAmount(oldCarAmont) != 0) {
            if (oldCarAmontRemark == -1) {
                ToastUtils.showToast(this, "请选择旧车价格说明");
                return;
            }
        }
        if (subsidyAmount != null && !TextUtils.isEmpty(subsidyAmount) && parseAmount(subsidyAmount) != 0) {
            if (subsidyAmountRemark == -1) {
                ToastUtils.showToast(this, "请选择厂家置换补贴说明");
                return;
            }
        }


        // The bean is updated before the request so the success callback can attach it to the
        // order as it was sent.
        if (mDataBean == null) {
            mDataBean = new OrderVehicleEntity.OldCarReplacementVOBean();
        }
        mDataBean.setModelName(modelName);
        mDataBean.setLicensePlateNumber(licensePlateNumber);
        mDataBean.setChassisNumber(chassisNumber);
        mDataBean.setServiceChargeAmont(serviceChargeAmont);
        mDataBean.setOldCarAmont(oldCarAmont);
        mDataBean.setOldCarAmontRemark(oldCarAmontRemark);
        mDataBean.setSubsidyAmount(subsidyAmount);
        mDataBean.setSubsidyAmountRemark(subsidyAmountRemark);
        mDataBean.setRemark(remark);

        // All values go as form fields, and the amounts stay the raw strings as typed. The service
        // charge is sent under the key "serviceChargeAmontStr", while the other amounts use their
        // plain names.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("modelName", modelName);
        params.put("licensePlateNumber", licensePlateNumber);
        params.put("chassisNumber", chassisNumber);
        params.put("serviceChargeAmontStr", serviceChargeAmont);
        params.put("oldCarAmont", oldCarAmont);
        params.put("oldCarAmontRemark", oldCarAmontRemark);
        params.put("subsidyAmount", subsidyAmount);
        params.put("subsidyAmountRemark", subsidyAmountRemark);
        params.put("remark", remark);
        // The connect timeout is set in milliseconds on the shared instance returned by
        // getInstance, not on this request alone.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        String url = "https://api.example/spark/rest/saleOrder/saveOldCarReplacementDetail";
        // Tagging with this lets onDestroy cancel the request by tag.
        PostRequest request = OkHttpUtils.post(url).tag(this).params(params);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess( String entity, Call call, Response response ) {
                ToastUtils.showToast(mContext, "保存成功");
                EventBus.getDefault().post(new RefreshCustomerEvent());

                mOrderVehicleEntity.setOldCarReplacementVO(mDataBean);
                ESCDataEntity orderEvent = new ESCDataEntity(mOrderVehicleEntity);
                EventBus.getDefault().post(orderEvent);
                finish();
            }
        });

    }


    /**
     * Text that is not a number, such as a lone "-", counts as zero.
     */
    private static double parseAmount( String amount ) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A new list is built on each call. The -1 blank entry comes first and ids 0 and 1 follow,
     * which keeps the row index equal to id plus one.
     */
    public static List<MapEntity> getOldCarAmontRemarkData( ) {
        List<MapEntity> listBean = new ArrayList<>();
        listBean.add(new MapEntity(-1, ""));
        listBean.add(new MapEntity(0, "旧车收购商转款至订购人账户"));
        listBean.add(new MapEntity(1, "订购人委托收购商将旧车款支付给经销商直接抵付新车款"));
        return listBean;
    }

    /**
     * Same shape as the old-car list: a blank -1 entry, then ids 0 and 1.
     */
    public static List<MapEntity> getSubsidyAmountRemarkData( ) {
        List<MapEntity> listBean = new ArrayList<>();
        listBean.add(new MapEntity(-1, ""));
        listBean.add(new MapEntity(0, "旧车资料齐全后直接冲抵新车款"));
        listBean.add(new MapEntity(1, "待厂家置换补贴到账后退多交车款至订购人"));
        return listBean;
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {

    }

    /**
     * Unregistering and cancelling the tagged requests stops a late response from posting events
     * or calling finish on a destroyed screen.
     */
    @Override
    protected void onDestroy( ) {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
