/*
 * Builds and saves a customer's archive record for a sales order: buyer name and phone,
 * plate-holder name and phone, province/city/area address, document type and number, plate number,
 * insurance company and expiry, and front and back ID photos. The launching screen supplies the
 * order, the intention customer and a customer bean; getBundleExtras copies the bean into plain
 * fields and loadData puts them on screen. Pickers and text edits write back into those same
 * fields. ID photos are chosen through CameraUtils, uploaded off the main thread, and their
 * returned paths kept in zmURL and bmURL. On save, isCheck re-reads the inputs and onRequest posts
 * every field; on success the bean is updated and returned to the caller as the activity result.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建档
 */
public class ArchivesActivity extends BaseBeforeActivity {
    @BindView(R.id.etArchivesName)
    EditText etArchivesName;
    @BindView(R.id.etArchivesPhone)
    EditText etArchivesPhone;
    @BindView(R.id.etRegistration)
    EditText etRegistration;
    @BindView(R.id.etRegistrationPhone)
    EditText etRegistrationPhone;
    @BindView(R.id.tvTDocumentType)     //必填
    TextView tvTDocumentType;
    @BindView(R.id.tvDocumentType)      //证件类型
    TextView tvDocumentType;
    @BindView(R.id.tvtTAddress)     //必填
    TextView tvtTAddress;
    @BindView(R.id.tvAddress)       //地址
    TextView tvAddress;
    @BindView(R.id.tvTDetailedStreet)     //必填
    TextView tvTDetailedStreet;
    @BindView(R.id.etDetailedStreet)    //详细地址


    EditText etDetailedStreet;
    @BindView(R.id.etDocumentNumber)    //证件号码
    EditText etDocumentNumber;
    @BindView(R.id.etLicensePlateNumber)    //车牌号
    EditText etLicensePlateNumber;
    @BindView(R.id.etInsuranceCompany)  //保险公司
    TextView etInsuranceCompany;
    @BindView(R.id.etInsuranceMaturity) //保险到期
    TextView etInsuranceMaturity;


    @BindView(R.id.tvTDocumentNumber)   //必填
    TextView tvTDocumentNumber;
    @BindView(R.id.ivSFZZM)     //身份证正面
    ImageView ivSFZZM;
    @BindView(R.id.ivSFZBM)     //身份证背面
    ImageView ivSFZBM;
    @BindView(R.id.btnancel)
    TextView mBtnancel;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    /**
     * Server paths of the front and back ID images: first taken from the bean, then replaced by
     * each successful upload, and posted as identityAnnex and identityOppositeAnnex.
     */
    private String zmURL;
    private String bmURL;

    /**
     * Set by the photo button just before the picker opens and read again when the upload
     * finishes, so it decides which URL field and which ImageView receive the result.
     */
    private boolean isPAndN;//为true时是正面上传，为false是反面上传

    /**
     * Insurance company choices as MapEntity pairs, key = company id and value = company name; it
     * stays empty until onRequestGetCompanyList returns.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();

    private String licensePlateHolderName;     //牌照持有者姓名t
    private String licensePlateHolderTel;      //牌照持有者电话t
    private String name;
    private String tel;
    private String address;
    /**
     * Holds the document type id as a string, not its label. It starts at "0" and is replaced by
     * the bean's value or by the document type picker.
     */
    private String paperwork = "0";   //证件类型
    private String paperworkNumber;
    private String licensePlateNumber;
    private String insuranceCompany;
    private String insuranceEnd;
    /**
     * Set together with insuranceCompany from the same picker row, so the name and the id always
     * come from one entry.
     */
    private String insuranceCustomerId;   //保险公司id

    /**
     * The address parts come from the bean, from the address picker, or from the logged-in user's
     * account when any of them is empty at the moment the picker opens.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Overwritten by the "state" extra; Bundle.getInt returns 0 when the key is missing. Any value
     * above 1 hides the save button and ignores the ID photo buttons.
     */
    private int state = 1;

    private OrderVehicleEntity mOrderVehicleEntity;
    private OrderVehicleEntity.IntentionCustomerVOBean mCustomerVOBean;
    private CustomerEntity mCustomerEntity;
    /**
     * Customer id taken from the bean; it is posted as customerId and written back to the bean
     * after saving.
     */
    private String id;
    private ImageManager mImageManager;

    /**
     * 省市区选择回调
     */
    private OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            String tx = PickViewUtils.mProvinces.get(options1).getName() + "  ";

            ArchivesActivity.this.province = PickViewUtils.mProvinces.get(options1).getName();

            // The city and district parts are added only when the nested lists have that index.
            // Otherwise city and area keep their earlier values, and the label shows just the
            // province.
            if (PickViewUtils.mCities.size() > options1 && PickViewUtils.mCities.get(options1).size() > options2) {
                tx += PickViewUtils.mCities.get(options1).get(options2) + "  ";
                // The label text comes from mCities, but the stored city name comes from the
                // province's own city list, so both lists must stay in the same order.
                ArchivesActivity.this.city = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(options2).getName();
            }

            if (PickViewUtils.mDistricts.size() > options1 && PickViewUtils.mDistricts.get(options1).size() > options2 &&
                    PickViewUtils.mDistricts.get(options1).get(options2).size() > options3) {
                tx += PickViewUtils.mDistricts.get(options1).get(options2).get(options3);
                ArchivesActivity.this.area = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(options2).getLstAreaPojo().get(options3).getName();
            }
            tvAddress.setText("" + tx);
        }
    };

    /**
     * Reads the launch extras: state, the CustomerEntity, the order as JSON parsed by Gson, and
     * the CustomerVOBean. The bean's values are copied into fields so that edits never touch the
     * bean until replaceBean runs after a successful save.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        state = extras.getInt("state");
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerVOBean = (OrderVehicleEntity.IntentionCustomerVOBean) extras.getSerializable("CustomerVOBean");
        if (mCustomerVOBean != null) {
            address = mCustomerVOBean.getAddress();
            province = mCustomerVOBean.getProvince();
            area = mCustomerVOBean.getArea();
            city = mCustomerVOBean.getCity();
            id = mCustomerVOBean.getId();
            name = mCustomerVOBean.getName();
            paperwork = mCustomerVOBean.getPaperwork();
            paperworkNumber = mCustomerVOBean.getPaperworkNumber();
            tel = mCustomerVOBean.getTel();
            licensePlateNumber = mCustomerVOBean.getLicensePlateNumber();
            insuranceCompany = mCustomerVOBean.getInsuranceCustomer();
            insuranceCustomerId = mCustomerVOBean.getInsuranceCustomerId();
            insuranceEnd = mCustomerVOBean.getInsuranceEnd();
            licensePlateHolderName = mCustomerVOBean.getLicensePlateHolderName();
            licensePlateHolderTel = mCustomerVOBean.getLicensePlateHolderTel();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_archives;
    }

    /**
     * ImageManager must exist before loadData loads the ID photos. The province data is set up
     * before any address picker can open. The company list is fetched in the background, so the
     * insurance picker is empty until that fetch succeeds.
     */
    @Override
    protected void initViewsAndEvents() {
        mImageManager = new ImageManager(mContext);
        PickViewUtils.initProvinceDatas();
        loadData();
        onRequestGetCompanyList();
        // Limits document number input to ASCII digits and letters; spaces and punctuation are
        // rejected as they are typed.
        etDocumentNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        switchSkin();
        if (state > 1) {
            mBtnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the toolbar, the title and both action labels from one of two palettes, chosen by
     * the inherited isHaima flag.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * For a customer whose level is "LevelO", clears the compound drawables from the four labels
     * marked as required, so they show no marker. getLevel() must not return null here.
     */
    private void initRequired() {
        if (mCustomerEntity.getLevel().equals("LevelO")) {
            tvtTAddress.setCompoundDrawables(null, null, null, null);
            tvTDetailedStreet.setCompoundDrawables(null, null, null, null);
            tvTDocumentType.setCompoundDrawables(null, null, null, null);
            tvTDocumentNumber.setCompoundDrawables(null, null, null, null);
        }
    }


    private void loadData() {

        etArchivesName.setText("" + name);
        etArchivesPhone.setText("" + tel);

        if (licensePlateHolderName != null)
            etRegistration.setText("" + licensePlateHolderName);
        if (licensePlateHolderTel != null)
            etRegistrationPhone.setText("" + licensePlateHolderTel);

        // The address line is shown when any one of the three parts is set, joined with single
        // spaces.
        if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(area))
            tvAddress.setText(province + " " + city + " " + area);
        etDetailedStreet.setText("" + address);
        int type = 0;
        // paperwork must be empty or an integer string: empty maps to type 0, and "2" is passed as
        // 2 to CommonUtils.getDocumentType.
        if (!TextUtils.isEmpty(paperwork)) {
            type = Integer.parseInt(paperwork);
        }
        tvDocumentType.setText("" + CommonUtils.getDocumentType(type));
        etDocumentNumber.setText("" + paperworkNumber);
        etLicensePlateNumber.setText("" + licensePlateNumber);
        etInsuranceCompany.setText("" + insuranceCompany);
        etInsuranceMaturity.setText("" + insuranceEnd);

        // The existing photo paths are kept so that a save without a new upload posts the same
        // images again; the ImageViews show the default ID artwork when loading fails.
        zmURL = mCustomerVOBean.getIdentityAnnex();
        bmURL = mCustomerVOBean.getIdentityOppositeAnnex();

        mImageManager.loadUrlImage("" + mCustomerVOBean.getIdentityAnnex(), ivSFZZM, R.mipmap.ic_shenfenzhengzm);
        mImageManager.loadUrlImage("" + mCustomerVOBean.getIdentityOppositeAnnex(), ivSFZBM, R.mipmap.ic_shenfenzhengbeimian);
    }


    /**
     * Posts every archive field as form parameters with the session key. customerId comes from the
     * bean, intentionCustomerId from the CustomerEntity and salesOrderId from the order, so all
     * three objects must be present. isCheck runs first, so the text fields hold the trimmed
     * current input.
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("customerId", id);
        params.put("intentionCustomerId", mCustomerEntity.getId());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("name", name);
        params.put("tel", tel);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("paperwork", paperwork);
        params.put("paperworkNumber", paperworkNumber);     //证件号码
        params.put("licensePlateHolderName", licensePlateHolderName);     //牌照持有者姓名
        params.put("licensePlateHolderTel", licensePlateHolderTel);     //牌照持有者电话
        params.put("licensePlateNumber", licensePlateNumber);     //车牌号
        params.put("insuranceCustomer", insuranceCompany);     //保险公司name
        params.put("insuranceCustomerId", insuranceCustomerId);     //保险公司id
        params.put("insuranceEnd", insuranceEnd);     //保险到期
        params.put("identityAnnex", zmURL);     //身份证正面
        params.put("identityOppositeAnnex", bmURL);     //身份证反面
        OkHttpUtils.getInstance().setConnectTimeout(10000);//全局的连接超时时间
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/saveSalesOrderCustomer")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    // On success it posts RefreshCustomerEvent so other screens reload, copies the
                    // saved values into the bean, returns that bean under "CustomerVOBean" with
                    // RESULT_OK, and closes the screen.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        replaceBean();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerVOBean", mCustomerVOBean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Every bound view first hides the soft keyboard, so a picker never opens underneath it.
     */
    @OnClick({R.id.etInsuranceCompany, R.id.etInsuranceMaturity, R.id.tvAddress, R.id.tvDocumentType, R.id.btnSFZZM, R.id.btnSFZBM, R.id.btnancel, R.id.btnSave})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {

            case R.id.etInsuranceMaturity:  //保险到期
                PickViewUtils.selectDate(this, "保险到期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is formatted as yyyy-MM-dd and compared with today. It
                        // is stored only when compareDate returns zero or less; any other result
                        // leaves insuranceEnd unchanged and shows a toast.
                        String time = DateUtils.getDate(date, "yyyy-MM-dd");
                        String nowTime = DateUtils.getDate(new Date());
                        int ret = DateUtils.compareDate(nowTime, time, "yyyy-MM-dd");
                        if (ret <= 0) {
                            insuranceEnd = time;
                            etInsuranceMaturity.setText("" + insuranceEnd);
                        } else {
                            ToastUtils.showToast(mContext, "不能选择历史日期");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String s) {

                    }
                });
                break;
            case R.id.etInsuranceCompany:
                PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // The row index selects a MapEntity, whose value is the company name and
                        // whose key is the company id, matching how onRequestGetCompanyList built
                        // it.
                        insuranceCompany = mCompanyData.get(options1).getValue();
                        insuranceCustomerId = mCompanyData.get(options1).getKey();
                        etInsuranceCompany.setText("" + insuranceCompany);
                    }
                });
                break;
            case R.id.btnSave:
                // Saving runs only after validation; isCheck shows its own toast for the first
                // missing field.
                if (isCheck()) {
                    onRequest();
                }
                break;
            case R.id.btnSFZZM:
                // With state above 1 the photo buttons return early, so the photos cannot be
                // replaced.
                if (state > 1) {
                    return;
                }
                //身份证正面
                isPAndN = true;
                alterHeader();
                break;
            case R.id.btnSFZBM:
                //身份证反面
                if (state > 1) {
                    return;
                }
                isPAndN = false;
                alterHeader();
                break;
            case R.id.btnancel:
                finish();
                break;
            case R.id.tvAddress:    //地址
                // If any one part is missing, all three are reset to the account's province, city
                // and area, so the picker opens on a complete starting selection.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                    UserEntity accout = UserUtils.getInstance(mContext).getUser();
                    province = accout.getProvince();
                    area = accout.getArea();
                    city = accout.getCity();
                }
                try {
                    PickViewUtils.selectProvinceCityArea(this, province, city, area, "选择地址", listener);
                } catch (Exception e) {

                }
                break;
            case R.id.tvDocumentType:    //证件类型
                PickViewUtils.selectKeyValue(this, CommonUtils.getDocumentType(), "证件类型", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // The id is stored as a string in paperwork, which is what loadData parses
                        // back to an int and what onRequest posts.
                        paperwork = CommonUtils.getDocumentType().get(options1).getId() + "";
                        tvDocumentType.setText("" + CommonUtils.getDocumentType().get(options1).getValue());
                    }
                });
                break;
        }
    }

    /**
     * Opens the image chooser for a single compressed image. Which side it is for was already
     * decided by isPAndN, and the result comes back through onActivityResult.
     */
    private void alterHeader() {   //上传身份证
        CameraUtils.init(this, "上传身份证")
                .setCompress(true)
                .setMaxSelectNumber(1)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            String filePath = selectList.get(0).getCompressPath();
            uploadImage(filePath);
        }
    }

    /**
     * 是否可以提交订单
     *
     * @return true/false
     */
    private boolean isCheck() {

        // The trimmed inputs are stored into the fields before any check, so they are updated even
        // when validation then fails.
        name = etArchivesName.getText().toString().trim();
        tel = etArchivesPhone.getText().toString().trim();
        address = etDetailedStreet.getText().toString().trim();
        paperworkNumber = etDocumentNumber.getText().toString().trim();

        licensePlateHolderName = etRegistration.getText().toString().trim();
        licensePlateHolderTel = etRegistrationPhone.getText().toString().trim();
        licensePlateNumber = etLicensePlateNumber.getText().toString().trim();


        // Checks run in this order: name, phone, plate-holder name, plate-holder phone, province,
        // document number. The first empty one shows a toast and stops the save. Street, city,
        // area, document type, plate and insurance are never required here.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入客户电话");
            return false;
        }
        if (TextUtils.isEmpty(licensePlateHolderName)) {
            ToastUtils.showToast(this, "请输入上牌人姓名");
            return false;
        }
        if (TextUtils.isEmpty(licensePlateHolderTel)) {
            ToastUtils.showToast(this, "请输入上牌人电话");
            return false;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast(this, "请选择联系地址");
            return false;
        }
        if (TextUtils.isEmpty(paperworkNumber)) {
            ToastUtils.showToast(this, "请输入证件号码");
            return false;
        }
        return true;
    }


    /**
     * Copies the saved field values into the bean that goes back to the caller. Its field set
     * mirrors the parameters posted in onRequest.
     */
    private void replaceBean() {

        mCustomerVOBean.setAddress(address);
        mCustomerVOBean.setArea(area);
        mCustomerVOBean.setCity(city);
        mCustomerVOBean.setId(id);
        mCustomerVOBean.setName(name);
        mCustomerVOBean.setPaperwork(paperwork);
        mCustomerVOBean.setPaperworkNumber(paperworkNumber);
        mCustomerVOBean.setProvince(province);
        mCustomerVOBean.setTel(tel);

        mCustomerVOBean.setLicensePlateNumber(licensePlateNumber);
        mCustomerVOBean.setInsuranceCustomer(insuranceCompany);
        mCustomerVOBean.setInsuranceEnd(insuranceEnd);
        mCustomerVOBean.setInsuranceCustomerId(insuranceCustomerId);
        mCustomerVOBean.setIdentityAnnex(zmURL);
        mCustomerVOBean.setIdentityOppositeAnnex(bmURL);
        mCustomerVOBean.setLicensePlateHolderName(licensePlateHolderName);
        mCustomerVOBean.setLicensePlateHolderTel(licensePlateHolderTel);
    }


    /**
     * Loads the insurance companies with the session key. The JSON array is parsed into Company
     * objects and rebuilt as MapEntity(id, name). A null parse result leaves the old list in
     * place, while a non-null one replaces it completely.
     */
    private void onRequestGetCompanyList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000); //全局的连接超时时间
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/saleOrder/getInsuranceCompanyList")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An anonymous TypeToken subclass keeps the generic List<Company> type, so
                        // Gson knows the element class.
                        Type listType = new TypeToken<List<Company>>() {
                        }.getType();
                        List<Company> orderList = new Gson().fromJson(s, listType);
                        if (orderList != null) {
                            mCompanyData.clear();
                            for (Company business : orderList) {
                                mCompanyData.add(new MapEntity(business.id, business.name));
                            }
                        }
                    }
                });
    }

    /**
     * Gson fills id and name by matching JSON field names; these are the only two fields read from
     * each company.
     */
    public class Company {
        public String id;
        public String name;
    }

    private ProgressDialog dialog;


    /**
     * A new progress dialog is built for each upload and cannot be dismissed by touching outside
     * it. The AsyncTask shows it before the request and dismisses it when the response arrives.
     */
    private void uploadImage(String filePath) {
        dialog = new ProgressDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题
        dialog.setCanceledOnTouchOutside(false);
        // 设置ProgressDialog 的进度条风格
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");// 设置ProgressDialog 的提示信息

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            // Runs off the main thread: sends the session key as a form field and the local file
            // under the "image" part, and returns the raw response text.
            @Override
            protected String doInBackground(Void... arg0) {
                //请求普通信息
                Map<String, String> params = new HashMap<String, String>();
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                Map<String, String> aparams = new HashMap<String, String>();
                aparams.put("image", filePath);
                String s = HttpPostUploadUtil.formUpload("https://upload.sales.example/spark/rest/common/baseData/pictureUploadRePathAll", params, aparams, null);
                return s;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Log.e("返回数据:", result);
                    // A code of 0 means success, and "data" holds the stored image path. Any other
                    // code shows the server's "message". A body that is not JSON is only logged.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code", Integer.MIN_VALUE);
                    if (code == 0) {
                        ToastUtils.showToast(mContext, "上传身份证成功");
                        if (isPAndN) {
                            zmURL = jsonObject.optString("data");
                        } else {
                            bmURL = jsonObject.optString("data");
                        }
                        // The preview shows the local file rather than reloading from the returned
                        // path; isPAndN picks the front or the back ImageView.
                        mImageManager.loadLocalImage(filePath, isPAndN ? ivSFZZM : ivSFZBM);
                    } else {
                        String msg = jsonObject.optString("message");
                        ToastUtils.showToast(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
    /**
     * Clears the CameraUtils cache when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraUtils.deleteCache(this);
    }
}
