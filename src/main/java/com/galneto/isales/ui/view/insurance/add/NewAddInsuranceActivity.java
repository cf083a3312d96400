/*
 * Collects the details for a vehicle insurance record (insurer, pay ratio, owner name and phone,
 * plate and chassis numbers, and document photos), checks them, and asks the presenter to save a
 * new record or update an existing one. The presenter loads the insurer list first, and the
 * insurer picker reads that list. Tapping an image stores a slot number in `type` and opens
 * CameraUtils. The photo comes back through onActivityResult, goes to ImageUpload, and onUpload
 * uses `type` to put the returned value into the matching field. A front ID photo is also sent to
 * the presenter as base64, and the recognised number arrives in onIDCardPictureRecognition.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.common.activity.CertificatesCameraActivity;
import com.galneto.isales.ui.view.insurance.common.SelectCoverageActivity;
import com.galneto.isales.ui.view.isales.activity.PermissionsChecker;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both the upload callback and the photo callback so CameraUtils and ImageUpload report
 * back to this activity. The single `type` field links each callback to the image slot that was
 * tapped last.
 */
public class NewAddInsuranceActivity extends BaseActivity implements ImageUpload.OnUploadListener, CameraUtils.OnPhotoListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.etOwnerName)
    EditText etOwnerName;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;
    @BindView(R.id.tvCampanyName)
    TextView tvCampanyName;
    @BindView(R.id.etIDCardNo)
    EditText etIDCardNo;
    @BindView(R.id.ivCertificate)
    ImageView ivCertificate;
    @BindView(R.id.ivInvoice)
    ImageView ivInvoice;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.ivSFZBM)
    ImageView ivSFZBM;
    @BindView(R.id.ivSFZZM)
    ImageView ivSFZZM;
    @BindView(R.id.tvSFZHintOne)
    TextView tvSFZHintOne;
    @BindView(R.id.tvSFZHintTwo)
    TextView tvSFZHintTwo;
    @BindView(R.id.tvYYZZHintOne)
    TextView tvYYZZHintOne;
    @BindView(R.id.tvYYZZHintTwo)
    TextView tvYYZZHintTwo;
    @BindView(R.id.tvHGZHintOne)
    TextView tvHGZHintOne;
    @BindView(R.id.tvHGZHintTwo)
    TextView tvHGZHintTwo;
    @BindView(R.id.tvFPHintOne)
    TextView tvFPHintOne;
    @BindView(R.id.tvFPHintTwo)
    TextView tvFPHintTwo;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.layoutIDCarNO)
    LinearLayout layoutIDCarNO;
    @BindView(R.id.layoutBusinessLicense)
    LinearLayout layoutBusinessLicense;
    @BindView(R.id.layoutIdentificationCard)
    LinearLayout layoutIdentificationCard;
    @BindView(R.id.tvPaymentProportion)
    TextView tvPaymentProportion;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.payLien)
    View payLien;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    /**
     * Draws previews into the image views: loadLocalImage for files just uploaded, loadUrlImage
     * for images that came with a selected customer.
     */
    private ImageManager imageManager;
    private NewAddInsurancePresenter mPresenter;
    // 判断是否缺少权限
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Set by the radio group listener; it decides which document block is visible and which
     * documents isCheck requires.
     */
    public int clType = 0; // 0 ： 个人    1：公司
    // 上传图片类型
    private int type = 0; //  0 :身份证正面 1: 身份证反面 2：车辆合格证 3：购车发票  4：公司营业执照
    // 保存信息
    public String companyId;  // 保险公司id
    /**
     * Empty until the first successful save stores the returned id; while it is empty the save
     * button saves, and once it is set the button updates instead.
     */
    public String insuranceId;
    /**
     * Filled from the "id" extra when a customer is chosen from the order list.
     */
    public String salesOrderId;  //  销售订单id
    public String name;     //   车主姓名
    private String companyName;    // 保险公司名称
    public String tel;  //  车主电话
    public String cph;  //  车牌号
    public String cjh;  //  车架号
    public String iDCardNo;  //  身份证号码
    /**
     * These image fields hold the value ImageUpload returns for each slot; sfzzm and sfzbm can
     * also be filled from a selected customer's extras.
     */
    public String sfzzm;     // 身份证正面
    public String sfzbm;     // 身份证背面
    public String clhgz;     // 车辆合格证
    public String gcfp;     //  购车发票
    public String yyzz;     // 公司营业执照
    public String payRatio; // 支付比例

    private CustomDialog mDialog;
    /**
     * The picker index chosen from this list is also used to index datas, so both lists must be in
     * the same order.
     */
    private List<MapEntity> companyData = new ArrayList<>(); // 保险公司集合
    public List<CapecpInsuranceEntity> datas;
    /**
     * Rebuilt each time an insurer is chosen; when it is empty the pay row is hidden and isCheck
     * does not ask for payRatio.
     */
    private List<String> payRatioList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_add_insurance;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created first so the insurer request can start before the rest of the
        // setup; until its results arrive, companyData is empty and the insurer picker has nothing
        // to show.
        mPresenter = new NewAddInsurancePresenter(this);
        mPresenter.onRequestGetInsuranceCompany();

        imageManager = new ImageManager(this);
        mPermissionsChecker = new PermissionsChecker(this);
        initThemeSkin();
        initDialogAndEvent();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());

        // The back arrow goes through onBackPressed, so it shows the discard dialog instead of
        // finishing straight away.
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initDialogAndEvent() {
        // The dialog is dismissed whichever button is pressed, but only btnConfirm finishes the
        // activity; any other button just closes the dialog and keeps the edits.
        mDialog = new CustomDialog(mContext, "确定要放弃编辑吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                switch (view.getId()) {
                    case R.id.btnConfirm:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Only the two known radio ids change clType; any other id keeps the previous value, but
        // visibility is still refreshed from it.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbPerson) {
                    clType = 0;
                } else if (checkedId == R.id.rbCompany) {
                    clType = 1;
                }
                // Person shows the ID card block and company shows the business license block;
                // images already uploaded for the hidden block stay in their fields, and isCheck
                // only checks the block that matches clType.
                layoutBusinessLicense.setVisibility(clType == 0 ? View.GONE : View.VISIBLE);
                layoutIdentificationCard.setVisibility(clType == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.btnSaveAndNextStep, R.id.ivSFZZM, R.id.ivSFZBM, R.id.ivCertificate,
            R.id.ivInvoice, R.id.tvCampanyName, R.id.ivBusinessLicense, R.id.btnSelect, R.id.tvPaymentProportion})
    public void onClick(View v) {
        // The keyboard is closed before every action so it does not cover the pickers, dialogs or
        // screens that open next.
        InputMethodUtils.closeSoftKeyboard(NewAddInsuranceActivity.this);
        switch (v.getId()) {
            case R.id.btnSaveAndNextStep:
                // isCheck also copies the trimmed text inputs into name, tel, cph, cjh and
                // iDCardNo, so those fields hold the current text before the presenter is called.
                if (isCheck()) {
                    // The first press saves. After onSaveSuccessNextStpe has stored an id, later
                    // presses update that same record and do not create a second one.
                    if (TextUtils.isEmpty(insuranceId)) {
                        mPresenter.onSaveAndNextStep();
                    } else {
                        mPresenter.onUpdateAndNextStep();
                    }
                }
                break;
            case R.id.btnSelect:
                // Request code 1000 is matched in onActivityResult, which passes the result to
                // onOrderSelectCustomerHandle.
                readyGoForResult(OrderSelectCustomerActivity.class, 1000);
                break;
            case R.id.ivSFZZM:
                // type must be set before the picker opens, because onUpload reads it later to
                // decide which field and which image view get the result.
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
                onSelectedPicture("公司营业执照");
                break;
            case R.id.tvCampanyName:
                PickViewUtils.selectKeyValue(mContext, companyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Checks that the picked index is in range before it is used to read both
                        // companyData and datas.
                        if (companyData.size() > options1) {
                            companyId = companyData.get(options1).getKey();
                            companyName = companyData.get(options1).getValue();
                            tvCampanyName.setText(companyName);
                            payRatioList.clear();
                            payRatio = null;
                            tvPaymentProportion.setText("");
                            // A null ratio list from the insurer is treated as no ratios. For
                            // example, an insurer with two ratios shows the pay row, and one with
                            // a null list hides it.
                            if (datas.get(options1).getPayRatioList() != null) {
                                payRatioList.addAll(datas.get(options1).getPayRatioList());
                            }
                            payLien.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                            layoutPay.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
                break;
            case R.id.tvPaymentProportion:
                // The ratio strings are wrapped as key/value entries because the picker takes
                // MapEntity items; the key is always 0 and only the value is read back.
                List<MapEntity> mapData = new ArrayList<>();
                for (String ratio : payRatioList) {
                    mapData.add(new MapEntity(0, ratio));
                }
                PickViewUtils.selectKeyValue(mContext, mapData, "支付比例", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        if (mapData.size() > options1) {
                            payRatio = mapData.get(options1).getValue();
                            tvPaymentProportion.setText(mapData.get(options1).getValue());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 弹出选择图片的Dialog
     */
    private void onSelectedPicture(String title) {
        // Compression is turned on, which is why onActivityResult reads the compress path. The
        // custom camera is used only when type is below 2, that is for the ID front (0) and back
        // (1).
        CameraUtils.init(this, title).setCompress(true).setCustomCamera(type < 2).setOnPhotoListener(this).show();
    }

    /**
     * 自定义拍照界面
     */
    @Override
    public void onPhoto() {
        // Opens the custom certificate camera under request code 1010; onActivityResult reads its
        // photo from the "path" extra.
        readyGoForResult(CertificatesCameraActivity.class, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the three request codes needs RESULT_OK and non-null data, so a cancelled screen
        // changes nothing.
        if (resultCode == RESULT_OK && data != null && requestCode == 1000) {
            onOrderSelectCustomerHandle(data);
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 188) {
            // Only the first selected item is used, and its compressed file path is uploaded.
            LocalMedia media = PictureSelector.obtainSelectorList(data).get(0);
            String path = media.getCompressPath();
            ImageUpload.getInstance(this).uploadImage(path, this);
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 1010) {
            String path = data.getStringExtra("path");
            ImageUpload.getInstance(this).uploadImage(path, this);
        }
    }

    @Override
    public void onUpload(boolean isUpload, String path, String img) {
        if (isUpload) {
            if (type == 0) {
                sfzzm = img;
                imageManager.loadLocalImage(path, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
                // A front ID photo also reveals the ID number row, so a recognised or typed number
                // can be seen.
                vLine.setVisibility(View.VISIBLE);
                layoutIDCarNO.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                sfzbm = img;
                imageManager.loadLocalImage(path, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
            } else if (type == 2) {
                clhgz = img;
                imageManager.loadLocalImage(path, ivCertificate, R.mipmap.insurance_cheliangdangan);
            } else if (type == 3) {
                gcfp = img;
                imageManager.loadLocalImage(path, ivInvoice, R.mipmap.fapiao);
            } else if (type == 4) {
                yyzz = img;
                imageManager.loadLocalImage(path, ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
            }

            ToastUtils.showToast(NewAddInsuranceActivity.this, "上传成功");
            // Only the front of the ID card is sent for recognition, and only after its upload
            // succeeded.
            if (type == 0) {
                onSelectedImage(path);
            }

        } else {
            ToastUtils.showToast(NewAddInsuranceActivity.this, "上传失败");
        }
        // Runs on both success and failure, so the hint texts always match whichever image fields
        // are filled at that moment.
        loadHint();
    }

    private void onSelectedImage(final String path) {
        // Reads the local file back as a bitmap and encodes it as base64 for the presenter's
        // recognition request.
        Bitmap bitmap = ImageUtils.getBitmapFromPath(path);
        String imageBase64 = ImageUtils.bitmapToBase64(bitmap);
        mPresenter.onRequestUpload(imageBase64);
    }

    private void onOrderSelectCustomerHandle(Intent data) {
        // Every value is replaced by the returned extra, including the ID images; if an extra is
        // absent, its field becomes null and any earlier upload for that slot is dropped.
        name = data.getExtras().getString("name");
        tel = data.getExtras().getString("tel");
        sfzzm = data.getExtras().getString("sfzzm");
        sfzbm = data.getExtras().getString("sfzbm");
        salesOrderId = data.getExtras().getString("id");

        // 车主姓名
        if (!TextUtils.isEmpty(name) && etOwnerName != null) {
            etOwnerName.setText(name);
        }
        // 车主电话
        if (!TextUtils.isEmpty(tel) && etTelephone != null) {
            etTelephone.setText(tel);
        }

        // 显示客户身份证正面图片
        if (!TextUtils.isEmpty(sfzzm) && ivSFZZM != null) {
            // Customer images come as remote URLs, so loadUrlImage is used here instead of
            // loadLocalImage.
            imageManager.loadUrlImage(sfzzm, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
        }
        // 显示客户身份证反面图片
        if (!TextUtils.isEmpty(sfzbm) && ivSFZBM != null) {
            imageManager.loadUrlImage(sfzbm, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
        }
    }

    /**
     * 非空验证 : 判空提示
     */
    private boolean isCheck() {
        // Text is trimmed before checking, so input made only of spaces counts as empty.
        name = etOwnerName.getText().toString().trim();
        tel = etTelephone.getText().toString().trim();
        cph = etPlateNumber.getText().toString().trim();
        cjh = etChassisNumber.getText().toString().trim();
        iDCardNo = etIDCardNo.getText().toString().trim();

        // The checks run in a fixed order (insurer, pay ratio, name, phone, then documents) and
        // stop at the first failure, so only one toast shows at a time.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showToast(this, "请先选择保险公司");
            return false;
        }
        if (payRatioList.size() > 0 && TextUtils.isEmpty(payRatio)) {
            ToastUtils.showToast(this, "请先选择支付比例");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入车主姓名或从订单中选择客户");
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入联系电话或从订单中选择客户");
            return false;
        }

        // 如果是 个人 ： 验证身份证正面和背面
        if (clType == 0) {
            // For a person, both sides of the ID card are required.
            if (TextUtils.isEmpty(sfzzm)) {
                ToastUtils.showToast(this, "请上传身份证正面");
                return false;
            }
            if (TextUtils.isEmpty(sfzbm)) {
                ToastUtils.showToast(this, "请上传身份证背面");
                return false;
            }
        } else { // 如果是 单位  ： 验证公司营业执照
            if (TextUtils.isEmpty(yyzz)) {
                ToastUtils.showToast(this, "请上传公司营业执照");
                return false;
            }
        }

        // 验证车辆合格证
        if (TextUtils.isEmpty(clhgz)) {
            ToastUtils.showToast(this, "请上传车辆合格证");
            return false;
        }
        // The purchase invoice, plate number, chassis number and ID number are not checked here,
        // so they may be left empty.
        return true;
    }

    /**
     * 加载图片提示
     */
    private void loadHint() {
        // 身份证正 反面
        if (TextUtils.isEmpty(sfzzm) || TextUtils.isEmpty(sfzbm)) {
            // The ID block shows the retake text only when both sides are present; if either side
            // is missing, the upload prompt stays.
            tvSFZHintOne.setText("点击上传，请拿出客户本人有效身份证对准拍摄");
            tvSFZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvSFZHintOne.setText("可点击照片重新拍摄上传");
            tvSFZHintTwo.setVisibility(View.GONE);
        }

        // 营业执照
        if (TextUtils.isEmpty(yyzz)) {
            tvYYZZHintOne.setText("点击上传，请拿出公司营业执照对准拍摄");
            tvYYZZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvYYZZHintOne.setText("可点击照片重新拍摄上传");
            tvYYZZHintTwo.setVisibility(View.GONE);
        }

        // 车辆合格证
        if (TextUtils.isEmpty(clhgz)) {
            tvHGZHintOne.setText("点击上传，请拿出车辆合格证对准拍摄");
            tvHGZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvHGZHintOne.setText("可点击照片重新拍摄上传");
            tvHGZHintTwo.setVisibility(View.GONE);
        }

        // 购车发票
        if (TextUtils.isEmpty(gcfp)) {
            tvFPHintOne.setText("点击上传，请拿出客户购车发票对准拍摄");
            tvFPHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvFPHintOne.setText("可点击照片重新拍摄上传");
            tvFPHintTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 获取保险公司成功
     */
    public void onGetInsuranceCompanySuccess(List<MapEntity> data) {
        // The existing list is cleared and refilled in place rather than replaced with a new list.
        companyData.clear();
        companyData.addAll(data);
    }

    /**
     * 保存：成功一次 ： 下一步需要吧保单 id 带到相同的界面上，不需要再次保存
     */
    public void onSaveSuccessNextStpe(String insuranceId) {
        // Only the first id is kept, so later save callbacks cannot replace the record being
        // edited.
        if (TextUtils.isEmpty(this.insuranceId)) {  // 只有第一次加载保单 id 为空
            this.insuranceId = insuranceId;
        }
        // Posts a refresh event so any insurance list screens can reload after the save.
        EventBus.getDefault().post(new InsuranceRefreshListEvent());
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("companyName", companyName);
        bundle.putString("insuranceId", this.insuranceId);
        // This activity is not finished here, so going back from the coverage screen returns to
        // this form with insuranceId kept, and the next save becomes an update.
        readyGo(SelectCoverageActivity.class, bundle);
    }

    /**
     * 识别身份证中的身份证号码
     */
    public void onIDCardPictureRecognition(String id) {
        ToastUtils.showToast(mContext, "识别成功");
        iDCardNo = id;

        // The ID number row is made visible as well, even if the front image was filled from a
        // customer and not uploaded here.
        etIDCardNo.setText(iDCardNo + "");

        vLine.setVisibility(View.VISIBLE);
        layoutIDCarNO.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back always shows the discard dialog; the activity finishes only when the user confirms.
        mDialog.show(mToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the files CameraUtils has cached for this screen after the normal teardown.
        CameraUtils.deleteCache(this);
    }
}
