/*
 * Edits the postal recipient, phone, region and street for one insurance record passed in through
 * the launching bundle. loadData fills the form from that record, and a picker dialog replaces the
 * region text. Pressing the toolbar's right action runs isCheck, which copies the four values into
 * fields. onRequestSaveData then posts those values with the record's id and the session key. On
 * success it posts two events and closes the screen. contactAddress is the one value not read back
 * from a text field, so only loading and picking set it.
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
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MailingAddressActivity extends BaseBeforeActivity implements ArthurToolbar.OnRightClickListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.etAddressee)
    EditText etAddressee;
    @BindView(R.id.etContactNumber)
    EditText etContactNumber;
    @BindView(R.id.tvContactAddress)
    TextView tvContactAddress;
    @BindView(R.id.etDetailedAddress)
    EditText etDetailedAddress;

    /**
     * Record being edited. It supplies the initial form values and the id sent on save, and it
     * must be non-null before loadData runs.
     */
    private InsuranceEntity mIDEntity;
    /**
     * Trimmed copies of the inputs. isCheck fills them and onRequestSaveData reads them, so they
     * are stale until isCheck has returned true.
     */
    private String addressee;
    private String contactNumber;
    /**
     * Region string. Unlike the other three values, isCheck does not re-read it from a view, so
     * only loadData and the picker change it.
     */
    private String contactAddress;
    private String detailedAddress;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mailing_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast assumes the extra stored under "entity" is an InsuranceEntity; any other type
        // throws ClassCastException here.
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        loadData();
    }

    private void initToolbar() {
        // isHaima is inherited from the base class and chooses between two color sets for the
        // toolbar background and texts.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Goes through the overridden onBackPressed below, so the keyboard is closed
                // before leaving.
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(this);

    }

    private void loadData() {
        // Loads the province, city and district lists that the region picker later indexes into.
        PickViewUtils.initProvinceDatas();

        etAddressee.setText(textOf(mIDEntity.getInsurancePostRecipients()));
        etContactNumber.setText(textOf(mIDEntity.getInsurancePostPhone()));
        // Seeded from the record so that a save without reopening the picker still passes the
        // region check in isCheck.
        contactAddress = mIDEntity.getInsurancePostRegion();
        tvContactAddress.setText(textOf(mIDEntity.getInsurancePostRegion()));
        etDetailedAddress.setText(textOf(mIDEntity.getInsurancePostAddress()));
    }

    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }


    @OnClick({R.id.tvContactAddress})
    public void onClick(View view) {
        // Hides the keyboard before the picker opens.
        InputMethodUtils.closeSoftKeyboard(MailingAddressActivity.this);
        switch (view.getId()) {
            case R.id.tvContactAddress:
                PickViewUtils.selectProvinceCityArea(mContext, "选择联系地址", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Each level is appended only when its index is in range, and names are
                        // joined by two spaces. For example, options (0, 2, 1) gives provinces[0]
                        // name, then cities[0][2], then districts[0][2][1]. An out-of-range city
                        // or district leaves a partial text with a trailing separator. An
                        // out-of-range province keeps the previous contactAddress and shows it
                        // again.
                        if (PickViewUtils.mProvinces.size() > options1) {
                            contactAddress = PickViewUtils.mProvinces.get(options1).getName() + "  ";
                            if (PickViewUtils.mCities.size() > options1 && PickViewUtils.mCities.get(options1).size() > options2) {
                                contactAddress += PickViewUtils.mCities.get(options1).get(options2) + "  ";
                                if (PickViewUtils.mProvinces.size() > options1 && PickViewUtils.mDistricts.get(options1).size() > options2 && PickViewUtils.mDistricts.get(options1).get(options2).size() > options3) {
                                    contactAddress += PickViewUtils.mDistricts.get(options1).get(options2).get(options3);
                                }
                            }
                        }
                        tvContactAddress.setText(contactAddress);
                    }
                });
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // Nothing is sent unless all four inputs pass. isCheck also stores the trimmed values that
        // the request reads.
        if (isCheck()) {
            onRequestSaveData();
        }
    }

    /**
     * 请求保存数据
     */
    private void onRequestSaveData() {
        // The request is tagged with this activity. DialogCallback delivers the body as a String,
        // and only the success path is handled here.
        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/salesInsurance/updateInsurancePost")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", mIDEntity.getInsuranceId())
                .params("insurancePostRecipients", addressee)
                .params("insurancePostPhone", contactNumber)
                .params("insurancePostRegion", contactAddress)
                .params("insurancePostAddress", detailedAddress)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ToastUtils.showToast(MailingAddressActivity.this.mContext, "保存成功");
                        // Both events are posted before finish(), so subscribers to the detail and
                        // list events are notified while this screen is still open.
                        EventBus.getDefault().post(new InsuranceDetailEvent());
                        EventBus.getDefault().post(new InsuranceRefreshListEvent());
                        MailingAddressActivity.this.finish();
                    }
                });
    }

    private boolean isCheck() {
        // Checks run in form order and stop at the first empty value with a toast. Fields after
        // that point keep their old values until the earlier ones pass.
        addressee = etAddressee.getText().toString().trim();
        if (TextUtils.isEmpty(addressee)) {
            ToastUtils.showToast(this, "请输入收件人");
            return false;
        }
        contactNumber = etContactNumber.getText().toString().trim();
        if (TextUtils.isEmpty(contactNumber)) {
            ToastUtils.showToast(this, "请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(contactAddress)) {
            ToastUtils.showToast(this, "请选择联系地址");
            return false;
        }
        detailedAddress = etDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtils.showToast(this, "请输入详细街道");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed before the base handling leaves the activity.
        InputMethodUtils.closeSoftKeyboard(MailingAddressActivity.this);
        super.onBackPressed();
    }

}
