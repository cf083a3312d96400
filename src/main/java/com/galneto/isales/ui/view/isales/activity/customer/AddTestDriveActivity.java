/*
 * Records a test drive for one customer and posts it to the server. When the extras arrive, the
 * screen reads the customer and session key and starts three GET requests. Their JSON lists of
 * cars, routes and results replace the three list fields, which the picker buttons read, so a
 * picker opened before its list arrives only shows a toast. Licence photos come back through
 * onActivityResult and are uploaded on a background task, with mType recording which of the two
 * photo slots the returned URL fills. Save validates the required choices, copies the two text
 * inputs into fields, then posts every field as one form request.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.galneto.isales.bean.TestDriveEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.TestDriveUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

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
 * Implements VoiceToWordUtils.OnVoiceToword so that recognised speech arrives in onVoice and is
 * appended to the remarks box.
 */
public class AddTestDriveActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvIdentification)
    TextView tvIdentification;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.etDriversLicenseNumber)
    EditText etDriversLicenseNumber;
    @BindView(R.id.tvLicensePlate)
    TextView tvLicensePlate;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.ivDriversLicenseImage)
    ImageView ivDriversLicenseImage;
    @BindView(R.id.ivDriversLicenseImage1)
    ImageView ivDriversLicenseImage1;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;

    /**
     * Customer passed in through the extras; only its id is used, as the customerId sent on save.
     */
    private CustomerEntity mEntity;
    private String sessionKey;
    /**
     * The ids, names and URLs below stay null until a picker, an upload or isCheck fills them;
     * onCreateData sends them as they stand.
     */
    private String brandId;
    private String seriesId;
    private String modeId;
    private String testDriveLine;
    private String testDriveResult;
    private String remark;
    private String testDriveDate;
    private String testCarNum;
    private String intentionCustomerId;
    private String drivingLicense;
    private String modeName;
    private String licensePlate;
    private String driveFrontImgUrl;
    private String driveBackImgUrl;
    private ImageManager mImageManager;
    /**
     * These lists start empty and each is replaced whole by its fetch callback. The picker's
     * selected index is used directly into the list, so the entries shown must keep the list's
     * order.
     */
    private List<TestDriveEntity.TestDriveCar> mCarDatas = new ArrayList<>();
    private List<TestDriveEntity.TestDriveLine> mLineDatas = new ArrayList<>();
    private List<TestDriveEntity.TestDriveResult> mResultDatas = new ArrayList<>();
    private ProgressDialog dialog;
    private Uri uri;
    /**
     * Tells the upload callback which photo slot to fill: 0 before any photo button is pressed, 1
     * for the front image, 2 for the back image. A result that arrives while it is 0 stores no
     * URL.
     */
    private int mType = 0;

    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_test_drive;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        mImageManager = new ImageManager(this);
        onGetTestDriveCarList();
        onGetTestDriveRoute();
        onGetTestDriveResult();
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddTestDriveActivity.this.finish();
            }
        });
        // Recognised text is delivered to onVoice through the listener set on the next line.
        mVoiceToWordUtils = new VoiceToWordUtils(this,1);
        mVoiceToWordUtils.setOnVoiceToword(this);

        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Counts the characters after every edit, so 12 characters show "12/100". The 100
                // is display only; nothing in this class limits the length.
                int length = 0;
                if (!TextUtils.isEmpty(s.toString())){
                    length = s.toString().length();
                }
                tvFontNumber.setText(length+"/100");

            }
        });

        // The date defaults to today in yyyy-MM-dd form, and nothing in this class changes it
        // afterwards, so isCheck's date test depends only on this value.
        testDriveDate = DateUtils.getDate(new Date(),"yyyy-MM-dd");
        tvDate.setText(""+testDriveDate);

        switchSkin();
    }

    /**
     * isHaima comes from the base activity and picks one of two colour sets for the toolbar, the
     * title and the two buttons.
     */
    private void switchSkin(){
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnDate, R.id.btnIdentification, R.id.btnRoute, R.id.bntResult, R.id.btnDriversLicenseImage, R.id.btnDriversLicenseImage1, R.id.btnRemarks, R.id.btnSave})
    public void onClick(View view){
        // Hides the keyboard before any picker, camera or voice dialog opens, so the keyboard does
        // not cover it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()){
            case R.id.btnIdentification:
                // Opens the picker only when the formatted car list has entries; otherwise a toast
                // asks the user to contact an administrator.
                if (TestDriveUtils.handleCarListData(mCarDatas).size() > 0) {
                    PickViewUtils.selectKeyValue(this, TestDriveUtils.handleCarListData(mCarDatas), "车辆标识", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Brand, series, model, model name and plate are all copied from the
                            // same car entry, so they always match the chosen vehicle.
                            if (mCarDatas.size() > 0){
                                testCarNum = mCarDatas.get(options1).getSno();
                                tvIdentification.setText(""+testCarNum);
                                brandId = mCarDatas.get(options1).getBrandId();
                                seriesId = mCarDatas.get(options1).getSeriesId();
                                modeId = mCarDatas.get(options1).getModeId();
                                modeName = mCarDatas.get(options1).getModeName();
                                licensePlate = mCarDatas.get(options1).getLicensePlate();
                                tvModels.setText(""+modeName);
                                tvLicensePlate.setText(""+licensePlate);
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "请联系管理员配置车辆标识");
                }
                break;
            case R.id.btnRoute:
                if (TestDriveUtils.handleLineData(mLineDatas).size() > 0) {
                    PickViewUtils.selectKeyValue(this, TestDriveUtils.handleLineData(mLineDatas), "试驾路线", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            if (mLineDatas.size() > 0) {
                                // The route id becomes a string by concatenation, so an id of 3 is
                                // sent as "3".
                                testDriveLine = mLineDatas.get(options1).getId() + "";
                                tvRoute.setText("" + mLineDatas.get(options1).getName());
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "请联系管理员配置试驾路线");
                }
                break;
            case R.id.bntResult:
                if (TestDriveUtils.handleResultData(mResultDatas).size() > 0) {
                    PickViewUtils.selectKeyValue(this, TestDriveUtils.handleResultData(mResultDatas), "试驾结果", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Same pattern as the route picker: the id is stored for the request
                            // and the name is shown.
                            if (mResultDatas.size() > 0) {
                                testDriveResult = mResultDatas.get(options1).getId() + "";
                                tvResult.setText("" + mResultDatas.get(options1).getName());
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "请联系管理员配置试驾结果");
                }
                break;
            case R.id.btnSave:
                InputMethodUtils.closeSoftKeyboard(this);
                // onCreateData runs only after isCheck returns true, because isCheck is also what
                // copies the licence number and remark into their fields.
                if (isCheck()){
                    onCreateData();
                }
                break;
            case R.id.btnDriversLicenseImage:
                // mType is set before the camera opens, because the upload result reads it later
                // to decide which slot it fills.
                mType = 1;
                alterHeader();
                break;
            case R.id.btnDriversLicenseImage1:
                mType = 2;
                alterHeader();
                break;
            case R.id.btnRemarks:
                mVoiceToWordUtils.show();
                break;
        }
    }

    /**
     * Sends every collected field in one POST. On success it shows a toast, posts
     * RefreshCustomerTwoEvent so listening screens can reload, returns RESULT_OK and closes.
     * Optional fields that were never set, such as result, photos or licence number, go out as
     * they stand. Error handling and the progress dialog belong to DialogCallback.
     */
    private void onCreateData() {
        MobclickAgent.onEvent(mContext,"add_scsj");
        Log.e("modeName",modeName);
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        params.put("customerId",intentionCustomerId);
        params.put("testDriveDate",testDriveDate);
        params.put("testDriveLine",testDriveLine);
        params.put("drivingLicense",drivingLicense);
        params.put("brandId",brandId);
        params.put("seriesId",seriesId);
        params.put("modeId",modeId);
        params.put("modeName",modeName);
        params.put("licensePlate",licensePlate);
        params.put("testDriveResult",testDriveResult);
        params.put("testCarNum",testCarNum);
        params.put("driveFrontImgUrl",driveFrontImgUrl);
        params.put("driveBackImgUrl",driveBackImgUrl);
        params.put("remark",remark);
        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/intention/createTestDrive")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(AddTestDriveActivity.this, "添加试乘试驾成功");
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        AddTestDriveActivity.this.setResult(RESULT_OK);
                        AddTestDriveActivity.this.finish();
                    }
                });
    }

    /**
     * Fetches the test-drive cars. The same request shape is repeated for routes and results,
     * differing only in the endpoint and the element type.
     */
    private void onGetTestDriveCarList(){
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveCarList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson needs a TypeToken to keep the List element type, which would
                        // otherwise be lost to erasure, so it can build TestDriveCar objects.
                        Type listType = new TypeToken<List<TestDriveEntity.TestDriveCar>>() {
                        }.getType();
                        mCarDatas = new Gson().fromJson(s, listType);
                    }
                });
    }

    private void onGetTestDriveRoute(){
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveLineList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type listType = new TypeToken<List<TestDriveEntity.TestDriveLine>>() {
                        }.getType();
                        mLineDatas = new Gson().fromJson(s, listType);
                    }
                });
    }

    private void onGetTestDriveResult(){
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveResultList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type listType = new TypeToken<List<TestDriveEntity.TestDriveResult>>() {
                        }.getType();
                        mResultDatas = new Gson().fromJson(s, listType);
                    }
                });
    }

    private void alterHeader(){
        // Opens the camera helper with compression on, which is why onActivityResult reads the
        // compressed path rather than the original path.
        CameraUtils.init(this,"驾驶证图片")
                .setCompress(true)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request
        if (requestCode == 188) {
            if (resultCode == RESULT_OK){
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only the first selected item is used; one picture is handled per button press.
                LocalMedia media = selectList.get(0);
                String compressPath = media.getCompressPath();
                uploadImage(compressPath);
            }
        }
    }

    /**
     * Uploads one local image. onPreExecute shows the spinner on the UI thread, doInBackground
     * runs the multipart upload off the main thread, and onPostExecute parses the reply back on
     * the UI thread. filePath is final so the anonymous task can read it.
     */
    private void uploadImage(String path) {

        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");
        final String filePath = path;


        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is shown only if it is not already on screen.
                if (dialog != null && !dialog.isShowing()){
                    dialog.show();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {

                String result = null;

                Map<String, String> params = new HashMap<>();
                params.put("sessionKey", "YOUR_UPLOAD_SESSION_KEY");

                // The file map pairs the multipart field name "image" with the local file path.
                Map<String, String> files = new HashMap<>();

                files.put("image", filePath);

                result = HttpPostUploadUtil.formUpload("https://restapiupload.vendor.example/spark/rest/common/baseData/pictureUpload", params, files, null);

                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }

                try {
                    Log.e("返回数据:",s);
                    // The reply is JSON whose "data" field holds the stored image URL. optString
                    // returns "" when that field is absent, and then the upload failed.
                    JSONObject object = new JSONObject(s);
                    if (TextUtils.isEmpty(object.optString("data"))) {
                        ToastUtils.showToast(AddTestDriveActivity.this,"驾驶证图片上传失败！");
                        return;
                    }

                    // mType is read when the upload finishes, so the URL goes to the slot of
                    // whichever photo button was pressed last. The local file is shown as the
                    // preview, not the uploaded copy.
                    if (mType == 1) {
                        driveFrontImgUrl =  object.optString("data");
                        mImageManager.loadLocalImage(filePath, ivDriversLicenseImage);
                    } else if (mType == 2) {
                        driveBackImgUrl =  object.optString("data");
                        mImageManager.loadLocalImage(filePath, ivDriversLicenseImage1);
                    }

                    ToastUtils.showToast(AddTestDriveActivity.this,"驾驶证图片上传成功！");
                    Log.e("driveFrontImgUrl",String.valueOf(driveFrontImgUrl));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(AddTestDriveActivity.this,"驾驶证图片上传失败！");
                }
            }

        }.execute();
    }

    /**
     * Checks the date, then the car, then the route, stopping at the first missing one with its
     * own toast. Result, photos and licence number are not required. Only when all three are
     * present does it copy the licence number and remark, both trimmed, into the fields that
     * onCreateData sends.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(testDriveDate)) {
            ToastUtils.showToast(this, "请选择试驾日期");
            return false;
        }

        if (TextUtils.isEmpty(testCarNum)) {
            ToastUtils.showToast(this, "请选择车辆标识");
            return false;
        }

        if (TextUtils.isEmpty(testDriveLine)) {
            ToastUtils.showToast(this, "请选择试驾路线");
            return false;
        }

        drivingLicense = etDriversLicenseNumber.getText().toString().trim();
        remark = etRemarks.getText().toString().trim();

        return true;
    }

    /**
     * Rereads the remarks box first so that typed edits are kept, then appends the spoken text.
     * For example, "abc " is trimmed to "abc", and adding "def" gives "abcdef", with no space
     * between them.
     */
    @Override
    public void onVoice(String text) {
        remark = etRemarks.getText().toString().trim();
        remark += text;
        etRemarks.setText(""+remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the camera helper's cached files once the screen is destroyed.
        CameraUtils.deleteCache(this);
    }
}
