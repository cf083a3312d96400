/*
 * Lets a user attach four insurance documents to a vehicle order: the ID card front and back, a
 * vehicle certificate and a bill. The order JSON comes in through the bundle, and its stored image
 * URLs fill the four slots. Tapping a slot opens a camera-or-gallery sheet and remembers which
 * slot was tapped. The result is compressed, uploaded as a multipart form and shown rotated per
 * its EXIF tag. The returned URL is then saved against the order with a second POST. Leaving the
 * screen posts a CpInsuranceDetailUpdateEvent.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CpInsuranceDetailUpdateEvent;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GalnetoInsuranceAgencyReferenceActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.imIdentificationFront)
    ImageView mImIdentificationFront;
    @BindView(R.id.imIdentificationBack)
    ImageView mImIdentificationBack;
    @BindView(R.id.imDriver)
    ImageView mImDriver;
    @BindView(R.id.imBill)
    ImageView mImBill;
    /**
     * Not read anywhere in this class.
     */
    private Uri uri;
    /**
     * The slot that started the current pick. setImageUrl routes the uploaded URL by it and
     * onPostExecute draws the bitmap into it, so it must stay unchanged from chooseImage until the
     * upload finishes.
     */
    private ImageView currentImage;
    private String curentImagePath;
    private String mImageUrl;
    /**
     * Counts failed save requests in createInsuranceOrder and goes back to 0 after a fourth
     * failure.
     */
    private int numTryUpdate = 0;
    /**
     * These four hold the freshly uploaded URL for each slot. resetAllUrl blanks them all on every
     * tap, so getSaveParams normally sends only the one just uploaded.
     */
    private String identityAnnexUrl;
    private String identityOppositeAnnexUrl;
    private String carCertificateAnnexUrl;
    private String voucherAnnexUrl;
    private OrderVehicleEntity mOrderVehicleEntity;
    private ProgressDialog dialog;
    private CpInsuranceDetailEntity mCpInsuranceDetailEntity;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The "json" extra must parse to an entity whose insurance detail is non-null, because
        // initViewData dereferences mCpInsuranceDetailEntity without a check.
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        if (null != mOrderVehicleEntity){
            mCpInsuranceDetailEntity = mOrderVehicleEntity.getSalesGalnetoInsuranceDetail();
        }
    }



    // 获取图片旋转的角度
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation  = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation ) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        // The navigation arrow and onBackPressed both post the update event before closing, so
        // subscribers can reload the insurance detail.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CpInsuranceDetailUpdateEvent());
                finish();
            }
        });
        initViewData();
        // Runs after the navigation icon is set above, so the skin's back icon replaces it.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from BaseBeforeActivity and picks between two colour and back-icon sets.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_galneto_insurance_reference;
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new CpInsuranceDetailUpdateEvent());
        super.onBackPressed();
    }

    @OnClick({R.id.imIdentificationFront, R.id.imIdentificationBack, R.id.imDriver, R.id.imBill})
    public void onClick(View view) {
        // All pending URLs are cleared even when the network check below fails and the tap is
        // ignored.
        resetAllUrl();
        if(!SystemUitls.isNetwork(this)){
            return;
        }
        switch (view.getId()) {
            case R.id.imIdentificationFront:
                chooseImage(mImIdentificationFront);
                break;
            case R.id.imIdentificationBack:
                chooseImage(mImIdentificationBack);
                break;
            case R.id.imDriver:
                chooseImage(mImDriver);
                break;
            case R.id.imBill:
                chooseImage(mImBill);
                break;
        }
    }

    private void resetAllUrl() {
        mImageUrl = "";
        identityAnnexUrl = "";
        identityOppositeAnnexUrl = "";
        carCertificateAnnexUrl = "";
        voucherAnnexUrl = "";
    }

    /**
     * Each slot loads its stored URL from the order. The same drawable serves as placeholder and
     * error image, so an empty or failed URL leaves the sample picture in the slot.
     */
    private void initViewData() {
        RequestOptions options =new RequestOptions();
        options.placeholder(R.mipmap.insurance_shenfenzheng_zhengmian);
        options.error(R.mipmap.insurance_shenfenzheng_zhengmian);
        Glide.with(this).load(mCpInsuranceDetailEntity.getIdentityAnnex()).apply(options).into(mImIdentificationFront);

        RequestOptions options2 =new RequestOptions();
        options2.placeholder(R.mipmap.insurance_shenfenzheng_beimian);
        options2.error(R.mipmap.insurance_shenfenzheng_beimian);
        Glide.with(this).load(mCpInsuranceDetailEntity.getIdentityOppositeAnnex()).apply(options2).into(mImIdentificationBack);

        RequestOptions options3 =new RequestOptions();
        options3.placeholder(R.mipmap.insurance_cheliangdangan);
        options3.error(R.mipmap.insurance_cheliangdangan);
        Glide.with(this).load(mCpInsuranceDetailEntity.getCarCertificateAnnex()).apply(options3).into(mImDriver);

        RequestOptions options4 =new RequestOptions();
        options4.placeholder(R.mipmap.fapiao);
        options4.error(R.mipmap.fapiao);
        Glide.with(this).load(mCpInsuranceDetailEntity.getVoucherAnnex()).apply(options4).into(mImBill);


    }

    private void chooseImage(final ImageView  imageVieww) {
        currentImage = imageVieww;
        String[] stringsr = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringsr, null);
        dialog.title("选择照片").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The headImg path built here is not used. Only the temp directory creation
                // matters, because onActivityResult writes compressed gallery copies into that
                // directory.
                dialog.dismiss();
                String headImgPath = Environment
                        .getExternalStorageDirectory().getAbsolutePath()
                        + File.separator;
                String headImg = headImgPath
                        + "isales" + File.separator + "temp" + File.separator
                        + System.currentTimeMillis() + ".jpg";
                File fullIcon = new File(headImgPath
                        + "isales" + File.separator + "temp");
                if(!fullIcon.exists())
                    fullIcon.mkdirs();
                // Item 0 starts UseCameraActivity with request 1003. Item 1 opens the system
                // picker with request 1002. onActivityResult branches on these codes.
                if (position == 0) {
                    Intent cameraIntent = new Intent(mContext, UseCameraActivity.class);
                    startActivityForResult(cameraIntent, 1003);
                } else if (position == 1) {
                    Intent choosePhotoIntent = new Intent();
                    choosePhotoIntent.setAction(Intent.ACTION_PICK);
                    choosePhotoIntent.setType("image/*");
                    startActivityForResult(choosePhotoIntent, 1002);
                }
            }
        });
    }

    /**
     * Saves the annex URLs to the order after every successful upload. Success only shows a toast.
     * An error steps numTryUpdate and sends the save again; once the counter has reached 3 it goes
     * back to 0 and nothing more is sent.
     */
    private void createInsuranceOrder() {
        HttpParams params = getSaveParams();

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        //超时

        PostRequest postRequest = OkHttpUtils.post("https://api.example/spark/rest/insurance/saveInsuranceImgInfo").params(params);

        postRequest.execute(new JsonCallback<String>(GalnetoInsuranceAgencyReferenceActivity.this, String.class) {
            @Override
            public void onSuccess(String respData, Call call, Response response) {
                ToastUtils.showToast(mContext,"保存成功");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (numTryUpdate == 3){
                    numTryUpdate = 0;
                    return;
                }else {
                    numTryUpdate++;
                    createInsuranceOrder();
                }
            }
        });
    }

    /**
     * Always sends the session key and order id. Each annex field is added only when its URL is
     * non-empty, so a blank URL from the upload response adds nothing.
     */
    private HttpParams getSaveParams() {
        HttpParams params = new HttpParams();
        params.put("sessionKey",UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId",mOrderVehicleEntity.getId());
        if (!TextUtils.isEmpty(identityAnnexUrl)){
            params.put("identityAnnex",identityAnnexUrl);
        }
        if (!TextUtils.isEmpty(identityOppositeAnnexUrl)){
            params.put("identityOppositeAnnex",identityOppositeAnnexUrl);
        }
        if (!TextUtils.isEmpty(voucherAnnexUrl)){
            params.put("voucherAnnex",voucherAnnexUrl);
        }
        if (!TextUtils.isEmpty(carCertificateAnnexUrl)){
            params.put("carCertificateAnnex",carCertificateAnnexUrl);
        }
        return params;
    }


    /**
     * Cancelled results and other request codes skip both branches and reach only super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String headImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String headImg = headImgPath + "isales" + File.separator + "temp" + File.separator;
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // The gallery Uri is resolved to a file path through the MediaStore DATA column. The
            // file is then compressed into the temp directory under a name from
            // ImageUtils.toRegularHashCode, so the original picture is not overwritten. A gallery
            // that gives no cursor or no such column gives no path, and nothing is uploaded.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getContentResolver().query(data.getData(), proj, null, null, null);
            String img_path = null;
            if (actualimagecursor != null) {
                int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                if (actualimagecursor.moveToFirst() && actual_image_column_index >= 0) {
                    img_path = actualimagecursor.getString(actual_image_column_index);
                }
                actualimagecursor.close();
            }
            if (img_path != null) {
                headImg = headImg + ImageUtils.toRegularHashCode(img_path) + ".jpg";
                ImageUtils.compressBitmap(img_path, headImg, 600);
                uploadImage(headImg);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1003) {
            // UseCameraActivity returns the photo File under the "path" extra. That file is
            // compressed in place and uploaded.
            Bundle bundle = data.getExtras();
            File mTargetFile = (File) bundle.getSerializable("path");
            curentImagePath = mTargetFile.getPath();
            ImageUtils.compressBitmap(curentImagePath,curentImagePath,600);
            uploadImage(curentImagePath);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a blocking spinner, uploads filePath on a background thread, then on the UI thread
     * records the URL, previews the local file and triggers the save. A new dialog is built on
     * every call.
     */
    private void uploadImage(final String filePath) {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//这行一定要写在前面，设置样式的
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                // The multipart form carries a sessionKey text field and the file under the
                // "image" field name.
                Map<String, String> textParams = new HashMap<String, String>();
                textParams.put("sessionKey","YOUR_UPLOAD_SESSION_KEY");
                Map<String, String> fileparams = new HashMap<String, String>();
                fileparams.put("image", filePath);
                return HttpPostUploadUtil.formUpload("https://upload.example/spark/rest/common/baseData/pictureUpload", textParams, fileparams, null);
            }

            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                try {
                    if (result == null) {
                        throw new JSONException("empty result");
                    }
                    Log.e("返回数据:", result);
                    JSONObject object = new JSONObject(result);
                    // optString yields an empty string when "data" is absent, and getSaveParams
                    // then leaves that slot out of the save.
                    mImageUrl = object.optString("data");

                    // Must run before createInsuranceOrder below, because getSaveParams reads the
                    // per-slot fields that this call fills.
                    setImageUrl();

                    // The preview comes from the local compressed file, not the uploaded URL. It
                    // is turned upright with the EXIF degree, since decodeFile ignores
                    // orientation.
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    int degree = readPictureDegree(filePath);
                    currentImage.setImageBitmap(rotateBitmapByDegree(bm, degree));

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(GalnetoInsuranceAgencyReferenceActivity.this, "图片上传成功！");
                    Log.e("CardUrl", mImageUrl);
                    createInsuranceOrder();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(GalnetoInsuranceAgencyReferenceActivity.this, "图片上传失败！");
                }
            }

        }.execute();
    }

    /**
     * Uses reference equality against the bound ImageViews. If currentImage matches none of them,
     * no URL field changes.
     */
    private void setImageUrl() {
        if (currentImage == mImIdentificationFront){
            identityAnnexUrl = mImageUrl;
        }else if (currentImage == mImIdentificationBack){
            identityOppositeAnnexUrl = mImageUrl;
        }else if (currentImage == mImDriver){
            carCertificateAnnexUrl = mImageUrl;
        }else if (currentImage == mImBill){
            voucherAnnexUrl = mImageUrl;
        }
    }

    /**
     * Rotates about the origin. createBitmap then fits the result to its bounding box, so a
     * 400x300 bitmap rotated by 90 comes back as 300x400, and filtering is on.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return returnBm;
    }

}
