/*
 * Shows the order's product lines in a list with a running total, and lets the user edit, delete
 * or add lines. The order arrives as Gson JSON, and its product list is copied into mData, which
 * the adapter shares. Row taps open an editor or a detail screen, depending on the order status.
 * Edits and additions come back through onActivityResult and change mData in place, and deletions
 * go to the server first; each change ends with refreshview and an adapter refresh. On leaving,
 * the edited list is written back into the order, posted on EventBus and returned as the activity
 * result together with the totals.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.BoutiqueChooseAdapter;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.SwithviewListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.JPDataEntity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BoutiqueChoosectivity extends BaseBeforeActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    /**
     * The same list object is handed to the adapter, so every change must be made in place and
     * followed by notifyDataSetChanged to keep the RecyclerView in step.
     */
    private List<BoutiqueSelectEntity> mData = new ArrayList<>();
    private BoutiqueChooseAdapter mAdapter;
    @BindView(R.id.llCaculate)
    LinearLayout mLlCaculate;
    @BindView(R.id.tvAmount)
    TextView mtvAmount;
    /**
     * paiedAmount and discountAmount are recomputed from mData by refreshview; amount is never
     * assigned here.
     */
    private double paiedAmount,discountAmount,amount;
    private CustomerEntity mCustomerEntity;
    private OrderVehicleEntity mOrderVehicleEntity;
    @BindView(R.id.heandindex)
    View heandindex;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_boutique_choose;
    }

    /**
     * Expects "json" holding the order serialized by Gson and a serializable "CustomerEntity".
     * mData is replaced only when the order carries a non-empty product list, so an order with an
     * empty or null list leaves mData empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String jsonString = extras.getString("json");
        Gson gson = new Gson();
        mOrderVehicleEntity = gson.fromJson(jsonString, OrderVehicleEntity.class);
        state = mOrderVehicleEntity.getStatus();
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if (mOrderVehicleEntity!=null&&mOrderVehicleEntity.getLstSalesOrderProductDetailPojo()!=null&&mOrderVehicleEntity.getLstSalesOrderProductDetailPojo().size()!=0){
            // Clearing first keeps a repeated delivery from duplicating rows.
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProductDetailPojo());
        }
    }
    /**
     * Holds the order status copied from the order. A value above 1 sends row taps to the
     * read-only detail screen, and 0 or 1 sends them to the manual-add editor.
     */
    private int state=0;

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backwardToPreActivity();
            }
        });
        initviews();
       // The total bar is filled from the delivered lines before the first draw.
       refreshview();
        switchSkin();
    }

    /**
     * Chooses the toolbar, title, total bar and divider colours, and the back icon, from one of
     * two palettes according to the inherited isHaima flag.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mLlCaculate.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            heandindex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mLlCaculate.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            heandindex.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }
    private void initviews() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BoutiqueChooseAdapter(mData,this);
        mRvList.setAdapter(mAdapter);
        mAdapter.setListener(adaptelisten);
    }


    /**
     * The adapter calls these with the tapped row's index in mData.
     */
    private SwithviewListener adaptelisten = new SwithviewListener() {
        @Override
        public void onSwitchEdit(int postion) {
            Bundle extras = new Bundle();
            BoutiqueSelectEntity bEntity = mData.get(postion);
            // The index is stamped into the entity so that the editor can return it, and
            // refreshDate then uses it to find the row to overwrite.
            bEntity.setPosition(postion);
            extras.putSerializable("Boutique",bEntity);
            extras.putSerializable("CustomerEntity",mCustomerEntity);
            Gson gson=new Gson();
            String json = gson.toJson(mOrderVehicleEntity);
            extras.putString("json",json);
            // Example: status 2 opens BoutiqueItemDetailActivity with request 111, which
            // onActivityResult does not handle, so the list is unchanged on return; status 1 uses
            // request 110, and the edited row is merged back.
            if (state>1){
                readyGoForResult(BoutiqueItemDetailActivity.class,111,extras);
            }else {
                readyGoForResult(BoutiqueMenualAddActivity.class,110,extras);
            }
        }

        @Override
        public void onSwitchDelete(int postion) {
            // The row is removed locally only after the server confirms the removal.
            deleteDataFromServer(postion);
        }

    };

    /**
     * Both the system back key and the toolbar arrow go through backwardToPreActivity, so a result
     * is always set before finishing.
     */
    @Override
    public void onBackPressed() {
        backwardToPreActivity();
    }

    /**
     * The totals sent here are the ones last computed by refreshview. The edited mData becomes the
     * order's product list, both in the JPDataEntity event and in the "json" extra of the
     * RESULT_OK intent.
     */
    private void backwardToPreActivity() {
        mOrderVehicleEntity.setLstSalesOrderProductDetailPojo(mData);
        EventBus.getDefault().post(new JPDataEntity(mOrderVehicleEntity,paiedAmount,discountAmount));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("paidAmount",paiedAmount);
        bundle.putDouble("discountAmount",discountAmount);
        //传递
        Gson gson=new Gson();
        String json = gson.toJson(mOrderVehicleEntity);
        bundle.putString("json",json);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the session key and the row's id. The position is captured as final so that the
     * success callback removes the same index it sent.
     */
    private void deleteDataFromServer(final int position) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("productId", mData.get(position).getId());
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        PostRequest request = OkHttpUtils
                .post("https://restapi.sales-backend.example/spark/rest/saleOrder/removeProductDetail")
                .tag(this)
                .params(params);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                // The row is removed only on success, and the totals and list are redrawn from the
                // shortened mData.
                mData.remove(position);
                caculateAndRefreshView();
            }

        });
    }

    /**
     * Opens the manual-add screen with request 112; the item it returns is appended in
     * onActivityResult.
     */
    @OnClick({R.id.ivAdd})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                Bundle extras = new Bundle();
                extras.putSerializable("CustomerEntity",mCustomerEntity);
                Gson gson=new Gson();
                String json = gson.toJson(mOrderVehicleEntity);
                extras.putString("json",json);
                readyGoForResult(BoutiqueMenualAddActivity.class,112,extras);
                break;
        }
    }

    /**
     * Request 110 merges an edited row back by its position, and request 112 appends a new row.
     * Any other request code, or a result that is not RESULT_OK, leaves the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode==110) {
            BoutiqueSelectEntity bEntity = (BoutiqueSelectEntity) data.getExtras().getSerializable("BoutiqueSelectEntity");
            refreshDate(bEntity);
        }else if (resultCode == RESULT_OK&&requestCode==112) {
            BoutiqueSelectEntity bEntity = (BoutiqueSelectEntity) data.getExtras().getSerializable("BoutiqueSelectEntity");
            // Example: with 3 rows the new item gets position 3, which is its index once it is
            // added.
            bEntity.setPosition(mData.size());
            mData.add(bEntity);
            caculateAndRefreshView();
        }
    }

    /**
     * Copies the returned values into the existing element rather than replacing it, so the
     * adapter and the order keep the same object. Fields not copied here, such as id, keep their
     * old values. Example: a returned position of 2 overwrites mData.get(2).
     */
    private void refreshDate(BoutiqueSelectEntity bEntity) {
        BoutiqueSelectEntity entity = mData.get(bEntity.getPosition());
        entity.setReceivableAmount(bEntity.getReceivableAmount());
        entity.setPosition(bEntity.getPosition());
        entity.setPaidAmount(bEntity.getPaidAmount());
        entity.setDiscountAmount(bEntity.getDiscountAmount());
        entity.setCount(bEntity.getCount());
        entity.setIsGift(bEntity.getIsGift());
        entity.setPrice(bEntity.getPrice());
        entity.setProductNumber(bEntity.getProductNumber());
        entity.setProductName(bEntity.getProductName());
        refreshview();
        mAdapter.notifyDataSetChanged();
    }


    private void caculateAndRefreshView() {
        refreshview();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both totals before summing every row, so repeated calls never double-count. Example:
     * paid amounts 100 and 50 with discounts 10 and 0 give 150 paid and 10 discount, and the
     * discount suffix is shown. An empty list gives 0 for both, and only the paid total is shown.
     */
    private void refreshview() {
        mLlCaculate.setVisibility(View.VISIBLE);
        paiedAmount=0;
        discountAmount=0;
        for (int i = 0; i < mData.size(); i++) {
            paiedAmount+=mData.get(i).getPaidAmount();
            discountAmount+=mData.get(i).getDiscountAmount();
        }
        if (discountAmount!=0){
            mtvAmount.setText("总计：￥"+ NumberUtils.onAmountOfMoneyThree(paiedAmount)+"(已优惠￥"+NumberUtils.onAmountOfMoneyThree(discountAmount)+")");
        }else {
            mtvAmount.setText("总计：￥"+ NumberUtils.onAmountOfMoneyThree(paiedAmount));
        }
    }




}
