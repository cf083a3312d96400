/*
 * Edits the car owner details of an insurance record: text fields and five document photos are
 * prefilled from the InsuranceEntity passed in, and each photo tap records a slot index in type,
 * opens a camera or picker, uploads the result and stores the returned URL in the matching field.
 * The customer type clType (0 person, 1 company) switches between the ID card and business licence
 * sections, and it decides which fields are required and which are sent. The toolbar's right
 * button runs isCheck and then posts the save; on success two EventBus events are posted and the
 * screen closes. Uploading the ID front also sends that image for recognition, which fills the ID
 * number field. Back asks for confirmation before leaving.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.common.activity.CertificatesCameraActivity;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 车主信息
 */
public class OwnerInformationActivity extends BaseBeforeActivity implements ArthurToolbar.OnRightClickListener, ImageUpload.OnUploadListener, CameraUtils.OnPhotoListener {

    private ImageManager imageManager;
    private CustomDialog mDialog;
    /**
     * Record read from the "entity" extra; it is null when the extra is absent, and then loadData
     * leaves the form empty.
     */
    private InsuranceEntity mIDEntity;
    /**
     * Slot of the photo being captured: 0 ID front, 1 ID back, 2 certificate, 3 invoice, 4
     * business licence. It is set on tap and read again in onUpload, so only the most recent tap
     * decides where an upload result goes.
     */
    private int type = 0;
    /**
     * Customer type: 0 person, 1 company. Visibility tests only == 0, so any other value from
     * getVehicleNature checks neither radio button but shows the business licence section.
     */
    public int clType = 0;

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.etOwnerName)
    EditText etOwnerName;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    @BindView(R.id.etIDCardNo)
    EditText etIDCardNo;


    @BindView(R.id.ivSFZZM)
    ImageView ivSFZZM;
    @BindView(R.id.ivSFZBM)
    ImageView ivSFZBM;

    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    //车辆合格证
    @BindView(R.id.ivCertificate)
    ImageView ivCertificate;
    @BindView(R.id.ivInvoice)
    ImageView ivInvoice;
    //联系电话
    private String tel;
    //车主姓名
    private String insuredName;
    //车架号
    private String chassisNumber;
    //车牌号
    private String licensePlate;
    //身份证号码
    private String paperworkNumber;
    //身份证正面
    private String identityAnnex;
    //身份证反面
    private String identityOppositeAnnex;
    //车辆合格证
    private String carCertificateAnnex;
    //购车发票
    private String voucherAnnex;
    //营业执证
    private String businessLicense;
    @BindView(R.id.layoutBusinessLicense)
    LinearLayout layoutBusinessLicense;
    @BindView(R.id.layoutIdentificationCard)
    LinearLayout layoutIdentificationCard;
    //身份证号码区域
    @BindView(R.id.vLine)
    View vLine;
    /**
     * Made visible once an ID front image is known, whether loaded, uploaded or recognised.
     */
    @BindView(R.id.layoutIDCarNO)
    LinearLayout layoutIDCarNO;

    //客户类型单选框
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.rbPerson)
    RadioButton rbPerson;
    @BindView(R.id.rbCompany)
    RadioButton rbCompany;

    @BindView(R.id.tvSFZHintOne)
    TextView tvSFZHintOne;
    @BindView(R.id.tvSFZHintTwo)
    TextView tvSFZHintTwo;

    @BindView(R.id.tvHGZHintOne)
    TextView tvHGZHintOne;
    @BindView(R.id.tvHGZHintTwo)
    TextView tvHGZHintTwo;

    @BindView(R.id.tvFPHintOne)
    TextView tvFPHintOne;
    @BindView(R.id.tvFPHintTwo)
    TextView tvFPHintTwo;

    @BindView(R.id.tvYYZZHintOne)
    TextView tvYYZZHintOne;
    @BindView(R.id.tvYYZZHintTwo)
    TextView tvYYZZHintTwo;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_owner_information;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getSerializable returns null for a missing key, which loadData treats as nothing to
        // prefill.
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        // Must exist before loadData, which loads every preview through it.
        imageManager = new ImageManager(this);
        initToolbar();
        initEvents();

        loadData();
    }


    private void initToolbar() {
        // Colours depend on the inherited isHaima flag; each line picks one of two resources.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Routes the left button through onBackPressed, so it also gets the discard
                // confirmation.
                onBackPressed();
            }
        });
        // Right button leads to onRightClick, which validates and saves.
        mToolbar.setOnRightClickListener(this);
    }

    private void initEvents() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps clType in step with the radio buttons; loadData's setChecked calls also
                // pass through here.
                if (checkedId == R.id.rbPerson) {
                    //个人
                    clType = 0;
                } else if (checkedId == R.id.rbCompany) {
                    //公司
                    clType = 1;
                }
                // Person shows the ID card section and hides the licence; company does the
                // reverse.
                layoutBusinessLicense.setVisibility(clType == 0 ? View.GONE : View.VISIBLE);
                layoutIdentificationCard.setVisibility(clType == 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    private void loadData() {
        // Without a record there is nothing to prefill, and the form keeps its layout defaults.
        if (mIDEntity == null) {
            return;
        }
        //车主姓名
        insuredName = mIDEntity.getCarOwnerName();
        etOwnerName.setText(mIDEntity.getCarOwnerName());
        //联系电话
        tel = mIDEntity.getTel();
        etTelephone.setText(mIDEntity.getTel());
        //车牌号
        licensePlate = mIDEntity.getLicensePlate();
        etPlateNumber.setText(mIDEntity.getLicensePlate());
        //车架号
        chassisNumber = mIDEntity.getChassisNumber();
        etChassisNumber.setText(mIDEntity.getChassisNumber());
        //身份证正面
        identityAnnex = mIDEntity.getIdentityAnnexPath();
        // Concatenating with "" turns a null path into the text "null", so the loader always
        // receives a non-null string.
        imageManager.loadUrlImage("" + mIDEntity.getIdentityAnnexPath(), ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
        //身份证反面
        identityOppositeAnnex = mIDEntity.getIdentityOppositeAnnexPath();
        imageManager.loadUrlImage("" + mIDEntity.getIdentityOppositeAnnexPath(), ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
        // The ID number row appears only when a front image URL exists; the number is set only
        // when non-empty.
        if (!TextUtils.isEmpty(identityAnnex)) {
            vLine.setVisibility(View.VISIBLE);
            layoutIDCarNO.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIDEntity.getPaperworkNumber())) {
            etIDCardNo.setText(mIDEntity.getPaperworkNumber());
        }
        //车辆合格证
        carCertificateAnnex = mIDEntity.getCarCertificateAnnexPath();
        imageManager.loadUrlImage("" + mIDEntity.getCarCertificateAnnexPath(), ivCertificate, R.mipmap.insurance_cheliangdangan);
        //购车发票
        voucherAnnex = mIDEntity.getVoucherAnnexPath();
        imageManager.loadUrlImage("" + mIDEntity.getVoucherAnnexPath(), ivInvoice, R.mipmap.fapiao);

        //营业执证
        businessLicense = mIDEntity.getBusinessLicenseAnnex();
        imageManager.loadUrlImage("" + mIDEntity.getBusinessLicenseAnnex(), ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
        //客户类型
        clType = mIDEntity.getVehicleNature();
        rbPerson.setChecked(clType == 0);
        rbCompany.setChecked(clType == 1);
        layoutBusinessLicense.setVisibility(clType == 0 ? View.GONE : View.VISIBLE);
        layoutIdentificationCard.setVisibility(clType == 0 ? View.VISIBLE : View.GONE);
        // Runs last because it reads the URL fields assigned above.
        loadHint();
    }

    /**
     * For each section, a non-empty URL switches the first hint to the retake text and hides the
     * second. The ID section needs both sides, so with only the front uploaded it still asks for
     * upload. Also called after every upload result.
     */
    private void loadHint() {
        //营业执证，身份证（正反面），车辆合格证，购车发票
        if (!TextUtils.isEmpty(businessLicense)) {
            tvYYZZHintOne.setText("可点击照片重新拍摄上传");
            tvYYZZHintTwo.setVisibility(View.GONE);
        } else {
            tvYYZZHintOne.setText("点击上传，请拿出公司营业执照对准拍摄");
            tvYYZZHintTwo.setVisibility(View.VISIBLE);
        }
        if (!(TextUtils.isEmpty(identityAnnex) || TextUtils.isEmpty(identityOppositeAnnex))) {
            tvSFZHintOne.setText("可点击照片重新拍摄上传");
            tvSFZHintTwo.setVisibility(View.GONE);
        } else {
            tvSFZHintOne.setText("点击上传，请拿出客户本人有效身份证对准拍摄");
            tvSFZHintTwo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(carCertificateAnnex)) {
            tvHGZHintOne.setText("可点击照片重新拍摄上传");
            tvHGZHintTwo.setVisibility(View.GONE);
        } else {
            tvHGZHintOne.setText("点击上传，请拿出车辆合格证对准拍摄");
            tvHGZHintTwo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(voucherAnnex)) {
            tvFPHintOne.setText("可点击照片重新拍摄上传");
            tvFPHintTwo.setVisibility(View.GONE);
        } else {
            tvFPHintOne.setText("点击上传，请拿出客户购车发票对准拍摄");
            tvFPHintTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(View v) {
        // isCheck also copies the trimmed text into the fields onRequestSave sends, so it must run
        // first.
        if (isCheck()) {
            onRequestSave();
        }
    }

    @OnClick({R.id.ivSFZZM, R.id.ivSFZBM, R.id.ivBusinessLicense, R.id.ivInvoice, R.id.ivCertificate})
    public void onClick(View view) {
        // Closes the keyboard before the capture dialog opens over it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.ivSFZZM:
                // type is assigned before onSelectedPicture, because that method reads it.
                type = 0;
                onSelectedPicture("身份证正面");
                break;
            case R.id.ivSFZBM:
                type = 1;
                onSelectedPicture("身份证反面");
                break;
            case R.id.ivCertificate:
                type = 2;
                onSelectedPicture("车辆合格证");
                break;
            case R.id.ivInvoice:
                type = 3;
                onSelectedPicture("购车发票");
                break;
            case R.id.ivBusinessLicense:
                type = 4;
                onSelectedPicture("营业执照");
                break;
            default:
                break;
        }
    }

    private void onSelectedPicture(String title) {
        // Compression is enabled, and the custom camera is used only for the ID sides: type 0 or 1
        // gives true, while the certificate tap (type 2) gives 2 < 2, false.
        CameraUtils.init(this, title)
                .setCompress(true)
                .setCustomCamera(type < 2)
                .setOnPhotoListener(this)
                .show();
    }

    @Override
    public void onPhoto() {
        // Opens CertificatesCameraActivity with request code 1010; onActivityResult reads the
        // photo's "path" extra.
        readyGoForResult(CertificatesCameraActivity.class, 1010);
    }

    private boolean isCheck() {
        // Trimmed input is stored before checking, so whitespace-only entries count as empty.
        insuredName = etOwnerName.getText().toString().trim();
        tel = etTelephone.getText().toString().trim();
        chassisNumber = etChassisNumber.getText().toString().trim();
        licensePlate = etPlateNumber.getText().toString().trim();
        paperworkNumber = etIDCardNo.getText().toString().trim();
        // Checks run in order (name, phone, type-specific image, certificate), and only the first
        // failure shows a toast. Chassis number, plate, ID number and invoice are optional.
        if (TextUtils.isEmpty(insuredName)) {
            ToastUtils.showToast(this, "请输入车主姓名");
            return false;
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入联系电话");
            return false;
        } else if (clType == 0) {
            if (TextUtils.isEmpty(identityAnnex)) {
                ToastUtils.showToast(this, "请上传身份证正面");
                return false;
            } else if (TextUtils.isEmpty(identityOppositeAnnex)) {
                ToastUtils.showToast(this, "请上传身份证背面");
                return false;
            }
        } else {
            // The company branch requires only the business licence; ID images are not checked.
            if (TextUtils.isEmpty(businessLicense)) {
                ToastUtils.showToast(this, "请上传公司营业执照");
                return false;
            }
        }
        if (TextUtils.isEmpty(carCertificateAnnex)) {
            ToastUtils.showToast(this, "请上传车辆合格证");
            return false;
        }
        return true;
    }

    private void onRequestSave() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        // insuranceId comes from the passed record, when there is one.
        if (mIDEntity != null) {
            params.put("insuranceId", mIDEntity.getInsuranceId());
        }
        params.put("insuredName", insuredName);
        params.put("tel", tel);
        // Optional values are sent only when non-empty, so blank entries are left out rather than
        // sent as empty strings.
        if (!TextUtils.isEmpty(chassisNumber)) {
            params.put("chassisNumber", chassisNumber);
        }
        if (!TextUtils.isEmpty(licensePlate)) {
            params.put("licensePlate", licensePlate);
        }
        params.put("vehicleNature", clType);
        // A person sends the two ID image URLs and the ID number; a company sends only the licence
        // URL, so images from the other type stay unsent.
        if (clType == 0) {
            params.put("identityAnnex", identityAnnex);
            params.put("identityOppositeAnnex", identityOppositeAnnex);
            params.put("paperworkNumber", paperworkNumber);
        } else {
            params.put("businessLicenseAnnex", businessLicense);
        }
        params.put("carCertificateAnnex", carCertificateAnnex);
        if (!TextUtils.isEmpty(voucherAnnex)) {
            params.put("voucherAnnex", voucherAnnex);
        }
        OkHttpUtils.post("https://api.sales.example/spark/rest/insurance/updateInsuranceCustomer").params(params)
                .tag(this)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // Both events are posted before finish().
                        EventBus.getDefault().post(new InsuranceDetailEvent());
                        EventBus.getDefault().post(new InsuranceRefreshListEvent());
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 reads the compressed path of the first selected item from the
        // PictureSelector result. Both branches upload with this as listener and leave type
        // unchanged.
        if (resultCode == RESULT_OK && data != null && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            String localPath = list.get(0).getCompressPath();
            ImageUpload.getInstance(this).uploadImage(localPath, this);
        }

        if (resultCode == RESULT_OK && data != null && requestCode == 1010) {
            // Path returned by CertificatesCameraActivity under the "path" key.
            String localPath = data.getStringExtra("path");
            ImageUpload.getInstance(this).uploadImage(localPath, this);
        }
    }

    @Override
    public void onUpload(boolean isSuccess, String localPath, String url) {
        if (isSuccess) {
            if (type == 0) {
                identityAnnex = url;
                imageManager.loadLocalImage(localPath, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
                // A new front image reveals the ID number row before recognition finishes.
                vLine.setVisibility(View.VISIBLE);
                layoutIDCarNO.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                identityOppositeAnnex = url;
                imageManager.loadLocalImage(localPath, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
            } else if (type == 2) {
                carCertificateAnnex = url;
                imageManager.loadLocalImage(localPath, ivCertificate, R.mipmap.insurance_cheliangdangan);
            } else if (type == 3) {
                voucherAnnex = url;
                imageManager.loadLocalImage(localPath, ivInvoice, R.mipmap.fapiao);
            } else if (type == 4) {
                businessLicense = url;
                imageManager.loadLocalImage(localPath, ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
            }
            ToastUtils.showToast(this, "上传成功");
            // Only the ID front is sent for recognition, using the local file instead of the
            // uploaded URL.
            if (type == 0) {
                onSelectedImage(localPath);
            }

        } else {
            ToastUtils.showToast(this, "上传失败");
        }
        loadHint();
    }


    private void onSelectedImage(String local) {
        // Reads the local file into a Bitmap and encodes it as Base64 for the recognition request.
        Bitmap bitmap = ImageUtils.getBitmapFromPath(local);
        String base64Image = ImageUtils.bitmapToBase64(bitmap);
        onRequestUpload(base64Image);

    }

    /**
     * 身份证识别
     */
    public void onRequestUpload(String base64Image) {
        // Sends the image as imgStr with imageType "JPG" and cardType 1; the progress text is
        // "识别中...".
        OkHttpUtils.post("https://api.sales.example/spark/rest/common/imageIdentification")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("imageType", "JPG")
                .params("cardType", 1)
                .params("imgStr", base64Image)
                .execute(new DialogCallback<String>(this, String.class, "识别中...") {
                    @Override
                    public void onSuccess(String t, Call call, Response response) {
                        // The response text is placed in the ID number field as is; a null
                        // response becomes the text "null".
                        etIDCardNo.setText(t + "");
                        vLine.setVisibility(View.VISIBLE);
                        layoutIDCarNO.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(mContext, "识别成功");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it closes the keyboard and asks for confirmation.
        InputMethodUtils.closeSoftKeyboard(this);
        onConfirmPromptBox();
    }


    private void onConfirmPromptBox() {
        //对话框
        String queding = "确定要放弃编辑吗？";
        // mDialog is replaced on each call. Any button dismisses it, and only btnConfirm finishes
        // the screen.
        mDialog = new CustomDialog(mContext, queding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (R.id.btnConfirm == v.getId()) {
                    finish();
                }
            }
        });
        if (!mDialog.isShowing()) {
            // Shown anchored to the toolbar.
            mDialog.show(mToolbar);
        } else {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether after a save or a confirmed exit, clearing the
        // CameraUtils cache for this screen.
        CameraUtils.deleteCache(this);
    }
}
