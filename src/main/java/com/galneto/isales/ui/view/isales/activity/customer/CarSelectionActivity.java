/*
 * Lists the vehicle choices recorded for one intention customer and lets the user add, edit,
 * delete, mark one as main, or turn one into a sales order. It also shows and changes the
 * customer's single contrast model. Every list load goes through the pull-to-refresh layout:
 * autoRefresh triggers the layout, its handler calls onRefresh, and onRequestListDatas fetches the
 * page. Most actions that change data on the server end by calling autoRefresh, so the screen
 * always reloads from page 1 rather than patching rows by hand. EVENT_TAG is shared between the
 * request side and the response callback to tell a full reload from an appended page.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.CarSelectionSwipeAdapter;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MonthlyPaymentEntity;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectContrastModelEvent;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adapter reports row taps, swipe-button presses (delete, order, main car) and long presses
 * back here through IonSlidingViewClickListener, always by position in mData.
 */
public class CarSelectionActivity extends BaseBeforeActivity implements CarSelectionSwipeAdapter.IonSlidingViewClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.llAddContrastModels)
    LinearLayout llAddContrastModels;
    @BindView(R.id.llContrastModels)
    LinearLayout llContrastModels;
    @BindView(R.id.tvContrastModels)
    TextView tvContrastModels;

    /**
     * One-based page index sent to the list request; onRefresh resets it to 1 and onLoadingMore
     * advances it by one.
     */
    private int pageNumber;
    private CarSelectionSwipeAdapter mAdapter;
    /**
     * Handed to the adapter as the same list instance, so clearing or adding to it and then
     * calling notifyDataSetChanged is how rows reach the screen; adapter positions index straight
     * into it.
     */
    private List<VehicleSelectionEntity.VehicleSelection> mData = new ArrayList<>();

    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;
    /**
     * Required extra; many methods call getId, getName or getLevel on it without a null check, so
     * a missing "CustomerEntity" extra fails with a NullPointerException.
     */
    private CustomerEntity mEntity;
    /**
     * May arrive null; initContrastModels then replaces it with an empty instance so the
     * contrast-model event handler can always write into it.
     */
    private CustomerDetailEntity customerDetailEntity;
    private int color;
    //产品意向客户ID
    private String intentionCustomerId;
    //品牌ID，一级
    private String brandId;
    //系列ID，二级
    private String seriesId;
    //车型ID
    private String modeId;
    //车型名称
    private String modeName;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both entities are read with getSerializable and cast, so the keys must hold objects of
        // exactly these types.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        customerDetailEntity = (CustomerDetailEntity) extras.getSerializable("CustomerDetailEntity");
        // Cached because the list, main-car and contrast-model requests all need the customer ID
        // after the bundle is gone.
        intentionCustomerId = mEntity.getId();
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registration must happen before any SelectContrastModelEvent is posted, otherwise the
        // contrast-model choice made on the selection screen is never received.
        EventBus.getDefault().register(this);
        color = ContextCompat.getColor(this, R.color.colorGray);
        // Runs before the adapter is set so the contrast-model header already shows the right
        // layout when the list starts loading.
        initContrastModels();
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // Keeps a horizontal swipe on a row (used to reveal its buttons) from also starting a
        // vertical pull-to-refresh.
        mRefreshLayout.disableWhenHorizontalMove(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CarSelectionSwipeAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setIonSlidingViewClickListener(this);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle arg = new Bundle();
                arg.putString("customerId", mEntity.getId());
                // Request code 1; the add screen's RESULT_OK brings the reload in
                // onActivityResult.
                readyGoForResult(AddCarSelectionActivity.class, 1, arg);
            }
        });

        // Starts the first load; without it the list stays empty until the user pulls down.
        autoRefresh();
        // Called after the navigation icon was set above, so the icon chosen here is the one that
        // stays.
        switchSkin();
    }

    /**
     * Shows exactly one of two headers: the "add contrast model" row when no contrast model ID is
     * stored, otherwise the row with the model's name. Both rows lead to the same picker, so only
     * the label differs.
     */
    private void initContrastModels() {
        if (customerDetailEntity == null) {
            customerDetailEntity = new CustomerDetailEntity();
        }
        if (TextUtils.isEmpty(customerDetailEntity.getContrastmode())) {
            llContrastModels.setVisibility(View.GONE);
            llAddContrastModels.setVisibility(View.VISIBLE);
        } else {
            llContrastModels.setVisibility(View.VISIBLE);
            llAddContrastModels.setVisibility(View.GONE);
            // Prefixing with an empty string turns a null name into the text "null" instead of
            // throwing.
            tvContrastModels.setText("" + customerDetailEntity.getContrastmodename());
        }
    }

    private void switchSkin() {
        // isHaima comes from the base activity and picks between two colour and icon sets for the
        // toolbar and title.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * Long presses on rows are deliberately ignored.
     */
    @Override
    public void onLongItemClick(View v, int pos) {
    }

    @OnClick({R.id.llAddContrastModels, R.id.llContrastModels})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddContrastModels:
            case R.id.llContrastModels:
                //对比车型
                selectIntentMode();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle arg = new Bundle();
        arg.putString("customerId", mEntity.getId());
        arg.putSerializable("CarSelection", mData.get(position));
        // Request code 2; the whole row object is passed so the edit screen starts from its
        // current values, and a RESULT_OK reloads the list.
        readyGoForResult(EditCarSelectionActivity.class, 2, arg);
    }

    /**
     * Opens brand selection with isKey and isContrast both set to 1; no result is awaited here, so
     * this screen picks up a chosen model only through the SelectContrastModelEvent subscriber.
     */
    private void selectIntentMode() {
        Bundle arg = new Bundle();
        arg.putInt("isKey", 1);
        arg.putInt("isContrast", 1);
        readyGo(SelectBrandActivity.class, arg);
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread; since it touches
     * views, the event must be posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(SelectContrastModelEvent event) {
        CarModelEntity carModelEntity = event.getmCarModel();
        brandId = carModelEntity.getBrandId();
        seriesId = carModelEntity.getSeriesId();
        modeId = carModelEntity.getId();
        // The display name joins series and model name with two spaces, e.g. series "A6" and model
        // "2.0T" give "A6  2.0T".
        modeName = carModelEntity.getSeriesName() + "  " + carModelEntity.getName();
        // The local entity is updated first so the header switches at once; the server is updated
        // afterwards, and the header is not rolled back if that request fails.
        customerDetailEntity.setContrastmode(modeId);
        customerDetailEntity.setContrastmodename(modeName);
        initContrastModels();
        updateContrastMode();
    }

    /**
     * Rather than calling onRefresh directly, this asks the refresh layout to refresh after 100
     * ms, so the spinner shows and the load runs through mOnRefreshListener.
     */
    protected void autoRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * Resets to page 1 and refresh mode, so the response replaces mData instead of appending to
     * it.
     */
    public void onRefresh() {
        pageNumber = 1;
        EVENT_TAG = 266;
        onRequestListDatas();
    }

    /**
     * Append mode: the response is added after the existing rows and the refresh spinner is left
     * alone by onCloseState.
     */
    public void onLoadingMore() {
        pageNumber++;
        EVENT_TAG = 276;
        onRequestListDatas();
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("是否删除？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Only the positive button sends the delete; the negative button
                                // has an empty handler and just lets the dialog close.
                                onRequestDelete(position);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }

    @Override
    public void onOrderCarBtnClick(View view, int position) {
        if (mEntity.getLevel().equals("LevelO")) {
            ToastUtils.showToast(mContext, "该客户的订单正在进行中，请不要重复下单！");
        } else if (mEntity.getLevel().equals("LevelD")) {
            ToastUtils.showToast(mContext, "该客户已成交，如需再次下单，请新增潜客！");
        } else if (mEntity.getLevel().equals("LevelF")) {
            ToastUtils.showToast(mContext, "该客户已战败，请先激活再提交订单！");
        } else {
            onSubmitData(position);
        }
    }

    private void onSubmitData(final int position) {
        final NormalDialog dialog = new NormalDialog(this);
        // The message warns that confirming creates a sales order and moves the customer to level
        // O.
        dialog.content("确定要订车吗？确定后将生成销售单，客户级别将变成O级。")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        // Listeners match the button order given to btnText: the first only closes the dialog, the
        // second closes it and sends the order request.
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
                        onRequestOrderCar(position);
                    }
                });
    }

    @Override
    public void onMainCarBtnClick(View view, int position) {
        onRequestUpdateMainCar(position);
    }

    private void onRequestOrderCar(final int position) {
        // Only the row's ID, colour and model ID are sent, together with the customer's ID and
        // name; saveType is fixed at "0".
        VehicleSelectionEntity.VehicleSelection vehicleSelection = mData.get(position);

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("saveType", "0");
        params.put("intentionCustomerId", mEntity.getId());
        params.put("intentionCustomerName", mEntity.getName());
        params.put("vehicleSelectId", vehicleSelection.getId());
        params.put("carColor", vehicleSelection.getColor());
        params.put("modeId", vehicleSelection.getModeId());

        // The timeout is set on the shared OkHttpUtils instance, so it also applies to any later
        // request in the app.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        Bundle arg = new Bundle();
                        arg.putSerializable("CustomerEntity", mEntity);
                        // On success other screens are told to refresh the customer, then this
                        // activity opens the order details for the same customer and finishes
                        // itself.
                        readyGoThenKill(OrderDetailsActivity.class, arg);
                    }

                });
    }

    private void onRequestDelete(final int position) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("vehicleSelectId", mData.get(position).getId());

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // This request and the order request carry no tag, so the cancelTag call in onDestroy does
        // not stop them.
        OkHttpUtils.post("https://restapi.example/spark/rest/intention/deleteVehicleSelect")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The row is removed at once for immediate feedback, and the following
                        // reload then replaces the whole list with the server's version.
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        autoRefresh();
                    }
                });
    }

    /**
     * Resends every field of the row as it currently stands, including isMain and the insurance,
     * fee and finance settings, to the modify endpoint. Numeric and flag values become strings
     * through concatenation with an empty string.
     */
    private void onRequestUpdateMainCar(final int position) {
        final VehicleSelectionEntity.VehicleSelection bean = mData.get(position);

        HttpParams params = new HttpParams();
        params.put("id", bean.getId());
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("brandId", bean.getBrandId());
        params.put("seriesId", bean.getSeriesId());
        params.put("modeId", bean.getModeId());
        params.put("isMain", "" + bean.getIsMain());
        params.put("isShow", "" + bean.getIsShow());
        params.put("color", bean.getColor());
        params.put("carBodyPrice", "" + bean.getCarBodyPrice());
        params.put("discussPrice", "" + bean.getDiscussPrice());
        params.put("remark", bean.getRemark());
        params.put("buyCarType", "" + bean.getBuyCarType());
        params.put("needCost", "" + bean.getNeedCost());
        params.put("insurance", "" + bean.getInsurance());
        params.put("boutique", "" + bean.getBoutique());
        params.put("discount", "" + bean.getDiscount());
        params.put("purchaseTaxIsChoose", "" + bean.getPurchaseTaxIsChoose());
        params.put("licenceFeeIsChoose", "" + bean.getLicenceFeeIsChoose());
        params.put("travelTaxIsChoose", "" + bean.getTravelTaxIsChoose());
        params.put("ctalInsuIsChoose", "" + bean.getCtalInsuIsChoose());
        params.put("essentialOthersIsChoose", "" + bean.getEssentialOthersIsChoose());
        params.put("purchaseTax", "" + bean.getPurchaseTax());
        params.put("licenceFee", "" + bean.getLicenceFee());
        params.put("carDisplayOrder", "" + bean.getCarDisplayOrder());
        params.put("carName", bean.getCarName());
        params.put("carAmount", "" + bean.getCarAmount());
        params.put("ctalInsuType", "" + bean.getCtalInsuType());
        params.put("ctalInsu", "" + bean.getCtalInsu());
        params.put("ecToPay", "" + bean.getEcToPay());
        params.put("essentialOthers", "" + bean.getEssentialOthers());
        params.put("tplInsuType", "" + bean.getTplInsuType());
        params.put("tplInsu", "" + bean.getTplInsu());
        params.put("zcsInsu", "" + bean.getZcsInsu());
        params.put("vdInsu", "" + bean.getVdInsu());
        params.put("glassInsuType", "" + bean.getGlassInsuType());
        params.put("glassInsu", "" + bean.getGlassInsu());
        params.put("scrlInsu", "" + bean.getScrlInsu());
        params.put("ldsrInsu", "" + bean.getLdsrInsu());
        params.put("nlInsu", "" + bean.getNlInsu());
        params.put("plInsuType", "" + bean.getPlInsuType());
        params.put("plInsu", "" + bean.getPlInsu());
        params.put("bsInsuType", "" + bean.getBsInsuType());
        params.put("bsInsu", "" + bean.getBsInsu());
        params.put("bsOthers", "" + bean.getBsOthers());

        params.put("tplInsuIsChoose", "" + bean.getTplInsuIsChoose());
        params.put("vdInsuIsChoose", "" + bean.getVdInsuIsChoose());
        params.put("zcsInsuIsChoose", "" + bean.getZcsInsuIsChoose());
        params.put("glassInsuIsChoose", "" + bean.getGlassInsuIsChoose());
        params.put("scrlInsuIsChoose", "" + bean.getScrlInsuIsChoose());
        params.put("ldsrInsuIsChoose", "" + bean.getLdsrInsuIsChoose());
        params.put("nlInsuIsChoose", "" + bean.getNlInsuIsChoose());
        params.put("plInsuIsChoose", "" + bean.getPlInsuIsChoose());
        params.put("bsInsuIsChoose", "" + bean.getBsInsuIsChoose());
        params.put("bsOthersIsChoose", "" + bean.getBsOthersIsChoose());

        params.put("organizationName", bean.getOrganizationName());
        params.put("downPaymentPercent", bean.getDownPaymentPercent());
        // The monthly-payment list is converted three times from the same source, giving parallel
        // description, amount and order arrays that line up by index.
        params.put("monthDescription", MonthlyPaymentEntity.getDescArray(MonthlyPaymentEntity.getList(bean.getLstVehicleSelectMonthPojo())));
        params.put("monthAmount", MonthlyPaymentEntity.getAmountArray(MonthlyPaymentEntity.getList(bean.getLstVehicleSelectMonthPojo())));
        params.put("monthOrderNum", MonthlyPaymentEntity.getOrderArray(MonthlyPaymentEntity.getList(bean.getLstVehicleSelectMonthPojo())));

        //期数
        params.put("periodNum", "" + bean.getPeriodNum());
        //首付
        params.put("downPayment", "" + bean.getDownPayment());
        //服务费
        params.put("factorage", "" + bean.getFactorage());
        //其他
        params.put("others", "" + bean.getOthers());
        params.put("factorageChoose", "" + bean.getFactorageChoose());
        params.put("othersChoose", "" + bean.getOthersChoose());

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.example/spark/rest/intention/modifyVehicleSelect")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // After success other screens are told to refresh the customer and this
                        // list is reloaded, so the change is shown from server data.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        autoRefresh();
                    }
                });
    }

    private void onRequestListDatas() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("pageNumber", "" + pageNumber);
        // Pages hold at most 50 rows.
        params.put("perPageSize", "50");

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/intention/getIntentionVehicleListByICId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // EVENT_TAG is read when the response arrives, not when the request was
                        // sent, so a mode change in between decides where this page goes. An
                        // unparseable or empty body leaves mData untouched.
                        VehicleSelectionEntity entity = new Gson().fromJson(s, VehicleSelectionEntity.class);
                        if (entity != null) {
                            if (EVENT_TAG == 266) {
                                onRefreshListData(entity);
                            } else if (EVENT_TAG == 276) {
                                onAddMoreListData(entity);
                            }
                        }
                        // Called on both success and error so the refresh spinner never stays on
                        // after a reload.
                        onCloseState();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onCloseState();
                    }
                });
    }

    private void onRefreshListData(VehicleSelectionEntity entity) {
        // A response with no datas list leaves the old rows in place rather than clearing them.
        if (entity.datas != null) {
            mData.clear();
            mData.addAll(entity.datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onAddMoreListData(VehicleSelectionEntity entity) {
        if (entity.datas != null) {
            mData.addAll(entity.datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onCloseState() {
        // Only refresh mode ends the pull-to-refresh animation; the null check covers a response
        // arriving after the views are gone.
        if (EVENT_TAG == 266 && mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return from the add or edit screen reloads the list; the request code is
        // not checked.
        if (resultCode == RESULT_OK) {
            autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cancels the requests tagged with this activity: the list load, main-car update and
        // contrast-model update.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Sends the modeId and modeName set by the event handler, so it must run after them; the
     * success toast confirms the update and other screens are told to refresh the customer.
     */
    private void updateContrastMode() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("contrastmode", modeId);
        params.put("contrastmodename", modeName);

        OkHttpUtils.post("https://restapi.example/spark/rest/sales/intention_customer/updateContrastMode")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "更新对比车型成功");
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                    }
                });
    }
}
