/*
 * Lets a salesperson record one follow-up for an intention customer and post it to the server. The
 * customer comes in as a serialized CustomerEntity, and its level picks the form section: LevelF
 * shows defeat type, lost model and reason tags, while any other level shows follow-up content,
 * the next plan and the next date. On start the screen fetches the reason tags and the latest
 * allowed next date for the level, and it fetches the date again when the chosen level changes.
 * Each picked photo is uploaded at once, and the returned cloud URLs are joined into the imgs
 * field. Saving runs validation, may ask for an order confirmation, posts the record, broadcasts
 * refresh events and returns the updated entity.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.DefeatReasonAdapter;
import com.galneto.isales.adapter.GridAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DefeatReason;
import com.galneto.isales.bean.ImageUploadEntity;
import com.galneto.isales.bean.car.CarSerieEntity;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.RefreshEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.FollowUtils;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des    后续跟进界面
 */

public class AddFollowUpActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
    /**
     * ButterKnife binds these views from the layout returned by getContentViewLayoutID, so they
     * are usable from initViewsAndEvents onward.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvFollowUpMode)
    TextView tvFollowUpMode;
    @BindView(R.id.tvPromoteLevel)
    TextView tvPromoteLevel;
    @BindView(R.id.tvNextFollowUpDate)
    TextView tvNextFollowUpDate;
    @BindView(R.id.etFollowUpContent)
    EditText etFollowUpContent;
    @BindView(R.id.tvFontNumberT)
    TextView tvFontNumberT;
    @BindView(R.id.etFollowUpPlan)
    EditText etFollowUpPlan;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    /**
     * This row opens the level picker; initViewsAndEvents disables it when the screen is opened
     * from the lost-vehicle page, which pins the level to LevelF.
     */
    @BindView(R.id.btnPromoteLevel)
    LinearLayout btnPromoteLevel;
    /**
     * onLayoutControl shows exactly one of these two sections, llLevelF for LevelF and llLevelAll
     * for every other non-empty level.
     */
    @BindView(R.id.llLevelAll)
    LinearLayout llLevelAll;
    @BindView(R.id.llLevelF)
    LinearLayout llLevelF;
    @BindView(R.id.tvDefeatType)
    TextView tvDefeatType;
    @BindView(R.id.llDefeatModels)
    LinearLayout llDefeatModels;
    @BindView(R.id.tvTypeReason)
    TextView tvTypeReason;
    @BindView(R.id.tvDefeatModels)
    TextView tvDefeatModels;
    @BindView(R.id.etDefeatReason)
    EditText etDefeatReason;
    @BindView(R.id.tvDefeatNumber)
    TextView tvDefeatNumber;
    /**
     * Shows imagePaths through GridAdapter, with the marker entry rendered as the add-photo tile.
     */
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.tvNotImage)
    TextView tvNotImage;
    /**
     * Shows failTags; tapping a tag lets the adapter flag it, and the adapter then signals
     * controlButton through a Handler.
     */
    @BindView(R.id.gvDefeatReason)
    GridView gvDefeatReason;


    /**
     * Null when the extras carry no CustomerEntity; intentionCustomerId then stays null and is
     * sent as an empty string.
     */
    private CustomerEntity mEntity;
    private VoiceToWordUtils mVoiceToWordUtils;
    private String intentionCustomerId;
    /**
     * Read once in getBundleExtras and reused by getNextDate and onRequest; the image upload reads
     * the session key again on its own.
     */
    private String sessionKey;
    /**
     * 后续跟进方式
     */
    private String trackmode;
    /**
     * 战败类型
     */
    private String failType;
    /**
     * 下次跟进日期
     */
    private String nextdate;
    /**
     * 限制时间
     */
    private String limitedDate;
    /**
     * 跟进内容
     */
    private String remark;
    /**
     * 下次跟进计划
     */
    private String processmsg = "";
    /**
     * 当前跟进的等级
     */
    private String currentlevel;
    /**
     * 可选择的最晚日期
     */
    private String bnextdate;
    /**
     * 战败车型品牌ID
     */
    private String brandId;
    /**
     * 战败车型车系ID
     */
    private String seriesId;
    private String modeId;
    /**
     * 战败车型名称
     */
    private String modelName;
    /**
     * 战败原因标签
     */
    private String typeReason;
    /**
     * 图片
     */
    private String urlStr;
    /**
     * 标记点击的是哪个输入框，语音识别的内容需要根据这个标识添加到对应输入框后面
     */
    private int isKey = 0;
    /**
     * 进入时等级是否为O级，是则保存时不再弹出订车确认框
     */
    private boolean isKeys = false;
    /**
     * 存储已经上传的图片的相关信息
     */
    private List<ImageUploadEntity> mImage = new ArrayList<>();

    /**
     * Local paths of uploaded photos, plus one marker entry kept at the end as the add tile, so a
     * size of 1 means no photos yet.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * The same list instance is shared with mReasonAdapter: the adapter toggles isKey on its items
     * and controlButton reads them, so getDefeatReasonLabel refills it in place rather than
     * replacing it.
     */
    public List<DefeatReason> failTags = new ArrayList<>();

    /**
     * Rebuilt by every initImageAdapter call instead of being notified, with a limit of 5 photos
     * passed in.
     */
    private GridAdapter mImageAdapter;

    private DefeatReasonAdapter mReasonAdapter;
    /**
     * 从战败车辆页面点击进入下次跟进
     */
    private int isZhanBai = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_follow_up;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the customer passed by the caller under the key CustomerEntity.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        if (mEntity != null) {
            intentionCustomerId = mEntity.getId();
            // The starting level comes from the customer; with no customer it becomes an empty
            // string, which isCheck later rejects.
            currentlevel = mEntity.getLevel();
        } else {
            currentlevel = "";
        }
        isZhanBai = extras.getInt("isZhanBai", 0);
        // Opening from the lost-vehicle page forces LevelF, whatever level the entity holds.
        if (isZhanBai == 1) {
            //从战败车辆页面点击进入下次跟进
            currentlevel = "LevelF";
        }
        // Until getNextDate replies, today is the upper bound, so the date picker accepts only
        // today in that window.
        bnextdate = DateUtils.getDate(new Date());
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration is needed to receive SelectModelEvent from the brand selection screen and
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(AddFollowUpActivity.this);
                finish();
            }
        });
        if (isZhanBai == 1) {
            btnPromoteLevel.setEnabled(false);
        } else {
            btnPromoteLevel.setEnabled(true);
        }
        // The reason adapter must exist before getDefeatReasonLabel is called, because that
        // request's callback calls notifyDataSetChanged on it.
        initDefeatReason();
        //获取战败原因标签
        getDefeatReasonLabel();
        // Records that the customer was already LevelO on entry, so saving skips the order
        // confirmation dialog.
        if (!TextUtils.isEmpty(currentlevel) && currentlevel.equals("LevelO")) {
            isKeys = true;
        }
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        tvPromoteLevel.setText(FollowUtils.getFollowLevel(this, currentlevel) + "");
        // Fetched for every starting level, which also sets limitedDate for the date picker.
        getNextDate();
        onLayoutControl();
        // Each of the three watchers shows the current length over 500, for example 12 characters
        // shows 12/500; the watchers only count and do not block input.
        etFollowUpContent.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int startSize;
                if (!TextUtils.isEmpty(s.toString())) {
                    startSize = s.toString().length();
                } else {
                    startSize = 0;
                }
                tvFontNumberT.setText(startSize + "/500");
            }
        });
        etFollowUpPlan.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int startSize;
                if (!TextUtils.isEmpty(s.toString())) {
                    startSize = s.toString().length();
                } else {
                    startSize = 0;
                }
                tvFontNumber.setText(startSize + "/500");
            }
        });
        etDefeatReason.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int startSize;
                if (!TextUtils.isEmpty(s.toString())) {
                    startSize = s.toString().length();
                } else {
                    startSize = 0;
                }
                tvDefeatNumber.setText(startSize + "/500");
            }
        });
        switchSkin();
        // Adds the marker before the first adapter build, so the grid starts with just the add
        // tile and tvNotImage is visible.
        imagePaths.add("000000");
        initImageAdapter();
    }

    /**
     * Chooses toolbar and text colors from the isHaima flag; the layout is the same in both
     * branches.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Called after every change to the photo list: it replaces the adapter, sets the click
     * listener again and recomputes urlStr, so the submitted URLs stay in step with mImage.
     */
    private void initImageAdapter() {
        mImageAdapter = new GridAdapter(AddFollowUpActivity.this, imagePaths, 5);
        mGridView.setAdapter(mImageAdapter);
        // A size of 1 means the marker is the only entry, so the empty hint is shown.
        tvNotImage.setVisibility(imagePaths.size() == 1 ? View.VISIBLE : View.GONE);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) parent.getItemAtPosition(position);
                // A tap on the marker opens the photo picker, and a tap on a real photo opens the
                // preview at that position.
                if(path.equals("000000")){
                    showCameraAction();
                }else{
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    // Removes the trailing marker from imagePaths itself so the preview gets only
                    // real photos; the 1003 result branch appends it again.
                    if (imagePaths.contains("000000")) {
                        imagePaths.remove(imagePaths.size() -1);
                    }
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, 1003);
                }
            }
        });
        calculationUrlStr();
    }

    private void showCameraAction() {
        // imagePaths counts the marker, so the remaining slots are 5 minus the size plus 1; for
        // example 2 photos plus the marker gives 5 - 3 + 1 = 3.
        int maxselectNumber = 5 - imagePaths.size() + 1 ;
        CameraUtils.init(this,"上传图片")
                .setCompress(true)
                .setMultiselect(true)
                .setMaxSelectNumber(maxselectNumber)
                .show();
    }




    private void initDefeatReason() {
        // The adapter sends a message through this Handler whenever a tag's selection changes, and
        // each message rebuilds the selected values and labels.
        mReasonAdapter = new DefeatReasonAdapter(AddFollowUpActivity.this, failTags, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                controlButton();
            }
        });
        gvDefeatReason.setAdapter(mReasonAdapter);
    }

    /**
     * Rebuilds both strings from scratch on each call: for example, selected tags with values a
     * and b and labels X and Y give typeReason a,b and the label text X,Y.
     */
    private void controlButton() {
        typeReason = "";
        String desc = "";
        for (DefeatReason defeatReason : failTags) {
            if (defeatReason.isKey()) {
                typeReason += defeatReason.getValue() + ",";
                desc += defeatReason.getDesc() + ",";
            }
        }
        // Drops the trailing comma left by the loop; with nothing selected, typeReason stays empty
        // and isCheck blocks saving for LevelF.
        if (!TextUtils.isEmpty(typeReason)) {
            typeReason = typeReason.substring(0, typeReason.length() - 1);
        }
        // Hides the summary label when no tag is selected, so a stale label is never left showing.
        if (!TextUtils.isEmpty(desc)) {
            tvTypeReason.setVisibility(View.VISIBLE);
            desc = desc.substring(0, desc.length() - 1);
            tvTypeReason.setText(desc  + "");
        } else {
            tvTypeReason.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before saving a customer newly promoted to LevelO; the left button
     * only closes the dialog and keeps editing, and the right button closes it and submits.
     */
    private void onSubmitData() {
        BounceTopEnter bas_in = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确认该客户已订车吗？")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)
                .btnTextColor(Color.parseColor("#2B2B2B"), Color.parseColor("#2FAFFF"))
                .btnText("否，继续编辑", "是，生成订单")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onRequest();
                    }
                });
    }


    @OnClick({R.id.btnBack, R.id.btnNextFollowUpDate, R.id.btnFollowUpMode, R.id.btnSave, R.id.btnFollowUpPlan, R.id.btnFollowUpContent, R.id.btnPromoteLevel, R.id.btnDefeatType, R.id.btnDefeatModels, R.id.btnDefeatReason})
    public void onClick(View view) {
        // Closes the keyboard first so pickers and dialogs are not hidden behind it.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave:
                InputMethodUtils.closeSoftKeyboard(AddFollowUpActivity.this);
                // The confirmation is shown only when the chosen level is LevelO and the customer
                // was not LevelO on entry; every other valid case submits directly.
                if (isCheck()) {
                    if (currentlevel.equals("LevelO")) {
                        if (!isKeys) {
                            onSubmitData();
                        } else {
                            onRequest();
                        }
                    } else {
                        onRequest();
                    }
                }
                break;
            case R.id.btnDefeatType:
                PickViewUtils.selectKeyValue(this, FollowUtils.getDefeatType(), "战败类型", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The chosen id is stored as text; the value 1 shows the lost-model row,
                        // and isCheck then requires both a brand and a series.
                        failType = FollowUtils.getDefeatType().get(options1).getId() + "";
                        tvDefeatType.setText(FollowUtils.getDefeatType().get(options1).getValue() + "");
                        if (failType.equals("1")) {
                            llDefeatModels.setVisibility(View.VISIBLE);
                        } else {
                            llDefeatModels.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.btnDefeatModels:
                // The chosen model does not come back through onActivityResult; it comes back as a
                // SelectModelEvent handled by onEventMainThread.
                Bundle bundle = new Bundle();
                bundle.putInt("isKey", 1);
                bundle.putInt("isLayer", 2);
                readyGo(SelectBrandActivity.class, bundle);
                break;
            case R.id.btnDefeatReason:
                // isKey tells onVoice which box receives the recognized text; 3 targets the defeat
                // reason box.
                isKey = 3;
                mVoiceToWordUtils.show();
                break;
            //下次跟进日期
            case R.id.btnNextFollowUpDate:
                // The picker is limited by limitedDate, which getNextDate sets from the server
                // reply.
                PickViewUtils.selectDateWithWeeken(this, "下次跟进日期", limitedDate, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        String dataS = DateUtils.getDate(date, "yyyy-MM-dd");
                        // A date is accepted only when it is not before today and not after
                        // bnextdate; for example, if bnextdate is three days ahead, picking four
                        // days ahead shows the 不能大于 toast and keeps the previous date.
                        if (DateUtils.compareDate(dataS, DateUtils.getDate(new Date()), "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                            if (DateUtils.compareDate(dataS, bnextdate, "yyyy-MM-dd") == DateUtils.TYPE_AFTER) {
                                ToastUtils.showToast(AddFollowUpActivity.this, "不能大于" + bnextdate);
                            } else {
                                nextdate = dataS;
                                tvNextFollowUpDate.setText(nextdate + "");
                            }
                        } else {
                            ToastUtils.showToast(AddFollowUpActivity.this, "不能选择过去的日期");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String time) {
                        tvNextFollowUpDate.setText(time);
                        // The displayed text includes the weekday, so it is converted back to the
                        // plain date format that onRequest sends.
                        nextdate = DateUtils.NianYueRiToYYMMDD(time);
                    }
                });
                break;
            //跟进方式
            case R.id.btnFollowUpMode:
                PickViewUtils.selectKeyValue(this, FollowUtils.getFollowUpMode(), "跟进方式", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        trackmode = FollowUtils.getFollowUpMode().get(options1).getId() + "";
                        tvFollowUpMode.setText(FollowUtils.getFollowUpMode().get(options1).getValue() + "");
                    }
                });
                break;
            //跟进内容
            case R.id.btnFollowUpContent:
                // 0 makes onVoice append to the follow-up content box.
                isKey = 0;
                 mVoiceToWordUtils.show();
                break;
            //下次跟进计划
            case R.id.btnFollowUpPlan:
                // 1 makes onVoice append to the next plan box.
                isKey = 1;
                mVoiceToWordUtils.show();
                break;
            //调整后续等级
            case R.id.btnPromoteLevel:
                // With no customer entity there is no level to change, so the picker is not shown.
                if (mEntity == null) {
                    return;
                }
                // Customers who were LevelO on entry cannot change level here, because the check
                // uses the entity's level rather than the chosen one.
                if (!mEntity.getLevel().equals("LevelO")) {
                    List<CustomerLevel> customerLevel = FilterDataUtil.getInstance(mContext).getCustomerLevelFollowUp();
                    PickViewUtils.selectCustomerLevel(mContext, customerLevel, "促进后级别", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // A new level updates the form sections, and it fetches the next date
                            // again for every level except LevelF, whose section has no date.
                            currentlevel = customerLevel.get(options1).getLevel_code();
                            tvPromoteLevel.setText(customerLevel.get(options1).getLevel_name() + "");
                            onLayoutControl();
                            if (!currentlevel.equals("LevelF")) {
                                getNextDate();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns null or empty into an empty string so every request parameter is sent with a value.
     */
    private String isStrCheck(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 提交请求
     */
    private void onRequest() {
        // Logs the add_track analytics event before the request goes out.
        MobclickAgent.onEvent(mContext, "add_track");
        HttpParams params = new HttpParams();
        // The fixed isActivate and result values are sent with every record created by this
        // screen.
        params.put("isActivate", "0");
        params.put("result", "6");
        params.put("sessionKey", isStrCheck(sessionKey));
        params.put("intentionCustomerId", isStrCheck(intentionCustomerId));
        params.put("trackmode", isStrCheck(trackmode));
        params.put("currentlevel", isStrCheck(currentlevel));
        params.put("nextdate", isStrCheck(nextdate));
        params.put("failType", isStrCheck(failType));
        params.put("remark", isStrCheck(remark));
        params.put("processmsg", isStrCheck(processmsg));
        params.put("fbrandid", isStrCheck(brandId));
        params.put("fseriesid", isStrCheck(seriesId));
        params.put("fmodeid", isStrCheck(modeId));
        params.put("fmodename", isStrCheck(modelName));
        params.put("failTag", isStrCheck(typeReason));
        params.put("imgs", isStrCheck(urlStr));
        // The request is tagged with this activity, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post("https://restapi.salesapp.example/spark/rest/track/createCustomerTrack")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(AddFollowUpActivity.this, "记录添加成功！");
                        // The customer list refresh is posted on every success, before any
                        // branching.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        // mEntity still holds the entry level here; only a customer who was not
                        // LevelO on entry gets the chosen level and next date written back and
                        // broadcast in a RefreshEvent.
                        if (mEntity != null && !mEntity.getLevel().equals("LevelO")) {
                            mEntity.setLevel(currentlevel);
                            mEntity.setNexttracktime(nextdate);
                            EventBus.getDefault().post(new RefreshEvent(mEntity));
                            // After the write-back, a customer promoted to LevelO (the confirmed
                            // order case) opens OrderDetailsActivity and closes this screen; any
                            // other level returns the entity to the caller.
                            if (!mEntity.getLevel().equals("LevelO")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CustomerEntity", mEntity);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CustomerEntity", mEntity);
                                readyGoThenKill(OrderDetailsActivity.class, bundle);
                            }
                        } else {
                            // A customer who was LevelO on entry is returned unchanged, without
                            // the new level or date.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CustomerEntity", mEntity);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取最新的日期
     */
    private void getNextDate() {
        // The callback parameter bnextdate hides the field of the same name, which is why the
        // field is written through AddFollowUpActivity.this.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("level", currentlevel);
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/track/getNextDateByLevel")
        .tag(this)
        .params(params)
        .execute(new JsonCallback<String>(this,String.class) {
            @Override
            public void onSuccess(String bnextdate, Call call, Response response) {
                // Keeps the first 10 characters, the yyyy-MM-dd part of a longer timestamp, and
                // uses that one value for the default date, the upper bound and the picker limit,
                // so all three agree.
                if (!TextUtils.isEmpty(bnextdate) && bnextdate.length() >= 10) {
                    AddFollowUpActivity.this.bnextdate = bnextdate.substring(0, 10);
                    nextdate = bnextdate.substring(0, 10);
                    limitedDate = nextdate;
                }else{
                    AddFollowUpActivity.this.bnextdate = bnextdate;
                    nextdate = bnextdate;
                    limitedDate = nextdate;
                }
                // The field keeps the plain date, and the label shows the same date with its
                // weekday.
                String time = DateUtils.YYMMDDToYYMMDDWeek(nextdate);
                tvNextFollowUpDate.setText(time + "");
            }
        });
    }

    private void onLayoutControl() {
        // An empty level leaves both sections as the layout defines them.
        if (TextUtils.isEmpty(currentlevel)) return;
        if (currentlevel.equals("LevelF")) {
            llLevelAll.setVisibility(View.GONE);
            llLevelF.setVisibility(View.VISIBLE);
        } else {
            llLevelAll.setVisibility(View.VISIBLE);
            llLevelF.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; on success the text boxes
     * are copied into remark and processmsg, so these fields hold the typed text only after this
     * call.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(trackmode)) {
            ToastUtils.showToast(this, "请选择跟进方式");
            return false;
        } else if (TextUtils.isEmpty(currentlevel)) {
            ToastUtils.showToast(this, "请选择促进后级别");
            return false;
        } else {
            if (currentlevel.equals("LevelF")) {
                if (TextUtils.isEmpty(failType)) {
                    ToastUtils.showToast(this, "请选择战败类型");
                    return false;
                } else if (failType.equals("1")) {
                    if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(seriesId)) {
                        ToastUtils.showToast(this, "请选择战败车型");
                        return false;
                    }
                }
                 if (TextUtils.isEmpty(typeReason)) {
                    ToastUtils.showToast(mContext, "请选择战败原因");
                    return false;
                }
                // For LevelF the remark comes from the defeat reason box, and processmsg keeps its
                // earlier value.
                remark = etDefeatReason.getText().toString().trim();

            } else {
                if (TextUtils.isEmpty(nextdate)) {
                    ToastUtils.showToast(this, "请选择下次跟进日期");
                    return false;
                } else {
                    // For other levels the remark comes from the follow-up content box and the
                    // plan from the plan box.
                    remark = etFollowUpContent.getText().toString().trim();
                    processmsg = etFollowUpPlan.getText().toString().trim();
                    if (processmsg == null)
                        processmsg = "";
                }
            }
        }
        return true;
    }


    /**
     * 语音转文字
     */
    @Override
    public void onVoice(String result) {
        // Appends the recognized text to the box picked by isKey, after trimming the existing
        // text; for example, hello followed by a space and then world gives helloworld. It also
        // overwrites remark or processmsg, but isCheck copies both again on save.
        switch (isKey) {
            case 0:
                remark = etFollowUpContent.getText().toString().trim();
                remark = remark + result;
                etFollowUpContent.setText(remark + "");
                break;
            case 1:
                processmsg = etFollowUpPlan.getText().toString().trim();
                if (processmsg == null)
                    processmsg = "";
                processmsg += result;
                etFollowUpPlan.setText(processmsg + "");
                break;
            case 3:
                remark = etDefeatReason.getText().toString().trim();
                remark = remark + result;
                etDefeatReason.setText(remark + "");
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register call in initViewsAndEvents, and clears
        // the camera cache for this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CameraUtils.deleteCache(this);
    }


    /**
     * Stores the brand and series ids that isCheck requires for defeat type 1, and the model name
     * sent as fmodename.
     */
    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        CarSerieEntity entity = event.getCarSerie();
        brandId = entity.getBrandId();
        seriesId = entity.getId();
        modelName = entity.getName();
        tvDefeatModels.setText(entity.getName() + "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Uploads each selected photo by its compressed path; each upload runs as its own task
            // with its own progress dialog.
            case 188:
                List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                for (LocalMedia info : images ) {
                    uploadImage(info.getCompressPath());
                }
                break;

            // The preview returns the photos that remain. calculationUrl drops the uploads that
            // were removed, and the list is then rebuilt with the marker last before the grid is
            // refreshed.
            case 1003:
                ArrayList<String> imagesPath = data.getStringArrayListExtra("preview_result");
                if (imagesPath.contains("000000")) {
                    imagesPath.remove("000000");
                }
                calculationUrl(imagesPath);
                if (imagePaths != null && imagePaths.size() > 0) {
                    imagePaths.clear();
                }
                imagesPath.add("000000");
                imagePaths.addAll(imagesPath);
                initImageAdapter();
                break;
        }
    }

    /**
     * Sends the session key and the image path in a form upload on a background thread. On the
     * main thread it reads the cloud URL from the data field of the JSON reply, moves the marker
     * after the new path, records the local-to-cloud pair in mImage and rebuilds the grid, which
     * also recomputes urlStr. If the reply is not valid JSON, nothing is added.
     */
    private void uploadImage(final String path) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
                final Map<String, String> meta = new HashMap<String, String>();
                meta.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                final Map<String, String> meta2 = new HashMap<String, String>();
                meta2.put("image", path);

                String serverUrl = "https://restapiupload.salesapp.example/spark/rest/common/baseData/pictureUpload";
                String result = HttpPostUploadUtil.formUpload(serverUrl, meta, meta2, null);
                return result;
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = null;
                try {
                    Log.e("返回数据:",result);
                    json = new JSONObject(result);
                    String cloudUrl = json.optString("data");
                    if (TextUtils.isEmpty(cloudUrl)) {
                        ToastUtils.showToast(mContext, "图片上传失败！");
                        return;
                    }
                    ToastUtils.showToast(mContext, "图片上传成功！");
                    if (imagePaths.contains("000000")) {
                        imagePaths.remove("000000");
                    }
                    imagePaths.add(path);
                    imagePaths.add("000000");
                    mImage.add(new ImageUploadEntity(path, cloudUrl));
                    initImageAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "图片上传失败！");
                }
            }

        }.execute();
    }

    /**
     * Removes uploads whose local path is no longer in arr, so the submitted URLs match the
     * remaining photos; equal sizes skip the scan. Removals are collected first so that removing
     * items does not disturb the index loop. For example, with three uploads and two paths
     * returned, the missing one is removed.
     */
    private void calculationUrl(ArrayList<String> arr){
        if (mImage.size() == arr.size()){
            return;
        }
        List<ImageUploadEntity> deleteList = new ArrayList<>();
        for (int i = 0 ;i < mImage.size(); i ++){
            boolean isBoolean = true;
            for (int j = 0; j < arr.size(); j ++){
                if (arr.get(j).equals(mImage.get(i).getLocalUrl())){
                    isBoolean = false;
                    break;
                }
            }
            if (isBoolean){
                deleteList.add(mImage.get(i));
            }
        }
        for (ImageUploadEntity entity : deleteList){
            mImage.remove(entity);
        }
    }

    /**
     * Joins the cloud URLs with commas and drops the trailing comma; an empty mImage gives an
     * empty string.
     */
    private void calculationUrlStr(){
        urlStr = "";
        for (ImageUploadEntity entity : mImage){
            urlStr += entity.getCloudUrl() +",";
        }
        if (!TextUtils.isEmpty(urlStr)){
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }
    }
    /**
     * Parses the reply as a JSON array of DefeatReason and replaces the contents of failTags in
     * place, so the adapter's list stays the same instance; a null parse result leaves the current
     * tags as they are.
     */
    private void getDefeatReasonLabel(){
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/common/selectData/getFailTag")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        List<DefeatReason> list = new Gson().fromJson(s, new TypeToken<List<DefeatReason>>(){}.getType());
                        if (list != null){
                            failTags.clear();
                            failTags.addAll(list);
                            mReasonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
