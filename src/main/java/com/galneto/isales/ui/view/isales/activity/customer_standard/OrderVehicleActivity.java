/*
 * Edits the vehicle line of a sales order: model, body color, body price, discount and amount
 * received. The detail bean arrives in the launch extras, and its values are copied into fields
 * and shown on screen. Three text watchers keep received equal to price minus discount, and the
 * isEdit/isEditTwo flags stop the discount and received fields from rewriting each other in a
 * loop. A model is picked through SelectBrandActivity and comes back as a SelectModelEvent, which
 * then fetches that model's price; colors come from a right-side drawer. Saving posts the fields
 * to the server, writes them back into the bean and returns it as the activity result.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.event.order.CLDataEntity;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderVehicleActivity extends BaseBeforeActivity {
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.rivColor)
    RoundedImageView rivColor;
    @BindView(R.id.tvModeName)
    TextView tvModeName;
    @BindView(R.id.tvColorName)
    TextView tvColorName;
    /**
     * Bound to the tvMortgageAmount layout id but holds the vehicle body price; its watcher drives
     * vehicleAmount.
     */
    @BindView(R.id.tvMortgageAmount)
    EditText tvPrice;
    @BindView(R.id.etDiscount)
    EditText etDiscount;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    @BindView(R.id.etCollections)
    EditText etCollections;
    @BindView(R.id.etCatColor)
    EditText etCatColor;

    @BindView(R.id.llColor)
    LinearLayout llColor;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnancel)
    TextView mBtnancel;
    @BindView(R.id.tvColor)
    TextView tvColor;

    private OrderVehicleEntity mOrderVehicleEntity;

    private int state = 0;
    private int iskey = 0;

    private String serissName, modeId, modelName, carColor;
    /**
     * Working amounts edited on screen; receivableAmount is kept equal to vehicleAmount minus
     * vehicleDiscountAmount by calculationAmount and calculationDiscountAmount.
     */
    private double receivableAmount, vehicleAmount, vehicleDiscountAmount;
    private OrderVehicleEntity.SalesOrderCarDetailVOBean mCarDetailVOBean;

    /**
     * Set by the discount watcher so the received watcher ignores the text that calculationAmount
     * writes into etCollections; calculationAmount clears it afterwards.
     */
    private boolean isEdit = false;
    /**
     * Set by the received watcher so the discount watcher ignores the text that
     * calculationDiscountAmount writes into etDiscount; cleared there afterwards.
     */
    private boolean isEditTwo = false;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String json = extras.getString("json");
        mOrderVehicleEntity =new Gson().fromJson(json,OrderVehicleEntity.class);
        state = extras.getInt("state");
        iskey=extras.getInt("iskey",0);
        // The CarDetailVOBean extra must be present, since every following line dereferences it.
        mCarDetailVOBean = (OrderVehicleEntity.SalesOrderCarDetailVOBean) extras.getSerializable("CarDetailVOBean");
        receivableAmount = mCarDetailVOBean.getReceivableAmount();
        vehicleAmount = mCarDetailVOBean.getVehicleAmount();
        vehicleDiscountAmount = mCarDetailVOBean.getVehicleDiscountAmount();
        carColor = mCarDetailVOBean.getCarColor();
        serissName=mCarDetailVOBean.getSeries();
        modeId=mCarDetailVOBean.getModeId();
        // When the bean has no model name, one is built as series plus a space plus mode and
        // stored back on the bean.
        if (TextUtils.isEmpty(mCarDetailVOBean.getModelName())) {
            modelName = mCarDetailVOBean.getSeries() + " " + mCarDetailVOBean.getMode();
            mCarDetailVOBean.setModelName(modelName);
        } else {
            modelName = mCarDetailVOBean.getModelName();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here to receive SelectModelEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Locked closed so the color drawer opens only through the llColor click handler.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // loadData runs before any watcher is attached, so its setText calls do not trigger the
        // recalculation logic below.
        loadData();
        lockingLayout();
        //优惠金额输入监听
        etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etDiscount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Returns early when the change came from calculationDiscountAmount writing this
                // field.
                if (isEditTwo) {
                    return;
                }

                if (!TextUtils.isEmpty(editable.toString())) {
                    String str = editable.toString();
                    // The input type allows a leading minus: "-." and "--" collapse back to "-",
                    // and a lone "-" waits for more digits without recalculating.
                    if (str.equals("-.") || str.equals("--")) {
                        editable.clear();
                        editable.append("-");
                        return;
                    }
                    if (str.equals("-")) {
                        return;
                    }
                }

                double discountAmount = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        // Commas are removed before parsing so grouped amounts parse; text that
                        // still fails to parse leaves the discount at 0.
                        discountAmount = Double.parseDouble(editable.toString().replaceAll(",", ""));
                    } catch (Exception e) {

                    }
                    // A discount above the body price only shows a toast and keeps the previous
                    // discount, and the recalculation below still runs with it. Example: with
                    // price 100000, typing 120000 keeps the old discount, so received is
                    // unchanged.
                    if (discountAmount > vehicleAmount) {
                        ToastUtils.showToast(mContext, "优惠价格不能大于车身价格");
                    } else {
                        vehicleDiscountAmount = discountAmount;
                    }
                } else {
                    vehicleDiscountAmount = 0;
                }
                // Setting isEdit before calculationAmount makes the received watcher skip the text
                // that calculationAmount writes.
                isEdit = true;
                calculationAmount();
            }
        });
        // 实收价格
        etCollections.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etCollections.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etCollections.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Returns early when calculationAmount wrote this field.
                if (isEdit) {
                    return;
                }

                if (!TextUtils.isEmpty(editable.toString())) {
                    String str = editable.toString();
                    if (str.equals("-.") || str.equals("--")) {
                        editable.clear();
                        editable.append("-");
                        return;
                    }
                    if (str.equals("-")) {
                        return;
                    }
                }

                if (!TextUtils.isEmpty(editable.toString())) {
                    // A negative received amount only shows a toast and keeps the previous value;
                    // an empty field counts as 0.
                    double repAmount = 0;
                    try {
                        repAmount = Double.parseDouble(editable.toString().replaceAll(",", ""));
                    } catch (Exception e) {

                    }
                    if (repAmount < 0) {
                        ToastUtils.showToast(mContext, "实收价格不能小于0");
                    } else {
                        receivableAmount = repAmount;
                    }
                } else {
                    receivableAmount = 0;
                }

                // isEditTwo blocks the discount watcher while the derived discount is written. For
                // example, price 100000 and received 95000 give a discount of 5000.
                isEditTwo = true;
                calculationDiscountAmount();
            }
        });


        tvPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        tvPrice.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        tvPrice.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    String str = editable.toString();
                    if (str.equals("-.") || str.equals("--")) {
                        editable.clear();
                        editable.append("-");
                        return;
                    }
                    if (str.equals("-")) {
                        return;
                    }
                }

                //车身价格监听
                double vAmount = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        vAmount = Double.parseDouble(editable.toString().replaceAll(",", ""));
                    } catch (Exception e) {

                    }
                }
                // Equal values return early, so writing back a price already stored does not
                // recalculate twice.
                if (vAmount == vehicleAmount) {
                    return;
                }
                vehicleAmount = vAmount;
                // calculationAmount runs here without isEdit set, so its write to etCollections
                // also passes through the received watcher, which re-derives the discount from the
                // formatted received amount.
                calculationAmount();
            }
        });
        switchSkin();
    }

    private void switchSkin() {
        // Picks the toolbar and title-bar text colors by the isHaima flag.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnancel.setTextColor(getResources().getColor(R.color.colorBlue));
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_vehicle;
    }

    private void loadData() {
        tvModeName.setText(modelName + "");
        // Without a color, the tvColor placeholder is shown instead of the swatch and name.
        if (!TextUtils.isEmpty(carColor)) {
            rivColor.setVisibility(View.VISIBLE);
            rivColor.setImageResource(ColorsDataSource.queryColor(carColor));
            tvColorName.setText(carColor + "");
            tvColor.setVisibility(View.GONE);
        }else {
            tvColor.setVisibility(View.VISIBLE);
        }
        etCatColor.setText(TextUtils.isEmpty(carColor) ? "" : carColor);

        // Only positive amounts are written, so zero amounts leave their fields empty.
        if (vehicleAmount > 0) {
            tvPrice.setText(NumberUtils.onAmountOfMoneyThree(vehicleAmount) + "");
        }
        if (vehicleDiscountAmount > 0) {
            etDiscount.setText(NumberUtils.onAmountOfMoneyThree(vehicleDiscountAmount) + "");
        }
        if (receivableAmount > 0) {
            etCollections.setText(NumberUtils.onAmountOfMoneyThree(receivableAmount) + "");
        }

        // Recomputes received from price and discount, so a receivableAmount passed in the extras
        // is replaced. Example: price 100000 with discount 5000 gives 95000.
        calculationAmount();
    }

    //保存车型
    private void onRequest() {
        // Amounts are sent by concatenating the doubles with an empty string, so 95000 goes out as
        // 95000.0.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("deailId", mCarDetailVOBean.getId());
        params.put("receivableAmount", receivableAmount + "");//应收金额
        params.put("vehicleAmount", vehicleAmount + "");//车身价格
        params.put("vehicleDiscountAmount", vehicleDiscountAmount + "");//优惠价格

        params.put("carColor", carColor);
        params.put("modeId", modeId);

        // The timeout is set on the shared client instance, so it also applies to later requests
        // made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging with this activity lets onDestroy cancel the request.
        PostRequest request = OkHttpUtils.post("https://restapi.example/spark/rest/saleOrder/saveSalesOrderVehicleDetail")
                .tag(this)
                .params(params);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String modelBean, Call call, Response response) {
                ToastUtils.showToast(mContext, "保存成功");
                // Both events are posted before replaceBean copies the edited fields into the bean
                // that is returned as the result.
                EventBus.getDefault().post(new RefreshCustomerEvent());
                EventBus.getDefault().post(new CLDataEntity());
                replaceBean();
                Intent intent = new Intent();
                Bundle carbuddle = new Bundle();
                carbuddle.putSerializable("CarDetailVOBean", mCarDetailVOBean);
                intent.putExtras(carbuddle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.btnSave, R.id.llColor, R.id.tvModeName, R.id.btnancel})
    public void onClick(View v) {
        // The keyboard is closed before every action; the bundle is used only by the model case.
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btnSave:
                if(isCheck()){
                    onRequest();
                }
                break;
            case R.id.btnancel://取消
                // Cancel posts the same CLDataEntity event as a successful save but sets no
                // result.
                EventBus.getDefault().post(new CLDataEntity());
                finish();
                break;
            case R.id.llColor://车身颜色
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tvModeName:
                // The chosen model comes back through SelectModelEvent, not through
                // onActivityResult in this class.
                bundle.putInt("isKey", 2);
                readyGoForResult(SelectBrandActivity.class, 0, bundle);
                break;
        }
    }

    @Override
    public void selectColor(CarColorEntity carColorEntity) {
        // Called with the color picked in the drawer: it closes the drawer, shows the swatch and
        // stores the name, also in etCatColor, whose text isCheck saves.
        super.selectColor(carColorEntity);
        mDrawerLayout.closeDrawers();
        rivColor.setVisibility(View.VISIBLE);
        rivColor.setImageResource(carColorEntity.getColorResId());
        carColor = carColorEntity.getColorName();
        tvColorName.setText(carColor + "");
        etCatColor.setText(carColor);
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        CarModelEntity carModelEntity = event.getmCarModel();
        modeId = carModelEntity.getId();
        modelName = carModelEntity.getSeriesName() + "  " + carModelEntity.getName();
        tvModeName.setText(modelName + "");
        Log.e("aaa","获取车身价格");
        onRequestCarBodyPrice();

    }

    private void onRequestCarBodyPrice() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("modeId", modeId);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest getRequest = OkHttpUtils.get("https://restapi.example/spark/rest/common/car/getModeIdCarPrice")
                .tag(this)
                .params(params);
        getRequest.execute(new JsonCallback<Double>(this, Double.class) {
            @Override
            public void onSuccess(Double modelBean, Call call, Response response) {
                // The fetched price replaces whatever the user typed. The tvPrice watcher sees the
                // same value and returns, so calculationAmount is called here instead.
                vehicleAmount = modelBean;
                tvPrice.setText(NumberUtils.onAmountOfMoneyThree(vehicleAmount) + "");
                calculationAmount();
            }
        });
    }

    private boolean isCheck() {
        // A model id is the only field checked before saving.
        if (TextUtils.isEmpty(modeId)) {
            ToastUtils.showToast(this, "请选择订购车型");
            return false;
        }
        // The saved color is whatever etCatColor holds at this moment: the drawer's pick
        // (selectColor writes it there) or what the user typed after it.
        carColor = etCatColor.getText().toString().trim();
        return true;
    }

    private void replaceBean() {
        // Writes the edited values into the bean passed in by the caller, which onRequest then
        // returns as the activity result.
        mCarDetailVOBean.setModeId(modeId);
        mCarDetailVOBean.setCarColor(carColor);
        mCarDetailVOBean.setVehicleAmount(vehicleAmount);
        mCarDetailVOBean.setVehicleDiscountAmount(vehicleDiscountAmount);
        mCarDetailVOBean.setReceivableAmount(receivableAmount);
        mCarDetailVOBean.setModelName(modelName);
    }

    private void calculationAmount() {
        // received = price − discount, e.g. 100000 − 5000 = 95000.
        receivableAmount = vehicleAmount - vehicleDiscountAmount;
        String sourceStr = "";
        // The label shows 0.00 for zero or negative results, while etCollections below still gets
        // the computed value.
        if (receivableAmount > 0) {
            sourceStr = "实收：￥" + NumberUtils.onAmountOfMoneyThree(receivableAmount);
        } else {
            sourceStr = "实收：￥0.00";
        }
        int color = ContextCompat.getColor(mContext, R.color.colorGray);
        // The range 0 to 3 covers the three-character label before the currency sign.
        tvCollections.setText(SpanUtils.buildSpannableString(sourceStr, color, 0, 3));
        // This write triggers the received watcher; callers that set isEdit first make it return
        // early.
        etCollections.setText(NumberUtils.onAmountOfMoneyThree(receivableAmount) + "");
        // Cleared only after the write, so the received watcher has already skipped it.
        isEdit = false;
    }

    private void calculationDiscountAmount() {
        // discount = price − received, e.g. 100000 − 95000 = 5000.
        vehicleDiscountAmount = vehicleAmount - receivableAmount;
        etDiscount.setText(NumberUtils.onAmountOfMoneyThree(vehicleDiscountAmount) + "");
        isEditTwo = false;
    }

    //锁定控件
    private void lockingLayout() {
        // Makes the save button visible and enables every editable view.
        btnSave.setVisibility(View.VISIBLE);
        rivColor.setEnabled(true);
        tvModeName.setEnabled(true);
        tvColorName.setEnabled(true);
        tvPrice.setEnabled(true);
        etDiscount.setEnabled(true);
        tvCollections.setEnabled(true);
        llColor.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and cancels requests tagged with this activity, so their
        // callbacks do not act on the finished screen.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance()
                .cancelTag(this);
    }
}
