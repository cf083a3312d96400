/*
 * Lets the user edit the list of add-on items attached to a vehicle sales order, shows the running
 * discount and paid totals, and saves the list to a server. The order arrives as JSON in the
 * "json" extra, and its item list is copied into mData, which the adapter both displays and edits.
 * The adapter reports edits through the handler, and each report recomputes the totals. The add
 * button opens BoutiqueAddActivity for a result, and returned products are merged into mData,
 * raising the count of products already listed. Saving posts mData; on success the order is
 * updated, posted on EventBus and handed back to the caller with the totals, and a state above 1
 * makes the screen view-only.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.BoutiqueSelectAdapter;
import com.galneto.isales.bean.BoutiqueEntity;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.JPDataEntity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 精品加装数量
 */

public class BoutiqueSelectActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.rlvBoutique)
    RecyclerView rlvBoutique;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged. On a successful save it becomes the order's item list.
     */
    private List<BoutiqueSelectEntity> mData = new ArrayList<>();
    private BoutiqueSelectAdapter mAdapter;
    private OrderVehicleEntity mOrderVehicleEntity;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.index)
    View mView;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    @BindView(R.id.llHeader)
    LinearLayout mLlHeader;
    @BindView(R.id.vHeadSplit)
    View mvHeadSplit;
    @BindView(R.id.tvDiscountTitle)
    TextView mTvDiscountTitle;
    @BindView(R.id.tvCollectionTitle)
    TextView mTvCollectionTitle;
    @BindView(R.id.tvYMBDiscount)
    TextView mTvYMBDiscount;
    @BindView(R.id.tvYMBCollections)
    TextView mTvYMBCollections;

    /**
     * 截止折扣金额
     */
    private double discountAmount = 0d;
    /**
     * 截止支付金额
     */
    private double paidAmount = 0d;

    /**
     * Edit mode: 0 and 1 allow editing, while anything above 1 disables the adapter and hides the
     * save and add buttons.
     */
    private int state = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_boutique_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt yields 0 when the key is absent, so a missing state means editable.
        state = extras.getInt("state");
        String json = extras.getString("json");
        OrderVehicleEntity entity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mOrderVehicleEntity = entity;
        // Gson returns null for a null JSON string, and the order may carry no item list; in
        // either case mData stays empty.
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null) {
            // Clearing and refilling rather than reassigning keeps mData the same object that the
            // adapter receives.
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProductDetailPojo());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        rlvBoutique.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The handler lets the adapter trigger calculationTotal after a row's count or amounts
        // change.
        mAdapter = new BoutiqueSelectAdapter(BoutiqueSelectActivity.this, mData, handler);
        // Any state of 1 or less enables editing in the adapter.
        mAdapter.setEnabled(state <= 1);
        rlvBoutique.setAdapter(mAdapter);
        if (state > 1) {
            btnSave.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        // Shows the totals for the items loaded from the order before any edit.
        calculationTotal();
        switchSkin();
    }

    /**
     * Picks one of two colour sets using the inherited isHaima flag. Both branches style the same
     * views, so a newly styled view needs a colour in each branch.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mView.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mvHeadSplit.setBackgroundColor(getResources().getColor(R.color.font_color_haima));
            mTvCollectionTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvDiscount.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvCollections.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvYMBDiscount.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvYMBCollections.setTextColor(getResources().getColor(R.color.font_color_haima));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mView.setBackgroundColor(getResources().getColor(R.color.colorNewLine));
            mvHeadSplit.setBackgroundColor(getResources().getColor(R.color.colorWathet));
            mTvCollectionTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            tvDiscount.setTextColor(getResources().getColor(R.color.colorWathet));
            tvCollections.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvYMBDiscount.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvYMBCollections.setTextColor(getResources().getColor(R.color.colorWathet));

        }
    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.btnAdd})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                onRequestSaveData();
                break;
            case R.id.btnAdd:
                // Request code 0 is not checked on return; onActivityResult looks only at the
                // result code.
                readyGoForResult(BoutiqueAddActivity.class, 0, bundle);
                break;
        }
    }

    /**
     * Rebuilds both totals from scratch, so repeated calls never accumulate. For example, rows
     * paid 100 and 50 with discounts 0 and 20 give paid 150 and discount 20. The same fields are
     * later sent with the save result.
     */
    private void calculationTotal() {
        discountAmount = 0d;
        paidAmount = 0d;
        for (int i = 0; i < mData.size(); i++) {
            BoutiqueSelectEntity entity = mData.get(i);
            discountAmount += entity.getDiscountAmount();
            paidAmount += entity.getPaidAmount();
        }
        tvDiscount.setText(NumberUtils.onAmountOfMoneyThree(discountAmount));
        tvCollections.setText(NumberUtils.onAmountOfMoneyThree(paidAmount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the list untouched.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                // Expects a serializable "dataEntity" extra whose data list holds the products
                // picked in the add screen.
                DataEntity dataEntity = (DataEntity) data.getExtras().getSerializable("dataEntity");
                addBoutiqueDataNumber(dataEntity.getData());
                break;
        }
    }

    /**
     * For each picked product, isCheck either reports it as new, in which case it is appended, or
     * folds it into the existing row and returns false. The adapter and totals are refreshed once,
     * after the whole batch.
     */
    private void addBoutiqueDataNumber(List<BoutiqueEntity.DatasBean> data) {
        List<BoutiqueSelectEntity> boutiqueSelectEntities = onModelTransformation(data);
        for (BoutiqueSelectEntity boutiqueSelectEntity : boutiqueSelectEntities) {
            if (isCheck(boutiqueSelectEntity.getProductId())) {
                mData.add(boutiqueSelectEntity);
            }
        }
        mAdapter.notifyDataSetChanged();
        calculationTotal();
    }

    /**
     * Each picked product becomes one row with count 1 and no discount, and its retail price is
     * used as price, receivable and paid amount. For example, retail 300 gives price 300,
     * receivable 300, paid 300 and discount 0.
     */
    private List<BoutiqueSelectEntity> onModelTransformation(List<BoutiqueEntity.DatasBean> data) {
        List<BoutiqueSelectEntity> bs = new ArrayList<>();
        for (BoutiqueEntity.DatasBean dataBean : data) {
            BoutiqueSelectEntity entity = new BoutiqueSelectEntity(true);
            entity.setProductId(dataBean.getId());
            entity.setProductName(dataBean.getFittingName());
            entity.setProductNumber(dataBean.getFittingNum());
            entity.setCount(1);
            entity.setDiscountAmount(0.00);
            entity.setPrice(dataBean.getRetailPrice());//销售价
            entity.setReceivableAmount(dataBean.getRetailPrice());//集团指导价
            entity.setPaidAmount(dataBean.getRetailPrice());
            bs.add(entity);
        }
        return bs;
    }

    /**
     * Returns true only when no row has this productId. When a row matches, it bumps that row in
     * place before returning false. For example, count 2, price 300, receivable 600, paid 600 and
     * isGift 0 becomes count 3, receivable 900, paid 900. With isGift 1, the discount grows by 300
     * instead of the paid amount.
     */
    private boolean isCheck(String productId) {
        for (BoutiqueSelectEntity boutiqueSelectEntity : mData) {
            if (boutiqueSelectEntity.getProductId().equals(productId)) {
                //一样
                boutiqueSelectEntity.setCount(boutiqueSelectEntity.getCount() + 1);//数量加1
                boutiqueSelectEntity.setReceivableAmount(boutiqueSelectEntity.getReceivableAmount() + boutiqueSelectEntity.getPrice());
                //是否赠送 支付(0（不是）1（是）)
                if (boutiqueSelectEntity.getIsGift() == 0) {
                    boutiqueSelectEntity.setPaidAmount(boutiqueSelectEntity.getPaidAmount() + boutiqueSelectEntity.getPrice());
                } else {
                    boutiqueSelectEntity.setDiscountAmount(boutiqueSelectEntity.getDiscountAmount() + boutiqueSelectEntity.getPrice());
                }
                return false;
            }
        }
        return true;
    }

    private void onRequestSaveData() {
        // A TypeToken is needed so Gson serializes the list with its element type.
        Type type = new TypeToken<List<BoutiqueSelectEntity>>() {
        }.getType();
        String jsonData = new Gson().toJson(mData, type);

        String url = "https://rest.vendor.example/spark/rest/saleOrder/saveProductDetail";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The order id comes from the entity parsed in getBundleExtras.
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("productDetailListJsonStr", jsonData);

        // Sets a 10000 ms connect timeout on the instance returned by getInstance before posting.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post(url)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(BoutiqueSelectActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // Only a successful save replaces the order's item list with mData. The
                        // updated order and totals then go to EventBus listeners and back to the
                        // caller through the result bundle.
                        mOrderVehicleEntity.setLstSalesOrderProductDetailPojo(mData);
                        //发送EventBus 更新订单信息
                        EventBus.getDefault().post(new JPDataEntity(mOrderVehicleEntity, paidAmount, discountAmount));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putDouble("paidAmount", paidAmount);//支付金额
                        bundle.putDouble("discountAmount", discountAmount);//折扣金额
                        // The caller receives the whole order as JSON, in the same format this
                        // screen reads from its "json" extra.
                        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
    }

    /**
     * Any message recomputes the totals; what, arg and obj are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            calculationTotal();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, such as a pending save.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
