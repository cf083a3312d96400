/*
 * Edits an existing customer record: getBundleExtras takes a serialized CustomerDetailEntity, and
 * initViewsAndEvents styles the toolbar, wires the radio groups and remark counters, builds the
 * helpers, then copies every entity value into both the public fields and the views. As the user
 * edits, pickers, child screens, voice input and a SelectModelEvent write into those same public
 * fields, which act as the form state. The toolbar's right button runs save: isCheck pulls the
 * typed text back into the fields and validates the required ones, then the presenter checks the
 * phone number. If the number is not found elsewhere, or the user confirms, the save runs with
 * only this activity passed in. A successful save reports an analytics event, posts
 * RefreshCustomerEvent and closes the screen.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.IChannelEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.finance.activity.PhotoPreSaveActivity;
import com.galneto.isales.ui.view.isales.activity.RemarkAddActivity;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑客户界面
 */

public class CustomerEditActivity extends BaseActivity implements VoiceToWordUtils.OnVoiceToword, CustomerPresenter.OnSaveInfoSuccessListener, CustomerPresenter.OnCheckCustomerListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.rgMarriage)
    RadioGroup rgMarriage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llOtherInfoLayout)
    LinearLayout llOtherInfoLayout;
    @BindView(R.id.ivCompanyWarn)
    ImageView ivCompanyWarn;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etCustomerTel)
    EditText etCustomerTel;
    @BindView(R.id.tvIntentMode)
    TextView tvIntentMode;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.tvCustomerSource)
    TextView tvCustomerSource;
    @BindView(R.id.tvCustomerLevel)
    TextView tvCustomerLevel;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvContactAddress)
    TextView tvContactAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.tvVisitPlace)
    TextView tvVisitPlace;
    @BindView(R.id.etCustomerRemark)
    EditText etCustomerRemark;
    @BindView(R.id.etReference)
    EditText etReference;
    @BindView(R.id.etReferenceTel)
    EditText etReferenceTel;
    @BindView(R.id.etReferenceRemark)
    EditText etReferenceRemark;
    @BindView(R.id.tvCompareIntentMode)
    TextView tvCompareIntentMode;
    @BindView(R.id.etQQorWeChat)
    EditText etQQorWeChat;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.rgCustomerType)
    RadioGroup rgCustomerType;
    @BindView(R.id.rbPerson)
    RadioButton rbPerson;
    @BindView(R.id.rbCompany)
    RadioButton rbCompany;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.cbMale)
    RadioButton cbMale;
    @BindView(R.id.cbFemale)
    RadioButton cbFemale;
    @BindView(R.id.rbDone)
    RadioButton rbDone;
    @BindView(R.id.rbTodo)
    RadioButton rbTodo;
    @BindView(R.id.ivCustomerHeader)
    ImageView ivCustomerHeader;
    @BindView(R.id.ivOtherInfo)
    ImageView ivOtherInfo;
    @BindView(R.id.tvBuyType)
    TextView tvBuyType;
    @BindView(R.id.llRequiredLayout)
    LinearLayout llRequiredLayout;
    @BindView(R.id.rbYou)
    RadioButton rbYou;
    @BindView(R.id.rbWu)
    RadioButton rbWu;
    @BindView(R.id.rgHasChild)
    RadioGroup rgHasChild;
    @BindView(R.id.cbVisitWeekend)
    CheckBox cbVisitWeekend;
    @BindView(R.id.cbVisitWorkingDay)
    CheckBox cbVisitWorkingDay;
    @BindView(R.id.cbVisitDaytime)
    CheckBox cbVisitDaytime;
    @BindView(R.id.cbVisitNight)
    CheckBox cbVisitNight;
    @BindView(R.id.tvCustomerDes)
    TextView tvCustomerDes;
    @BindView(R.id.tvCRFontNumber)
    TextView tvCRFontNumber;
    @BindView(R.id.tvRRFontNumber)
    TextView tvRRFontNumber;
    /**
     * Chooses the remark field that receives voice text: 1 is the customer remark and 2 is the
     * reference remark. onClick sets it before the voice dialog opens, and onVoice reads it. While
     * it is still 0, results are ignored.
     */
    private int isVoice;

    /**
     * Flipped by openAndCloseOtherInfoHandle, so the first press sets it to false and hides the
     * other-info section.
     */
    private boolean isOtherInfo = true;
    /**
     * Kept in step with rgCustomerType. When it is 1, isCheck requires a company name and
     * ivCompanyWarn is shown.
     */
    public int type = 0;                                 //客户类型；  0 ： 个人 ； 1：公司
    public String compName;                              //公司名称
    public String name;                                  //联系人姓名
    public String mobile;                                //联系人电话
    public String customerId;                            //客户id
    public String post;                                  //职务
    /**
     * isCheck refuses to save while this is still -1. Either rgSex or the loaded entity must set
     * it.
     */
    public int sex = -1;                                 //性别；-1：未选择、0：男、1：女
    public String brandId;                               //意向品牌Id
    public String seriesId;                              //意向车系Id
    public String modeId;                                //意向车型Id
    public String sourceType;                            //客户来源
    public int buyType = 1;                              //购买类型
    public int visitType;                                //适合拜访场合
    public String channel;                               //渠道信息
    public String channelName = "";                      //渠道名称
    public String concrete = "";                         //具体渠道
    public String concreteName = "";                     //具体渠道名称
    public String province;                              //客户的线索:地址,省
    public String city;                                  //客户的线索:地址,市
    public String area;                                  //客户的线索:地址,县
    public String address;                               //客户的线索:详细地址
    /**
     * Set by selectModels and read by the SelectModelEvent handler. The value 2 fills brandId,
     * seriesId and modeId; any other value fills the secondary fields.
     */
    private int isModels;                                //选择车型的类别：2：主意向车型，其它：次要意向车型
    public String label;                                 //标签
    public String baseRemark;                            //基础备注
    public String imgUrl;                                //客户头像
    public String qqwx;                                  //常用QQ或者微信
    public String email;                                 //邮箱
    public int marriage = -1;                            //婚姻状况,是（0）否（1）
    public int hasChildren = -1;                         //是否有孩子,有（0）无（1）
    public String birthday = "";                         //生日
    public int ageType;                                  //年龄段
    public String secondarybrandId;                      //次要意向品牌Id
    public String secondaryseriesId;                     //次要意向车系Id
    public String secondarymodeId;                       //次要意向车型Id
    public String secondaryname;                         //次要意向车系车型名称
    public String level;                                 //客户级别
    public String oldCustomerName;                        //老客名称
    public String oldCustomerTel;                         //老客电话号码
    public String oldCustomerRemark;                       //备注
    /**
     * Stored as a comma-separated list of codes. loadData splits it to tick the checkboxes, and
     * isCheck rebuilds it from them through getVisitTime.
     */
    public String visitTimeType = "";                         //适合拜访时段

    /**
     * Passed to the presenter in initAttribute to be filled. selectChannel shows a toast instead
     * of a picker while it is empty.
     */
    private List<IChannelEntity> channelData = new ArrayList<>();
    /**
     * Flags for the weekend, working-day, daytime and night checkboxes, in that order. Only
     * loadData sets them, and only to true.
     */
    private boolean[] isCheckBox = new boolean[]{false, false, false, false};
    /**
     * Cleared and refilled each time selectCustomerLevel runs, so the picker callback indexes the
     * same list the picker showed.
     */
    private List<CustomerLevel> levelData = new ArrayList<>();
    private VoiceToWordUtils mVoiceUtils;
    /**
     * Created on the first back press and then reused, so its listener is attached only once.
     */
    private CustomDialog mBackDialog;
    private ImageManager mImageManager;
    private CustomerPresenter mPresenter;
    /**
     * Built lazily like mBackDialog and reused for every duplicate-phone warning.
     */
    private CustomDialog mCustomerExistDialog;
    /**
     * Stays null when the extras lack this key, and loadData then leaves the form at its field
     * defaults.
     */
    private CustomerDetailEntity entity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key must match the one used by the screen that starts this activity. A missing key
        // yields null rather than an error at this point.
        entity = (CustomerDetailEntity) extras.getSerializable("CustomerDetailEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        // initAttribute must run before loadData, because loadData uses mImageManager to load the
        // avatar. The listeners from initEvents are attached before loadData checks the radio
        // buttons.
        initThemeSkin();
        initEvents();
        initAttribute();
        loadData();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setRightTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        // Back from the toolbar goes through onBackPressed, so it shows the same discard
        // confirmation as the system back key.
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View arthurToolbar) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View arthurToolbar) {
                // The right toolbar button is the only path to saving.
                save();
            }
        });
    }

    /**
     * Validation runs first, and the existence check is sent only when every required field
     * passes. The check passes the phone number and this customer's id, and its answer arrives in
     * onCustomerExist.
     */
    private void save() {
        if(isCheck()){
            mPresenter.onRequestCustomerExist(mobile,customerId,CustomerEditActivity.this);
        }
    }

    @Override
    public void onCustomerExist(boolean isExist) {
        if(isExist){
            customerExistDialog();
        }else{
            mPresenter.onRequestSaveCutomerInfo(1,0,this);
        }
    }

    private void customerExistDialog(){
        // Built once on first use. Its click listener refers to the field, so the dialog must be
        // assigned before any click can happen.
        if(mCustomerExistDialog==null){
            mCustomerExistDialog = new CustomDialog(this, "集团下其它店已经存在相同手机号码的意向客户！是否继续保存?",
                      new View.OnClickListener() {
                          public void onClick(View v) {
                              // The dialog is dismissed for either button, and only btnConfirm
                              // triggers the save.
                              mCustomerExistDialog.dismiss();
                              if (R.id.btnConfirm == v.getId()) {
                                  mPresenter.onRequestSaveCutomerInfo(1, 0,CustomerEditActivity.this);
                              }
                          }
                      });
            mCustomerExistDialog.setLeftText("取消");
            mCustomerExistDialog.setRightText("确定");
            mCustomerExistDialog.setRightTextColor(Color.parseColor("#2FAFFF"));
        }

        // Calling this while the dialog is already visible closes it instead of stacking a second
        // one.
        if(!mCustomerExistDialog.isShowing()){
            mCustomerExistDialog.show(mToolbar);
        }else{
            mCustomerExistDialog.dismiss();
        }
    }

    private void initAttribute() {
        // The presenter receives this activity, which serves as the source of the form fields and
        // the receiver of the save and existence callbacks.
        mPresenter = new CustomerPresenter(this);
        mImageManager = new ImageManager(this);
        mVoiceUtils = new VoiceToWordUtils(this, 1);
        // Recognised text comes back through onVoice, which routes it using isVoice.
        mVoiceUtils.setOnVoiceToword(this);
        // Called here, before any address picker opens. mLXDZListener reads the PickViewUtils
        // province, city and district lists.
        PickViewUtils.initProvinceDatas();
        // Hands over the shared channelData list. selectChannel later reads whatever has been
        // placed in it.
        mPresenter.onRequestGetChannelData(channelData);
    }

    protected void initEvents() {
        rgCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that is neither button leaves type unchanged.
                if (checkedId == R.id.rbPerson) {
                    type = 0;
                } else if (checkedId == R.id.rbCompany) {
                    type = 1;
                }
                // The warning icon is shown only while the customer type is company.
                ViewUtils.setVisibility(ivCompanyWarn, type == 1);
            }
        });

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other id keeps the previous sex value, including -1, which blocks saving.
                if (checkedId == R.id.cbMale) {
                    sex = 0;
                } else if (checkedId == R.id.cbFemale) {
                    sex = 1;
                }
            }
        });


        rgMarriage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the two radio buttons to the codes described on the marriage field. Any
                // other id keeps the old value.
                if (checkedId == R.id.rbDone) {
                    marriage = 0;
                } else if (checkedId == R.id.rbTodo) {
                    marriage = 1;
                }
            }
        });

        rgHasChild.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same 0/1 scheme as marriage: rbYou gives 0 and rbWu gives 1.
                if (checkedId == R.id.rbYou) {
                    hasChildren = 0;
                } else if (checkedId == R.id.rbWu) {
                    hasChildren = 1;
                }
            }
        });

        etCustomerRemark.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                // Shows the current length over 100, so 12 characters display 12/100. Empty text
                // shows the fixed 0/500 string instead.
                if(!TextUtils.isEmpty(text)){
                    ViewUtils.setText(tvCRFontNumber,text.length()+"/100");
                }else{
                    ViewUtils.setText(tvCRFontNumber,"0/500");
                }
            }
        });

        etReferenceRemark.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                // Same counter logic as the customer remark, applied to the reference remark and
                // tvRRFontNumber.
                if(!TextUtils.isEmpty(text)){
                    ViewUtils.setText(tvRRFontNumber,text.length()+"/100");
                }else{
                    ViewUtils.setText(tvRRFontNumber,"0/500");
                }
            }
        });
    }

    private void loadData() {
        // Without an entity nothing is copied, so required fields such as brandId stay empty until
        // the user fills them.
        if (entity == null) return;
        customerId = entity.getId();
        type = entity.getType();
        // Both buttons are set from the same value. A type other than 0 or 1 leaves neither button
        // checked.
        ViewUtils.setChecked(rbPerson, type == 0);
        ViewUtils.setChecked(rbCompany, type == 1);
        ViewUtils.setVisibility(ivCompanyWarn, type == 1);
        compName = entity.getCompname();
        ViewUtils.setText(etCompanyName, compName);
        post = entity.getPost();
        // post holds a position index as text. For example, "2" shows the third entry of
        // PickViewUtils.getPositions(). Non-numeric text or an out-of-range index leaves
        // tvPosition blank, the exception is swallowed, and the raw post value is kept.
        try {
            int index = Integer.parseInt(post);
            if (PickViewUtils.getPositions().size() > index && index>=0) {
                String position = PickViewUtils.getPositions().get(index);
                ViewUtils.setText(tvPosition, position);
            }
        } catch (Exception e) {
        }
        name = entity.getName();
        ViewUtils.setText(etCustomerName, name);

        mobile = entity.getMobile();
        ViewUtils.setText(etCustomerTel, mobile);

        email = entity.getEmail();
        ViewUtils.setText(etEmail, email);
        sex = entity.getSex();
        ViewUtils.setChecked(cbMale, sex == 0);
        ViewUtils.setChecked(cbFemale, sex == 1);
        // Filling brandId from the record lets isCheck pass the main-model rule without the user
        // choosing a new model.
        brandId = entity.getBrandid();
        seriesId = entity.getSeriesid();
        modeId = entity.getModeid();
        ViewUtils.setText(tvIntentMode, entity.getModename());

        sourceType = entity.getSourceType();
        ViewUtils.setText(tvCustomerSource, CustomerPickData.getSource(sourceType));

        channel = entity.getChannel();
        channelName = entity.getChannelName();
        concrete = entity.getChannelConcrete();
        concreteName = entity.getChannelConcreteName();
        // Builds the channel label from the two names. Both present gives "A,B", only the name
        // gives "A", and only the concrete name gives ",B".
        String showChanne = "";
        if (!TextUtils.isEmpty(entity.getChannelName())) {
            showChanne = entity.getChannelName();
        }
        if (!TextUtils.isEmpty(entity.getChannelConcreteName())) {
            showChanne = showChanne + "," + entity.getChannelConcreteName();
        }
        ViewUtils.setText(tvChannel, showChanne);

        level = entity.getLevel();
        ViewUtils.setText(tvCustomerLevel, CustomerPickData.getLevelName(this, level));

        imgUrl = entity.getImg_url();
        mImageManager.loadCircleImage(imgUrl, ivCustomerHeader, R.mipmap.ic_uploading);
        qqwx = entity.getIm();
        ViewUtils.setText(etQQorWeChat, qqwx);
        ageType = entity.getAgeType();
        ViewUtils.setText(tvAge, CustomerPickData.getAge(ageType));
        // Only the secondary mode id and name come from the record. secondarybrandId and
        // secondaryseriesId stay unset unless a new comparison model is chosen.
        secondarymodeId = entity.getContrastmode();
        secondaryname = entity.getContrastmodename();
        ViewUtils.setText(tvCompareIntentMode, secondaryname);
        buyType = entity.getBuytype();
        ViewUtils.setText(tvBuyType, CustomerPickData.getBuyTypeName(buyType));
        province = entity.getProvince();
        city = entity.getCity();
        area = entity.getArea();
        // Java string concatenation turns a null part into the text null. For example, a null area
        // shows "P C null".
        ViewUtils.setText(tvContactAddress, province + " " + city + " " + area);
        address = entity.getAddress();
        ViewUtils.setText(etAddressDetail, address);
        label = entity.getLabel();
        ViewUtils.setText(tvCustomerDes, label);
        baseRemark = entity.getBaseremark();
        // The remark watcher was attached in initEvents, which ran earlier, so setting this text
        // also updates tvCRFontNumber.
        ViewUtils.setText(etCustomerRemark, baseRemark);

        marriage = entity.getMarriage();
        ViewUtils.setChecked(rbDone, marriage == 0);
        ViewUtils.setChecked(rbTodo, marriage == 1);

        hasChildren = entity.getHaschildren();
        ViewUtils.setChecked(rbYou, hasChildren == 0);
        ViewUtils.setChecked(rbWu, hasChildren == 1);
        birthday = entity.getBirthday();
        ViewUtils.setText(tvBirthday, birthday);

        visitType = entity.getVisittype();
        ViewUtils.setText(tvVisitPlace, CustomerPickData.getVisitPlaaceName(visitType));

        visitTimeType = entity.getVisittimetype();

        // Maps each code to a checkbox flag: "1" is weekend, "2" is working day, "3" is daytime
        // and "6" is night. Any other token is ignored. For example, "1,6" ticks weekend and
        // night.
        if (!TextUtils.isEmpty(visitTimeType)) {
            String[] visitTimes = visitTimeType.split(",");
            for (int i = 0; i < visitTimes.length; i++) {
                if (visitTimes[i].equals("1")) {
                    isCheckBox[0] = true;
                }
                if (visitTimes[i].equals("2")) {
                    isCheckBox[1] = true;
                }
                if (visitTimes[i].equals("3")) {
                    isCheckBox[2] = true;
                }
                if (visitTimes[i].equals("6")) {
                    isCheckBox[3] = true;
                }
            }
        }
        // The flags are applied even when visitTimeType is empty, leaving all four boxes unticked.
        ViewUtils.setChecked(cbVisitWeekend, isCheckBox[0]);
        ViewUtils.setChecked(cbVisitWorkingDay, isCheckBox[1]);
        ViewUtils.setChecked(cbVisitDaytime, isCheckBox[2]);
        ViewUtils.setChecked(cbVisitNight, isCheckBox[3]);

        oldCustomerName = entity.getOldcustomername();
        ViewUtils.setText(etReference, oldCustomerName);

        oldCustomerTel = entity.getOldcustomertel();
        ViewUtils.setText(etReferenceTel, oldCustomerTel);

        oldCustomerRemark = entity.getOldcustomerremark();
        ViewUtils.setText(etReferenceRemark, oldCustomerRemark);

    }

    @OnClick({R.id.btnOtherInfo, R.id.tvCustomerLevel, R.id.tvPosition,
            R.id.tvIntentMode, R.id.tvChannel, R.id.tvCustomerSource,
            R.id.tvAge, R.id.tvBirthday, R.id.tvBuyType,
            R.id.tvContactAddress, R.id.tvVisitPlace, R.id.ivCustomerHeader,
            R.id.tvCompareIntentMode, R.id.btnCustomerRemark, R.id.btnReferenceRemark, R.id.tvCustomerDes})
    public void onClick(View view) {
        // The keyboard is closed before any handler runs, so pickers and dialogs open over the
        // form without the keyboard covering them.
        InputMethodUtils.closeSoftKeyboard(this);

        switch (view.getId()) {
            case R.id.btnCustomerRemark:
                // The target is recorded before the dialog opens because onVoice receives only the
                // text.
                isVoice = 1;
                mVoiceUtils.show();
                break;
            case R.id.btnReferenceRemark:
                isVoice = 2;
                mVoiceUtils.show();
                break;
            case R.id.btnOtherInfo:
                openAndCloseOtherInfoHandle();
                break;
            case R.id.ivCustomerHeader:
                selectHeadPortrait();
                break;
            case R.id.tvBirthday:
                selectBirthday();
                break;
            case R.id.tvCustomerLevel:
                selectCustomerLevel();
                break;
            case R.id.tvIntentMode:
                selectModels(2);
                break;
            case R.id.tvCompareIntentMode:
                // Passes 1, so the chosen model is stored in the secondary comparison fields
                // rather than the main ones.
                selectModels(1);
                break;
            case R.id.tvChannel:
                selectChannel();
                break;
            case R.id.tvPosition:
                selectPosition();
                break;
            case R.id.tvContactAddress:
                selectContactAddress();
                break;
            case R.id.tvCustomerSource:
                // The second argument selects the data set and must match the codes in
                // handlePickCallback: 0 is source, 2 is age, 3 is buy type and 4 is visit place.
                openPickView("客户来源", 0);
                break;
            case R.id.tvBuyType:
                openPickView("购买类型", 3);
                break;
            case R.id.tvAge:
                openPickView("年龄", 2);
                break;
            case R.id.tvVisitPlace:
                openPickView("适合拜访场合", 4);
                break;
            case R.id.tvCustomerDes:
                // Request code 1001 is handled in onActivityResult, which stores the returned
                // remark in label.
                readyGoForResult(RemarkAddActivity.class,1001);
                break;
            default:
                break;
        }
    }

    /**
     * 展开和关闭其它信息
     */
    private void openAndCloseOtherInfoHandle() {
        // Visibility follows the flag after it is flipped, so each press alternates between
        // showing and hiding the section.
        isOtherInfo = !isOtherInfo;
        ViewUtils.setVisibility(llOtherInfoLayout, isOtherInfo);
        if (isOtherInfo) {
            ViewUtils.setImageResource(ivOtherInfo, R.mipmap.ic_arraw_dropdown);
            // Posting delays the scroll until after layout, when the newly shown section has a
            // measured height.
            ViewUtils.post(scrollView, new Runnable() {
                @Override
                public void run() {
                    // Guards against the views being gone by the time the posted task runs.
                    if (scrollView == null || llRequiredLayout == null) return;
                    int heightScreen = scrollView.getMeasuredHeight();
                    // The scroll distance starts as the scroll view height minus the section
                    // height. If the section is taller, the distance becomes the section height
                    // minus 1.3 times the overflow. For example, 1000 and 600 give 400, while 1000
                    // and 1200 give 1200 - 260 = 940. Then 98dp is added in both cases.
                    int index = heightScreen - llOtherInfoLayout.getMeasuredHeight();
                    if (index < 0) {
                        index = (int) (llOtherInfoLayout.getMeasuredHeight() - (-index * 1.3));
                    }
                    index = index + DensityUtils.dip2px(mContext, 98);
                    scrollView.smoothScrollBy(0, index);
                }
            });
        } else {
            ViewUtils.setImageResource(ivOtherInfo, R.mipmap.ic_arraw_upwardpull);
        }
    }


    /**
     * 选择车型
     */
    private void selectModels(int models) {
        // The kind is stored here because SelectModelEvent carries only the model, and the handler
        // needs isModels to know which fields to fill.
        isModels = models;
        Bundle bundle = new Bundle();
        bundle.putInt("isKey", isModels);
        readyGo(SelectBrandActivity.class, bundle);
    }

    /**
     * 选择职务
     */
    private void selectPosition() {
        PickViewUtils.selectPosition(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Stores the index as text, which is the same form loadData parses. For example,
                // option 3 becomes "3".
                post = options1 + "";
                String position = PickViewUtils.getPositions().get(options1);
                tvPosition.setText(position);
            }
        });
    }


    /**
     * 选择渠道信息
     */
    private void selectChannel() {
        // Opens the picker only after channel data is present. Otherwise a toast asks for channels
        // to be configured.
        if (channelData.size() > 0) {
            PickViewUtils.selectInformationChannel(mContext, channelData, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // The bounds check keeps a stale index from throwing. Such an index is only
                    // logged.
                    if (channelData.size() > options1) {
                        channel = channelData.get(options1).getValue();
                        channelName = channelData.get(options1).getDesc();
                        concrete = "";
                        concreteName = "";
                        String channelShow = channelData.get(options1).getDesc();
                        // A channel with children also takes the second option as its concrete
                        // channel and appends that name after a comma. A channel without children
                        // leaves the concrete channel empty.
                        if (channelData.get(options1).getChilds().size() > 0) {
                            concrete = channelData.get(options1).getChilds().get(options2).getValue();
                            concreteName = channelData.get(options1).getChilds().get(options2).getDesc();
                            channelShow = channelShow + "," + channelData.get(options1).getChilds().get(options2).getDesc();
                        }
                        ViewUtils.setText(tvChannel, channelShow);
                    } else {
                        Log.e(TAG, "选择信息渠道,下标异常！");
                    }
                }
            });
        } else {
            ToastUtils.showToast(mContext, "请配置信息渠道");
        }
    }

    private void selectCustomerLevel() {
        // The list is reloaded from FilterDataUtil each time, so the picker reflects the current
        // level configuration.
        levelData.clear();
        levelData.addAll(FilterDataUtil.getInstance(mContext).getAddCustomerLevel());
        PickViewUtils.selectCustomerLevel(mContext, levelData, "选择客户级别", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (levelData.size() > options1) {
                    // The level code is saved for the record and the level name is shown.
                    level = levelData.get(options1).getLevel_code();
                    ViewUtils.setText(tvCustomerLevel, levelData.get(options1).getLevel_name());
                } else {
                    Log.e(TAG, "选择客户级别,下标异常！");
                }
            }
        });
    }

    /**
     * A buffer shared by openPickView and its callback. It is cleared on each open so indexes
     * always match the list the picker showed.
     */
    private List<MapEntity> pickData = new ArrayList<>();

    /**
     * 打开选择器（客户来源、年龄、购买类型、适合拜访场合）
     */
    private void openPickView(String title, final int type) {
        pickData.clear();
        // A kind not listed here leaves pickData empty, so any selection only logs an error.
        if (type == 0) {//客户来源
            pickData.addAll(CustomerPickData.getSourceData());
        } else if (type == 2) {//年龄
            pickData.addAll(CustomerPickData.getAgeData());
        } else if (type == 3) {//购买类型
            pickData.addAll(CustomerPickData.getBuyTypeData());
        } else if (type == 4) {//适合拜访场合
            pickData.addAll(CustomerPickData.getVisitPlaaceData());
        }
        PickViewUtils.selectKeyValue(mContext, pickData, title, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (pickData.size() > options1) {
                    handlePickCallback(pickData, type, options1);
                } else {
                    Log.e(TAG, "打开选择器[客户来源、跟进方式、年龄段、购买类型、适合拜访场合]，下标异常!");
                }
            }
        });
    }

    /**
     * 处理选择器回调
     */
    private void handlePickCallback(List<MapEntity> pickData, int type, int options1) {
        // The source stores the entry's key string, while age, buy type and visit place store the
        // entry's integer id. The display text is always the entry's value.
        if (type == 0) {//客户来源
            sourceType = pickData.get(options1).getKey();
            ViewUtils.setText(tvCustomerSource, pickData.get(options1).getValue());
        } else if (type == 2) {//年龄
            ageType = pickData.get(options1).getId();
            ViewUtils.setText(tvAge, pickData.get(options1).getValue());
        } else if (type == 3) {//购买类型
            buyType = pickData.get(options1).getId();
            ViewUtils.setText(tvBuyType, pickData.get(options1).getValue());
        } else if (type == 4) {//适合拜访场合
            visitType = pickData.get(options1).getId();
            ViewUtils.setText(tvVisitPlace, pickData.get(options1).getValue());
        }
    }


    /**
     * 选择头像
     */
    private void selectHeadPortrait() {
        // With an existing avatar, a preview screen opens under request code 1010.
        // onActivityResult opens the camera only if that screen returns RESULT_OK. Without an
        // avatar, the camera opens directly.
        if (!TextUtils.isEmpty(imgUrl)) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(imgUrl);
            Bundle bundle = new Bundle();
            bundle.putInt("isKey", 1);
            bundle.putStringArrayList("paths", paths);
            readyGoForResult(PhotoPreSaveActivity.class, 1010, bundle);
        } else {
            editHeadPortrait();
        }
    }

    private void editHeadPortrait() {
        // Crop and compression are enabled. onActivityResult uploads the compressed path of the
        // first returned item.
        CameraUtils.init(this, "客户头像")
                .setEnableCrop(true).setCompress(true).show();
    }

    /**
     * 选择生日
     */
    private void selectBirthday() {
        PickViewUtils.selectDate(this, "生日", new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // DateUtils.getDate decides the stored text format, and the label shows the same
                // string.
                birthday = DateUtils.getDate(date);
                ViewUtils.setText(tvBirthday, birthday);
            }

            @Override
            public void onTimeWithWeekSelected(String time) {

            }
        });
    }

    /**
     * 选择联系地址
     */
    private void selectContactAddress() {
        // When the user's own province, city and area are all set, the picker opens on them.
        // Otherwise it opens without a preset.
        UserEntity user = UserUtils.getInstance(mContext).getUser();
        if (!TextUtils.isEmpty(user.getProvince()) && !TextUtils.isEmpty(user.getCity()) && !TextUtils.isEmpty(user.getArea())) {
            PickViewUtils.selectProvinceCityArea(mContext, user.getProvince(), user.getCity(), user.getArea(), "联系地址", mLXDZListener);
        } else {
            PickViewUtils.selectProvinceCityArea(mContext, "联系地址", mLXDZListener);
        }
    }

    /**
     * Builds the label from the display lists mProvinces, mCities and mDistricts, joined by two
     * spaces. The saved city and area come from the province object tree at the same indexes. If
     * an index is out of range for the city or district, that part is left out and the earlier
     * field value is kept.
     */
    private OptionsPickerView.OnOptionsSelectListener mLXDZListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            if (PickViewUtils.mProvinces.size() > options1) {
                String tmep = PickViewUtils.mProvinces.get(options1).getName() + "  ";
                province = PickViewUtils.mProvinces.get(options1).getName();
                // The city is checked against mCities but read from getLstCityPojo. Both are
                // indexed by the same options1 and options2.
                if (PickViewUtils.mCities.size() > options1 && PickViewUtils.mCities.get(options1).size() > options2) {
                    tmep = tmep + PickViewUtils.mCities.get(options1).get(options2) + "  ";
                    city = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(options2).getName();
                }
                if (PickViewUtils.mDistricts.size() > options1 && PickViewUtils.mDistricts.get(options1).size() > options2 && PickViewUtils.mDistricts.get(options1).get(options2).size() > options3) {
                    tmep = tmep + PickViewUtils.mDistricts.get(options1).get(options2).get(options3);
                    area = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(options2).getLstAreaPojo().get(options3).getName();
                }
                ViewUtils.setText(tvContactAddress, tmep);
            } else {
                Log.e(TAG, "选择联系地址，下标异常!");
            }
        }
    };

    @Subscribe
    public void onEventMainThread(SelectModelEvent models) {
        CarModelEntity mCarModel = models.getmCarModel();
        if (mCarModel != null) {
            // Only isModels equal to 2 updates the main intent fields that isCheck requires. Every
            // other value goes to the secondary fields.
            if (isModels == 2) {
                brandId = mCarModel.getBrandId();
                seriesId = mCarModel.getSeriesId();
                modeId = mCarModel.getId();
                String tmep = mCarModel.getSeriesName() + "  " + mCarModel.getName();
                ViewUtils.setText(tvIntentMode, tmep);
            } else {
                secondarybrandId = mCarModel.getBrandId();
                secondaryseriesId = mCarModel.getSeriesId();
                secondarymodeId = mCarModel.getId();
                secondaryname = mCarModel.getSeriesName() + "  " + mCarModel.getName();
                ViewUtils.setText(tvCompareIntentMode, secondaryname);
            }
        }
    }

    @Override
    public void onVoice(String result) {
        // Recognised text is appended to whatever the field already holds rather than replacing
        // it, and the text watcher then updates the counter.
        if(isVoice==1){
            String voiceStr = ViewUtils.getText(etCustomerRemark);
            voiceStr = voiceStr + result;
            ViewUtils.setText(etCustomerRemark, voiceStr);
        }else if(isVoice==2){
            String voiceStr = ViewUtils.getText(etReferenceRemark);
            voiceStr = voiceStr + result;
            ViewUtils.setText(etReferenceRemark, voiceStr);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treats request code 188 as a PictureSelector result and uploads only the compressed path
        // of the first item.
        if (requestCode == 188 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> resultData = PictureSelector.obtainSelectorList(data);
            if (resultData.size() > 0) {
                String compressPath = resultData.get(0).getCompressPath();
                ImageUpload.init(this, "https://restapiupload.example/spark/rest/common/baseData/pictureUpload")
                        .uploadImage(compressPath, new ImageUpload.OnUploadListener() {
                            @Override
                            public void onUpload(boolean isOk, String localPath, String netPath) {
                                // The null check covers a callback that arrives after the views
                                // are gone.
                                if (isOk && ivCustomerHeader != null) {
                                    ToastUtils.showToast(mContext, "上传客户头像成功");
                                    // imgUrl changes only on success, so a failed upload keeps the
                                    // previous avatar address for saving.
                                    imgUrl = netPath;
                                    mImageManager.loadCircleLocalImage(localPath, ivCustomerHeader);
                                } else {
                                    ToastUtils.showToast(mContext, "上传客户头像失败");
                                }
                            }
                        });

            }
        }else if(requestCode==1001&&resultCode==RESULT_OK&&data!=null){
            // A missing or empty remark becomes "", which clears label and the description text.
            Bundle extras = data.getExtras();
            String mRemark = extras.getString("remark");
            if(TextUtils.isEmpty(mRemark)){
                mRemark = "";
            }
            label = mRemark;
            ViewUtils.setTextNullString(tvCustomerDes,mRemark);
        }else if(requestCode==1010&&resultCode==RESULT_OK){
            // A RESULT_OK from the preview screen is taken as a request to replace the photo, so
            // the camera opens.
            editHeadPortrait();
        }
    }

    /**
     * Appends a code and a comma for each ticked box in the fixed order 1, 2, 3, 6, then drops the
     * last comma. For example, weekend and night give "1,6,", which becomes "1,6". No ticked boxes
     * give "".
     */
    private String getVisitTime(){
        String visitTimeType= "";
        visitTimeType = visitTimeType+(cbVisitWeekend.isChecked()?"1,":"");
        visitTimeType = visitTimeType+(cbVisitWorkingDay.isChecked()?"2,":"");
        visitTimeType = visitTimeType+(cbVisitDaytime.isChecked()?"3,":"");
        visitTimeType = visitTimeType+(cbVisitNight.isChecked()?"6,":"");
        if(!TextUtils.isEmpty(visitTimeType)){
            visitTimeType = visitTimeType.substring(0,visitTimeType.length()-1);
        }
        return visitTimeType;
    }

    /**
     * Copies every text field into its field before any checks, so the fields are refreshed even
     * when validation fails. The checks run in a fixed order, and only the first failure is
     * toasted. Picker-backed values such as brandId, sourceType, channel and level were already
     * set by their pickers or by loadData.
     */
    private boolean isCheck() {
        compName = ViewUtils.getText(etCompanyName);
        name = ViewUtils.getText(etCustomerName);
        mobile = ViewUtils.getText(etCustomerTel);
        qqwx = ViewUtils.getText(etQQorWeChat);
        email = ViewUtils.getText(etEmail);
        address = ViewUtils.getText(etAddressDetail);
        baseRemark = ViewUtils.getText(etCustomerRemark);
        visitTimeType = getVisitTime();

        oldCustomerName = ViewUtils.getText(etReference);
        oldCustomerTel = ViewUtils.getText(etReferenceTel);
        oldCustomerRemark = ViewUtils.getText(etReferenceRemark);

        // A company name is required only when the customer type is company.
        if (type == 1 && TextUtils.isEmpty(compName)) {
            ToastUtils.showToast(mContext, "请输入公司名称！");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, "请输入联系人姓名！");
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, "请输入联系人电话！");
            return false;
        } else if (sex == -1) {
            ToastUtils.showToast(mContext, "请选择性别！");
            return false;
        }
        else if (TextUtils.isEmpty(brandId)) {
            ToastUtils.showToast(mContext, "请选择主意向车型！");
            return false;
        } else if (TextUtils.isEmpty(sourceType)) {
            ToastUtils.showToast(mContext, "请选择客户来源！");
            return false;
        } else if (TextUtils.isEmpty(channel)) {
            ToastUtils.showToast(mContext, "请选择渠道信息！");
            return false;
        } else if (TextUtils.isEmpty(level)) {
            ToastUtils.showToast(mContext, "请选择客户级别！");
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInfoSuccess(int successOrFail) {
        ToastUtils.showToast(mContext, "编辑客户成功!");
        MobclickAgent.onEvent(mContext, "edit_customer");
        EventBus.getDefault().post(new RefreshCustomerEvent());
        finish();
    }

    @Override
    public void onBackPressed() {
        if(mBackDialog==null){
            mBackDialog = new CustomDialog(this, "确定要放弃编辑吗？",
                      new View.OnClickListener() {
                          public void onClick(View v) {
                              mBackDialog.dismiss();

                              // The dialog is dismissed for either button, and only btnConfirm
                              // finishes the activity and discards the edits.
                              if (R.id.btnConfirm == v.getId()) {
                                  finish();
                              }
                          }
                      });
        }
        if(!mBackDialog.isShowing()){
            mBackDialog.show(mToolbar);
        }else{
            mBackDialog.dismiss();
        }
    }

    @Override
    public void onCheckCustomer(int exits, String msg) {

    }
}
