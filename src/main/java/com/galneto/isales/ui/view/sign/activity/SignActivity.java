/*
 * Runs the attendance check-in screen. It loads the company's check-in config, and on a tap it
 * either locates the device and posts a check-in when the device is within the configured radius,
 * sends the user to the outside-work screen when beyond it, or falls back to a camera photo flow
 * when offline. Every successful check-in, from any path, is inserted into the local SignEntity
 * table on a background thread and added at the top of the adapter, and pull-to-refresh merges the
 * server's list for today into both. Shared fields such as appCheckTime, remark and the
 * coordinates carry one check-in from the tap through the location callback to requestSignCreate,
 * so they must be set in that order. When isEntrance is 1 the screen also acts as the home screen:
 * it schedules a repeating broadcast, checks for app updates, refreshes user data and periodic
 * location on SignRefreshEvent, and exits the app on a double back press.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.galneto.isales.R;
import com.galneto.isales.adapter.SignRecordAdapter;
import com.galneto.isales.bean.sign.SignConfig;
import com.galneto.isales.bean.sign.SignInfo;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.db.SignEntityDao;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.http.callback.NotPromptCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.photo_preview.ImageCaptureManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.library.widgets.svprogresshud.SVProgressHUD;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.AppUpdateManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SignRefreshEvent;
import com.galneto.isales.ui.event.SignSearchEvent;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.isales.activity.PermissionsActivity;
import com.galneto.isales.ui.view.isales.activity.PermissionsChecker;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.LocationHelper;
import com.galneto.isales.utils.TimeUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.location.LocationEntity;
import com.galneto.isales.utils.location.LocationUtils;
import com.galneto.isales.utils.update.UpdateDialog;
import com.galneto.isales.widgets.TitleBar;
import com.galneto.isales.widgets.WeekGroupView;
import com.galneto.isales.widgets.dialog.LocationTipDialog;
import com.galneto.isales.widgets.dialog.SignRemarkDialog;
import com.galneto.isales.widgets.dialog.SignTipDialog;
import com.galneto.isales.widgets.pop.AuthorityDialog;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.skyfishjy.library.RippleBackground;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UpdateDialog.OnNoLongerRemind so the update dialog can clear the update flag through
 * noLongerRemind.
 */
public class SignActivity extends BaseBeforeActivity implements UpdateDialog.OnNoLongerRemind {

    /**
     * Both location permissions are checked on every onResume, and missing either one opens
     * PermissionsActivity.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Request code for PermissionsActivity; onActivityResult finishes this screen when that
     * request returns PERMISSIONS_DENIED.
     */
    private static final int REQUEST_CODE = 1000;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvWorkTime)
    TextView mTvWorkTime;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.tvMonth)
    TextView mTvMonth;
    @BindView(R.id.tvDay)
    TextView mTvDay;
    @BindView(R.id.weekView)
    WeekGroupView mWeekView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.btnSign)
    ImageView btnSign;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.llLine)
    LinearLayout llLine;
    @BindView(R.id.ivSignStartTip)
    TextView ivSignStartTip;
    @BindView(R.id.ivWorkState)
    ImageView ivWorkState;
    @BindView(R.id.llSignWorkTime)
    LinearLayout llSignWorkTime;
    /**
     * Read from the launch extras. A value of 1 makes this the home screen (profile link, alarm,
     * update check, data refresh, double-back exit), and any other value gives a back button.
     */
    private int isEntrance = 0;
    /**
     * Check-in radius in metres around the company point, set by requestSignConfig from a level of
     * 1 to 5. It stays -1 until the config arrives, and since a distance is never negative, no fix
     * counts as inside before then. A value of -10 marks a server refusal that makes the sign
     * button show errorMsg instead of locating.
     */
    private int errorRange = -1;
    private String errorMsg;
    /**
     * Morning start time in HH:mm, replaced by the config's amWorkTime. It is compared with the
     * current time to decide whether the first check-in of the day asks for a remark.
     */
    private String workTime = "09:00";

    /**
     * 文件获取管理器
     */
    private ImageCaptureManager captureManager;
    private UserEntity userEntity;
    SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SVProgressHUD mSVProgressHUD;
    private SignRecordAdapter mAdapter;
    private AuthorityDialog mADialog;
    private AlarmManager am;
    private PendingIntent sendIntent;
    private LocationUtils mUtils;
    /**
     * True only after the last location run through mHandler ended with error code 0;
     * handleDataUpdate reads it to decide whether to restart location.
     */
    private boolean isLocation = false;
    private LocationEntity mEntity;
    /**
     * Filled from a string array resource; one entry is picked at random when there are no records
     * for today.
     */
    private String[] signFirstTips;
    private SignRemarkDialog dialog;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when the key is missing, which selects the back-button mode.
        isEntrance = extras.getInt("isEntrance");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign;
    }

    private PermissionsChecker mPermissionsChecker; // 权限检测器


    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy; both @Subscribe handlers touch the bound
        // views and the adapter, so they need the setup below.
        EventBus.getDefault().register(this);
        userEntity = UserUtils.getInstance(mContext).getUser();
        mPermissionsChecker = new PermissionsChecker(this);
        signFirstTips = getResources().getStringArray(R.array.sign_first_tips);
        Log.d("UserId", "userId=" + UserUtils.getInstance(mContext).getUser().getUserId());
        // Home-screen mode only. mUtils, mADialog and the alarm exist only in this mode, and the
        // code that uses them (handleDataUpdate and the authority dialog) is reached only when
        // isEntrance is 1.
        if (isEntrance == 1) {
            Log.e("log", "数据更新");
            //定位
            mUtils = new LocationUtils(SignActivity.this, mHandler);
            //应用更新
            if (AppUpdateManager.isUpdate(SignActivity.this)) {
                AppUpdateManager.init(SignActivity.this, false)
                        .checkAppUpdate();
            }
            //初始化dialog对象
            initNormalDialog();
            //初始化定时器
            initAlarmManager();
        }
        mSVProgressHUD = new SVProgressHUD(this);
        captureManager = new ImageCaptureManager(mContext);
        mLocationHelper = new LocationHelper();

        // Receives the fix started by the sign button. It first hides the progress HUD shown
        // there, which is why the remark dialog branch shows the HUD again before posting.
        mLocationHelper.initLocation(location -> {
            if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                mSVProgressHUD.dismiss();
            }
            // A null fix, or any error code other than 0 and 12, ends with a failure toast and no
            // check-in.
            if (location == null) {
                Log.d("location", "定位失败，caMapLocation is null");
                ToastUtils.showToast(mContext, "签到失败");
                return;
            }
            if (location.getErrorCode() == 0) {
                Log.d("location", location.getAddress());

                // These fields are what requestSignCreate posts, so they are filled before it is
                // called.
                checkPlace = location.getAddress();
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                // Straight-line distance in metres between the fix and the company point taken
                // from the config.
                float distance = calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(firmLatitude, firmLongitude));

                //判断是否在公司签到范围内
                if (distance < errorRange) {
                    // Inside the radius. Example with errorRange 200: a fix 150 m away reaches
                    // here, while one 250 m away opens SignOutsideActivity with request 1001,
                    // whose result is recorded in onActivityResult.
                    String curTime = TimeUtils.getCurTimeString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    int compareDate = DateUtils.compareDate(curTime, workTime, "HH:mm");
                    // The remark dialog appears only for the day's first check-in (adapter empty)
                    // and only when compareDate returns a positive value for the current time
                    // against workTime. Otherwise the check-in is sent at once with an empty
                    // remark.
                    if (mAdapter.getItemCount()==0&&compareDate > 0) {
                        //弹出提示
                        dialog = new SignRemarkDialog(mContext);
                        dialog.show();
                        // The left button sends without a remark and the right button sends the
                        // typed remark; both show the HUD again because the callback already
                        // dismissed it.
                        dialog.setOnLeftClick(() -> {
                            mSVProgressHUD.showWithStatus("正在签到");
                            remark = "";
                            //进行签到
                            requestSignCreate();
                        });
                        dialog.setOnRightClick((remark) -> {
                            mSVProgressHUD.showWithStatus("正在签到");
                            this.remark = remark;
                            //进行签到
                            requestSignCreate();
                        });
                    } else {
                        remark = "";
                        //进行签到
                        requestSignCreate();
                    }
                } else {
                    //跳转到外勤界面
                    readyGoForResult(SignOutsideActivity.class, 1001);
                }
            } else if (location.getErrorCode() == 12) {
                // Error code 12 shows the location tip dialog instead of the failure toast.
                new LocationTipDialog(mContext)
                        .showAnim(new ZoomInEnter())
                        .dismissAnim(new ZoomOutExit())
                        .show();
            } else {
                //定位失败
                Log.d("location", "定位失败" + "\n"
                        + "错误码:" + location.getErrorCode() + "\n"
                        + "错误信息:" + location.getErrorInfo() + "\n"
                        + "错误描述:" + location.getLocationDetail() + "\n");
                ToastUtils.showToast(mContext, "签到失败");

            }
        });


        // Cached for requestSignCreate and requestSignRecordList, which read this field rather
        // than asking UserUtils again.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        //获取企业签到配置信息
        requestSignConfig();


        mTitleBar.setTitle("签到");
        mTitleBar.setTitleColor(Color.parseColor("#333333"));
        mTitleBar.setTitleSize(18f);
        mTitleBar.setDividerColor(R.color.colorLine);

        if (isEntrance == 1) {
            mTitleBar.setLeftText("我的");
            // isHaima comes from the base class; switchSkin sets the title colours again at the
            // end of setup.
            if (isHaima) {
                mTitleBar.setLeftTextColor(getResources().getColor(R.color.font_color_haima));
            } else {
                mTitleBar.setLeftTextColor(getResources().getColor(R.color.colorBlue));
            }
            mTitleBar.setLeftTextColor(Color.parseColor("#666666"));

            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(ProfileActivity.class);
                }
            });
        } else {
            mTitleBar.setLeftImageResource(R.mipmap.ic_common_back);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        mTitleBar.setActionTextColor(Color.parseColor("#2FAFFF"));

        // Between 05:00 and 20:00 the going-to-work picture and daytime colours are used, and
        // otherwise the going-home picture; sex 1 selects the woman variant of either picture.
        if (betweenTime(5, 20)) {
            llContent.setBackgroundColor(Color.parseColor("#2fafff"));
            if (UserUtils.getInstance(mContext).getUser().getSex() == 1) {
                ivWorkState.setImageResource(R.mipmap.woman_go_work);
            } else {
                ivWorkState.setImageResource(R.mipmap.go_work);
            }


            /*set font color of date*/
            if (isHaima) {
                mWeekView.setTextColor(getResources().getColor(R.color.comonHaimabg));
            } else {
                mWeekView.setTextColor(Color.parseColor("#2FAFFF"));
            }

        } else {
            llContent.setBackgroundColor(Color.parseColor("#3e6185"));
            if (UserUtils.getInstance(mContext).getUser().getSex() == 1) {
                ivWorkState.setImageResource(R.mipmap.woman_go_home);
            } else {
                ivWorkState.setImageResource(R.mipmap.go_home);
            }

            /*set font color of date*/
            if (isHaima) {
                mWeekView.setTextColor(getResources().getColor(R.color.comonHaimabg));
            } else {
                mWeekView.setTextColor(Color.parseColor("#3E6185"));
            }
        }

        Calendar calendar = Calendar.getInstance();
        // The date parts shown below are computed in GMT+8, whatever the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));


        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        mTvDay.setText(day);

        mTvMonth.setText("/ " + month + "月");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), while the week view's index starts at
        // Monday, so Sunday maps to 6 and Monday to 0. On a Wednesday, week is "4" and index 2 is
        // checked.
        if ("1".equals(week)) {
            mWeekView.setChecked(6);
        } else if ("2".equals(week)) {
            mWeekView.setChecked(0);
        } else if ("3".equals(week)) {
            mWeekView.setChecked(1);
        } else if ("4".equals(week)) {
            mWeekView.setChecked(2);
        } else if ("5".equals(week)) {
            mWeekView.setChecked(3);
        } else if ("6".equals(week)) {
            mWeekView.setChecked(4);
        } else if ("7".equals(week)) {
            mWeekView.setChecked(5);
        }

        // Pull-to-refresh calls onRefresh, which reloads today's records from the server.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new SignRecordAdapter(mContext, -1);
        mRecyclerView.setAdapter(mAdapter);

        //查询数据表
        List<SignEntity> SignItemDataItems = KPApplication.getDaoSession().getSignEntityDao().queryBuilder()
                .where(SignEntityDao.Properties.UserId.eq(UserUtils.getInstance(mContext).getUser().getUserId()))
                .list();
        // Local cache of this user's check-ins, read before any network call so the list can show
        // at once.
        Log.d("Sign", "SignItemDataItems.size() = " + SignItemDataItems.size());
        if (SignItemDataItems != null && SignItemDataItems.size() > 0) {
            // Only the first stored row is checked. If its appCheckTime falls on an earlier
            // calendar day, the cache is treated as stale and every row in the table is deleted,
            // not just this user's rows. Example: a row from 23:50 the previous day gives a gap of
            // 1 and is cleared.
            if (getGapCount(TimeUtils.string2Date(SignItemDataItems.get(0).getAppCheckTime()), new Date()) > 0) {
                SignItemDataItems.clear();
                KPApplication.getDaoSession().getSignEntityDao().deleteAll();
            }
        }

        // No cached records: show a random tip, hide the timeline and pull today's list from the
        // server.
        if (SignItemDataItems.size() == 0) {
            ivSignStartTip.setVisibility(View.VISIBLE);
            //随机选取一条提示
            int randomTip = (int) (Math.random() * signFirstTips.length);
            ivSignStartTip.setText(signFirstTips[randomTip]);
            llLine.setVisibility(View.GONE);
            autoRefresh();
        } else {
            ivSignStartTip.setVisibility(View.GONE);
            // Rows are written in the reverse of the adapter's order: a new check-in goes to the
            // table end but the adapter top, and server lists are reversed before insert.
            // Reversing here restores display order.
            Collections.reverse(SignItemDataItems);
            mAdapter.addAll(SignItemDataItems);
            llLine.setVisibility(View.VISIBLE);
        }
        // Called last, so its title and llContent colours replace the time-of-day background set
        // above.
        switchSkin();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {

        // isHaima selects the alternative colour set and back icon, and the else branch applies
        // the default set; which left control is recoloured depends on isEntrance.
        if (isHaima) {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTitleBar.setTitleColor(getResources().getColor(R.color.font_color_haima));
            llContent.setBackgroundColor(Color.parseColor("#3e6185"));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));

            if (isEntrance == 1) {
                mTitleBar.setLeftTextColor(getResources().getColor(R.color.font_color_haima));
            } else {
                mTitleBar.setLeftImageResource(R.mipmap.ic_common_back_haima);
            }


        } else {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTitleBar.setTitleColor(Color.parseColor("#333333"));

            llContent.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));

            if (isEntrance == 1) {
                mTitleBar.setLeftTextColor(Color.parseColor("#666666"));
            } else {
                mTitleBar.setLeftImageResource(R.mipmap.ic_common_back);
            }

        }

    }

    /**
     * 方法描述：签到数据刷新通知
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(SignRefreshEvent event) {
        Log.e("UPDATE", "数据更新");
        // Only the home-screen instance reacts, because the refresh path ends in mUtils, which
        // exists only in that mode.
        if (isEntrance == 1) {
            onRequestLoginDatas();
        }
    }

    /**
     * Sends the session key and the local data-version markers together with the last saved
     * location. On success it merges selected fields of the reply into the saved user.
     */
    private void onRequestLoginDatas() {
        UserEntity userEntity = UserUtils.getInstance(mContext).getUser();
        HttpParams params = new HttpParams();
        params.put("sessionKey", userEntity.getSessionKey());
        params.put("version", "" + VersionUtils.getVersionCode(mContext));
        params.put("operBrandVersion", KPApplication.getDataCode().getOperBrandUpdate());
        params.put("baseBrandVersion", KPApplication.getDataCode().getBaseBrandUpdate());
        params.put("salesConsultantUpdate", KPApplication.getDataCode().getSalesConsultantUpdate());
        params.put("customerLevelVersion", KPApplication.getDataCode().getCustomerLevelUpdateValue());

        // Coordinates and region are whatever mHandler last stored in the config after a location
        // run.
        params.put("longitude", KPApplication.getConfig().getLongitude());
        params.put("latitude", KPApplication.getConfig().getLatitude());
        params.put("provinceLbs", KPApplication.getConfig().getProvince());
        params.put("cityLbs", KPApplication.getConfig().getCity());
        params.put("areaLbs", KPApplication.getConfig().getDistrict());
        OkHttpUtils.get("https://api.attendance.example/spark/rest/common/baseData/getDataUpdate")
                .params(params)
                .execute(new NotPromptCallback<String>(SignActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is parsed as a UserEntity with Gson, and a null result changes
                        // nothing.
                        UserEntity entity = new Gson().fromJson(s, UserEntity.class);
                        if (entity != null) {
                            handleDataUpdate(entity);
                        }
                    }
                });
    }

    /**
     * 保存最新数据
     *
     * @param mEntity
     */
    private void handleDataUpdate(UserEntity mEntity) {
        // Copies only these fields onto the logged-in user, leaving the others as they were, then
        // saves it.
        userEntity.setIsShowBookingCar(mEntity.getIsShowBookingCar());
        userEntity.setIsShowdeliveryCar(mEntity.getIsShowdeliveryCar());
        userEntity.setIsSingleDataAuthority(mEntity.getIsSingleDataAuthority());
        userEntity.setProvince(mEntity.getProvince());
        userEntity.setCity(mEntity.getCity());
        userEntity.setArea(mEntity.getArea());

        userEntity.setCompanyList(mEntity.getCompanyList());
        userEntity.setIsNeedGetLbs(mEntity.getIsNeedGetLbs());
        userEntity.setCallbackUpdateData(mEntity.getCallbackUpdateData());
        userEntity.setResourceUrlList(mEntity.getResourceUrlList());
        userEntity.setInsuranceChannelType(mEntity.getInsuranceChannelType());

        UserUtils.getInstance(mContext).saveUser(userEntity);

        // While the last run succeeded, the counter climbs from 0 to 20. The event that finds 20,
        // or any event after a failed run, resets it to 0 and restarts mUtils, so location reruns
        // on every 21st event at most. Example: heartbeat 19 becomes 20, and the next event
        // restarts location.
        if (KPApplication.getHeartbeat() < 20 && isLocation) {
            KPApplication.setHeartbeat(KPApplication.getHeartbeat() + 1);
        } else {
            KPApplication.setHeartbeat(0);
            mUtils.onStart();
        }

        // When PowerManager reports no permissions, the authority popup is anchored to the title
        // bar.
        if (PowerManager.hasAnyModulePermission(mContext)) {
            if (mADialog != null) {
                mADialog.showPopupWindow(mTitleBar);
            }
        }
    }

    /**
     * 初始化无权限Dialog
     */
    private void initNormalDialog() {
        // Its button stops the repeating alarm, then opens the main screen of the first role
        // PowerManager reports, checked in the order sales, proxy, finance, with insurance as the
        // fallback. It stores the matching aide value before finishing this screen.
        mADialog = new AuthorityDialog(mContext);
        mADialog.setOnReplaceClickListener(new AuthorityDialog.OnReplaceClickListener() {
            @Override
            public void onReplaceClick(View view) {
                if (am != null && sendIntent != null) {
                    am.cancel(sendIntent);
                }
                if (PowerManager.isSales(mContext)) {
                    KPApplication.getConfig().setCurrentAide(1);
                    readyGoThenKill(ISalesMainActivity.class);
                } else if (PowerManager.isProxy(mContext)) {
                    KPApplication.getConfig().setCurrentAide(2);
                    readyGoThenKill(AgencyMainActivity.class);
                } else if (PowerManager.isFinance(mContext)) {
                    KPApplication.getConfig().setCurrentAide(3);
                    readyGoThenKill(FinanceMainActivity.class);
                } else {
                    KPApplication.getConfig().setCurrentAide(5);
                    readyGoThenKill(InsuranceMainActivity.class);
                }
            }
        });
    }


    /**
     * 方法描述：初始化定时器
     */
    private void initAlarmManager() {
        Intent intentSend = new Intent("sign.update.ACTION_SEND");
        // Request code 1 with FLAG_UPDATE_CURRENT, so repeated calls reuse the same PendingIntent
        // and only refresh its extras.
        sendIntent = PendingIntent.getBroadcast(
                mContext, 1, intentSend, PendingIntent.FLAG_UPDATE_CURRENT);// 生成了事件
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling first drops any alarm left by an earlier instance before the new one is set.
        am.cancel(sendIntent);
        // Fires immediately and then every 180,000 ms (1000 * 60 * 3, three minutes), waking the
        // device.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System
                        .currentTimeMillis(),
                1000 * 60 * 3, sendIntent);
    }

    /**
     * 获取权限
     */
    @Override
    public void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            // Checked on every resume, so returning without granting the permissions opens
            // PermissionsActivity again.
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }


    /**
     * Compares minutes since midnight against an inclusive range. betweenTime(5, 20) is true from
     * 05:00 (300) through 20:00 (1200): at 19:30 the value 1170 passes, and at 20:01 the value
     * 1201 fails. Uses the device zone, unlike the GMT+8 date display.
     */
    private boolean betweenTime(int start, int end) {
        Calendar calendar = Calendar.getInstance();
        int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return currentTime >= (start * 60 + 0) && currentTime <= (end * 60);
    }

    /**
     * 有网环境下签到的本地缓存
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(final SignSearchEvent event) {
        // Follows the same record steps as the other check-in paths: insert on a new thread, add
        // at the top of the adapter and scroll there, then inform the user.
        final SignEntity signItemDB = event.getSignItemDB();
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveSignItemDataToDB(signItemDB);
            }
        }).start();
        ivSignStartTip.setVisibility(View.GONE);
        llLine.setVisibility(View.VISIBLE);
        mAdapter.add(signItemDB, 0);
        mRecyclerView.scrollToPosition(0);
        mAdapter.refersh();

        // Outside 05:00 to 20:00 a SignTipDialog replaces the success toast.
        if (!betweenTime(5, 20)) {
            new SignTipDialog(mContext, true)
                    .showAnim(new ZoomInEnter())
                    .dismissAnim(new ZoomOutExit()).show();
        } else {
            ToastUtils.showToast(mContext, "签到成功");
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The ripple runs only while the screen is visible; it is started here and stopped in
        // onStop.
        rippleBackground.startRippleAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        rippleBackground.stopRippleAnimation();
    }

    /**
     * 计算两个点之间的直线距离
     **/
    private float calculateLineDistance(LatLng mLatLng, LatLng mLatLng2) {
        // The result is in metres, the same unit as errorRange.
        return AMapUtils.calculateLineDistance(mLatLng, mLatLng2);
    }

    /**
     * 获取两个日期之间相差的天数
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 相差天数
     */
    private int getGapCount(Date startDate, Date endDate) {
        // Both dates are truncated to midnight before subtracting, so the result counts calendar
        // days rather than 24-hour spans. Times of 23:50 on one day and 00:10 on the next give 1,
        // while 00:10 and 23:50 on the same day give 0.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 方法描述：打开相机拍照签到
     */
    private void showCameraAction() {
        // Offline path: UseCameraActivity returns a File under "path" for request 1003, which
        // onActivityResult forwards to SignPhotoActivity.
        Intent intent = new Intent(mContext, UseCameraActivity.class);
        startActivityForResult(intent, 1003);
    }

    @OnClick({R.id.btnSave, R.id.btnSign, R.id.btnSignRecord})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                MobclickAgent.onEvent(SignActivity.this, "sign_setting");
                readyGo(SignSettingActivity.class);
                break;
            case R.id.btnSign:
                // -10 is set by requestSignConfig when the server refuses check-in; the button
                // then only shows that message.
                if (errorRange == -10) {
                    ToastUtils.showToast(mContext, errorMsg);
                    return;
                }
                if (NetUtils.isNetworkAvailable(mContext)) {
                    // Records the tap time here. requestSignCreate posts it and replaces it with
                    // serviceCheckTime from the reply when that is present.
                    appCheckTime = TimeUtils.getCurTimeString();
                    mSVProgressHUD.showWithStatus("正在签到");
                    // The result arrives in the LocationHelper callback registered in
                    // initViewsAndEvents.
                    mLocationHelper.startLocation();
                } else {
                    //离线
                    showCameraAction();
                }
                break;
            case R.id.btnSignRecord:
                MobclickAgent.onEvent(SignActivity.this, "sign_signin_record");
                //跳转签到record
                readyGo(SignRecordActivity.class);

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mData) {
        super.onActivityResult(requestCode, resultCode, mData);

        // Checked before the RESULT_OK switch: PERMISSIONS_DENIED from PermissionsActivity closes
        // this screen.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                finish();
            }
        }

        // Requests 1001 and 1002 return a finished check-in in the extras. Requests 1 and 1003
        // return a photo that is passed on to SignPhotoActivity as request 1002, so a photo
        // check-in comes through here twice.
        if (resultCode == RESULT_OK) {
            Bundle mBundle = null;
            SignEntity signItemDB = new SignEntity();
            if (mData != null) {
                mBundle = mData.getExtras();
            }
            Bundle mBundle_P = new Bundle();
            switch (requestCode) {
                case 1001:
                    //外勤签到
                    signItemDB.setAppCheckTime(mBundle.getString("appCheckTime"));
                    signItemDB.setCheckPlace(mBundle.getString("checkPlace"));
                    signItemDB.setPhotoUrl(mBundle.getString("photoUrl"));
                    signItemDB.setNetType(mBundle.getInt("netType"));
                    signItemDB.setCheckType(mBundle.getInt("checkType"));
                    signItemDB.setLongitude(mBundle.getDouble("longitude"));
                    signItemDB.setLatitude(mBundle.getDouble("latitude"));
                    signItemDB.setRemark(mBundle.getString("remark"));
                    signItemDB.setUploadMark(mBundle.getInt("uploadMark"));
                    signItemDB.setUserId(mBundle.getString("userId"));

                    // The insert runs on its own thread while the list is updated right away, so
                    // the table and the adapter are written independently.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveSignItemDataToDB(signItemDB);
                        }
                    }).start();
                    ivSignStartTip.setVisibility(View.GONE);
                    llLine.setVisibility(View.VISIBLE);
                    mAdapter.add(signItemDB, 0);
                    mRecyclerView.scrollToPosition(0);
                    mAdapter.refersh();

                    // Outside 05:00 to 20:00 a SignTipDialog replaces the success toast.
                    if (!betweenTime(5, 20)) {
                        new SignTipDialog(mContext, true)
                                .showAnim(new ZoomInEnter())
                                .dismissAnim(new ZoomOutExit()).show();
                    } else {
                        ToastUtils.showToast(mContext, "签到成功");
                    }
                    break;
                case 1002:
                    // Photo check-in result from SignPhotoActivity, recorded exactly like request
                    // 1001.
                    signItemDB.setAppCheckTime(mBundle.getString("appCheckTime"));
                    signItemDB.setCheckPlace(mBundle.getString("checkPlace"));
                    signItemDB.setPhotoUrl(mBundle.getString("photoUrl"));
                    signItemDB.setNetType(mBundle.getInt("netType"));
                    signItemDB.setCheckType(mBundle.getInt("checkType"));
                    signItemDB.setLongitude(mBundle.getDouble("longitude"));
                    signItemDB.setLatitude(mBundle.getDouble("latitude"));
                    signItemDB.setRemark(mBundle.getString("remark"));
                    signItemDB.setUploadMark(mBundle.getInt("uploadMark"));
                    signItemDB.setUserId(mBundle.getString("userId"));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveSignItemDataToDB(signItemDB);
                        }
                    }).start();
                    ivSignStartTip.setVisibility(View.GONE);
                    llLine.setVisibility(View.VISIBLE);
                    mAdapter.add(signItemDB, 0);
                    mRecyclerView.scrollToPosition(0);
                    mAdapter.refersh();
                    //离线
                    if (!betweenTime(5, 20)) {
                        new SignTipDialog(mContext, true)
                                .showAnim(new ZoomInEnter())
                                .dismissAnim(new ZoomOutExit()).show();
                    } else {
                        ToastUtils.showToast(mContext, "签到成功");
                    }
                    break;
                case 1:
                    // Acts only when the capture manager holds a photo path: it adds the photo to
                    // the gallery and sends the path on with source 1.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        //发送图片
                        mBundle_P.putInt("source", 1);
                        mBundle_P.putString("path", captureManager.getCurrentPhotoPath());
                        readyGoForResult(SignPhotoActivity.class, 1002, mBundle_P);
                    }
                    break;
                case 1003:
                    // UseCameraActivity stores the photo as a serializable File under "path"; its
                    // path string goes on to SignPhotoActivity with source 1.
                    Bundle mBundle_1003 = mData.getExtras();
                    File file = (File) mBundle_1003.getSerializable("path");
                    //发送图片
                    mBundle_P.putInt("source", 1);
                    mBundle_P.putString("path", file.getPath());
                    readyGoForResult(SignPhotoActivity.class, 1002, mBundle_P);
                    break;
            }
        }
    }

    /**
     * 保存签到记录到本地数据库
     *
     * @param entity
     */
    private void saveSignItemDataToDB(SignEntity entity) {
        // A plain insert with no duplicate check, called from background threads.
        KPApplication.getDaoSession().getSignEntityDao().insert(entity);
    }

    /**********定位签到相关**********/

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 开始定位
                case LocationUtils.MSG_LOCATION_START:
                    Log.e(TAG, "正在定位...");
                    break;
                // 定位完成
                case LocationUtils.MSG_LOCATION_FINISH:
                    Log.e(TAG, "完成定位");
                    // Stops location after a single fix, then keeps the coordinates and region in
                    // the config for the next onRequestLoginDatas call; isLocation follows the
                    // entity's error code.
                    AMapLocation loc = (AMapLocation) msg.obj;
                    mEntity = mUtils.getLocationStr(loc);
                    mUtils.onStop();
                    Log.e(TAG, "位置：" + mEntity.getAddress());

                    //暂存经纬度
                    KPApplication.getConfig().setLongitude(mEntity.getLongitude());
                    KPApplication.getConfig().setLatitude(mEntity.getLatitude());
                    KPApplication.getConfig().setProvince(mEntity.getProvince());
                    KPApplication.getConfig().setCity(mEntity.getCity());
                    KPApplication.getConfig().setDistrict(mEntity.getDistrict());

                    if (mEntity.getErrorCode() == 0) {
                        isLocation = true;
                        Log.e(TAG, "定位成功");
                    } else {
                        isLocation = false;
                        Log.e(TAG, "定位失败");
                    }
                    // Saves userEntity again; the location itself is kept in the config, not in
                    // this entity.
                    UserUtils.getInstance(mContext).saveUser(userEntity);
                    break;
                // 定位停止
                case LocationUtils.MSG_LOCATION_STOP:
                    Log.e(TAG, "定位停止");
                    break;
                default:
                    break;
            }
        }
    };

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    public void onRefresh() {
        //获取签到记录列表
        requestSignRecordList();
    }

    /**
     * Runs 100 ms later on the refresh layout's message queue rather than during
     * initViewsAndEvents; the started refresh reaches onRefresh through mOnRefreshListener.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**********数据交互**********/

    private String sessionKey;
    /**
     * State of one online check-in, filled by the sign button and the location callback and read
     * by requestSignCreate.
     */
    private double longitude;
    private double latitude;
    private String checkPlace;
    private int netType;
    private int checkType;
    private String remark;
    private String appCheckTime;
    private String photoUrl;
    private LocationHelper mLocationHelper;

    /**
     * Company point from requestSignConfig; the check-in distance is measured from here.
     */
    private double firmLongitude;
    private double firmLatitude;

    /**
     * 方法描述：获取企业签到配置接口
     */
    public void requestSignConfig() {
        // Sets the connect timeout on the shared OkHttpUtils instance, so it also applies to later
        // requests.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest getRequest = OkHttpUtils.get("https://api.attendance.example/spark/rest/attendance/getAttendanceConfig");
        getRequest.tag(this);
        getRequest.params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String strResult, Call call, Response response) {
                try {
                    JSONObject mJsonObject = new JSONObject(strResult);
                    // A missing code is read as 0 and treated as success.
                    int code = mJsonObject.optInt("code", 0);
                    String data = mJsonObject.optString("data", "") + "";
                    String msg = mJsonObject.optString("message", "");
                    if (code == 0) {
                        //解析到企业签到配置接口
                        SignConfig signConfig = new Gson().fromJson(data, SignConfig.class);
                        firmLongitude = signConfig.getLongitude();
                        firmLatitude = signConfig.getLatitude();
                        workTime = signConfig.getAmWorkTime();
                        // Levels 1 to 5 map to 50, 100, 200, 300 and 500 m, and any other level
                        // leaves errorRange unchanged. Example: level 4 gives a 300 m radius.
                        switch (signConfig.getErrorRange()) {
                            case 1:
                                errorRange = 50;
                                break;
                            case 2:
                                errorRange = 100;
                                break;
                            case 3:
                                errorRange = 200;
                                break;
                            case 4:
                                errorRange = 300;
                                break;
                            case 5:
                                errorRange = 500;
                                break;
                        }
                        // Also stores the company's check place name through UserUtils.
                        UserUtils.getInstance(mContext).saveSignName(signConfig.getCheckPlace());
                    } else if (code == 200134 || code == 200135) {
                        errorRange = -10;
                        errorMsg = msg;
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 有网签到
     **/
    private void requestSignCreate() {
        // Both are set to 1 on this online path; the outside and photo paths bring their own
        // values in the result extras.
        netType = 1;
        checkType = 1;
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("appCheckTime", appCheckTime);
        params.put("checkPlace", checkPlace);
        params.put("netType", netType + "");
        params.put("checkType", checkType + "");
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("remark", remark);

        PostRequest postRequest = OkHttpUtils.post("https://api.attendance.example/spark/rest/attendance/createCheckAttendanceItem");
        postRequest.tag(this);
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String strResult, Call call, Response response) {
                try {
                    // The HUD is dismissed on both success and error.
                    if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                        mSVProgressHUD.dismiss();
                    }
                    Log.d("++++++", strResult);
                    JSONObject mJsonObject = new JSONObject(strResult);
                    String msg = mJsonObject.optString("message", "");
                    int code = mJsonObject.optInt("code", 0);
                    String data = mJsonObject.optString("data", "") + "";
                    // On success, the server's serviceCheckTime replaces the tap time if the data
                    // parses, so the local record carries server time; without it, appCheckTime is
                    // kept.
                    if (code == 0) {
                        try {
                            JSONObject object = new JSONObject(data);
                            appCheckTime = object.optString("serviceCheckTime", appCheckTime);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // uploadMark is fixed at 1, as for records built from the server list, and
                        // the other fields come from the shared check-in state.
                        final SignEntity signItemDB = new SignEntity();
                        signItemDB.setAppCheckTime(appCheckTime);
                        signItemDB.setCheckPlace(checkPlace);
                        signItemDB.setPhotoUrl(photoUrl);
                        signItemDB.setNetType(netType);
                        signItemDB.setCheckType(checkType);
                        signItemDB.setLongitude(longitude);
                        signItemDB.setLatitude(latitude);
                        signItemDB.setRemark(remark);
                        signItemDB.setUploadMark(1);
                        signItemDB.setUserId(UserUtils.getInstance(mContext).getUser().getUserId());

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                saveSignItemDataToDB(signItemDB);
                            }
                        }).start();
                        ivSignStartTip.setVisibility(View.GONE);
                        llLine.setVisibility(View.VISIBLE);
                        mAdapter.add(signItemDB, 0);
                        mRecyclerView.scrollToPosition(0);
                        mAdapter.refersh();

                        if (!betweenTime(5, 20)) {
                            new SignTipDialog(mContext, true)
                                    .showAnim(new ZoomInEnter())
                                    .dismissAnim(new ZoomOutExit()).show();
                        } else {
                            ToastUtils.showToast(mContext, "签到成功");
                        }
                    } else {
                        // A non-zero code only shows the server message; nothing is stored.
                        ToastUtils.showToast(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                    mSVProgressHUD.dismiss();
                }
            }
        });
    }

    /**
     * 方法描述：请求签到记录列表
     */
    private void requestSignRecordList() {
        // Asks only for today's records, with the date in yyyy-MM-dd taken from the device clock.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("date", TimeUtils.getCurTimeString(mFormat));
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest getRequest = OkHttpUtils.get("https://api.attendance.example/spark/rest/attendance/getCheckAttendanceAndItem");
        getRequest.tag(this);
        getRequest.params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String strResult, Call call, Response response) {
                Log.d("sss", strResult);
                JSONObject mJsonObject = null;
                try {
                    mJsonObject = new JSONObject(strResult);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An unparseable body stops the refresh spinner and leaves the list unchanged.
                if (mJsonObject == null) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.refreshComplete();
                    }
                    return;
                }
                String msg = mJsonObject.optString("message", "");
                int code = mJsonObject.optInt("code", 0);

                // Records are merged only when the code is 0 and data holds a non-empty
                // lstCheckAttendanceItemPojo string; otherwise the list stays as it is.
                if (code == 0) {
                    if (mJsonObject.optJSONObject("data") != null && !TextUtils.isEmpty(mJsonObject.optJSONObject("data")
                            .optString("lstCheckAttendanceItemPojo"))) {
                        String lstCheckAttendanceItenPojo = mJsonObject.optJSONObject("data")
                                .optString("lstCheckAttendanceItemPojo");

                        Type tt = new TypeToken<List<SignInfo>>() {
                        }.getType();
                        List<SignInfo> mList = new Gson().fromJson(lstCheckAttendanceItenPojo, tt);

                        List<SignEntity> signItemList = signInfo2SignEntity(mList);
                        // There are three cases. An empty adapter shows the server list and stores
                        // it. A server list at least as long as the adapter replaces both the
                        // adapter and the whole table, every user included. A shorter server list
                        // keeps the local items and only refreshes, so with 3 shown and 2 returned
                        // nothing is replaced.
                        if (mAdapter.getItemCount() == 0 && signItemList != null) {
                            ivSignStartTip.setVisibility(View.GONE);
                            llLine.setVisibility(View.VISIBLE);
                            mAdapter.addAll(signItemList);

                            // The table receives the reverse of display order, which
                            // initViewsAndEvents reverses back when it reads the cache.
                            Collections.reverse(signItemList);

                            SignEntityDao SignItemDataMDao = KPApplication.getDaoSession().getSignEntityDao();
                            for (int i = 0; i < signItemList.size(); i++) {
                                SignItemDataMDao.insert(signItemList.get(i));
                            }

                        } else if (signItemList != null && signItemList.size() >= mAdapter.getItemCount()) {
                            mAdapter.replaceAll(signItemList);

                            SignEntityDao SignItemDataMDao = KPApplication.getDaoSession().getSignEntityDao();
                            SignItemDataMDao.deleteAll();
                            Collections.reverse(signItemList);
                            for (int i = 0; i < signItemList.size(); i++) {
                                SignItemDataMDao.insert(signItemList.get(i));
                            }

                        } else {
                            mAdapter.refersh();
                        }
                    }
                }

                // The refresh spinner is stopped on every path, including non-zero codes and empty
                // data.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });

    }

    /**
     * Maps server items to local entities using serviceCheckTime as the check time, uploadMark 1
     * and the current user's id; an empty list gives an empty result.
     */
    private List<SignEntity> signInfo2SignEntity(List<SignInfo> mList) {
        List<SignEntity> signItemList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SignInfo signInfo = mList.get(i);
            SignEntity signItemDB = new SignEntity();
            signItemDB.setAppCheckTime(signInfo.getServiceCheckTime());
            signItemDB.setCheckPlace(signInfo.getCheckPlace());
            signItemDB.setPhotoUrl(signInfo.getPhotoUrl());
            signItemDB.setNetType(signInfo.getNetType());
            signItemDB.setCheckType(signInfo.getCheckType());
            signItemDB.setLongitude(signInfo.getLongitude());
            signItemDB.setLatitude(signInfo.getLatitude());
            signItemDB.setRemark(signInfo.getRemark());
            signItemDB.setUploadMark(1);
            signItemDB.setUserId(UserUtils.getInstance(mContext).getUser().getUserId());
            signItemList.add(signItemDB);
        }
        return signItemList;
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0L;

    @Override
    public void onBackPressed() {
        // In pushed-screen mode (0) the screen just finishes. In home-screen mode, a second press
        // within 2000 ms sets the update flag and finishes every activity, while a later press
        // shows the hint again and restarts the window. Example: presses 1.5 s apart exit, and
        // presses 2.5 s apart do not.
        if (isEntrance == 0) {
            finish();
        } else {
            ToastUtils.showToast(mContext, "其它角色进入签到");
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(mContext, "再点击一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                KPApplication.setIsUpdate(true);
                ActivityManager.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both location clients; mUtils exists only in home-screen mode.
        mLocationHelper.destroyLocation();
        EventBus.getDefault().unregister(this);
        if (mUtils != null) {
            mUtils.onDestroy();
        }
        // For authorityType 0, a heartbeat of 20 makes the next handleDataUpdate restart location.
        if (userEntity.getAuthorityType() == 0) {
            KPApplication.setHeartbeat(20);
        }
        // Leaving the home screen sets the update flag again, and noLongerRemind clears it.
        if (isEntrance != 0) {
            KPApplication.setIsUpdate(true);
        }
    }

    @Override
    public void noLongerRemind() {
        // Called by UpdateDialog when the user opts out; clears the flag that onBackPressed and
        // onDestroy set.
        KPApplication.setIsUpdate(false);
    }
}
