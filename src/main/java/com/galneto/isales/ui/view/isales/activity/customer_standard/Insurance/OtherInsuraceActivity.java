/*
 * Lets the user edit the other-insurance rows of a sales order. It reads the order from the "json"
 * extra, lists its insurance detail rows in a RecyclerView, and adds categories and companies
 * fetched from the server. The adapter reports amount edits through mHandler, which recomputes the
 * payable total. It reports row taps through onSelectInsurance, which opens a drawer whose
 * InsuranceCategoryFragment writes the chosen sub-items back into that row. Picking a company
 * stamps it onto every row, and saving posts only the selected rows, then finishes this screen and
 * the statically bound parent screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.OtherInsuraceAdapter;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.bean.InsuranceCategory;
import com.galneto.isales.bean.InsuranceCategoryPojo;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.IInsutanceCategory;
import com.galneto.isales.ui.view.isales.fragment.InsuranceCategoryFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 其他保险
 */
public class OtherInsuraceActivity extends BaseBeforeActivity implements OtherInsuraceAdapter.OnSelectListener, IInsutanceCategory {

    @BindView(R.id.rlvInsurance)
    RecyclerView rlvInsurance;
    @BindView(R.id.drawerlayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.tvInsuranceAmount)
    TextView tvInsuranceAmount;
    @BindView(R.id.tvInsuranceCampany)
    TextView mTvInsuranceCampany;
    @BindView(R.id.tvSelectInsurance)
    TextView mTvSelectInsurance;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.flToolbar)
    FrameLayout mFlToolbar;
    @BindView(R.id.llAmount)
    LinearLayout mLlAmount;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;

    private OrderVehicleEntity mOrderVehicleEntity;
    private OtherInsuraceAdapter mAdapter;
    /**
     * The same list instance is handed to OtherInsuraceAdapter, so it is always changed in place
     * with clear, addAll and add and never replaced.
     */
    private List<InsuranceAgencyEntity> mData = new ArrayList<>();
    /**
     * Sum of receivable minus discount over the selected rows, rebuilt from zero on each
     * calculationAmount call.
     */
    private double paidAmount = 0d;
    /**
     * Sum of the discounts of the selected rows; calculationAmount fills it, but nothing in this
     * class displays or sends it.
     */
    private double discountAmount = 0d;
    /**
     * Holds company id as key and name as value, in server order; the picker's options1 index and
     * indexCompany both index into this list.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();
    /**
     * The commercial sub-item string of the existing "商业险" row, captured by isExistence and passed
     * to the fragment with that category's sub-items.
     */
    private String strCategory = "";
    /**
     * Static, so bindParentActivity can set it before this screen starts; it is finished and
     * cleared after a save, or on cancel when the order status is above 1.
     */
    private static Activity mParentActivity;
    private InsuranceCategoryFragment mInsuranceCategoryFragment;
    /**
     * Company name of the first existing detail row, used to preselect the matching entry once the
     * company list arrives.
     */
    private String companyName;
    /**
     * Tracks whether the category drawer is open, so onBackPressed closes the drawer instead of
     * leaving the screen.
     */
    public boolean isDrawer = false;

    /**
     * Gson target for each entry of the company-list response; only id and name are read, into
     * MapEntity key and value.
     */
    public class Company {
        public String id;
        public String name;
    }

    /**
     * The drawer fragment reports through this: isFinish closes the drawer and clears isDrawer,
     * and select forwards the categories to selectInsutance for the row held in insuranceItem.
     */
    private InsuranceCategoryFragment.CategoryOperatable mCategoryOperatable = new InsuranceCategoryFragment.CategoryOperatable() {
        @Override
        public void isFinish() {
            mDrawerLayout.closeDrawers();
            isDrawer = false;
        }

        @Override
        public void select(List<InsuranceCategory> insuranceCategorieList) {
            selectInsutance(insuranceCategorieList);
        }
    };

    /**
     * Adapter position of the row whose category drawer is open; onSelectInsurance sets it and
     * selectInsutance reads it.
     */
    private int insuranceItem;
    /**
     * -1 means no company is chosen yet; checkComplete treats -1 together with an empty company
     * label as incomplete.
     */
    private int indexCompany = -1;

    /**
     * Handed to the adapter; every message, whatever its what value, triggers a full recalculation
     * of the total.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calculationAmount();
        }
    };

    /**
     * Must be called before this screen starts for the parent to be closed along with it; the
     * static field keeps the parent referenced until it is cleared.
     */
    public static void bindParentActivity(Activity mActivity) {
        mParentActivity = mActivity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String json = extras.getString("json");
        // Later code dereferences mOrderVehicleEntity with no null check, so the "json" extra must
        // parse to an order.
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null) {
            mData.clear();
            this.mData.addAll(mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo());
            if (mData.size() > 0) {
                // onSelectCompany and the company response always give every row the same company,
                // so the first row's name stands for all.
                companyName = mData.get(0).getInsuranceCompName();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_otherinsurance;
    }

    @Override
    protected void initViewsAndEvents() {
        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer in
        // onSelectInsurance.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The fragment must exist before the category response arrives, because calculatedData
        // calls onRefreshData on it.
        initFragment();
        rlvInsurance.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OtherInsuraceAdapter(this, mData, mHandler);
        mAdapter.setOnSelectListener(this);
        //订单状态小于等于1且保险订单状态为0，或已有保险明细时可编辑，反之不可编辑
        boolean isEditable = ((mOrderVehicleEntity.getStatus() <= 1) && (mOrderVehicleEntity.getInsureOrderStatus() == 0)) || mOrderVehicleEntity.getSalesGalnetoInsuranceDetail() != null;
        mAdapter.setEnabled(isEditable);
        rlvInsurance.setAdapter(mAdapter);
        Log.e("state", ">>>>>>" + mOrderVehicleEntity.getInsureOrderStatus());
        // Save is hidden once the order status passes 1 or the insure-order status is nonzero;
        // status 8 also hides the select-insurance entry.
        if (mOrderVehicleEntity.getStatus() > 1 || mOrderVehicleEntity.getInsureOrderStatus() != 0) {
            if (mOrderVehicleEntity.getStatus() == 8) {
                mTvSelectInsurance.setVisibility(View.GONE);
            }
            btnSave.setVisibility(View.GONE);
        }
        // Also hides the entry for orders past status 1 that have no detail rows and no galneto
        // detail; a missing detail list counts as having no rows.
        if (mOrderVehicleEntity.getStatus() > 1 && (mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() == null || mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo().size() == 0) && mOrderVehicleEntity.getSalesGalnetoInsuranceDetail() == null) {
            mTvSelectInsurance.setVisibility(View.GONE);
        }
        //未开启保险时隐藏选择保险入口
        if (mOrderVehicleEntity.getIsOpenCpInsurance() == 0) {
            mTvSelectInsurance.setVisibility(View.GONE);
        }
        //保险类型为0且订单状态大于1时隐藏选择保险入口
        if (mOrderVehicleEntity.getInsuranceType() == 0 && mOrderVehicleEntity.getStatus() > 1) {
            mTvSelectInsurance.setVisibility(View.GONE);
        }

        // The two requests run independently and either may answer first; onRequestGetCompanyList
        // only stamps companies onto the rows present when it answers.
        onRequestGetListData();
        onRequestGetCompanyList();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity and picks one of two fixed colour sets for
        // the toolbar, buttons and amount bar.
        if (isHaima) {
            mFlToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mTvAmount.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mFlToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mTvAmount.setTextColor(getResources().getColor(R.color.colorWathet));
        }
    }

    private void initFragment() {
        mInsuranceCategoryFragment = new InsuranceCategoryFragment();
        mInsuranceCategoryFragment.setListener(mCategoryOperatable);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(R.id.insuranceCategoryFragment, mInsuranceCategoryFragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.btnSave, R.id.btnCancel, R.id.tvInsuranceCampany, R.id.tvSelectInsurance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // For orders past status 1, cancel also finishes the parent screen and clears the
                // static reference so it is not finished again or kept alive.
                if (mOrderVehicleEntity.getStatus() > 1) {
                    if (mParentActivity != null) {
                        mParentActivity.finish();
                        mParentActivity = null;
                    }
                }
                finish();
                break;
            case R.id.btnSave:
                // Save and the select-insurance jump both do nothing when isNetwork returns false.
                if (SystemUitls.isNetwork(this)) {
                    if (checkComplete()) {//检验是否全部填完
                        onRequestSaveData();
                    }
                }
                break;
            case R.id.tvInsuranceCampany:
                onSelectCompany();
                break;
            case R.id.tvSelectInsurance:
                if (SystemUitls.isNetwork(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                    // Passes the whole order on as JSON under the same "json" key that
                    // getBundleExtras reads.
                    readyGoThenKill(InsuranceSelecteActivity.class, bundle);
                }
                break;

        }
    }

    /**
     * 检查是否每项都输入全部完整
     *
     * @return true 为全部输入完整，false 为未全部输入完整
     */
    private boolean checkComplete() {
        // Both tests must fail to block the save; once the company list has loaded, indexCompany
        // is never -1, so this check only stops saves made before that response.
        if (indexCompany == -1 && TextUtils.isEmpty(mTvInsuranceCampany.getText().toString())) {
            ToastUtils.showToast(this, "请选择保险公司");
            return false;
        }

        // At least one row must be selected, since saving sends only selected rows.
        int isCheck = 0;
        for (InsuranceAgencyEntity item : mData) {
            if (item.isSelected()) {
                isCheck++;
            }
        }
        if (isCheck == 0) {
            ToastUtils.showToast(this, "保存不能为空，至少选择一项");
            return false;
        }
        return true;
    }

    @Override
    public void onSelectInsurance(int item) {
        // The keyboard is closed so an amount field being edited does not stay over the drawer.
        InputMethodUtils.closeSoftKeyboard(this);
        this.insuranceItem = item;
        // If the drawer is already open, only the target row changes.
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            isDrawer = true;
        }

    }

    @Override
    public void selectInsutance(List<InsuranceCategory> list) {
        // Joins the selected names with commas and drops the trailing one: selecting A and B gives
        // "A,B", and selecting none gives "", which clears the row's value.
        String name = "";
        for (InsuranceCategory item : list) {
            if (item.isSelected()) {
                name += item.getName() + ",";
            }
        }
        if (name.length() > 0) {
            name = name.substring(0, name.length() - 1);
        }
        Log.e("name", "name>>>>>>>" + name);
        // Relies on onSelectInsurance having already set insuranceItem to a valid position in
        // mData.
        mData.get(insuranceItem).setCommercialInsurance(name);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择保险公司
     */
    public void onSelectCompany() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mCompanyData == null || mCompanyData.size() == 0) {
            ToastUtils.showToast(mContext, "没有保险公司可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The chosen company goes to every row, selected or not; picking index 2 gives
                // each row the key and value of mCompanyData entry 2.
                for (InsuranceAgencyEntity item : mData) {
                    item.setInsuranceCompId("" + mCompanyData.get(options1).getKey());
                    item.setInsuranceCompName("" + mCompanyData.get(options1).getValue());
                }
                mTvInsuranceCampany.setText(mCompanyData.get(options1).getValue());
                indexCompany = options1;
            }
        });
    }

    /**
     * 计算总金额
     */
    private void calculationAmount() {
        // Totals are reset first because the method reruns on every handler message; for example,
        // receivable 1000 with discount 100 adds 900 to paidAmount and 100 to discountAmount.
        paidAmount = 0d;
        discountAmount = 0d;
        for (InsuranceAgencyEntity item : mData) {
            if (item.isSelected()) {
                paidAmount += (item.getReceivableAmount() - item.getDiscountAmount());
                discountAmount += item.getDiscountAmount();
            }
        }
        String pay = NumberUtils.onAmountOfMoneyThree(paidAmount);
        tvInsuranceAmount.setText(pay + "");
    }

    /**
     * 获取保险种类
     */
    private void onRequestGetListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The timeout is set on the shared OkHttpUtils instance, so it applies to every later
        // request as well.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest request = OkHttpUtils
                .get("https://api.sales.example/spark/rest/saleOrder/getInsuranceCategoryList")
                .params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<List<InsuranceCategoryPojo>>() {
                }.getType();
                // The body is parsed as a JSON array of InsuranceCategoryPojo; only a successful
                // response is handled here.
                List<InsuranceCategoryPojo> list = new Gson().fromJson(s, type);
                if (list != null) {
                    calculatedData(list);
                }
            }
        });
    }

    /**
     * 获取保险公司
     */
    private void onRequestGetCompanyList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest request = OkHttpUtils
                .get("https://api.sales.example/spark/rest/saleOrder/getInsuranceCompanyList")
                .params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<List<Company>>() {
                }.getType();
                List<Company> list = new Gson().fromJson(s, type);
                if (list != null) {
                    //存值
                    mCompanyData.clear();
                    for (Company item : list) {
                        mCompanyData.add(new MapEntity(item.id, item.name));
                    }
                    // Matches the stored first-row company by name; on a match, that company goes
                    // to the rows currently in mData and the method returns, skipping the fallback
                    // below.
                    if (!TextUtils.isEmpty(companyName)) {
                        for (int i = 0; i < mCompanyData.size(); i++) {
                            if (mCompanyData.get(i).getValue().equals(companyName)) {
                                indexCompany = i;
                                mTvInsuranceCampany.setText(companyName);
                                // Rows appended later by calculatedData take the shown company
                                // when they are added.
                                for (InsuranceAgencyEntity item : mData) {
                                    item.setInsuranceCompId("" + mCompanyData.get(indexCompany).getKey());
                                    item.setInsuranceCompName("" + mCompanyData.get(indexCompany).getValue());
                                }
                                return;
                            }
                        }
                    }
                    // With no match or no stored name, index 0 is taken, which passes
                    // checkComplete's company test while the label stays empty and no row gets a
                    // company id; isCheck still rejects selected rows without an id.
                    indexCompany = 0;
                }
            }
        });
    }

    /**
     * 保存数据
     */
    private void onRequestSaveData() {
        Type type = new TypeToken<List<InsuranceAgencyEntity>>() {
        }.getType();
        // Only selected rows are collected for sending.
        List<InsuranceAgencyEntity> listData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                listData.add(mData.get(i));
            }
        }
        if (isCheck(listData)) {
            // Uses the explicit list type so the rows are written as a JSON array into the
            // insuranceDetailListJsonStr parameter.
            String json = new Gson().toJson(listData, type);
            HttpParams params = new HttpParams();
            params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
            params.put("salesOrderId", "" + mOrderVehicleEntity.getId());
            params.put("insuranceDetailListJsonStr", json);
            OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
            PostRequest request = OkHttpUtils
                    .post("https://api.sales.example/spark/rest/saleOrder/saveInsuranceDetail")
                    .params(params);
            request.execute(new JsonCallback<String>(this, String.class) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    ToastUtils.showToast(mContext, "保存成功");
                    // After a successful save, both the bound parent and this screen are finished
                    // and the static reference is cleared.
                    if (mParentActivity != null) {
                        mParentActivity.finish();
                        mParentActivity = null;
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Stops at the first row without a company id and shows a toast; an empty list passes.
     */
    private boolean isCheck(List<InsuranceAgencyEntity> listData) {
        for (InsuranceAgencyEntity item : listData) {
            if (TextUtils.isEmpty(item.getInsuranceCompId())) {
                ToastUtils.showToast(mContext, "请选择保险公司");
                return false;
            }
        }

        return true;
    }

    /**
     * 根据服务器获取的保险种类补全列表
     *
     * @param arrayList 服务器返回的保险种类
     */
    private void calculatedData(List<InsuranceCategoryPojo> arrayList) {
        // Rows are matched to categories by name; categories missing from mData are appended
        // unselected, with the category id as the row id.
        for (InsuranceCategoryPojo item : arrayList) {
            if (!isExistence(item.getCategoryName())) {
                InsuranceAgencyEntity entity = new InsuranceAgencyEntity();
                entity.setInsuranceName(item.getCategoryName());
                entity.setId(item.getCategoryId());
                entity.setSelected(false);
                if (indexCompany != -1 && !TextUtils.isEmpty(mTvInsuranceCampany.getText().toString())) {
                    entity.setInsuranceCompId("" + mCompanyData.get(indexCompany).getKey());
                    entity.setInsuranceCompName("" + mCompanyData.get(indexCompany).getValue());
                }

                mData.add(entity);
            }
            // isExistence has just run for this name, so strCategory already holds an existing
            // "商业险" row's sub-items; with no such row, it keeps its previous value, initially "".
            if (item.getCategoryName().equals("商业险")) {
                mInsuranceCategoryFragment.onRefreshData(item.getCommercialInsuranceList(), strCategory);
            }
        }
        // New rows change what the adapter shows, so the total is recomputed and the list
        // refreshed after appending.
        calculationAmount();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Besides the lookup, it sets strCategory as a side effect when the match is the "商業险" row;
     * every row must have a non-null insurance name.
     */
    private boolean isExistence(String name) {
        for (InsuranceAgencyEntity item : (mData)) {
            if (item.getInsuranceName().equals(name)) {
                if (item.getInsuranceName().equals("商业险")) {
                    strCategory = item.getCommercialInsurance();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category drawer; only with the drawer closed does it leave the
        // screen.
        if (isDrawer) {
            isDrawer = false;
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
