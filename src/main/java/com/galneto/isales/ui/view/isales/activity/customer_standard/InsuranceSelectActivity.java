/*
 * Lets the user pick insurance categories for a vehicle sales order, assign an insurance company
 * to them and save the chosen rows back to the server. The order arrives as JSON in the extras,
 * and its saved insurance rows seed mData. A category request then appends any categories not yet
 * present, and a second request fills the company list for the picker. The adapter reports row
 * taps through OnSelectListener, and any message it posts to mHandler recomputes the discount and
 * collection totals. A row tap opens a side drawer whose fragment returns the ticked sub-items.
 * Saving posts only the selected rows and returns the updated order and its totals to the caller
 * with RESULT_OK.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.InsuranceAgencyAdapter;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.bean.InsuranceCategory;
import com.galneto.isales.bean.InsuranceCategoryPojo;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.IInsutanceCategory;
import com.galneto.isales.ui.view.isales.fragment.InsuranceCategoryFragment;
import com.galneto.isales.utils.OrderDetailsUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 保险筛选
 */
public class InsuranceSelectActivity extends BaseBeforeActivity implements InsuranceAgencyAdapter.OnSelectListener, IInsutanceCategory {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    @BindView(R.id.rlvInsurance)
    RecyclerView rlvInsurance;
    @BindView(R.id.drawerlayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.btnSave)
    TextView btnSave;

    private InsuranceAgencyAdapter mAdapter;//保险adapter
    private List<InsuranceAgencyEntity> mData = new ArrayList<>();//数据源

    private InsuranceCategoryFragment mInsuranceCategoryFragment;
    /**
     * Both totals are rebuilt from zero by calculationAmount, using selected rows only.
     */
    private double paidAmount = 0; //收款金额
    private double discountAmount = 0; //优惠金额
    private List<MapEntity> mCompanyData = new ArrayList<>();//保险公司列表
    /**
     * Sub-item text already saved on the existing commercial-insurance row; isExistence captures
     * it and calculatedData passes it to the drawer fragment together with the server's sub-item
     * list.
     */
    private String strCategory = "";
    /**
     * Read from the extras; a value above 1 makes the screen read-only, with the adapter disabled
     * and the save button hidden.
     */
    private int state = 0;
    /**
     * Index of the row whose commercial-insurance text the drawer result overwrites; it is set on
     * each row tap and is 0 before any tap.
     */
    private int insuranceItem;
    private int type = 0;//所属公司类型
    /**
     * True while the drawer is open; onBackPressed uses it to close the drawer instead of leaving
     * the screen.
     */
    public boolean isDrawer = false;

    private OrderVehicleEntity mOrderVehicleEntity;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 for a missing key, so state defaults to the editable case.
        state = extras.getInt("state");
        String strOrderVehicle = extras.getString("json");
        // If json is absent, Gson yields null and the guard below skips the copy, leaving mData
        // empty.
        mOrderVehicleEntity = new Gson().fromJson(strOrderVehicle, OrderVehicleEntity.class);
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Locked closed so a swipe cannot open the drawer; onSelectInsurance opens it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mToolbar.setTitle("");
        this.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment must exist before the requests go out, because calculatedData pushes
        // category data into it when the list response arrives.
        initFragment();

        rlvInsurance.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new InsuranceAgencyAdapter(this, mData, mHandler);
        mAdapter.setOnSelectListener(this);
        // Rows are editable only while state is 0 or 1, an order is present and its insurance
        // status is 0; for example, state 2 or status 1 disables the adapter and hides the save
        // button below.
        boolean editable = state <= 1 && mOrderVehicleEntity != null && mOrderVehicleEntity.getInsureOrderStatus() == 0;
        mAdapter.setEnabled(editable);
        rlvInsurance.setAdapter(mAdapter);
        Log.e("state", ">>>>>>" + (mOrderVehicleEntity != null ? mOrderVehicleEntity.getInsureOrderStatus() : null));
        if (!editable) {
            btnSave.setVisibility(View.GONE);
        }
        // The two requests run side by side, and their callbacks fill different lists, so the
        // order in which they return does not matter.
        onRequestGetListData();
        onRequestGetCompanyList();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void initFragment() {
        mInsuranceCategoryFragment = new InsuranceCategoryFragment();
        // The listener is set before the fragment is attached, so its finish and select callbacks
        // reach this activity through mCategoryOperatable.
        mInsuranceCategoryFragment.setListener(mCategoryOperatable);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.insuranceCategoryFragment, mInsuranceCategoryFragment);
        transaction.commit();
    }

    @OnClick({R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                onRequestSaveData();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_select;
    }

    @Override
    public void onSelectInsurance(int item) {//选择险种
        // Hides the keyboard before opening the drawer. The tapped index is stored even when the
        // drawer is already open, so the next fragment result lands on that row.
        InputMethodUtils.closeSoftKeyboard(this);
        insuranceItem = item;
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            isDrawer = true;
        }
    }

    @Override
    public void selectInsutance(List<InsuranceCategory> mlist) {
        // Joins the names of the ticked items with commas, then strips the trailing comma; for
        // example, ticked A and C give "A,C," and then "A,C". With nothing ticked, the row's text
        // becomes the empty string.
        String name = "";
        for (InsuranceCategory insuranceCategory : mlist) {
            if (insuranceCategory.isSelected()) {
                name += insuranceCategory.getName() + ",";
            }
        }
        if (name.length() > 0) {
            name = name.substring(0, name.length() - 1);
        }
        Log.e("name", "name>>>>>>>" + name);
        // Writes into the row last tapped in onSelectInsurance.
        mData.get(insuranceItem).setCommercialInsurance(name);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectCompany(int item) {//选择保险公司
        InputMethodUtils.closeSoftKeyboard(this);
        // The company list arrives asynchronously, so a tap before the response, or after an empty
        // one, ends here with a toast.
        if (mCompanyData == null || mCompanyData.size() == 0) {
            ToastUtils.showToast(mContext, "没有保险公司可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picked company is written to every row, not only the tapped one, so all
                // categories share one insurer.
                for (InsuranceAgencyEntity insuranceAgencyEntity : mData) {
                    insuranceAgencyEntity.setInsuranceCompId("" + mCompanyData.get(options1).getKey());
                    insuranceAgencyEntity.setInsuranceCompName("" + mCompanyData.get(options1).getValue());
                }
                type = mCompanyData.get(options1).getId();

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Callbacks from the drawer fragment: isFinish closes the drawer and resets isDrawer, and
     * select forwards the ticked list to selectInsutance.
     */
    private InsuranceCategoryFragment.CategoryOperatable mCategoryOperatable = new InsuranceCategoryFragment.CategoryOperatable() {
        @Override
        public void isFinish() {
            mDrawerLayout.closeDrawers();
            isDrawer = false;
        }

        @Override
        public void select(List<InsuranceCategory> mlist) {
            selectInsutance(mlist);
        }
    };

    /**
     * The adapter holds this handler, and any message, whatever its content, triggers a full
     * recalculation of the totals.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calculationAmount();
        }
    };

    private void calculationAmount() {
        paidAmount = 0;
        discountAmount = 0;
        // Only selected rows count: collections add receivable minus discount, and discount is
        // summed separately. For example, selected rows of 1000/100 and 500/0 give collections
        // 1400 and discount 100.
        for (InsuranceAgencyEntity entity : mData) {
            if (entity.isSelected()) {
                paidAmount += (entity.getReceivableAmount() - entity.getDiscountAmount());
                discountAmount += entity.getDiscountAmount();
            }
        }
        String strDiscount = NumberUtils.onAmountOfMoneyThree(discountAmount);
        // If the formatter returns an empty string, the text view keeps its previous value.
        if (!TextUtils.isEmpty(strDiscount)) {
            tvDiscount.setText("" + strDiscount);
        }
        String strCollections = NumberUtils.onAmountOfMoneyThree(paidAmount);
        if (!TextUtils.isEmpty(strCollections)) {
            tvCollections.setText("" + strCollections);
        }
    }

    /**
     * Shape that Gson fills from the company list response; each entry is copied into a MapEntity
     * for the picker.
     */
    public class Company {
        public int type;
        public String id;
        public String name;
    }

    /**
     * request 获取网络数据
     */
    private void onRequestGetListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The timeout is set on the shared OkHttpUtils instance, so it also applies to other
        // requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-service.example/spark/rest/saleOrder/getInsuranceCategoryList").params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String strM, Call call, Response response) {
                Type listType = new TypeToken<List<InsuranceCategoryPojo>>() {
                }.getType();
                List<InsuranceCategoryPojo> mlist = new Gson().fromJson(strM, listType);
                // A null parse result skips the merge, leaving mData as it came from the extras.
                if (mlist != null) {
                    calculatedData(mlist);
                }
            }

        });
    }

    /**
     * request 获取保险公司列表
     */
    private void onRequestGetCompanyList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-service.example/spark/rest/galnetoInsurance/getInsuranceCompany").params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String strM, Call call, Response response) {
                Type listType = new TypeToken<List<Company>>() {
                }.getType();
                List<Company> mlist = new Gson().fromJson(strM, listType);
                if (mlist != null) {
                    // The list is cleared only when the response parses to non-null, so a failed
                    // parse keeps the earlier list.
                    mCompanyData.clear();
                    for (Company entity : mlist) {
                        mCompanyData.add(new MapEntity(entity.type, entity.id, entity.name));
                    }
                }
            }
        });
    }


    /**
     * 网络请求 保存
     */
    private void onRequestSaveData() {
        Type listType = new TypeToken<List<InsuranceAgencyEntity>>() {
        }.getType();
        // Only selected rows are sent; an empty selection passes isCheck and posts an empty JSON
        // array.
        final List<InsuranceAgencyEntity> mlist = new ArrayList<>();
        for (InsuranceAgencyEntity mInsuranceAgencyEntity : mData) {
            if (mInsuranceAgencyEntity.isSelected()) {
                mlist.add(mInsuranceAgencyEntity);
            }
        }
        if (!isCheck(mlist)) return;

        String json = new Gson().toJson(mlist, listType);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId() + "");
        params.put("insuranceDetailListJsonStr", json);

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales-service.example/spark/rest/saleOrder/saveInsuranceDetail").params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String strM, Call call, Response response) {
                ToastUtils.showToast(mContext, "保存成功");
                // The order's insurance list is replaced with just the saved rows before being
                // returned, and the returned totals come from OrderDetailsUtils applied to that
                // updated order, not from this screen's fields.
                mOrderVehicleEntity.setLstSalesOrderInsuranceDetailPojo(mlist);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                bundle.putDouble("paidAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsurancePaidAmount());
                bundle.putDouble("discountAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsuranceDiscountAmount());
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 检查所选险种是否都已选择保险公司
     */
    private boolean isCheck(List<InsuranceAgencyEntity> mlist) {
        // Stops at the first selected row whose company id is null or empty, so the user sees only
        // one toast.
        for (InsuranceAgencyEntity mInsuranceAgencyEntity : mlist) {
            if (TextUtils.isEmpty(mInsuranceAgencyEntity.getInsuranceCompId())) {
                ToastUtils.showToast(mContext, "请选择保险公司");
                return false;
            }
        }
        return true;
    }

    /**
     * 计算数据
     */
    private void calculatedData(List<InsuranceCategoryPojo> mlist) {
        for (InsuranceCategoryPojo insuranceCategoryPojo : mlist) {
            // Categories already in mData, matched by name, keep their saved data, and new ones
            // are appended unselected. isExistence runs before the commercial check in the same
            // pass, so strCategory already holds the saved sub-items when the fragment receives
            // the commercial list.
            if (!isExistence(insuranceCategoryPojo.getCategoryName())) {
                InsuranceAgencyEntity entity = new InsuranceAgencyEntity();
                entity.setInsuranceName(insuranceCategoryPojo.getCategoryName());
                entity.setId(insuranceCategoryPojo.getCategoryId());
                entity.setSelected(false);
                mData.add(entity);
            }
            if (insuranceCategoryPojo.getCategoryName().equals("商业险")) {
                mInsuranceCategoryFragment.onRefreshData(insuranceCategoryPojo.getCommercialInsuranceList(), strCategory);
            }
        }
        // Totals are recomputed here because rows taken from the extras may already be selected.
        calculationAmount();
        mAdapter.notifyDataSetChanged();
    }

    //判断服务器返回都险种是否存在
    private boolean isExistence(String insuranceName) {
        for (InsuranceAgencyEntity entity : mData) {
            // Matches by exact name. On the commercial row it also records the saved sub-item text
            // into strCategory as a side effect.
            if (entity.getInsuranceName().equals(insuranceName)) {
                if (entity.getInsuranceName().equals("商业险")) {
                    strCategory = entity.getCommercialInsurance();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when no drawer is open.
        if (isDrawer) {
            isDrawer = false;
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
