/*
 * Runs a renewal-insurance entry screen. The user picks an insurer and a payment ratio, fills in
 * owner and vehicle details, answers four yes/no questions and uploads document and vehicle
 * photos, then saves and moves on to coverage selection. RenewalInsurancePresenter loads the
 * insurer list when the screen starts, performs the save or update, and is sent uploaded ID and
 * driving-licence images. Its results come back through the public callback methods near the end.
 * Each photo tile sets the shared type code before a photo is taken, and onUpload later reads that
 * code to decide which field and image view receive the file id, so only one photo pick can be in
 * progress at a time.
 */
package com.galneto.isales.ui.view.insurance.renewal;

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
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.common.activity.CertificatesCameraActivity;
import com.galneto.isales.ui.view.insurance.common.SelectCoverageActivity;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 续保信息
 */
public class RenewalInsuranceActivity extends BaseActivity implements ImageUpload.OnUploadListener, CameraUtils.OnPhotoListener {

    @BindView(R.id.tvCampanyName)
    TextView tvCampanyName;

    @BindView(R.id.tvPaymentProportion)
    TextView tvPaymentProportion;

    /**
     * Shown together with payLien only when the selected insurer has at least one payment ratio;
     * the company picker toggles both.
     */
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;

    @BindView(R.id.payLien)
    View payLien;

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.tvRegistrationDate)
    TextView tvRegistrationDate;

    @BindView(R.id.rgType)
    RadioGroup rgType;

    @BindView(R.id.etOwnerName)
    EditText etOwnerName;

    @BindView(R.id.etTelephone)
    EditText etTelephone;

    @BindView(R.id.rgZBType)
    RadioGroup rgZBType;

    @BindView(R.id.rgCPType)
    RadioGroup rgCPType;

    @BindView(R.id.rgTBType)
    RadioGroup rgTBType;

    @BindView(R.id.rgYWType)
    RadioGroup rgYWType;

    /**
     * These four sections are shown or hidden by controlBottomLayout from the radio answers,
     * except layoutDrivingLicense, which onUpload reveals after the driving-licence main page is
     * uploaded.
     */
    @BindView(R.id.layoutIdentificationCard)
    LinearLayout layoutIdentificationCard;

    @BindView(R.id.layoutBusinessLicense)
    LinearLayout layoutBusinessLicense;

    @BindView(R.id.layoutDrivingLicense)
    LinearLayout layoutDrivingLicense;

    @BindView(R.id.layoutCarTesting)
    LinearLayout layoutCarTesting;

    @BindView(R.id.layoutPolicy)
    LinearLayout layoutPolicy;

    @BindView(R.id.vLine)
    View vLine;

    /**
     * Hidden until the ID card front is uploaded; onUpload then shows it with vLine so the
     * recognised ID number has a row to appear in.
     */
    @BindView(R.id.layoutIDCarNO)
    LinearLayout layoutIDCarNO;

    @BindView(R.id.ivSFZZM)
    ImageView ivSFZZM;

    @BindView(R.id.ivSFZBM)
    ImageView ivSFZBM;

    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;

    /**
     * The hint pairs below are rewritten by loadHint after every upload attempt.
     */
    @BindView(R.id.tvSFZHintOne)
    TextView tvSFZHintOne;

    @BindView(R.id.tvSFZHintTwo)
    TextView tvSFZHintTwo;

    @BindView(R.id.tvYYZZHintOne)
    TextView tvYYZZHintOne;

    @BindView(R.id.tvYYZZHintTwo)
    TextView tvYYZZHintTwo;

    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;

    @BindView(R.id.etBrandModel)
    EditText etBrandModel;

    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;

    @BindView(R.id.etEngineNumber)
    EditText etEngineNumber;

    @BindView(R.id.ivDrivingLicense)
    ImageView ivDrivingLicense;

    @BindView(R.id.ivDrivingLicense2)
    ImageView ivDrivingLicense2;

    @BindView(R.id.tvXSZHintOne)
    TextView tvXSZHintOne;

    @BindView(R.id.tvXSZHintTwo)
    TextView tvXSZHintTwo;

    @BindView(R.id.etIDCardNo)
    EditText etIDCardNo;

    @BindView(R.id.ivPolicy)
    ImageView ivPolicy;

    @BindView(R.id.tvSNBDHintOne)
    TextView tvSNBDHintOne;

    @BindView(R.id.tvSNBDHintTwo)
    TextView tvSNBDHintTwo;

    // 车头照
    @BindView(R.id.ivCarPhoto1)
    ImageView ivCarPhoto1;

    // 车尾照
    @BindView(R.id.ivCarPhoto2)
    ImageView ivCarPhoto2;

    // 左前侧
    @BindView(R.id.ivCarPhoto3)
    ImageView ivCarPhoto3;

    // 右前侧
    @BindView(R.id.ivCarPhoto4)
    ImageView ivCarPhoto4;

    // 左后侧
    @BindView(R.id.ivCarPhoto5)
    ImageView ivCarPhoto5;

    // 右后侧
    @BindView(R.id.ivCarPhoto6)
    ImageView ivCarPhoto6;

    // 车架号
    @BindView(R.id.ivCarPhoto7)
    ImageView ivCarPhoto7;

    // 外地车牌
    @BindView(R.id.ivCarPhoto8)
    ImageView ivCarPhoto8;

    // 车辆内部照
    @BindView(R.id.ivCarPhoto9)
    ImageView ivCarPhoto9;

    // 仪表盘
    @BindView(R.id.ivCarPhoto10)
    ImageView ivCarPhoto10;

    // 发动机舱
    @BindView(R.id.ivCarPhoto11)
    ImageView ivCarPhoto11;

    private RenewalInsurancePresenter mPresenter;

    /**
     * Read at the same index as companyData when an insurer is picked, so its entries must line up
     * one-to-one with companyData; nothing in this class assigns it.
     */
    public List<CapecpInsuranceEntity> datas;

    /**
     * 0 when rbPerson is checked and 1 for rbCompany. The default of 0 means the ID card section,
     * not the business licence, is the one offered until the user switches.
     */
    public int clType = 0;

    /**
     * These four answers start at -1, meaning unanswered, which isCheck rejects; a checked Yes
     * button sets 1 and No sets 0.
     */
    public int zbType = -1;

    public int cpType = -1;

    public int tbType = -1;

    public int xzType = -1;

    /**
     * These hold server file ids returned by ImageUpload, not local paths; sfzzm and sfzbm can
     * also be replaced by values from a selected existing customer.
     */
    public String sfzzm; // 身份证正面
    public String sfzbm; // 身份证反面
    public String xsz; // 行驶证主页
    public String xszfy; // 行驶证副页
    public String yyzz; // 营业执照

    public String cph; // 车牌号
    public String brandModel; // 品牌型号
    public String cjh; // 车架号
    public String engineNumber;  // 发动机号
    public String name;
    public String tel;
    public String registrationDate;// 注册日期
    public String iDCardNo;
    public String customerId;
    public String snbd; // 上年保单

    /**
     * Photos 1 to 7 must all be present whenever isYCZ is consulted, photo 8 is also required by
     * isCheckYCZ when zbType or cpType is 1, and photos 9 to 11 are never checked.
     */
    public String inspectionCarPhoto1; // 车头照
    public String inspectionCarPhoto2; // 车尾照
    public String inspectionCarPhoto3; // 正前左侧照
    public String inspectionCarPhoto4; // 正前右侧照
    public String inspectionCarPhoto5; // 左后侧照
    public String inspectionCarPhoto6; // 右后侧照
    public String inspectionCarPhoto7; // 车架号照
    public String inspectionCarPhoto8; // 外地车牌照
    public String inspectionCarPhoto9; // 车辆内部照
    public String inspectionCarPhoto10; // 仪表盘照
    public String inspectionCarPhoto11; // 发动机舱照

    /**
     * Filled by onGetInsuranceCompanySuccess; until that arrives, the insurer picker has nothing
     * to offer.
     */
    private List<MapEntity> companyData = new ArrayList<>();

    /**
     * Empty means no insurer chosen, which isCheck rejects; it is passed with companyName to
     * SelectCoverageActivity.
     */
    public String companyId;
    private String companyName;

    /**
     * Which upload slot the next photo belongs to: 0 ID front, 1 ID back, 2 business licence, 3
     * and 4 driving-licence pages, 5 previous policy, 6 to 16 the eleven vehicle photos in order.
     */
    private int type = 0;

    /**
     * Stays empty until the first successful save; after that the save button updates instead of
     * creating a new record.
     */
    public String insuranceId;

    private CustomDialog mDialog;

    private ImageManager imageManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_renewal_insurance;
    }

    @Override
    protected void initViewsAndEvents() {
        // The insurer request is started here, so companyData is filled asynchronously and the
        // picker shows whatever has arrived by the time it is tapped.
        mPresenter = new RenewalInsurancePresenter(this);
        mPresenter.onRequestGetInsuranceCompany();

        imageManager = new ImageManager(this);
        initThemeSkin();
        // Builds the confirm dialog and radio listeners after views are bound; onBackPressed uses
        // mDialog, so it must exist before the user can press back.
        initDialogAndEvent();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());

        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initDialogAndEvent() {
        // Any button dismisses the dialog, and only btnConfirm also closes the screen, discarding
        // unsaved input.
        mDialog = new CustomDialog(mContext, "确定要放弃编辑吗？", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (R.id.btnConfirm == view.getId()) {
                    finish();
                }
            }
        });


        // Each listener records its answer and then recomputes all section visibility, so the
        // layout always matches the latest combination of answers.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbPerson) clType = 0;
                else if (checkedId == R.id.rbCompany) clType = 1;
                controlBottomLayout();
            }
        });


        rgZBType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbZBYes) zbType = 1;
                else if (checkedId == R.id.rbZBNo) zbType = 0;
                controlBottomLayout();
            }
        });

        rgCPType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbCPYes) cpType = 1;
                else if (checkedId == R.id.rbCPNo) cpType = 0;
                controlBottomLayout();
            }
        });


        rgTBType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbTBYes) tbType = 1;
                else if (checkedId == R.id.rbTBNo) tbType = 0;
                controlBottomLayout();
            }
        });

        rgYWType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbYWYes) xzType = 1;
                else if (checkedId == R.id.rbYWNo) xzType = 0;
                controlBottomLayout();
            }
        });
    }

    /**
     * Sets section visibility from the answers. An ID card or business licence (chosen by clType)
     * is shown when zbType or cpType is 1. The previous policy is shown when cpType is 1, or when
     * zbType is 1 and tbType and xzType are not Yes; an unanswered -1 counts as No there. Vehicle
     * photos are shown when any of cpType, zbType, tbType or xzType is 1. Example: zbType 1,
     * cpType 0, tbType -1, xzType 0, clType 0 shows the ID card, the policy and the vehicle
     * photos, and hides the business licence.
     */
    private void controlBottomLayout() {
        if (zbType == 1 || cpType == 1) {
            layoutBusinessLicense.setVisibility(clType == 0 ? View.GONE : View.VISIBLE);
            layoutIdentificationCard.setVisibility(clType == 0 ? View.VISIBLE : View.GONE);
        } else {
            layoutBusinessLicense.setVisibility(View.GONE);
            layoutIdentificationCard.setVisibility(View.GONE);
        }

        if (cpType == 1) {
            layoutPolicy.setVisibility(View.VISIBLE);
        } else {
            if (zbType == 1 && tbType <= 0 && xzType <= 0) {
                layoutPolicy.setVisibility(View.VISIBLE);
            } else {
                layoutPolicy.setVisibility(View.GONE);
            }
        }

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

    /**
     * Reloaded each time an insurer is picked; when it is non-empty, isCheck requires payRatio to
     * be set.
     */
    private List<String> payRatioList = new ArrayList<>();
    public String payRatio;

    @OnClick({R.id.btnSaveAndNextStep, R.id.tvRegistrationDate, R.id.btnSelectCustomer,
            R.id.ivSFZZM, R.id.ivSFZBM, R.id.ivDrivingLicense, R.id.ivDrivingLicense2,
            R.id.tvCampanyName, R.id.ivCarPhoto1, R.id.ivCarPhoto2, R.id.ivCarPhoto3, R.id.ivCarPhoto4,
            R.id.ivCarPhoto5, R.id.ivCarPhoto6, R.id.ivCarPhoto7, R.id.ivCarPhoto8, R.id.ivCarPhoto9,
            R.id.ivCarPhoto10, R.id.ivCarPhoto11, R.id.tvPaymentProportion, R.id.ivPolicy, R.id.ivBusinessLicense})
    public void onClick(View view) {
        // The keyboard is closed first so the picker or dialog that follows is not hidden behind
        // it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSaveAndNextStep: //保存并下一步
                // Nothing is sent unless every validation in isCheck passes; insuranceId decides
                // between a first save and an update of the record already created.
                if (isCheck()) {
                    if (TextUtils.isEmpty(insuranceId)) {
                        mPresenter.onSaveAndNextStep();
                    } else {
                        mPresenter.onUpdateAndNextStep();
                    }
                }
                break;

            case R.id.btnSelectCustomer: //选择已有客户
                // The chosen customer comes back under request code 1000 and is applied by
                // onSelectCustomerHandle.
                readyGoForResult(SearchSelectCustomerActivity.class, 1000);
                break;


            case R.id.ivSFZZM: // 选择身份证正面
                // type must be set before onSelectedPicture, because the upload callback relies on
                // it to route the result.
                type = 0;
                onSelectedPicture("身份证正面");
                break;
            case R.id.ivSFZBM: // 选择身份证反面
                type = 1;
                onSelectedPicture("身份证反面");
                break;

            case R.id.ivBusinessLicense: // 选择营业执照
                type = 2;
                onSelectedPicture("公司营业执照");
                break;

            case R.id.ivDrivingLicense: // 选择行驶证主页
                type = 3;
                onSelectedPicture("行驶证主页");
                break;

            case R.id.ivDrivingLicense2: // 选择行驶证副页
                type = 4;
                onSelectedPicture("行驶证副页");
                break;

            case R.id.ivPolicy: // 上年保单
                type = 5;
                onSelectedPicture("上年保单");
                break;

            case R.id.ivCarPhoto1: // 车头照
                type = 6;
                onSelectedPicture("车头照");
                break;

            case R.id.ivCarPhoto2: // 车尾照
                type = 7;
                onSelectedPicture("车尾照");
                break;

            case R.id.ivCarPhoto3: // 正前左侧照
                type = 8;
                onSelectedPicture("左前侧");
                break;

            case R.id.ivCarPhoto4: // 正前右侧照
                type = 9;
                onSelectedPicture("右前侧");
                break;

            case R.id.ivCarPhoto5: // 左后侧照
                type = 10;
                onSelectedPicture("左后侧");
                break;

            case R.id.ivCarPhoto6: // 右后侧照
                type = 11;
                onSelectedPicture("右后侧");
                break;

            case R.id.ivCarPhoto7: // 车架号照
                type = 12;
                onSelectedPicture("车架号");
                break;

            case R.id.ivCarPhoto8: // 外地车牌照
                type = 13;
                onSelectedPicture("外地车牌");
                break;

            case R.id.ivCarPhoto9: // 车辆内部照
                type = 14;
                onSelectedPicture("车辆内部照");
                break;

            case R.id.ivCarPhoto10: // 仪表盘照
                type = 15;
                onSelectedPicture("仪表盘");
                break;

            case R.id.ivCarPhoto11: // 发动机舱照
                type = 16;
                onSelectedPicture("发动机舱");
                break;


            case R.id.tvCampanyName:
                PickViewUtils.selectKeyValue(mContext, companyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The bounds check skips a selection index that lies outside companyData.
                        if (companyData.size() > options1) {
                            companyId = companyData.get(options1).getKey();
                            companyName = companyData.get(options1).getValue();
                            tvCampanyName.setText(companyName);

                            // Clearing before adding keeps ratios from a previously picked insurer
                            // from mixing with those of the new one; a null ratio list leaves it
                            // empty and hides the payment row.
                            payRatioList.clear();
                            payRatio = null;
                            tvPaymentProportion.setText("");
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
                // The ratio strings are wrapped as key/value pairs with a fixed key of 0 because
                // the picker takes MapEntity items; only the value is read back.
                List<MapEntity> mapData = new ArrayList<>();
                for (String str : payRatioList) {
                    mapData.add(new MapEntity(0, str));
                }
                PickViewUtils.selectKeyValue(mContext, mapData, "支付比例", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mapData.size() > options1) {
                            payRatio = mapData.get(options1).getValue();
                            tvPaymentProportion.setText(mapData.get(options1).getValue());
                        }
                    }
                });
                break;


            case R.id.tvRegistrationDate:
                PickViewUtils.selectDate(this, "注册日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String d = DateUtils.getDate(date);
                        // Both dates are formatted by DateUtils.getDate and compared as
                        // yyyy-MM-dd, so time of day is ignored; when compareDate returns TYPE_AFTER for
                        // the picked day against today, a toast is shown and registrationDate is
                        // left unchanged.
                        if (DateUtils.compareDate(d, DateUtils.getDate(new Date()), "yyyy-MM-dd") == DateUtils.TYPE_AFTER) {
                            ToastUtils.showToast(mContext, "不能选择未来的日期");
                            return;
                        }
                        registrationDate = d;
                        tvRegistrationDate.setText(registrationDate);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String week) {
                    }
                });
                break;
        }
    }

    /**
     * Builds the photo chooser for the current type with compression on. The custom camera is used
     * only for types 0, 1, 3 and 4, the ID card sides and the driving-licence pages; every other
     * slot uses the chooser's default capture.
     */
    private void onSelectedPicture(String title) {
        CameraUtils.init(RenewalInsuranceActivity.this, title)
                .setCompress(true)
                .setCustomCamera(type < 2 || type == 3 || type == 4)
                .setOnPhotoListener(this)
                .show();
    }

    @Override
    public void onPhoto() {
        // Photos from the custom camera return under request code 1010 with the file path in the
        // path extra.
        readyGoForResult(CertificatesCameraActivity.class, 1010);
    }

    /**
     * Handles three results, each only when RESULT_OK and data is present: 1000 applies a selected
     * customer, 188 takes the first item PictureSelector returns and uploads its compressed path,
     * and 1010 uploads the path from the custom camera. Both image routes report back to onUpload
     * with the type that was current when the pick began.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 1000) {
            onSelectCustomerHandle(data);
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            LocalMedia media = selectList.get(0);
            String path = media.getCompressPath();
            ImageUpload.getInstance(this).uploadImage(path, this);
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 1010) {
            String path = data.getStringExtra("path");
            ImageUpload.getInstance(this).uploadImage(path, this);
        }
    }

    @Override
    public void onUpload(boolean isSuccess, String path, String fileId) {
        // On success the file id goes into the field for the current type and the local file is
        // shown in the matching view with its placeholder; on failure no field changes, so an
        // earlier upload for that slot is kept.
        if (isSuccess) {
            if (type == 0) {
                sfzzm = fileId;
                imageManager.loadLocalImage(path, ivSFZZM, R.mipmap.insurance_shenfenzheng_zhengmian);
                // The ID number row only appears once a front side exists, ready for the
                // recognised number.
                vLine.setVisibility(View.VISIBLE);
                layoutIDCarNO.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                sfzbm = fileId;
                imageManager.loadLocalImage(path, ivSFZBM, R.mipmap.insurance_shenfenzheng_beimian);
            } else if (type == 2) {
                yyzz = fileId;
                imageManager.loadLocalImage(path, ivBusinessLicense, R.mipmap.ic_yingyezhizhao);
            } else if (type == 3) {
                xsz = fileId;
                imageManager.loadLocalImage(path, ivDrivingLicense, R.mipmap.ic_xingshizheng_zy);
                // Reveals the vehicle detail fields so the recognised driving-licence data can be
                // shown.
                layoutDrivingLicense.setVisibility(View.VISIBLE);
            } else if (type == 4) {
                xszfy = fileId;
                imageManager.loadLocalImage(path, ivDrivingLicense2, R.mipmap.ic_xingshizheng_fy);
            } else if (type == 5) {
                snbd = fileId;
                imageManager.loadLocalImage(path, ivPolicy, R.mipmap.ic_snbaodan);
            } else if (type == 6) {
                inspectionCarPhoto1 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto1, R.mipmap.ic_ycz_chetouzhao);
            } else if (type == 7) {
                inspectionCarPhoto2 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto2, R.mipmap.ic_ycz_cheweizhao);
            } else if (type == 8) {
                inspectionCarPhoto3 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto3, R.mipmap.ic_ycz_zuoqiance);
            } else if (type == 9) {
                inspectionCarPhoto4 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto4, R.mipmap.ic_ycz_youqiance);
            } else if (type == 10) {
                inspectionCarPhoto5 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto5, R.mipmap.ic_ycz_zuohouce);
            } else if (type == 11) {
                inspectionCarPhoto6 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto6, R.mipmap.ic_ycz_youhouce);
            } else if (type == 12) {
                inspectionCarPhoto7 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto7, R.mipmap.ic_ycz_chejiahao);
            } else if (type == 13) {
                inspectionCarPhoto8 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto8, R.mipmap.ic_ycz_waidichezhao);
            } else if (type == 14) {
                inspectionCarPhoto9 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto9, R.mipmap.ic_ycz_cheliannbzhao);
            } else if (type == 15) {
                inspectionCarPhoto10 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto10, R.mipmap.ic_ycz_yibiaopan);
            } else if (type == 16) {
                inspectionCarPhoto11 = fileId;
                imageManager.loadLocalImage(path, ivCarPhoto11, R.mipmap.ic_ycz_fadongji);
            }
            ToastUtils.showToast(RenewalInsuranceActivity.this, "上传成功");
            // 身份证正面与行驶证主页上传后进行识别
            if (type == 0) {
                onSelectedImage(path, 1);
            }
            if (type == 3) {
                onSelectedImage(path, 6);
            }
        } else {
            ToastUtils.showToast(RenewalInsuranceActivity.this, "上传失败");
        }

        // Called on success and failure alike, so the hints always match the fields as they now
        // stand.
        loadHint();
    }

    /**
     * Reads the file into a bitmap and sends it Base64-encoded, together with the textType code,
     * to the presenter.
     */
    private void onSelectedImage(String path, int textType) {
        Bitmap bitmap = ImageUtils.getBitmapFromPath(path);
        mPresenter.onRequestUpload(ImageUtils.bitmapToBase64(bitmap), textType);
    }

    private void loadHint() {
        // The ID hint counts as done only when both sides are present; with just one side
        // uploaded, the prompt to photograph the card remains.
        if (!TextUtils.isEmpty(sfzzm) && !TextUtils.isEmpty(sfzbm)) {
            tvSFZHintOne.setText("可点击照片重新拍摄上传");
            tvSFZHintTwo.setVisibility(View.GONE);
        } else {
            tvSFZHintOne.setText("点击上传，请拿出客户本人有效身份证对准拍摄");
            tvSFZHintTwo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(yyzz)) {
            tvYYZZHintOne.setText("可点击照片重新拍摄上传");
            tvYYZZHintTwo.setVisibility(View.GONE);
        } else {
            tvYYZZHintOne.setText("点击上传，请拿出公司营业执照对准拍摄");
            tvYYZZHintTwo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(xsz)) {
            tvXSZHintOne.setText("可点击照片重新拍摄上传");
            tvXSZHintTwo.setVisibility(View.GONE);
        } else {
            tvXSZHintOne.setText("点击上传，请拿出行驶证对准拍摄");
            tvXSZHintTwo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(snbd)) {
            tvSNBDHintOne.setText("可点击照片重新拍摄上传");
            tvSNBDHintTwo.setVisibility(View.GONE);
        } else {
            tvSNBDHintOne.setText("点击上传，请拿出上年保单对准拍摄");
            tvSNBDHintTwo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Takes name, phone, ID card images and the customer id from the result extras. The ID image
     * fields are assigned even when the extras hold nothing for them, so an earlier upload can be
     * cleared. Image values here are loaded as URLs, not local files, and the null checks on views
     * guard against a result arriving when views are not bound.
     */
    private void onSelectCustomerHandle(Intent data) {
        name = data.getExtras().getString("name");
        tel = data.getExtras().getString("tel");
        sfzzm = data.getExtras().getString("sfzzm");
        sfzbm = data.getExtras().getString("sfzbm");
        customerId = data.getExtras().getString("id");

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

    /**
     * Copies the trimmed text inputs into fields, then checks rules in a fixed order and stops at
     * the first failure with a toast, so the user sees one problem at a time. The order is:
     * insurer, payment ratio if the insurer has any, owner, phone, both licence pages, plate, the
     * four answers, then the documents and photos those answers require. Chassis, engine, brand,
     * ID number and registration date are read but never required.
     */
    private boolean isCheck() {
        name = etOwnerName.getText().toString().trim();
        tel = etTelephone.getText().toString().trim();
        cph = etPlateNumber.getText().toString().trim();
        brandModel = etBrandModel.getText().toString().trim();
        cjh = etChassisNumber.getText().toString().trim();
        engineNumber = etEngineNumber.getText().toString().trim();
        iDCardNo = etIDCardNo.getText().toString().trim();

        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showToast(this, "请选择保险公司");
            return false;
        }

        if (payRatioList.size() > 0 && TextUtils.isEmpty(payRatio)) {
            ToastUtils.showToast(this, "请先选择支付比例");
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入车主姓名或从已有客户中选择");
            return false;
        }

        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入联系电话或从已有客户中选择");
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

        if (zbType == -1) {
            ToastUtils.showToast(this, "请选择是否转保");
            return false;
        }

        if (cpType == -1) {
            ToastUtils.showToast(this, "请选择是否异地车牌");
            return false;
        }

        if (tbType == -1) {
            ToastUtils.showToast(this, "请选择是否脱保2天以上");
            return false;
        }

        if (xzType == -1) {
            ToastUtils.showToast(this, "请选择是否增加了责任险以外的险种");
            return false;
        }

        // A transfer or an out-of-town plate requires identity papers: both ID sides for a person,
        // or the business licence for a company.
        if ((zbType == 1 || cpType == 1)) {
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

        // An out-of-town plate always needs the previous policy and the full vehicle photo set,
        // whatever the other answers are.
        if (cpType == 1) {
            if (TextUtils.isEmpty(snbd)) {
                ToastUtils.showToast(this, "请上传上年保单");
                return false;
            }

            if (isCheckYCZ()) {
                return false;
            }
        }

        // A Yes to tbType or xzType requires the vehicle photos. Otherwise a transfer can be
        // covered either by the previous policy or by the photos. Example: zbType 1 with cpType,
        // tbType and xzType all 0 and snbd uploaded passes without any vehicle photos, while the
        // same answers with no snbd and no car photos stop with the combined message.
        if (tbType == 1 || xzType == 1) { // 请上传验车照中的车头、车尾、左前、右前、左后、右后、车架号照片
            if (isCheckYCZ()) return false;
        } else {
            if (zbType == 1) { // 如果上年保单为空，那么需要上传车头车尾、车架号中的左前、右前、左后、右后 等照片
                if (TextUtils.isEmpty(snbd)) {
                    if (isYCZ()) {
                        ToastUtils.showToast(this, "请上传上年保单或验车照中的车头、车尾、左前、右前、左后、右后、车架号照片");
                        return false;
                    }

                    if (TextUtils.isEmpty(snbd) && isCheckYCZ()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true when something is missing, after showing a toast, so callers return false on
     * true. The seven core photos come first; the out-of-town plate photo is added only when
     * zbType or cpType is 1.
     */
    private boolean isCheckYCZ() {
        if (isYCZ()) {
            ToastUtils.showToast(this, "请上传验车照中的车头、车尾、左前、右前、左后、右后、车架号照片");
            return true;
        }

        if (zbType == 1 || cpType == 1) {
            if (TextUtils.isEmpty(inspectionCarPhoto8)) {
                ToastUtils.showToast(this, "请上传验车照中的外地车牌照片");
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true as soon as any of photos 1 to 7 is empty and shows no message, leaving the
     * toast to the caller.
     */
    private boolean isYCZ() {
        if (TextUtils.isEmpty(inspectionCarPhoto1)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto2)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto3)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto4)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto5)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto6)) {
            return true;
        }

        if (TextUtils.isEmpty(inspectionCarPhoto7)) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the list instead of appending, so a repeated load does not duplicate insurers in
     * the picker.
     */
    public void onGetInsuranceCompanySuccess(List<MapEntity> data) {
        companyData.clear();
        companyData.addAll(data);
    }

    /**
     * Keeps the id from the first save, so later saves from this screen update the same record.
     * Other screens are told to refresh their insurance list, and then coverage selection opens
     * with the insurer and record id. This screen stays open, so returning to it and saving again
     * goes down the update path.
     */
    public void onSaveSuccessNextStpe(String insuranceId) {
        if (TextUtils.isEmpty(this.insuranceId)) {
            this.insuranceId = insuranceId;
        }

        EventBus.getDefault().post(new InsuranceRefreshListEvent());

        Bundle bundle = new Bundle();
        bundle.putInt("isKey", 3);
        bundle.putString("companyId", companyId);
        bundle.putString("companyName", companyName);
        bundle.putString("insuranceId", this.insuranceId);
        readyGo(SelectCoverageActivity.class, bundle);
    }

    public void onIDCardPictureRecognition(String num) {
        ToastUtils.showToast(mContext, "识别成功");
        // The number is stored and shown at once, but isCheck overwrites iDCardNo from the edit
        // text before saving, so any later edit by the user takes priority.
        iDCardNo = num;
        etIDCardNo.setText("" + iDCardNo);
    }

    /**
     * Fills the vehicle fields from the recognised licence; isCheck reads them back from the edit
     * texts, while registrationDate is stored directly and bypasses the picker's future-date
     * check.
     */
    public void onDrivingLicensePictureRecognition(DrivingLicenseEntity entity) {
        ToastUtils.showToast(mContext, "识别成功");
        etPlateNumber.setText("" + entity.getLicensePlateNumber());
        etBrandModel.setText("" + entity.getBrandModel());
        etChassisNumber.setText("" + entity.getChassisNumber());
        etEngineNumber.setText("" + entity.getEngineNumber());

        registrationDate = entity.getRegistrationDate();
        tvRegistrationDate.setText("" + entity.getRegistrationDate());
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar's left button end up here, so leaving always
        // goes through the discard confirmation.
        mDialog.show(mToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes files left by CameraUtils once the screen is destroyed.
        CameraUtils.deleteCache(this);
    }
}
