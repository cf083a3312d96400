/*
 * Collects the data for a new car insurance order, submits it, and then moves on to that order's
 * details screen. The chassis number and customer name are prefilled from the entities passed in
 * the extras. The company choices come from a list request started when the screen opens. Save
 * checks the three inputs in turn and posts them. On success it posts refresh events, closes
 * UnknownOrderActivity and replaces this screen with CarInsuranceDetailsActivity, passing the id
 * the server returned.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.OrderEntity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增 车险订单
 */
public class AddCarInsuranceActivity extends BaseBeforeActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvInsuranceCampany)
    TextView tvInsuranceCampany;

    /**
     * Set together from one picker choice; only mInsuranceCampanyId is checked before saving and
     * sent, and it stays null until the user picks a company.
     */
    private int mInsuranceCampanyType;
    private String mInsuranceCampanyId;
    private String mInsuranceCampanyName;

    /**
     * Stays empty until the company list response arrives, so a tap on the company field before
     * then shows the toast instead of the picker.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();
    private CarInsuranceEntity mCIEntity;
    private OrderEntity mOrderEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_car_insurance;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either entity may be absent; loadData only prefills the fields whose entity is non-null.
        mCIEntity = (CarInsuranceEntity) extras.getSerializable("ciEntity");
        mOrderEntity = (OrderEntity) extras.getSerializable("orderEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        // Fields are filled locally first; the company list arrives asynchronously and is only
        // read when the picker is opened.
        loadData();
        onRequestGetInsuranceCampanyList();
    }

    private void initToolbar() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (mCIEntity != null) {
            etChassisNumber.setText(mCIEntity.getChassisNumber() + "");
        }
        if (mOrderEntity != null) {
            etCustomerName.setText(mOrderEntity.getCustomer() + "");
        }
        // The label starts empty to match the unset company id, so save is blocked until a choice
        // is made.
        tvInsuranceCampany.setText("");
    }

    @OnClick({R.id.tvInsuranceCampany, R.id.btnSave})
    public void onClick(View view) {
        // Closes the soft keyboard first so it does not cover the picker or stay open after
        // saving.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvInsuranceCampany: // 保险公司
                if (mCompanyData.size() == 0) {
                    ToastUtils.showToast(mContext, "北风车险已关闭，如有疑问请联系北风客服");
                } else {
                    PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Guards the index in case the list was replaced after the picker
                            // opened, e.g. options1 = 2 with only two entries left is ignored.
                            if (mCompanyData.size() > options1) {
                                // Reads back the type, id and name that the list request stored
                                // from each Company.
                                mInsuranceCampanyType = mCompanyData.get(options1).getId();
                                mInsuranceCampanyId = mCompanyData.get(options1).getKey();
                                mInsuranceCampanyName = mCompanyData.get(options1).getValue();
                                tvInsuranceCampany.setText("" + mInsuranceCampanyName);
                            }
                        }
                    });
                }
                break;
            case R.id.btnSave: // 保存
                // 请求保存
                onRequestSave();
                break;
        }
    }

    /**
     * 请求保存
     */
    private void onRequestSave() {
        // Checks run in screen order and the first failure shows a toast and returns, so no
        // request is sent until the chassis number, the customer name and the company id are all
        // present.
        if (TextUtils.isEmpty(etChassisNumber.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入车架号");
            return;
        }

        if (TextUtils.isEmpty(etCustomerName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入车主姓名");
            return;
        }
        if (TextUtils.isEmpty(mInsuranceCampanyId)) {
            ToastUtils.showToast(this, "请选择保险公司");
            return;
        }
        // Sends the trimmed field values, which are the same text the checks above accepted,
        // together with the session key and the sales order id.
        OkHttpUtils.post("https://restapi.northwind.example/spark/rest/northwindInsurance/saveNorthwindInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("salesOrderId", mOrderEntity != null ? mOrderEntity.getId() : "")
                .params("insured", etCustomerName.getText().toString().trim())
                .params("chassisNumber", etChassisNumber.getText().toString().trim())
                .params("insuranceCompany", mInsuranceCampanyId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is taken as the new record's id and handed to the
                        // details screen.
                        ToastUtils.showToast(AddCarInsuranceActivity.this.mContext, "保存成功！");
                        // Notifies finance and insurance list screens to reload so they show the
                        // new order.
                        EventBus.getDefault().post(new FinanceRefreshEvent()); // 发送金融刷新表单事件
                        EventBus.getDefault().post(new InsuranceRefreshListEvent()); // 发送车险列表刷新事件
                        // Closes the unknown-order screen if it is open; readyGoThenKill then
                        // opens the details screen and finishes this one, so Back does not return
                        // to the form.
                        ActivityManager.getInstance().finishActivity(UnknownOrderActivity.class); // 关闭未知订单页
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + s);
                        readyGoThenKill(CarInsuranceDetailsActivity.class, bundle);

                    }
                });
    }

    /**
     * 请求获取公司列表
     */
    private void onRequestGetInsuranceCampanyList() {
        OkHttpUtils.get("https://restapi.northwind.example/spark/rest/northwindInsurance/getInsuranceCompany")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("type", "1")
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An anonymous TypeToken keeps the generic List<Company> type so Gson can
                        // build typed elements.
                        Type dataType = new TypeToken<List<Company>>() {
                        }.getType();
                        List<Company> companyList = new Gson().fromJson(s, dataType);

                        // A null parse result keeps whatever list was loaded before.
                        if (companyList != null) {
                            // Clears before refilling so a repeated response replaces the entries
                            // instead of appending duplicates.
                            mCompanyData.clear();
                            for (Company item : companyList) {
                                mCompanyData.add(new MapEntity(item.type, item.id, item.name));
                            }
                        }
                    }
                });
    }

    /**
     * Gson fills the public fields by matching the JSON keys type, id and name.
     */
    public class Company {
        public int type;
        public String id;
        public String name;
    }
}
