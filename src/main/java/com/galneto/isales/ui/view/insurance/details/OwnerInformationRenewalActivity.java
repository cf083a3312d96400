/*
 * Edits the owner, vehicle and document data of one insurance renewal record, passed in as an
 * InsuranceEntity, and saves it back to the server. loadData fills the form and the shared fields
 * from the entity. The five radio groups then drive controlBottomLayout, which decides which photo
 * sections are visible. A photo tap sets the shared type slot and opens the camera or album;
 * onActivityResult uploads the image, and onUpload stores the returned URL in the field for that
 * slot. For ID and driving-licence photos, onUpload also sends the image for text recognition. The
 * toolbar's right button runs isCheck, which copies the typed text into the fields and validates
 * them, before onRequestSave posts everything.
 */
package com.galneto.isales.ui.view.insurance.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.common.activity.CertificatesCameraActivity;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.ui.view.insurance.renewal.DrivingLicenseEntity;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 车主信息
 **/
public class OwnerInformationRenewalActivity extends BaseActivity implements ImageUpload.OnUploadListener, CameraUtils.OnPhotoListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.ivSFZZM)
    ImageView ivSFZZM;
    @BindView(R.id.ivSFZBM)
    ImageView ivSFZBM;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.ivDrivingLicense)
    ImageView ivDrivingLicense;
    @BindView(R.id.ivDrivingLicense2)
    ImageView ivDrivingLicense2;
    @BindView(R.id.ivPolicy)
    ImageView ivPolicy;
    @BindView(R.id.ivCarPhoto1)
    ImageView ivCarPhoto1;
    @BindView(R.id.ivCarPhoto2)
    ImageView ivCarPhoto2;
    @BindView(R.id.ivCarPhoto3)
    ImageView ivCarPhoto3;
    @BindView(R.id.ivCarPhoto4)
    ImageView ivCarPhoto4;
    @BindView(R.id.ivCarPhoto5)
    ImageView ivCarPhoto5;
    @BindView(R.id.ivCarPhoto6)
    ImageView ivCarPhoto6;
    @BindView(R.id.ivCarPhoto7)
    ImageView ivCarPhoto7;
    @BindView(R.id.ivCarPhoto8)
    ImageView ivCarPhoto8;
    @BindView(R.id.ivCarPhoto9)
    ImageView ivCarPhoto9;
    @BindView(R.id.ivCarPhoto10)
    ImageView ivCarPhoto10;
    @BindView(R.id.ivCarPhoto11)
    ImageView ivCarPhoto11;
    @BindView(R.id.tvSNBDHintOne)
    TextView tvSNBDHintOne;
    @BindView(R.id.tvSNBDHintTwo)
    TextView tvSNBDHintTwo;
    @BindView(R.id.tvXSZHintOne)
    TextView tvXSZHintOne;
    @BindView(R.id.tvXSZHintTwo)
    TextView tvXSZHintTwo;
    @BindView(R.id.tvSFZHintOne)
    TextView tvSFZHintOne;
    @BindView(R.id.tvSFZHintTwo)
    TextView tvSFZHintTwo;
    @BindView(R.id.tvYYZZHintOne)
    TextView tvYYZZHintOne;
    @BindView(R.id.tvYYZZHintTwo)
    TextView tvYYZZHintTwo;
    /* 车主姓名 */
    public String name;
    @BindView(R.id.etOwnerName)
    EditText etOwnerName;
    /* 联系方式 */
    public String tel;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    /* 车牌号 */
    public String cph;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    /* 车架号 */
    public String cjh;
    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;
    /* 车型 */
    public String brandModel;
    @BindView(R.id.etBrandModel)
    EditText etBrandModel;
    /* 发动机号 */
    public String engineNumber;
    @BindView(R.id.etEngineNumber)
    EditText etEngineNumber;
    /* 注册日期 */
    public String registrationDate;
    @BindView(R.id.tvRegistrationDate)
    TextView tvRegistrationDate;
    /* 身份证号 */
    public String iDCardNo;
    @BindView(R.id.etIDCardNo)
    EditText etIDCardNo;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.rbPerson)
    RadioButton rbPerson;
    @BindView(R.id.rbCompany)
    RadioButton rbCompany;
    @BindView(R.id.rgZBType)
    RadioGroup rgZBType;
    @BindView(R.id.rbZBYes)
    RadioButton rbZBYes;
    @BindView(R.id.rbZBNo)
    RadioButton rbZBNo;
    @BindView(R.id.rgCPType)
    RadioGroup rgCPType;
    @BindView(R.id.rbCPYes)
    RadioButton rbCPYes;
    @BindView(R.id.rbCPNo)
    RadioButton rbCPNo;
    @BindView(R.id.rgTBType)
    RadioGroup rgTBType;
    @BindView(R.id.rbTBYes)
    RadioButton rbTBYes;
    @BindView(R.id.rbTBNo)
    RadioButton rbTBNo;
    @BindView(R.id.rgYWType)
    RadioGroup rgYWType;
    @BindView(R.id.rbYWYes)
    RadioButton rbYWYes;
    @BindView(R.id.rbYWNo)
    RadioButton rbYWNo;
    @BindView(R.id.layoutIdentificationCard)
    LinearLayout layoutIdentificationCard;
    @BindView(R.id.layoutBusinessLicense)
    LinearLayout layoutBusinessLicense;
    @BindView(R.id.layoutDrivingLicense)
    LinearLayout layoutDrivingLicense;
    @BindView(R.id.layoutPolicy)
    LinearLayout layoutPolicy;
    @BindView(R.id.layoutCarTesting)
    LinearLayout layoutCarTesting;
    @BindView(R.id.layoutIDCarNO)
    LinearLayout layoutIDCarNO;
    /* 车辆性质（0私人，1公司） */
    public int clType = 0;
    /* 去年投保公司类型 */
    public int zbType = -1;
    /* 是否为他地（外地）的车牌 */
    public int cpType = -1;
    /* 保险是否已过期2天 */
    public int tbType = -1;
    /* 是否有需要加保的其他保险 */
    public int xzType = -1;
    /* 身份证照片（正面、背面） */
    public String sfzzm, sfzbm;
    /* 营业执照 */
    public String yyzz;
    /* 行驶证（主页） */
    public String xsz;
    /* 行驶证（副页） */
    public String xszfy;
    /* 上年保单 */
    public String snbd;
    /*  验车照片 */
    public String inspectionCarPhoto1, inspectionCarPhoto2, inspectionCarPhoto3, inspectionCarPhoto4,
            inspectionCarPhoto5, inspectionCarPhoto6, inspectionCarPhoto7, inspectionCarPhoto8,
            inspectionCarPhoto9, inspectionCarPhoto10, inspectionCarPhoto11;
    /**
     * Index of the photo slot now being captured, from 0 for ID front through 16 for the eleventh
     * inspection photo. onClick sets it and onUpload reads it later to pick the target field and
     * ImageView, so it must not change between picking an image and the end of its upload.
     */
    private int type = 0;
    private ImageManager imageManager;
    /**
     * Confirmation dialog shown by onBackPressed; only its confirm button finishes the activity,
     * and any other button just closes the dialog.
     */
    private CustomDialog mDialog;
    /**
     * Record being edited. loadData reads every initial value from it, and onRequestSave sends its
     * insurance id, so it must be set by getBundleExtras before initViewsAndEvents runs.
     */
    private InsuranceEntity mIDEntity;
    /* 车主客户id */
    public String customerId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_owner_information_renewal;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "entity" extra; nothing else in this class sets mIDEntity.
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before loadData, because loadData uses it to show every stored photo.
        imageManager = new ImageManager(this);
        initThemeSkin();
        initDialogAndEvent();
        // Runs after initDialogAndEvent so the radio listeners are already attached when loadData
        // checks the buttons; their state changes then also update clType, zbType, cpType, tbType
        // and xzType.
        loadData();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
        // Save flow: isCheck first reads the form text into the fields and validates it, and
        // onRequestSave only runs when isCheck returns true, because it posts those freshly read
        // fields.
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                Log.e(TAG, "保存客户资料");
                if (isCheck()) {
                    onRequestSave();
                }
            }
        });
    }

    private void initDialogAndEvent() {
        // The same dialog instance is reused for every back press, so it is built once here.
        mDialog = new CustomDialog(mContext, "确定要放弃编辑吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btnConfirm:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Vehicle nature: 0 for private, 1 for company. Every group listener calls
        // controlBottomLayout, so the visible sections follow each answer right away.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbPerson) {
                    clType = 0;
                } else if (checkedId == R.id.rbCompany) {
                    clType = 1;
                }
                controlBottomLayout();
            }
        });
        // The four yes/no groups below share one encoding: 1 for yes, 0 for no, and the field
        // keeps -1 until a button is checked.
        rgZBType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbZBYes) {
                    zbType = 1;
                } else if (checkedId == R.id.rbZBNo) {
                    zbType = 0;
                }
                controlBottomLayout();
            }
        });
        rgCPType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbCPYes) {
                    cpType = 1;
                } else if (checkedId == R.id.rbCPNo) {
                    cpType = 0;
                }
                controlBottomLayout();
            }
        });
        rgTBType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbTBYes) {
                    tbType = 1;
                } else if (checkedId == R.id.rbTBNo) {
                    tbType = 0;
                }
                controlBottomLayout();
            }
        });
        rgYWType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbYWYes) {
                    xzType = 1;
                } else if (checkedId == R.id.rbYWNo) {
                    xzType = 0;
                }
                controlBottomLayout();
            }
        });
    }

    private void controlBottomLayout() {
        // The ID card or business licence section only appears when zbType or cpType is 1, and
        // clType picks which one: 0 shows the ID card and 1 the business licence. For example,
        // zbType=1 and clType=1 gives the business licence only, while zbType=0 and cpType=0 hides
        // both.
        if (zbType == 1 || cpType == 1) {
            if (clType == 0) {
                layoutBusinessLicense.setVisibility(View.GONE);
                layoutIdentificationCard.setVisibility(View.VISIBLE);
            } else {
                layoutBusinessLicense.setVisibility(View.VISIBLE);
                layoutIdentificationCard.setVisibility(View.GONE);
            }
        } else {
            layoutBusinessLicense.setVisibility(View.GONE);
            layoutIdentificationCard.setVisibility(View.GONE);
        }

        // The last-year policy is shown for any remote plate. Otherwise it needs zbType=1 with
        // tbType and xzType both not yes; because the test is <=0, an unanswered -1 counts like
        // "no". For example, zbType=1, tbType=-1, xzType=0 shows it, but tbType=1 hides it.
        if (cpType == 1) {
            layoutPolicy.setVisibility(View.VISIBLE);
        } else if (zbType == 1 && tbType <= 0 && xzType <= 0) {
            layoutPolicy.setVisibility(View.VISIBLE);
        } else {
            layoutPolicy.setVisibility(View.GONE);
        }
        // Inspection photos appear when any of cpType, zbType, tbType or xzType is 1. For example,
        // cpType=0, zbType=0, tbType=1 shows them, and all four at 0 or -1 hides them.
        if (cpType == 1) {
            layoutCarTesting.setVisibility(View.VISIBLE);
        } else {
            if (zbType == 1 || tbType == 1 || xzType == 1) {
                layoutCarTesting.setVisibility(View.VISIBLE);
            } else {
                layoutCarTesting.setVisibility(View.GONE);
            }
        }
    }

    private void loadData() {
        /* 车主姓名 */
        name = mIDEntity.getCarOwnerName();
        // Each value is kept in its field as well as shown, because isCheck and onRequestSave read
        // the fields and not only the views.
        etOwnerName.setText(mIDEntity.getCarOwnerName());

        /* 联系方式 */
        tel = mIDEntity.getTel();
        etTelephone.setText(mIDEntity.getTel());

        /* 车辆性质（0私人，1公司） */
        clType = mIDEntity.getVehicleNature();
        Log.e(TAG, "clType>>>>" + clType);
        // Both buttons are set from the stored value, so a value other than 0 or 1 leaves the
        // group with neither button checked.
        rbPerson.setChecked(clType == 0);
        rbCompany.setChecked(clType == 1);

        /* 去年投保公司类型 */
        zbType = mIDEntity.getLastYearInsuranceCompanyType();
        // The yes/no groups follow the 1/0 encoding; a stored -1 leaves the group unchecked and
        // the field at -1.
        rbZBYes.setChecked(zbType == 1);
        rbZBNo.setChecked(zbType == 0);
        /* 是否外地车牌 （0不是，1是） */
        cpType = mIDEntity.getIsRemoteLicensePlate();
        rbCPYes.setChecked(cpType == 1);
        rbCPNo.setChecked(cpType == 0);
        /* 保险是否已过期2天 */
        tbType = mIDEntity.getIsInsuranceOut2Day();
        rbTBYes.setChecked(tbType == 1);
        rbTBNo.setChecked(tbType == 0);
        /* 是否需要加保其他险种 */
        xzType = mIDEntity.getIsAddOtherInsurance();
        rbYWYes.setChecked(xzType == 1);
        rbYWNo.setChecked(xzType == 0);

        /* 营业执照 */
        yyzz = mIDEntity.getBusinessLicenseAnnex();
        imageManager.loadUrlImage("" + mIDEntity.getBusinessLicenseAnnex(), ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
        /* 身份证正面 */
        sfzzm = mIDEntity.getIdentityAnnexPath();
        imageManager.loadUrlImage("" + mIDEntity.getIdentityAnnexPath(), ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
        /* 身份证背面 */
        sfzbm = mIDEntity.getIdentityOppositeAnnexPath();
        imageManager.loadUrlImage("" + mIDEntity.getIdentityOppositeAnnexPath(), ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
        // The ID number row is opened only when a front ID photo already exists, matching what
        // onUpload and onIDCardPictureRecognition do once the front side is present.
        if (!TextUtils.isEmpty(sfzzm)) {
            vLine.setVisibility(View.VISIBLE);
            layoutIDCarNO.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIDEntity.getPaperworkNumber())) {
            etIDCardNo.setText(mIDEntity.getPaperworkNumber());
        }
        /* 行驶证（主页） */
        xsz = mIDEntity.getDrivingLicenseAnnex();
        imageManager.loadUrlImage("" + mIDEntity.getDrivingLicenseAnnex(), ivDrivingLicense, R.mipmap.ic_xingshizheng_zy);
        /* 行驶证（副页） */
        xszfy = mIDEntity.getDrivingLicenseAnnex2();
        imageManager.loadUrlImage("" + mIDEntity.getDrivingLicenseAnnex2(), ivDrivingLicense2, R.mipmap.ic_xingshizheng_fy);

        // Plate, chassis, model, engine number and registration date are loaded only when a
        // driving-licence main page is stored; with no such photo those inputs and fields keep
        // their defaults.
        if (!TextUtils.isEmpty(xsz)) {
            layoutDrivingLicense.setVisibility(View.VISIBLE);
            /* 车牌号 */
            cph = mIDEntity.getLicensePlate();
            etPlateNumber.setText(mIDEntity.getLicensePlate());
            /* 车架号 */
            cjh = mIDEntity.getChassisNumber();
            etChassisNumber.setText(mIDEntity.getChassisNumber());
            /* 车型 */
            etBrandModel.setText("" + mIDEntity.getBrandModel());
            /* 发动机号 */
            etEngineNumber.setText("" + mIDEntity.getEngineNumber());
            /* 注册日期 */
            registrationDate = mIDEntity.getVehicleRegDate();
            tvRegistrationDate.setText("" + mIDEntity.getVehicleRegDate());
        }

        /* 上年保单 */
        snbd = mIDEntity.getLastYearInsuranceAnnex();
        imageManager.loadUrlImage("" + mIDEntity.getLastYearInsuranceAnnex(), ivPolicy, R.mipmap.ic_snbaodan);
        /* 车头照 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto1())) {
            // Each inspection photo field is set only when the entity has a value, so empty slots
            // stay null and isYCZ and onRequestSave treat them as missing.
            inspectionCarPhoto1 = mIDEntity.getInspectionCarPhoto1();
            imageManager.loadUrlImage(inspectionCarPhoto1, ivCarPhoto1, R.mipmap.ic_ycz_chetouzhao);
        }
        /* 车尾照 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto2())) {
            inspectionCarPhoto2 = mIDEntity.getInspectionCarPhoto2();
            imageManager.loadUrlImage(inspectionCarPhoto2, ivCarPhoto2, R.mipmap.ic_ycz_cheweizhao);
        }
        /* 左前侧 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto3())) {
            inspectionCarPhoto3 = mIDEntity.getInspectionCarPhoto3();
            imageManager.loadUrlImage(inspectionCarPhoto3, ivCarPhoto3, R.mipmap.ic_ycz_zuoqiance);
        }
        /* 右前侧 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto4())) {
            inspectionCarPhoto4 = mIDEntity.getInspectionCarPhoto4();
            imageManager.loadUrlImage(inspectionCarPhoto4, ivCarPhoto4, R.mipmap.ic_ycz_youqiance);
        }
        /* 左后侧 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto5())) {
            inspectionCarPhoto5 = mIDEntity.getInspectionCarPhoto5();
            imageManager.loadUrlImage(inspectionCarPhoto5, ivCarPhoto5, R.mipmap.ic_ycz_zuohouce);
        }
        /* 右后侧 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto6())) {
            inspectionCarPhoto6 = mIDEntity.getInspectionCarPhoto6();
            imageManager.loadUrlImage(inspectionCarPhoto6, ivCarPhoto6, R.mipmap.ic_ycz_youhouce);
        }
        /* 车架号 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto7())) {
            inspectionCarPhoto7 = mIDEntity.getInspectionCarPhoto7();
            imageManager.loadUrlImage(inspectionCarPhoto7, ivCarPhoto7, R.mipmap.ic_ycz_chejiahao);
        }
        /* 外地车牌 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto8())) {
            inspectionCarPhoto8 = mIDEntity.getInspectionCarPhoto8();
            imageManager.loadUrlImage(inspectionCarPhoto8, ivCarPhoto8, R.mipmap.ic_ycz_waidichezhao);
        }
        /* 车辆内部 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto9())) {
            inspectionCarPhoto9 = mIDEntity.getInspectionCarPhoto9();
            imageManager.loadUrlImage(inspectionCarPhoto9, ivCarPhoto9, R.mipmap.ic_ycz_cheliannbzhao);
        }
        /* 仪表盘 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto10())) {
            inspectionCarPhoto10 = mIDEntity.getInspectionCarPhoto10();
            imageManager.loadUrlImage(inspectionCarPhoto10, ivCarPhoto10, R.mipmap.ic_ycz_yibiaopan);
        }
        /* 发动机 */
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto11())) {
            inspectionCarPhoto11 = mIDEntity.getInspectionCarPhoto11();
            imageManager.loadUrlImage(inspectionCarPhoto11, ivCarPhoto11, R.mipmap.ic_ycz_fadongji);
        }

        // Runs once more after every field is loaded, because the listeners fired by the
        // setChecked calls above ran while later fields still held their old values.
        controlBottomLayout();
        // Sets the hint texts to match the documents that are already present.
        loadHint();
    }

    @OnClick({R.id.ivSFZZM,
            R.id.ivSFZBM,
            R.id.ivBusinessLicense,
            R.id.ivDrivingLicense,
            R.id.ivDrivingLicense2,
            R.id.tvRegistrationDate,
            R.id.ivPolicy,
            R.id.ivCarPhoto1,
            R.id.ivCarPhoto2,
            R.id.ivCarPhoto3,
            R.id.ivCarPhoto4,
            R.id.ivCarPhoto5,
            R.id.ivCarPhoto6,
            R.id.ivCarPhoto7,
            R.id.ivCarPhoto8,
            R.id.ivCarPhoto9,
            R.id.ivCarPhoto10,
            R.id.ivCarPhoto11})
    public void onClick(View view) {
        // Each photo case records its slot in type and then opens the picker; the date case
        // instead sets registrationDate directly and leaves type alone.
        switch (view.getId()) {
            case R.id.ivSFZZM: {
                type = 0;
                onSelectedPicture("身份证正面");
                break;
            }
            case R.id.ivSFZBM: {
                type = 1;
                onSelectedPicture("身份证反面");
                break;
            }
            case R.id.ivBusinessLicense: {
                type = 2;
                onSelectedPicture("公司营业执照");
                break;
            }
            case R.id.ivDrivingLicense: {
                type = 3;
                onSelectedPicture("行驶证主页");
                break;
            }
            case R.id.ivDrivingLicense2: {
                type = 4;
                onSelectedPicture("行驶证副页");
                break;
            }
            case R.id.tvRegistrationDate: {
                // The picked date is kept only if it is not after today. DateUtils.compareDate
                // returning TYPE_AFTER is treated here as the picked date being later than today's, so that
                // case only shows a toast and changes nothing.
                PickViewUtils.selectDate(OwnerInformationRenewalActivity.this, "注册日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String selectTime = DateUtils.getDate(date);
                        String nowTime = DateUtils.getDate(new Date());
                        if (DateUtils.compareDate(selectTime, nowTime, "yyyy-MM-dd") == DateUtils.TYPE_AFTER) {
                            ToastUtils.showToast(mContext, "不能选择未来的日期");
                        } else {
                            registrationDate = selectTime;
                            tvRegistrationDate.setText(registrationDate);
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateWithWeek) {

                    }
                });
                break;
            }
            case R.id.ivPolicy: {
                type = 5;
                onSelectedPicture("上年保单");
                break;
            }
            case R.id.ivCarPhoto1: {
                type = 6;
                onSelectedPicture("车头照");
                break;
            }
            case R.id.ivCarPhoto2: {
                type = 7;
                onSelectedPicture("车尾照");
                break;
            }
            case R.id.ivCarPhoto3: {
                type = 8;
                onSelectedPicture("左前侧");
                break;
            }
            case R.id.ivCarPhoto4: {
                type = 9;
                onSelectedPicture("右前侧");
                break;
            }
            case R.id.ivCarPhoto5: {
                type = 10;
                onSelectedPicture("左后侧");
                break;
            }
            case R.id.ivCarPhoto6: {
                type = 11;
                onSelectedPicture("右后侧");
                break;
            }
            case R.id.ivCarPhoto7: {
                type = 12;
                onSelectedPicture("车架号");
                break;
            }
            case R.id.ivCarPhoto8: {
                type = 13;
                onSelectedPicture("外地车牌");
                break;
            }
            case R.id.ivCarPhoto9: {
                type = 14;
                onSelectedPicture("车辆内部照");
                break;
            }
            case R.id.ivCarPhoto10: {
                type = 15;
                onSelectedPicture("仪表盘");
                break;
            }
            case R.id.ivCarPhoto11: {
                type = 16;
                onSelectedPicture("发动机舱");
                break;
            }
            default:
                break;
        }
    }

    /**
     * 选择图片（身份证、行驶证使用自定义相机）
     */
    private void onSelectedPicture(String title) {
        // The custom camera is used only for slots 0, 1, 3 and 4, the two ID sides and the two
        // driving-licence pages; every other slot uses the default camera. Compression is always
        // on.
        CameraUtils.init(this, title).setCompress(true).setCustomCamera(type <= 1 || type == 3 || type == 4).setOnPhotoListener(this).show();
    }

    @Override
    public void onPhoto() {
        // Called through CameraUtils.OnPhotoListener; the captured path returns to
        // onActivityResult under request code 1010.
        readyGoForResult(CertificatesCameraActivity.class, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 选择客户信息 */
        if (resultCode == RESULT_OK && null != data && requestCode == 1000) {
            onSelectCustomerHandle(data);
        }
        /* 相册 */
        if (resultCode == RESULT_OK && null != data && requestCode == 188) {
            // Album result: only the first selected item is used, and its compressed path is
            // uploaded. This expects the returned list to hold at least one item.
            String path = PictureSelector.obtainSelectorList(data).get(0).getCompressPath();
            ImageUpload.getInstance(this).uploadImage(path, this);
        }

        /* 自定义拍照 */
        if (resultCode == RESULT_OK && null != data && requestCode == 1010) {
            // Custom camera result: the image path comes back in the "path" extra and is uploaded
            // the same way as an album pick.
            String path = data.getStringExtra("path");
            ImageUpload.getInstance(this).uploadImage(path, this);
        }
    }

    @Override
    public void onUpload(boolean isSuccess, String localPath, String url) {
        // The uploaded URL goes into the field for the current type, and the local file is shown
        // right away without downloading the URL again.
        if (isSuccess) {
            // Slot 0, the ID front, also opens the ID number row, and slot 3, the driving-licence
            // main page, opens the licence details section.
            if (type == 0) {
                this.sfzzm = url;
                imageManager.loadLocalImage(localPath, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
                vLine.setVisibility(View.VISIBLE);
                layoutIDCarNO.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                this.sfzbm = url;
                imageManager.loadLocalImage(localPath, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
            } else if (type == 2) {
                this.yyzz = url;
                imageManager.loadLocalImage(localPath, ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
            } else if (type == 3) {
                this.xsz = url;
                imageManager.loadLocalImage(localPath, ivDrivingLicense, R.mipmap.ic_xingshizheng_zy);
                layoutDrivingLicense.setVisibility(View.VISIBLE);
            } else if (type == 4) {
                this.xszfy = url;
                imageManager.loadLocalImage(localPath, ivDrivingLicense2, R.mipmap.ic_xingshizheng_fy);
            } else if (type == 5) {
                this.snbd = url;
                imageManager.loadLocalImage(localPath, ivPolicy, R.mipmap.ic_snbaodan);
            } else if (type == 6) {
                this.inspectionCarPhoto1 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto1, R.mipmap.ic_ycz_chetouzhao);
            } else if (type == 7) {
                this.inspectionCarPhoto2 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto2, R.mipmap.ic_ycz_cheweizhao);
            } else if (type == 8) {
                this.inspectionCarPhoto3 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto3, R.mipmap.ic_ycz_zuoqiance);
            } else if (type == 9) {
                this.inspectionCarPhoto4 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto4, R.mipmap.ic_ycz_youqiance);
            } else if (type == 10) {
                this.inspectionCarPhoto5 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto5, R.mipmap.ic_ycz_zuohouce);
            } else if (type == 11) {
                this.inspectionCarPhoto6 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto6, R.mipmap.ic_ycz_youhouce);
            } else if (type == 12) {
                this.inspectionCarPhoto7 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto7, R.mipmap.ic_ycz_chejiahao);
            } else if (type == 13) {
                this.inspectionCarPhoto8 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto8, R.mipmap.ic_ycz_waidichezhao);
            } else if (type == 14) {
                this.inspectionCarPhoto9 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto9, R.mipmap.ic_ycz_cheliannbzhao);
            } else if (type == 15) {
                this.inspectionCarPhoto10 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto10, R.mipmap.ic_ycz_yibiaopan);
            } else if (type == 16) {
                this.inspectionCarPhoto11 = url;
                imageManager.loadLocalImage(localPath, ivCarPhoto11, R.mipmap.ic_ycz_fadongji);
            }
            ToastUtils.showToast(this, "上传成功");
            // Only after a successful upload: the ID front is sent for recognition with card type
            // 1 and the licence main page with card type 6. The local file is used, not the
            // uploaded URL.
            if (type == 0) {
                onSelectedImage(localPath, 1);
            }
            if (type == 3) {
                onSelectedImage(localPath, 6);
            }
        } else {
            ToastUtils.showToast(this, "上传失败");
        }
        // Runs after both success and failure, so the hints always match the current fields.
        loadHint();
    }

    /**
     * 识别图片上的文字
     * (1 身份证正面，6 行驶证)
     */
    private void onSelectedImage(String localPath, int cardType) {
        // Reads the local file into a Bitmap and encodes it as Base64, which onRequestUpload sends
        // as imgStr.
        Bitmap bitmap = ImageUtils.getBitmapFromPath(localPath);  // 根据路径获取bitmap
        String imgStr = ImageUtils.bitmapToBase64(bitmap);
        onRequestUpload(imgStr, cardType);
    }

    public void onRequestUpload(String imgStr, int type) {
        // Sends the Base64 image with the session key and card type for recognition; tagging with
        // this ties the request to the activity.
        PostRequest request = OkHttpUtils.post("https://restapi.vendor.example/spark/rest/common/imageIdentification")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("imageType", "JPG")
                .params("cardType", type)
                .params("imgStr", imgStr);
        request.execute(new DialogCallback<String>(this, String.class, "识别中...") {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Here type is the method parameter, which hides the field, so the branch follows
                // the card type (1 or 6) and not the photo slot. Other card types are ignored.
                if (type == 1) {
                    onIDCardPictureRecognition(result);
                } else if (type == 6) {
                    DrivingLicenseEntity entity = new Gson().fromJson(result, DrivingLicenseEntity.class);
                    onDrivingLicensePictureRecognition(entity);
                }
            }
        });
    }

    public void onIDCardPictureRecognition(String entity) {
        ToastUtils.showToast(mContext, "识别成功");
        // The whole response string is taken as the ID number and stored in iDCardNo. isCheck
        // later reads etIDCardNo again and overwrites iDCardNo, so any manual edit wins.
        iDCardNo = entity;
        etIDCardNo.setText("" + iDCardNo);
        vLine.setVisibility(View.VISIBLE);
        layoutIDCarNO.setVisibility(View.VISIBLE);
    }

    public void onDrivingLicensePictureRecognition(DrivingLicenseEntity entity) {
        ToastUtils.showToast(mContext, "识别成功");
        // Recognised values only fill the text views; isCheck reads plate, model, chassis and
        // engine number back from those views when the user saves.
        etPlateNumber.setText("" + entity.getLicensePlateNumber());
        etBrandModel.setText("" + entity.getBrandModel());
        etChassisNumber.setText("" + entity.getChassisNumber());
        etEngineNumber.setText("" + entity.getEngineNumber());
        tvRegistrationDate.setText("" + entity.getRegistrationDate());
        layoutDrivingLicense.setVisibility(View.VISIBLE);
    }

    private void loadHint() {
        // The ID hint shows the "tap to re-shoot" text only when both sides are present; missing
        // either one keeps the upload prompt and the second hint line.
        if (TextUtils.isEmpty(sfzzm) || TextUtils.isEmpty(sfzbm)) {
            tvSFZHintOne.setText("点击上传，请拿出客户本人有效身份证对准拍摄");
            tvSFZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvSFZHintOne.setText("可点击照片重新拍摄上传");
            tvSFZHintTwo.setVisibility(View.GONE);
        }

        // The other three hints follow the same pattern, each depending on a single field being
        // empty or not.
        if (TextUtils.isEmpty(yyzz)) {
            tvYYZZHintOne.setText("点击上传，请拿出公司营业执照对准拍摄");
            tvYYZZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvYYZZHintOne.setText("可点击照片重新拍摄上传");
            tvYYZZHintTwo.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(xsz)) {
            tvXSZHintOne.setText("点击上传，请拿出行驶证对准拍摄");
            tvXSZHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvXSZHintOne.setText("可点击照片重新拍摄上传");
            tvXSZHintTwo.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(snbd)) {
            tvSNBDHintOne.setText("点击上传，请拿出上年保单对准拍摄");
            tvSNBDHintTwo.setVisibility(View.VISIBLE);
        } else {
            tvSNBDHintOne.setText("可点击照片重新拍摄上传");
            tvSNBDHintTwo.setVisibility(View.GONE);
        }

    }

    /* 获取车主客户信息 */
    private void onSelectCustomerHandle(Intent mIntent) {
        // The extras replace name, tel, both ID photos and customerId; a missing key gives null,
        // which the checks below skip for display.
        name = mIntent.getExtras().getString("name");
        tel = mIntent.getExtras().getString("tel");
        sfzzm = mIntent.getExtras().getString("sfzzm");
        sfzbm = mIntent.getExtras().getString("sfzbm");
        customerId = mIntent.getExtras().getString("id");
        // Each view is updated only when its value is non-empty and the bound view exists.
        if (!TextUtils.isEmpty(name) && etOwnerName != null) {
            etOwnerName.setText(name);
        }
        if (!TextUtils.isEmpty(tel) && etTelephone != null) {
            etTelephone.setText(tel);
        }
        if (!TextUtils.isEmpty(sfzzm) && ivSFZZM != null) {
            imageManager.loadUrlImage(sfzzm, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
        }
        if (!TextUtils.isEmpty(sfzbm) && ivSFZBM != null) {
            imageManager.loadUrlImage(sfzbm, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
        }
    }

    /* 车主信息保存请求 */
    private void onRequestSave() {
        // Built entirely from fields, so it depends on isCheck having just copied the form text
        // into them.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("insuranceId", mIDEntity.getInsuranceId());
        /* 车主信息 */
        params.put("insuredName", name);
        params.put("tel", tel);
        params.put("licensePlate", cph);
        // Model, chassis number, engine number and registration date are sent only when non-empty;
        // plate, name and tel are always sent.
        if (!TextUtils.isEmpty(brandModel)) {
            params.put("brandModel", brandModel);
        }
        if (!TextUtils.isEmpty(cjh)) {
            params.put("chassisNumber", cjh);
        }
        if (!TextUtils.isEmpty(engineNumber)) {
            params.put("engineNumber", engineNumber);
        }
        if (!TextUtils.isEmpty(registrationDate)) {
            params.put("vehicleRegDate", registrationDate);
        }

        /* 车辆性质 */
        params.put("vehicleNature", clType);
        params.put("lastYearInsuranceCompanyType", zbType);
        params.put("isRemoteLicensePlate", cpType);
        params.put("isInsuranceOut2Day", tbType);
        params.put("isAddOtherInsurance", xzType);
        /* 身份信息 */
        if (zbType == 1 || cpType == 1) {
            if (clType == 0) {
                params.put("identityAnnex", sfzzm);
                params.put("identityOppositeAnnex", sfzbm);
                params.put("paperworkNumber", iDCardNo);
            } else {
                params.put("businessLicenseAnnex", yyzz);
            }
        }
        /* 行驶证 */
        params.put("drivingLicenseAnnex", xsz);
        params.put("drivingLicenseAnnex2", xszfy);
        /* 上年保单及验车照 */
        if (!TextUtils.isEmpty(snbd)) {
            params.put("lastYearInsuranceAnnex", snbd);
        }

        if (!TextUtils.isEmpty(inspectionCarPhoto1)) {
            params.put("inspectionCarPhoto1", inspectionCarPhoto1);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto2)) {
            params.put("inspectionCarPhoto2", inspectionCarPhoto2);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto3)) {
            params.put("inspectionCarPhoto3", inspectionCarPhoto3);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto4)) {
            params.put("inspectionCarPhoto4", inspectionCarPhoto4);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto5)) {
            params.put("inspectionCarPhoto5", inspectionCarPhoto5);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto6)) {
            params.put("inspectionCarPhoto6", inspectionCarPhoto6);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto7)) {
            params.put("inspectionCarPhoto7", inspectionCarPhoto7);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto8)) {
            params.put("inspectionCarPhoto8", inspectionCarPhoto8);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto9)) {
            params.put("inspectionCarPhoto9", inspectionCarPhoto9);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto10)) {
            params.put("inspectionCarPhoto10", inspectionCarPhoto10);
        }
        if (!TextUtils.isEmpty(inspectionCarPhoto11)) {
            params.put("inspectionCarPhoto11", inspectionCarPhoto11);
        }

        PostRequest request = OkHttpUtils.post("https://restapi.vendor.example/spark/rest/vendorInsurance/updateInsuranceCustomer")
                .params(params)
                .tag(this);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                ToastUtils.showToast(mContext, "保存成功");
                // On success, both refresh events are posted before finish, so the listening
                // screens refresh with the saved data.
                EventBus.getDefault().post(new InsuranceDetailEvent());
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                finish();
            }
        });
    }

    /* 判断必填项 */
    private boolean isCheck() {
        // Copies the trimmed form text into the fields that onRequestSave sends. registrationDate
        // is not read here; it comes only from loadData or the date picker.
        name = etOwnerName.getText().toString().trim();
        tel = etTelephone.getText().toString().trim();
        cph = etPlateNumber.getText().toString().trim();
        cjh = etChassisNumber.getText().toString().trim();
        brandModel = etBrandModel.getText().toString().trim();
        engineNumber = etEngineNumber.getText().toString().trim();
        iDCardNo = etIDCardNo.getText().toString().trim();
        // Checks run in a fixed order, and the first one that fails shows its toast and returns
        // false, so the user sees one message at a time.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入车主姓名");
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(xsz)) {
            ToastUtils.showToast(this, "请上传行驶证主页");
            return false;
        }
        if (TextUtils.isEmpty(xszfy)) {
            ToastUtils.showToast(this, "请上传行驶证副页");
            return false;
        }
        if (TextUtils.isEmpty(cph)) {
            ToastUtils.showToast(this, "请输入车牌号");
            return false;
        }
        // Mirrors controlBottomLayout: identity documents are required only when their section is
        // shown. For example, cpType=1 with clType=0 requires both ID sides but not the business
        // licence.
        if (zbType == 1 || cpType == 1) {
            if (clType == 0) {
                if (TextUtils.isEmpty(sfzzm)) {
                    ToastUtils.showToast(this, "请上传身份证正面");
                    return false;
                }
                if (TextUtils.isEmpty(sfzbm)) {
                    ToastUtils.showToast(this, "请上传身份证背面");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(yyzz)) {
                    ToastUtils.showToast(this, "请上传公司营业执照");
                    return false;
                }
            }
        }
        // A remote plate requires both the last-year policy and the full inspection set, including
        // the remote-plate photo, because cpType is 1 in isCheckYCZ.
        if (cpType == 1) {
            if (TextUtils.isEmpty(snbd)) {
                ToastUtils.showToast(this, "请上传上年保单");
                return false;
            }
            if (isCheckYCZ()) {
                return false;
            }
        } else {
            // If insurance lapsed or extra cover is wanted, the inspection photos are required
            // even when a policy is present.
            if (tbType == 1 || xzType == 1) {
                if (isCheckYCZ()) {
                    return false;
                }
            } else {
                // With zbType=1 and neither yes above, either the policy or the inspection photos
                // must be present; when the policy is present, no photo check runs at all.
                if (zbType == 1) {
                    // For example, snbd empty and inspection photo 3 missing gives this combined
                    // message. If snbd is empty but photos 1 to 7 are all present, the next branch
                    // still requires photo 8, because zbType is 1.
                    if (TextUtils.isEmpty(snbd) && isYCZ()) {
                        ToastUtils.showToast(this, "请上传上年保单或验车照中的车头、车尾、左前、右前、左后、右后、车架号照片");
                        return false;
                    } else {
                        if (TextUtils.isEmpty(snbd) && isCheckYCZ()) {
                            return false;
                        }
                    }
                }

            }
        }

        // Reached when every required item for the current answers is present; the fields now hold
        // the values onRequestSave sends.
        return true;
    }

    private boolean isCheckYCZ() {
        // A true result means something is missing, and the toast has already been shown, so
        // callers just return false.
        if (isYCZ()) {
            ToastUtils.showToast(this, "请上传验车照中的车头、车尾、左前、右前、左后、右后、车架号照片");
            return true;
        }
        // Photo 8 is required only when zbType or cpType is 1, after photos 1 to 7 have passed.
        if ((zbType == 1 || cpType == 1) && TextUtils.isEmpty(inspectionCarPhoto8)) {
            ToastUtils.showToast(this, "请上传验车照中的外地车牌照片");
            return true;
        }
        return false;
    }

    /* 必需的验车照（车头至车架号）是否有缺失 */
    private boolean isYCZ() {
        // True when any of photos 1 to 7 is null or empty; photos 8 to 11 do not count here.
        return TextUtils.isEmpty(inspectionCarPhoto1) ||
                TextUtils.isEmpty(inspectionCarPhoto2) ||
                TextUtils.isEmpty(inspectionCarPhoto3) ||
                TextUtils.isEmpty(inspectionCarPhoto4) ||
                TextUtils.isEmpty(inspectionCarPhoto5) ||
                TextUtils.isEmpty(inspectionCarPhoto6) ||
                TextUtils.isEmpty(inspectionCarPhoto7);

    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it shows the confirm dialog anchored to the toolbar, and
        // only its confirm button calls finish.
        mDialog.show(mToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the camera cache through CameraUtils when the screen is destroyed, after the base
        // class cleanup.
        CameraUtils.deleteCache(this);
    }
}
