/*
 * Collects a new prospective customer's details on one form, validates them and passes the save to
 * CustomerPresenter. Pickers, voice input, the address book, the avatar upload and model-selection
 * events each write their chosen codes or ids into the activity's public fields and show readable
 * text in the matching view. isCheck then copies the typed text into the same fields, so those
 * fields are the single store for the form. Saving runs as a chain: isCheck, a duplicate check by
 * mobile, then either the DistinguishPw dialog for a matching record or a customer-exist query,
 * optional confirmation dialogs, and onRequestSaveCutomerInfo. A successful save posts EventBus
 * events and finishes the screen.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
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

import com.amap.api.location.AMapLocation;
import com.galneto.isales.R;
import com.galneto.isales.bean.DistinguishEntity;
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
import com.galneto.isales.listener.OnLocationCallback;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.RefreshCustomerListEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.event.SelectedEvent;
import com.galneto.isales.ui.view.isales.activity.RemarkAddActivity;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.location.LocationEntity;
import com.galneto.isales.utils.location.LocationUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.galneto.isales.widgets.pop.DistinguishPw;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each implemented interface is one callback in that chain: voice text arrives through onVoice, a
 * location fix through onCompleteLocation, and the duplicate check through onCheckCustomer and
 * onCustomerExist. The dialog choice comes through onDistinguish, a finished save through
 * onSaveInfoSuccess, and a picked contact through onHandleResult.
 */
public class CustomerAddActivity extends BaseActivity
        implements VoiceToWordUtils.OnVoiceToword, OnLocationCallback.OnCompleteLocationListener
        , CustomerPresenter.OnCheckCustomerListener, DistinguishPw.OnDistinguishClickListener, CustomerPresenter.OnSaveInfoSuccessListener
        , MailListHandler.OnHandleResultListener {

    /**
     * Views are bound by id from the layout returned by getContentViewLayoutID; the radio groups,
     * checkboxes and editors below are read again only when isCheck runs.
     */
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivCompanyWarn)
    ImageView ivCompanyWarn;
    @BindView(R.id.ivCustomerHeader)
    ImageView ivCustomerHeader;
    @BindView(R.id.tvCRFontNumber)
    TextView tvCRFontNumber;
    @BindView(R.id.tvRRFontNumber)
    TextView tvRRFontNumber;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etCustomerTel)
    EditText etCustomerTel;
    @BindView(R.id.rbPerson)
    RadioButton rbPerson;
    @BindView(R.id.rbCompany)
    RadioButton rbCompany;
    @BindView(R.id.rgCustomerType)
    RadioGroup rgCustomerType;
    @BindView(R.id.cbMale)
    RadioButton cbMale;
    @BindView(R.id.cbFemale)
    RadioButton cbFemale;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvIntentMode)
    TextView tvIntentMode;
    @BindView(R.id.tvContactAddress)
    TextView tvContactAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.tvCustomerSource)
    TextView tvCustomerSource;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;
    @BindView(R.id.tvCustomerDes)
    TextView tvCustomerDes;
    @BindView(R.id.tvCustomerLevel)
    TextView tvCustomerLevel;
    @BindView(R.id.tvNextFollowDate)
    TextView tvNextFollowDate;
    @BindView(R.id.tvTFCFontNumber)
    TextView tvTFCFontNumber;
    @BindView(R.id.tvNFCFontNumber)
    TextView tvNFCFontNumber;
    @BindView(R.id.etThisFollowContent)
    EditText etThisFollowContent;
    @BindView(R.id.etNextFollowContent)
    EditText etNextFollowContent;
    @BindView(R.id.etCustomerRemark)
    EditText etCustomerRemark;
    @BindView(R.id.etReferenceRemark)
    EditText etReferenceRemark;
    @BindView(R.id.etQQorWeChat)
    EditText etQQorWeChat;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etReference)
    EditText etReference;
    @BindView(R.id.etReferenceTel)
    EditText etReferenceTel;
    @BindView(R.id.ivOtherInfo)
    ImageView ivOtherInfo;
    @BindView(R.id.llOtherInfoLayout)
    LinearLayout llOtherInfoLayout;
    @BindView(R.id.cbVisitWorkingDay)
    CheckBox cbVisitWorkingDay;
    @BindView(R.id.cbVisitWeekend)
    CheckBox cbVisitWeekend;
    @BindView(R.id.cbVisitDaytime)
    CheckBox cbVisitDaytime;
    @BindView(R.id.cbVisitNight)
    CheckBox cbVisitNight;
    @BindView(R.id.tvVisitPlace)
    TextView tvVisitPlace;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvCompareIntentMode)
    TextView tvCompareIntentMode;
    @BindView(R.id.rgMarriage)
    RadioGroup rgMarriage;
    @BindView(R.id.rbDone)
    RadioButton rbDone;
    @BindView(R.id.rbTodo)
    RadioButton rbTodo;
    @BindView(R.id.rbYou)
    RadioButton rbYou;
    @BindView(R.id.rbWu)
    RadioButton rbWu;
    @BindView(R.id.rgHasChild)
    RadioGroup rgHasChild;
    @BindView(R.id.tvBuyType)
    TextView tvBuyType;
    @BindView(R.id.llRequiredLayout)
    LinearLayout llRequiredLayout;

    /**
     * The four voice buttons set this before opening the voice dialog, and onVoice uses it to
     * choose which editor the recognised text is appended to.
     */
    private int isVoice; //0-本次跟进内容  1-下次跟进计划  2-基础备注 3-推荐人备注
    /**
     * The model comes back later as a SelectModelEvent rather than as an activity result, so the
     * requested slot is kept here: 2 fills the main brand, series and model ids, and any other
     * value fills the secondary ones.
     */
    private int isModels;  //1-对比意向车型  2-意向车型
    /**
     * A value of 1 makes the company name mandatory in isCheck and shows ivCompanyWarn; it changes
     * only through the rgCustomerType listener.
     */
    public int type = 0;   //客户类型(0-个人,1-公司)
    /**
     * -1 means no choice yet, and isCheck refuses to save while it stays -1.
     */
    public int sex = -1;   //性别(0-男,1-女)
    /**
     * Holds the picker entry's id; -1 means unset, and isCheck rejects that.
     */
    public int trackMode = -1;    //跟进方式
    /**
     * Set either from the date the presenter returns for the chosen level or from the date picker;
     * whichever runs last wins.
     */
    public String nextTrackDate = "";  //下次跟进时间
    /**
     * Starts true, so the first tap on btnOtherInfo sets it to false and hides llOtherInfoLayout.
     */
    private boolean isOtherInfo = true; //是否显示其它信息
    /**
     * Stays 1 unless the buy-type picker stores another entry id.
     */
    public int buyType = 1;       //购买类型
    public int visitType;         //适合拜访场合
    public int ageType;       //年龄
    public String birthday = "";    //生日
    /**
     * Stays -1 until a marriage radio button is checked; unlike sex, isCheck does not require it.
     */
    public int marriage = -1;  //婚姻状况(1-未婚,0-已婚),
    public int hasChildren = -1;  //有无小孩(0-有,1-无)

    /**
     * Set by selectChannel from the chosen entry's value; isCheck requires it to be non-empty.
     */
    public String channel;
    public String compName;
    public String name;

    /**
     * concrete and concreteName hold the second-level channel entry and are left empty when the
     * chosen channel has no children.
     */
    public String channelName = "";
    public String concrete = "";
    public String concreteName = "";

    /**
     * The text fields from here down are filled by isCheck from the editors, or by the pickers and
     * callbacks named where they are assigned.
     */
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String address;
    /**
     * Set from the duplicate record found by mobile and then passed to onRequestCustomerExist; it
     * stays null when no duplicate has been returned.
     */
    public String customerId;
    public String modeId;
    public String seriesId;
    public String brandId;
    public String remark;
    public String secondarymodeId;
    public String secondaryseriesId;
    public String secondarybrandId;
    public String nextRemark;
    public String qqwx;
    public String email;
    public String oldCustomerName;
    public String oldCustomerTel;
    public String oldCustomerRemark;
    public String label;
    public String baseRemark;
    public String post;
    public String sourceType;
    /**
     * Holds the same date string as nextTrackDate after a level is chosen, and is handed to the
     * next-follow date picker.
     */
    public String limitedDate;
    /**
     * Written only after a successful avatar upload, with the URL the upload callback returns.
     */
    public String imgUrl;
    /**
     * Level of the duplicate record; onDistinguish compares it with "LevelF" to choose updateType.
     */
    public String rLevel;
    public String level;
    public String secondaryname;
    public String visitTimeType = "";
    /**
     * -1 until onDistinguish sets 0, 1 or 2.
     */
    public int updateType = -1;

    private VoiceToWordUtils mVoiceUtils;
    private ImageManager mImageManager;
    private LocationUtils mLocationUtils;
    private MailListHandler mMailListHandler;
    private CustomerPresenter mPresenter;
    private DistinguishPw mDistinguisDialog;
    /**
     * Each dialog is built on first use and then reused, so its listener keeps pointing at this
     * activity instance.
     */
    private CustomDialog mBackDialog, mLevelODialog, mCustomerExistDialog;

    /**
     * Skin setup registers the toolbar listeners, initEvents wires the form widgets, and
     * initAttribute creates the presenter and helpers that those listeners call later.
     */
    @Override
    protected void initViewsAndEvents() {

        initThemeSkin();
        initEvents();
        initAttribute();
    }


    @Override
    protected void initThemeSkin() {

        // Toolbar colours come from the current SkinManager theme, so they follow whichever skin
        // is active when the screen opens.
        mToolbar.setLeftTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setRightTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // isCheck both validates and copies the editor text into the fields, so it must
                // run first: isCheckCustomer is given the mobile value it has just read.
                if (isCheck()) {
                    mPresenter.isCheckCustomer(mobile, CustomerAddActivity.this);
                }

            }
        });
    }

    private void initAttribute() {

        // The presenter is created here, after the toolbar listeners are set; those listeners only
        // reach it on a later click.
        mPresenter = new CustomerPresenter(this);
        mImageManager = new ImageManager(this);
        // If building the voice helper throws, mVoiceUtils stays null and the voice buttons in
        // onClick do nothing because they null-check it.
        try {
            mVoiceUtils = new VoiceToWordUtils(this, 1);
            mVoiceUtils.setOnVoiceToword(this);
        } catch (Exception e) {
        }
        // mLocationEntity starts as an empty entity so it is never null before a fix arrives, and
        // updates start only when the user's settings ask for a location.
        mLocationUtils = new LocationUtils(this, new OnLocationCallback(this));
        mLocationEntity = new LocationEntity();
        if (UserUtils.getInstance(this).isNeedGetLbs()) {

            mLocationUtils.onStart();
        }
        mMailListHandler = new MailListHandler(this);
        mDistinguisDialog = new DistinguishPw(this);
        mDistinguisDialog.setOnDistinguishClickListener(this);
        // The province, city and district lists are prepared here, before mLXDZListener reads
        // PickViewUtils.mProvinces, mCities and mDistricts.
        PickViewUtils.initProvinceDatas();
        // The presenter is given the channelData list itself; selectChannel opens the picker only
        // once that list has entries and otherwise shows a toast.
        mPresenter.onRequestGetChannelData(channelData);
    }

    /*******************************
     * 定位完成回调
     ******************************/
    public LocationEntity mLocationEntity;

    @Override
    public void onCompleteLocation(Message msg) {

        AMapLocation location = (AMapLocation) msg.obj;

        mLocationEntity = mLocationUtils.getLocationStr(location);
        mLocationUtils.onStop();
        Log.e("Location", "位置：" + mLocationEntity.getAddress());
        if (mLocationEntity.getErrorCode() == 0) {

            Log.e("Location", "定位成功");
        } else {

            Log.e("Location", "定位失败");
        }
    }

    /**
     * The radio listeners translate the checked id into the int fields that isCheck and the save
     * read, and the text watchers keep the character counters current.
     */
    protected void initEvents() {

        rgCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbPerson) {

                    type = 0;
                } else if (checkedId == R.id.rbCompany) {

                    type = 1;
                }

                // The warning icon is visible only for company customers, matching the extra
                // company-name rule in isCheck.
                ViewUtils.setVisibility(ivCompanyWarn, type == 1);
            }
        });

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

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

                // rbDone maps to 0 and rbTodo maps to 1.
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

                // rbYou maps to 0 and rbWu maps to 1.
                if (checkedId == R.id.rbYou) {

                    hasChildren = 0;
                } else if (checkedId == R.id.rbWu) {

                    hasChildren = 1;
                }
            }
        });

        etThisFollowContent.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String str) {

                // The counter shows the current length against 500; for example, 42 characters
                // display as "42/500". The watcher does not cut the text at that limit.
                if (!TextUtils.isEmpty(str)) {

                    ViewUtils.setText(tvTFCFontNumber, str.length() + "/500");
                } else {

                    ViewUtils.setText(tvTFCFontNumber, "0/500");
                }
            }
        });

        etNextFollowContent.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String str) {

                if (!TextUtils.isEmpty(str)) {

                    ViewUtils.setText(tvNFCFontNumber, str.length() + "/500");
                } else {

                    ViewUtils.setText(tvNFCFontNumber, "0/500");
                }
            }
        });

        etCustomerRemark.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String str) {

                // The remark counters use a limit of 100 instead of 500 but follow the same
                // empty-or-length rule.
                if (!TextUtils.isEmpty(str)) {

                    ViewUtils.setText(tvCRFontNumber, str.length() + "/100");
                } else {

                    ViewUtils.setText(tvCRFontNumber, "0/100");
                }
            }
        });

        etReferenceRemark.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String str) {

                if (!TextUtils.isEmpty(str)) {

                    ViewUtils.setText(tvRRFontNumber, str.length() + "/100");
                } else {

                    ViewUtils.setText(tvRRFontNumber, "0/100");
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_customer_add;
    }

    @OnClick({R.id.btnMailList, R.id.btnThisFollowContent, R.id.btnNextFollowContent, R.id.btnCustomerRemark
            , R.id.tvPosition, R.id.tvContactAddress, R.id.tvCustomerSource, R.id.tvFollowType, R.id.tvCustomerLevel
            , R.id.tvNextFollowDate, R.id.tvCustomerDes, R.id.btnOtherInfo, R.id.tvChannel, R.id.tvAge, R.id.tvBirthday
            , R.id.btnReferenceRemark, R.id.tvBuyType, R.id.tvVisitPlace, R.id.tvIntentMode
            , R.id.tvCompareIntentMode, R.id.ivCustomerHeader})
    public void onClick(View view) {

        // The keyboard is closed before every action so that pickers and dialogs are not covered
        // by it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {

            case R.id.ivCustomerHeader://选择头像

                selectHeadPortrait();
                break;
            case R.id.tvChannel://选择信息渠道

                selectChannel();
                break;
            case R.id.tvCustomerSource://客户来源

                // The int argument picks which CustomerPickData list openPickView loads: 0 source,
                // 1 follow mode, 2 age, 3 buy type and 4 visit place.
                openPickView("客户来源", 0);
                break;
            case R.id.tvFollowType://选择跟进方式

                openPickView("跟进方式", 1);
                break;
            case R.id.tvAge://年龄段

                openPickView("年龄", 2);
                break;
            case R.id.tvBuyType://购买类型

                openPickView("购买类型", 3);
                break;
            case R.id.tvVisitPlace://适合拜访场合

                openPickView("适合拜访场合", 4);
                break;
            case R.id.tvIntentMode://选择意向车型

                selectModels(2);
                break;
            case R.id.tvCompareIntentMode://选择对比意向车型

                selectModels(1);
                break;
            case R.id.tvCustomerLevel://选择客户级别

                selectCustomerLevel();
                break;
            case R.id.tvNextFollowDate://选择下次跟进日期

                selectNextFollowDate();
                break;
            case R.id.tvPosition://选择职位

                selectPosition();
                break;
            case R.id.btnMailList://选择通讯录

                // 1002 is the request code matched in onActivityResult, which hands the returned
                // contact to the same handler.
                mMailListHandler.selectFromAddressBook(1002);
                break;
            case R.id.btnThisFollowContent://本次跟进内容

                // isVoice is set before the dialog opens so that the recognised text from onVoice
                // lands in the editor whose button was pressed.
                isVoice = 0;
                if (mVoiceUtils != null) {
                    mVoiceUtils.show();
                }
                break;
            case R.id.btnNextFollowContent://下次跟进计划

                isVoice = 1;
                if (mVoiceUtils != null) {
                    mVoiceUtils.show();
                }
                break;
            case R.id.btnCustomerRemark://客户基础备注

                isVoice = 2;
                if (mVoiceUtils != null) {
                    mVoiceUtils.show();
                }
                break;
            case R.id.btnReferenceRemark://推荐人备注，老客户备注

                isVoice = 3;
                if (mVoiceUtils != null) {
                    mVoiceUtils.show();
                }
                break;
            case R.id.btnOtherInfo://打开/隐藏 其他信息

                openAndCloseOtherInfoHandle();
                break;
            case R.id.tvCustomerDes://客户描述
                // The description screen returns its text under the key "remark", which
                // onActivityResult reads for request code 1001.
                readyGoForResult(RemarkAddActivity.class, 1001);
                break;
            case R.id.tvContactAddress://选择联系地址

                selectContactAddress();
                break;
            case R.id.tvBirthday://选择生日

                selectBirthday();
                break;
        }
    }

    private void openAndCloseOtherInfoHandle() {

        // Inverts the flag; the icon and the auto-scroll below depend on the new value.
        isOtherInfo = isOtherInfo ? false : true;
        ViewUtils.setVisibility(llOtherInfoLayout, isOtherInfo);
        //自动滚动布局
        if (isOtherInfo) { //图标变成开

            ViewUtils.setImageResource(ivOtherInfo, R.mipmap.ic_arraw_dropdown);
            // The scroll is posted so that it runs after layout, when the measured heights include
            // the newly shown section.
            ViewUtils.post(scrollView, new Runnable() {
                @Override
                public void run() {

                    if (scrollView != null && llRequiredLayout != null) {

                        // Worked example with a scroll view of 800 px and a section of 500 px: rh
                        // is 300. With a 1000 px section, rh is -200 and becomes (int)(1000 - 200
                        // * 1.3) = 740. Both cases then add 98 dp converted to pixels before
                        // scrolling.
                        int rh = scrollView.getMeasuredHeight() - llOtherInfoLayout.getMeasuredHeight();

                        rh = rh < 0 ? (int) (llOtherInfoLayout.getMeasuredHeight() - (-rh) * 1.3) : rh;
                        rh += DensityUtils.dip2px(mContext, 98);
                        scrollView.smoothScrollBy(0, rh);
                    }
                }
            });
        } else { //图标变成关

            ViewUtils.setImageResource(ivOtherInfo, R.mipmap.ic_arraw_upwardpull);
        }
    }

    /*******************************
     * 选择意向车型,对比车型
     ******************************/
    private void selectModels(int isModels) {

        // Stored in the field because the selection returns through onEventMainThread, not through
        // this call.
        this.isModels = isModels;

        Bundle bundle = new Bundle();

        // The target screen receives the slot under "isKey" and is started without a request code,
        // so the model arrives as a SelectModelEvent.
        bundle.putInt("isKey", this.isModels);
        readyGo(SelectBrandActivity.class, bundle);
    }

    /*******************************
     * 选择职位
     ******************************/
    private void selectPosition() {

        PickViewUtils.selectPosition(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // Stores the option index as a string, so the third option is saved as "2", while
                // the label shown comes from PickViewUtils.getPositions().
                post = options1 + "";
                String str = PickViewUtils.getPositions().get(options1);

                tvPosition.setText(str);
            }
        });
    }

    /*******************************
     * 选择信息渠道
     ******************************/
    private List<IChannelEntity> channelData = new ArrayList<>();

    private void selectChannel() {

        // An empty list means the channel data is not loaded or configured, and the user gets a
        // toast instead of an empty picker.
        if (channelData.size() > 0) {

            PickViewUtils.selectInformationChannel(mContext, channelData, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {

                    // The index is checked against the list again because the picker reports a
                    // position and the list could be shorter.
                    if (channelData.size() > options1) {

                        channel = channelData.get(options1).getValue();
                        channelName = channelData.get(options1).getDesc();
                        concrete = "";
                        concreteName = "";
                        String text = channelData.get(options1).getDesc();

                        // Only channels with children give a second level; in that case the label
                        // becomes "parent,child", for example "A,B", and concrete takes the child
                        // value.
                        if (channelData.get(options1).getChilds().size() > 0) {

                            concrete = channelData.get(options1).getChilds().get(option2).getValue();
                            concreteName = channelData.get(options1).getChilds().get(option2).getDesc();

                            text += "," + channelData.get(options1).getChilds().get(option2).getDesc();
                        }
                        ViewUtils.setText(tvChannel, text);
                    } else {

                        Log.e(TAG, "选择信息渠道,下标异常！");
                    }
                }
            });
        } else {

            ToastUtils.showToast(mContext, "请配置信息渠道");
        }
    }

    /*******************************
     * 选择客户级别
     ******************************/
    private List<CustomerLevel> levelData = new ArrayList<>();

    private void selectCustomerLevel() {

        // The level list is rebuilt from FilterDataUtil on each open, so the picker indexes always
        // refer to the list as it is now.
        levelData.clear();
        levelData.addAll(FilterDataUtil.getInstance(mContext).getAddCustomerLevel());

        PickViewUtils.selectCustomerLevel(mContext, levelData, "选择客户级别", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                if (levelData.size() > options1) {

                    level = levelData.get(options1).getLevel_code();
                    ViewUtils.setText(tvCustomerLevel, levelData.get(options1).getLevel_name());

                    // Choosing a level triggers a request for the matching next tracking date,
                    // which fills both nextTrackDate and limitedDate.
                    mPresenter.onRequestGetNextTrackingDate(level, new CustomerPresenter.OnNextTrackingDateListener() {

                        @Override
                        public void onNextTrackingDate(String date) {

                            // An empty or null reply clears both dates and the label, so no date
                            // from an earlier level remains.
                            nextTrackDate = TextUtils.isEmpty(date) ? "" : date;
                            limitedDate = TextUtils.isEmpty(date) ? "" : date;
                            if (TextUtils.isEmpty(date)) {
                                ViewUtils.setTextNullString(tvNextFollowDate, "");
                            } else {
                                ViewUtils.setText(tvNextFollowDate, DateUtils.YYMMDDToYYMMDDWeek(date));
                            }
                        }
                    });
                } else {

                    Log.e(TAG, "选择客户级别,下标异常！");
                }
            }
        });
    }

    /*******************************
     * 选择下次跟进日期
     ******************************/
    private void selectNextFollowDate() {

        // Only the week-formatted callback is used. Its date string is stored in one DateUtils
        // format and shown in another that includes the weekday.
        PickViewUtils.selectDateWithWeeken(mContext, "下次跟进日期", limitedDate, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
            }

            @Override
            public void onTimeWithWeekSelected(String date) {

                nextTrackDate = DateUtils.NianYueRiToYYMMDD(date);
                ViewUtils.setText(tvNextFollowDate, DateUtils.NianYueRiToYYMMDDWeek(date));
            }
        });
    }

    /*******************************
     * 打开选择器
     ******************************/
    private List<MapEntity> pickData = new ArrayList<>();

    /**
     * The type parameter shadows the customer-type field, so this method and handlePickCallback
     * never change whether the customer is a person or a company.
     */
    private void openPickView(String tag, int type) {

        // pickData is shared and refilled on every open; the selection callback reads it, so an
        // index always refers to the list opened last.
        pickData.clear();
        if (type == 0) {
            pickData.addAll(CustomerPickData.getSourceData());
        } else if (type == 1) {
            pickData.addAll(CustomerPickData.getFollowModeData());
        } else if (type == 2) {
            pickData.addAll(CustomerPickData.getAgeData());
        } else if (type == 3) {
            pickData.addAll(CustomerPickData.getBuyTypeData());
        } else if (type == 4) {
            pickData.addAll(CustomerPickData.getVisitPlaaceData());
        }

        PickViewUtils.selectKeyValue(mContext, pickData, tag, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                if (pickData.size() > options1) {
                    // The index check above protects this call; handlePickCallback itself does not
                    // check bounds.
                    handlePickCallback(pickData, type, options1);
                } else {
                    Log.e(TAG, "打开选择器[客户来源、跟进方式、年龄段、购买类型、适合拜访场合]，下标异常!");
                }
            }
        });
    }

    /**
     * The customer source stores the entry's key, while the other four pickers store the entry's
     * numeric id; each one also shows the entry's value as its label.
     */
    private void handlePickCallback(List<MapEntity> data, int type, int index) {

        if (type == 0) {  //客户来源
            sourceType = data.get(index).getKey();
            ViewUtils.setText(tvCustomerSource, data.get(index).getValue());
        } else if (type == 1) { //跟进方式
            trackMode = data.get(index).getId();
            ViewUtils.setText(tvFollowType, data.get(index).getValue());
        } else if (type == 2) { //年龄段
            ageType = data.get(index).getId();
            ViewUtils.setText(tvAge, data.get(index).getValue());
        } else if (type == 3) { //购买类型
            buyType = data.get(index).getId();
            ViewUtils.setText(tvBuyType, data.get(index).getValue());
        } else if (type == 4) { //适合访问场合
            visitType = data.get(index).getId();
            ViewUtils.setText(tvVisitPlace, data.get(index).getValue());
        }
    }

    /*******************************
     * 选择拍照、相册图像
     ******************************/
    private void selectHeadPortrait() {

        // Cropping and compression are turned on, and onActivityResult reads getCompressPath from
        // the returned media, so that path depends on compression being enabled.
        CameraUtils.init(this, "客户头像")
                .setEnableCrop(true)
                .setCompress(true)
                .show();
    }

    /*******************************
     * 选择生日
     ******************************/
    private void selectBirthday() {

        PickViewUtils.selectDate(this, "生日", new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The picked Date is formatted by DateUtils.getDate and the same string is both
                // stored and shown.
                birthday = DateUtils.getDate(date);
                ViewUtils.setText(tvBirthday, birthday);
            }

            @Override
            public void onTimeWithWeekSelected(String str) {
            }
        });
    }

    /*******************************
     * 选择联系地址
     ******************************/
    private void selectContactAddress() {

        // The picker starts at the user's own province, city and area only when all three are set;
        // otherwise it opens at its default position.
        UserEntity user = UserUtils.getInstance(mContext).getUser();
        if ((!TextUtils.isEmpty(user.getProvince()) && !TextUtils.isEmpty(user.getCity())
                && !TextUtils.isEmpty(user.getArea()))) {

            PickViewUtils.selectProvinceCityArea(mContext, user.getProvince(), user.getCity(), user.getArea(), "联系地址", mLXDZListener);
        } else {

            PickViewUtils.selectProvinceCityArea(mContext, "联系地址", mLXDZListener);
        }
    }

    /**
     * The province is always stored. City and area are stored only when their indexes fall inside
     * the nested lists, and the label joins the parts with two spaces. For example, a valid
     * province, city and district give "P  C  D".
     */
    private OptionsPickerView.OnOptionsSelectListener mLXDZListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {

            if (PickViewUtils.mProvinces.size() > options1) {

                String addr = PickViewUtils.mProvinces.get(options1).getName() + "  ";
                province = PickViewUtils.mProvinces.get(options1).getName();

                if (PickViewUtils.mCities.size() > options1 && PickViewUtils.mCities.get(options1).size() > option2) {

                    addr += PickViewUtils.mCities.get(options1).get(option2) + "  ";
                    // The label uses the mCities strings, but the stored city name comes from the
                    // province's nested city list at the same indexes.
                    city = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(option2).getName();
                }

                if (PickViewUtils.mDistricts.size() > options1 && PickViewUtils.mDistricts.get(options1).size() > option2
                        && PickViewUtils.mDistricts.get(options1).get(option2).size() > options3) {

                    addr += PickViewUtils.mDistricts.get(options1).get(option2).get(options3);
                    area = PickViewUtils.mProvinces.get(options1).getLstCityPojo().get(option2).getLstAreaPojo().get(options3).getName();
                }

                ViewUtils.setText(tvContactAddress, addr);
            } else {

                Log.e(TAG, "选择联系地址，下标异常!");
            }
        }
    };

    /*******************************
     * 选择意向车型、对比意向车型Event
     ******************************/
    @Subscribe
    public void onEventMainThread(SelectModelEvent selectModelEvent) {

        // A null model is ignored. The slot chosen in selectModels decides whether the main or the
        // secondary ids are filled, and each label is the series name plus the model name.
        CarModelEntity mCarModel = selectModelEvent.getmCarModel();
        if (mCarModel != null) {

            if (isModels == 2) {

                brandId = mCarModel.getBrandId();
                seriesId = mCarModel.getSeriesId();
                modeId = mCarModel.getId();

                String str = mCarModel.getSeriesName() + "  " + mCarModel.getName();
                ViewUtils.setText(tvIntentMode, str);
            } else {

                secondarybrandId = mCarModel.getBrandId();
                secondaryseriesId = mCarModel.getSeriesId();
                secondarymodeId = mCarModel.getId();

                secondaryname = mCarModel.getSeriesName() + "  " + mCarModel.getName();
                ViewUtils.setText(tvCompareIntentMode, secondaryname);
            }
        }
    }

    /**
     * Recognised text is appended to what the chosen editor already holds, so repeated dictation
     * adds to the text rather than replacing it.
     */
    @Override
    public void onVoice(String voice) {

        if (isVoice == 0) { //本次跟进内容

            voice = ViewUtils.getText(etThisFollowContent) + voice;
            ViewUtils.setText(etThisFollowContent, voice);
        } else if (isVoice == 1) { //下次跟进计划

            voice = ViewUtils.getText(etNextFollowContent) + voice;
            ViewUtils.setText(etNextFollowContent, voice);
        } else if (isVoice == 2) { //基础备注

            voice = ViewUtils.getText(etCustomerRemark) + voice;
            ViewUtils.setText(etCustomerRemark, voice);
        } else if (isVoice == 3) { //推荐人备注

            voice = ViewUtils.getText(etReferenceRemark) + voice;
            ViewUtils.setText(etReferenceRemark, voice);
        }
    }

    /*******************************
     * 拍照、相册、客户描述、通讯录回调
     ******************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 188 && resultCode == RESULT_OK && data != null) {

            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is used, and its compressed file is the one uploaded.
            if (localMedia.size() > 0) {

                String imgPath = localMedia.get(0).getCompressPath();
                String url = "https://upload.example/spark/rest/common/baseData/pictureUpload";

                // The upload finishes asynchronously; the view null check covers a callback that
                // arrives after the screen is gone, and imgUrl changes only on success.
                ImageUpload.init(this, url).uploadImage(imgPath, new ImageUpload.OnUploadListener() {
                    @Override
                    public void onUpload(boolean success, String imgPath, String url) {

                        if (success && ivCustomerHeader != null) {

                            ToastUtils.showToast(mContext, "上传客户头像成功");
                            imgUrl = url;
                            mImageManager.loadCircleLocalImage(imgPath, ivCustomerHeader);
                        } else {

                            ToastUtils.showToast(mContext, "上传客户头像失败");
                        }
                    }
                });
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) { //客户描述

            Bundle bd = data.getExtras();
            // A missing or empty remark becomes "", which clears both label and tvCustomerDes.
            String remark = bd.getString("remark");
            remark = TextUtils.isEmpty(remark) ? "" : remark;
            label = remark;
            ViewUtils.setTextNullString(tvCustomerDes, remark);
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) { //选择通讯录

            // The handler reads the contact from the intent and reports back through
            // onHandleResult.
            mMailListHandler.handleActivityResult(data, this);
        }
    }

    @Override
    public void onHandleResult(String userName, String searchTel) {

        // The picked contact fills the name and phone editors; isCheck reads them again when the
        // user saves.
        ViewUtils.setText(etCustomerName, userName);
        ViewUtils.setText(etCustomerTel, searchTel);
    }

    /**
     * Builds a comma-separated code list in a fixed order whatever order the boxes were ticked in;
     * for example, weekend plus night gives "1,6".
     */
    private String getVisitTime() {

        String time = "";

        time += cbVisitWeekend.isChecked() ? "1," : "";
        time += cbVisitWorkingDay.isChecked() ? "2," : "";
        time += cbVisitDaytime.isChecked() ? "3," : "";
        time += cbVisitNight.isChecked() ? "6," : "";

        if (!TextUtils.isEmpty(time)) {

            // Removes the trailing comma, so "1,6," becomes "1,6"; with nothing ticked the empty
            // string is returned.
            time = time.substring(0, time.length() - 1);
        }
        return time;
    }

    private boolean isCheck() {

        // Every editor is copied into its field before validation, so the fields hold trimmed
        // current text even when a check below fails.
        compName = etCompanyName.getText().toString().trim();
        name = etCustomerName.getText().toString().trim();
        mobile = etCustomerTel.getText().toString().trim();
        remark = etThisFollowContent.getText().toString().trim();
        nextRemark = etNextFollowContent.getText().toString().trim();
        qqwx = etQQorWeChat.getText().toString().trim();
        address = etAddressDetail.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        baseRemark = etCustomerRemark.getText().toString().trim();
        visitTimeType = getVisitTime();
        oldCustomerName = etReference.getText().toString().trim();
        oldCustomerTel = etReferenceTel.getText().toString().trim();
        oldCustomerRemark = etReferenceRemark.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast at a time.
        if (TextUtils.isEmpty(name)) {

            ToastUtils.showToast(mContext, "请输入联系人姓名！");
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {

            ToastUtils.showToast(mContext, "请输入联系人电话！");
            return false;
        }

        if (type == 1 && TextUtils.isEmpty(compName)) {

            ToastUtils.showToast(mContext, "请输入公司名称！");
            return false;
        }

        if (sex == -1) {

            ToastUtils.showToast(mContext, "请选择性别！");
            return false;
        }

        // Only brandId is checked here; it is set together with seriesId and modeId whenever a
        // main model is chosen.
        if (TextUtils.isEmpty(brandId)) {

            ToastUtils.showToast(mContext, "请选择主意向车型！");
            return false;
        }

        if (TextUtils.isEmpty(sourceType)) {

            ToastUtils.showToast(mContext, "请选择客户来源！");
            return false;
        }

        if (TextUtils.isEmpty(channel)) {

            ToastUtils.showToast(mContext, "请选择渠道信息！");
            return false;
        }

        if (TextUtils.isEmpty(level)) {

            ToastUtils.showToast(mContext, "请选择客户级别！");
            return false;
        }

        if (trackMode == -1) {

            ToastUtils.showToast(mContext, "请选择本次跟进方式！");
            return false;
        }
        // The two trimmed follow-up texts are joined, so "abc" plus "1234567" passes with 10
        // characters, while 9 characters in total fail.
        String contents = remark + nextRemark;

        if (contents.length() < 10) {

            ToastUtils.showToast(mContext, "本次跟进内容和下次跟进计划不少于10字");
            return false;
        }
        return true;
    }

    /*******************************
     * 检测客户
     ******************************/
    @Override
    public void onCheckCustomer(int code, String json) {

        // Code 0 means a record with the same mobile was returned as JSON. Its id and level are
        // kept, and the DistinguishPw dialog opens; its choice continues in onDistinguish.
        if (code == 0) {

            //查找相同手机号数据结果
            DistinguishEntity result = new Gson().fromJson(json, DistinguishEntity.class);

            customerId = result.getId();
            rLevel = result.getLevel();
            mDistinguisDialog.loadData(result);
            mDistinguisDialog.show(mToolbar);
        } else {

            // For any other code, the presenter checks whether the customer exists elsewhere, and
            // the answer arrives in onCustomerExist.
            mPresenter.onRequestCustomerExist(mobile, customerId, this);
        }
    }

    @Override
    public void onCustomerExist(boolean success) {

        // true leads to the confirmation dialog, and false goes straight to saving.
        if (success) {

            customerExistDialog();
        } else {

            onSaveCustomer();
        }
    }

    private void onSaveCustomer() {

        // A LevelO customer needs the "customer has ordered a car" confirmation before saving;
        // every other level saves at once with arguments 0, 0.
        if (level.equals("LevelO")) {  //客户类型是O级

            levelODialog();
        } else {

            mPresenter.onRequestSaveCutomerInfo(0, 0, this);
        }
    }

    /*******************************
     * OLevel提示框
     ******************************/
    private void levelODialog() {

        // Any button dismisses the dialog, but only btnConfirm goes on to save.
        if (mLevelODialog == null) {

            mLevelODialog = new CustomDialog(this, "确认该客户已订车吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mLevelODialog.dismiss();
                    if (R.id.btnConfirm == v.getId()) {

                        mPresenter.onRequestSaveCutomerInfo(0, 0, CustomerAddActivity.this);
                    }
                }
            });
            mLevelODialog.setLeftText("否，继续编辑");
            mLevelODialog.setRightText("是，生成订单");
            mLevelODialog.setRightTextColor(Color.parseColor("#2FAFFF"));
        }
        // Calling this while the dialog is already showing closes it instead of opening a second
        // one.
        if (!mLevelODialog.isShowing()) {

            mLevelODialog.show(mToolbar);
        } else {

            mLevelODialog.dismiss();
        }
    }

    /*******************************
     * 客户存在提示框
     ******************************/
    private void customerExistDialog() {

        if (mCustomerExistDialog == null) {

            mCustomerExistDialog = new CustomDialog(this, "集团下其它店已经存在相同手机号码的意向客户！是否继续保存?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mCustomerExistDialog.dismiss();
                    // Confirming re-enters onSaveCustomer, so a LevelO customer still has to pass
                    // the second confirmation.
                    if (R.id.btnConfirm == v.getId()) {

                        onSaveCustomer();
                    }
                }
            });
            mCustomerExistDialog.setLeftText("取消");
            mCustomerExistDialog.setRightText("确定");
            mCustomerExistDialog.setRightTextColor(Color.parseColor("#2FAFFF"));
        }
        if (!mCustomerExistDialog.isShowing()) {

            mCustomerExistDialog.show(mToolbar);
        } else {

            mCustomerExistDialog.dismiss();
        }
    }

    /*******************************
     * 查重回调
     ******************************/
    @Override
    public void onDistinguish(boolean isCancel) {

        // For a LevelF duplicate, not cancelling gives 1 and cancelling gives 0; any other level
        // gives 2. The save then always runs with second argument 1.
        if (rLevel.equals("LevelF")) {

            updateType = isCancel == false ? 1 : 0;
        } else {

            updateType = 2;
        }

        mPresenter.onRequestSaveCutomerInfo(0, 1, this);
    }

    /*******************************
     * 保存客户成功回调
     * @param type  保存意向客户和编辑信息的回调【0-保存， 1-编辑】
     ******************************/
    @Override
    public void onSaveInfoSuccess(int type) {

        // 0 means a new customer was saved, which is counted in analytics and announced with
        // CustomerAddEvent and SelectedEvent. Any other value is treated as an edit and triggers a
        // list refresh. The screen closes in both cases.
        if (type == 0) {

            ToastUtils.showToast(mContext, "新增客户成功!");
            MobclickAgent.onEvent(mContext, "add_customer");
            EventBus.getDefault().post(new CustomerAddEvent());
            EventBus.getDefault().post(new SelectedEvent());
        } else {

            ToastUtils.showToast(mContext, "编辑潜客成功!");
            EventBus.getDefault().post(new RefreshCustomerListEvent());
        }
        finish();
    }

    /*******************************
     * 物理返回健
     ******************************/
    @Override
    public void onBackPressed() {

        // Back never leaves at once; the screen finishes only when btnConfirm is pressed in the
        // discard dialog, and a second back press while it shows closes it.
        if (mBackDialog == null) {

            mBackDialog = new CustomDialog(this, "确定要放弃编辑吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mBackDialog.dismiss();
                    if (R.id.btnConfirm == v.getId()) {

                        finish();
                    }
                }
            });
        }
        if (!mBackDialog.isShowing()) {

            mBackDialog.show(mToolbar);
        } else {

            mBackDialog.dismiss();
        }
    }
}
