/*
 * Runs the finance home screen: a locked drawer holding a sliding menu, plus a bottom tab bar that
 * swaps three fragments in one container by hiding and showing them. initViewsAndEvents must run
 * first. It registers for events, loads the stored user, creates the location helper and the home
 * fragment, builds the authority dialog, starts a repeating broadcast alarm and adds the menu.
 * Each AgencyRefreshEvent triggers a server request whose reply handleDataUpdate merges into the
 * stored user; that method also decides when to relocate, reapplies access rules and may show the
 * authority dialog. The location Handler writes each fix into the shared app config, and the next
 * request sends it.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.NotPromptCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.manager.AppUpdateManager;
import com.galneto.isales.manager.MailListManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.agency.AgencyRefreshEvent;
import com.galneto.isales.ui.event.agency.FinanceEvent;
import com.galneto.isales.ui.event.agency.InsuranceEvent;
import com.galneto.isales.ui.event.agency.MatterEvent;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.common.fragment.SlidingMenuFragment;
import com.galneto.isales.ui.view.finance.fragment.FinanceChartFragment;
import com.galneto.isales.ui.view.finance.fragment.FinanceFragment;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.location.LocationEntity;
import com.galneto.isales.utils.location.LocationUtils;
import com.galneto.isales.utils.update.UpdateDialog;
import com.galneto.isales.widgets.pop.AuthorityDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FinanceMainActivity extends BaseBeforeActivity implements SlidingMenuFragment
        .OnCloseListener, UpdateDialog.OnNoLongerRemind {

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @BindView(R.id.flContainer)
    FrameLayout mFlContainer;
    @BindView(R.id.rbHome)
    RadioButton mRbHome;
    @BindView(R.id.rbStatement)
    RadioButton mRbStatement;
    @BindView(R.id.rbMainProfile)
    RadioButton mRbMainProfile;
    /**
     * The _haima buttons and group mirror the normal tab set one for one; switchSkin shows only
     * one of the two groups.
     */
    @BindView(R.id.rbHome_haima)
    RadioButton mRbHomeHaima;
    @BindView(R.id.rbStatement_haima)
    RadioButton mRbStatementHaima;
    @BindView(R.id.rbMainProfile_haima)
    RadioButton mRbMainProfileHaima;
    @BindView(R.id.rgMainTab_haima)
    RadioGroup mRgMainTabHaima;

    /**
     * The fragment last passed to changeFragment, null until the first call; it is used to hide
     * the previous tab and to skip reselecting the same one.
     */
    protected BaseBeforeFragment currentFragment; //当前显示的fragment
    private FinanceFragment mFinanceFragment;
    private FinanceChartFragment mFinanceChartFragment;
    private ProfileFragment mProfileFragment;
    private SlidingMenuFragment mSlidingMenuFragment;
    private AuthorityDialog mADialog;

    /**
     * am and sendIntent are kept together so the repeating broadcast can be cancelled from
     * onDestroy and from the authority dialog.
     */
    private AlarmManager am;
    private PendingIntent sendIntent;
    private UserEntity userEntity;
    private LocationUtils mUtils;
    /**
     * The latest converted fix, replaced each time the Handler receives a completed location.
     */
    private LocationEntity mEntity;

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 means the first
     * press always shows it.
     */
    private long exitTime = 0;

    //判断是否定位成功
    private boolean isLocation = false;


    /**
     * Receives status messages from LocationUtils, which is given this Handler in
     * initViewsAndEvents: 0 while locating, 1 with an AMapLocation in obj when done, 2 when
     * stopped; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //正在定位
                    Log.e(TAG, "正在定位...");
                    break;
                case 1:
                    //完成定位
                    Log.e(TAG, "完成定位");
                    AMapLocation location = (AMapLocation) msg.obj;
                    mEntity = mUtils.getLocationStr(location);
                    // The helper is stopped after one result, so another fix only happens when
                    // handleDataUpdate calls mUtils.onStart again.
                    mUtils.onStop();
                    Log.e(TAG, "位置：" + mEntity.getAddress());

                    // Coordinates and region are written to config even when the error code is
                    // nonzero; onGetUpdateUserInformation sends whatever is stored here.
                    KPApplication.getConfig().setLongitude(mEntity.getLongitude());
                    KPApplication.getConfig().setLatitude(mEntity.getLatitude());
                    KPApplication.getConfig().setProvince(mEntity.getProvince());
                    KPApplication.getConfig().setCity(mEntity.getCity());
                    KPApplication.getConfig().setDistrict(mEntity.getDistrict());

                    // Only error code 0 counts as success, and isLocation then lets
                    // handleDataUpdate skip relocating for a while.
                    if (mEntity.getErrorCode() == 0) {
                        isLocation = true;
                        Log.e(TAG, "定位成功");
                    } else {
                        isLocation = false;
                        Log.e(TAG, "定位失败");
                    }
                    // The Handler never changes userEntity itself, so this save persists it as it
                    // stands; location data lives in config, not in the user.
                    UserUtils.getInstance(mContext).saveUser(userEntity);
                    break;
                case 2:
                    //定位停止
                    Log.e(TAG, "定位停止");
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The update check runs only when AppUpdateManager.isUpdate allows it; noLongerRemind sets
        // the application update flag false, while initViewsAndEvents and a confirmed exit set it
        // true.
        if (AppUpdateManager.isUpdate(this)) {
            AppUpdateManager.init(this, false).checkAppUpdate();
        }
    }

    @Override
    public void noLongerRemind() {
        KPApplication.setIsUpdate(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finance_main;
    }

    @Override
    protected void initViewsAndEvents() {
        //更新
        KPApplication.setIsUpdate(true);

        // This registration pairs with the unregister in onDestroy; without it AgencyRefreshEvent
        // never reaches onEventMainThread and no refresh ever runs.
        EventBus.getDefault().register(this);
        // The drawer is locked closed so swiping cannot open it; onOpenDrawer is the only way it
        // opens.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Loaded once; handleDataUpdate mutates and saves this same object.
        userEntity = UserUtils.getInstance(this).getUser();
        // Order matters: handleDataUpdate calls mUtils.onStart and mFinanceFragment, so both must
        // exist before any refresh event arrives.
        mUtils = new LocationUtils(this, mHandler);
        initBottomMenu();
        initNormalDialog();
        initAlarmManager();
        initSlidingMenuFragment();
        switchSkin();
    }

    private void switchSkin(){
        // isHaima comes from the base class and picks which of the two tab groups is visible. Both
        // groups were checked on home and have listeners, so either one drives the same fragments.
        if(isHaima){
            rgMainTab.setVisibility(View.GONE);
            mRgMainTabHaima.setVisibility(View.VISIBLE);
        }
        else {
            rgMainTab.setVisibility(View.VISIBLE);
            mRgMainTabHaima.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Only fragments already created are told; tabs never opened are still null and are
        // skipped.
        if (mFinanceFragment != null) {
            mFinanceFragment.onNetChange(true);
        }
        if (mFinanceChartFragment != null) {
            mFinanceChartFragment.onNetChange(true);
        }
        if (mProfileFragment != null) {
            mProfileFragment.onNetChange(true);
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        if (mFinanceFragment != null) {
            mFinanceFragment.onNetChange(false);
        }
        if (mFinanceChartFragment != null) {
            mFinanceChartFragment.onNetChange(false);
        }
        if (mProfileFragment != null) {
            mProfileFragment.onNetChange(false);
        }
    }

    /**
     * 数据更新处理
     *
     * @param data
     */
    private void handleDataUpdate(UserEntity data) {
        // Copies just these fields onto the stored user instead of replacing it, so anything not
        // listed, such as the session key read for the request, keeps its local value.
        userEntity.setIsShowBookingCar(data.getIsShowBookingCar());
        userEntity.setIsShowdeliveryCar(data.getIsShowdeliveryCar());
        userEntity.setIsSingleDataAuthority(data.getIsSingleDataAuthority());
        userEntity.setProvince(data.getProvince());
        userEntity.setCity(data.getCity());
        userEntity.setArea(data.getArea());
        userEntity.setCompanyList(data.getCompanyList());
        userEntity.setIsNeedGetLbs(data.getIsNeedGetLbs());
        userEntity.setCallbackUpdateData(data.getCallbackUpdateData());
        userEntity.setAddFlux(data.getAddFlux());
        userEntity.setAddIntention(data.getAddIntention());
        userEntity.setVersionType(data.getVersionType());
        userEntity.setReportAuthority(data.getReportAuthority());
        userEntity.setProxyItemAuthority(data.getProxyItemAuthority());
        userEntity.setInsuranceAuthority(data.getInsuranceAuthority());
        userEntity.setFinancAuthority(data.getFinancAuthority());
        userEntity.setResourceUrlList(data.getResourceUrlList());
        userEntity.setInsuranceChannelType(data.getInsuranceChannelType());
        UserUtils.getInstance(mContext).saveUser(userEntity);
        //重新定位
        if (KPApplication.getHeartbeat() < 20 && isLocation) {
            KPApplication.setHeartbeat(KPApplication.getHeartbeat() + 1);
        } else {
            KPApplication.setHeartbeat(0);
            mUtils.onStart();
        }
        /**
         * 数据权限操作
         */
        try {
            // Any exception here is swallowed so the access control, dialog check and events below
            // still run.
            MailListManager.getInstance().onPerformOperation();
        } catch (Exception e) {

        }
        // Never null here, because initBottomMenu created it; the chart fragment is not asked to
        // reapply access.
        mFinanceFragment.onAccessControl();
        mSlidingMenuFragment.onAccessControl();

        if (mProfileFragment != null) {
            mProfileFragment.onUpdateUserInfo();
        }
        // A user without finance permission gets the authority dialog, whose replace button leaves
        // this screen.
        if (!PowerManager.isFinance(mContext)) {
            mADialog.showPopupWindow(getLoadingTargetView());
        }
        // These are posted after saveUser, so any subscriber that reads the stored user sees the
        // merged values.
        EventBus.getDefault().post(new InsuranceEvent());
        EventBus.getDefault().post(new MatterEvent());
        EventBus.getDefault().post(new FinanceEvent());
    }

    private void initAlarmManager() {
        //定时发送更新广播
        Intent send = new Intent("agency.update.ACTION_SEND");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every run, so
        // cancelling it first drops any earlier schedule and leaves a single repeating alarm.
        sendIntent = PendingIntent.getBroadcast(mContext, 0, send, PendingIntent.FLAG_UPDATE_CURRENT);
        am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sendIntent);
        // The first broadcast fires immediately, then every 180 * 1000 = 180000 ms (three
        // minutes), waking the device because of RTC_WAKEUP.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 180 * 1000, sendIntent);
    }

    /**
     * 底部菜单初始化
     */
    private void initBottomMenu() {
        // Both groups are checked on home before any listener is attached, so this does not
        // trigger a switch; the home fragment is shown directly below.
        rgMainTab.check(R.id.rbHome);
        mRgMainTabHaima.check(R.id.rbHome_haima);

        if (mFinanceFragment == null) {
            mFinanceFragment = new FinanceFragment();
        }
        changeFragment(R.id.flContainer, mFinanceFragment);
        // Fragments are created on first selection and then reused, so each tab keeps its state
        // between switches.
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHome:
                        /**友盟点击进入统计**/
                        MobclickAgent.onEvent(FinanceMainActivity.this, "fin_home");
                        if (mFinanceFragment == null) {
                            mFinanceFragment = new FinanceFragment();
                        }
                        changeFragment(R.id.flContainer, mFinanceFragment);
                        break;
                    case R.id.rbStatement:
                        if (mFinanceChartFragment == null) {
                            mFinanceChartFragment = new FinanceChartFragment();
                        }
                        changeFragment(R.id.flContainer, mFinanceChartFragment);
                        break;
                    case R.id.rbMainProfile:
                        if (mProfileFragment == null) {
                            mProfileFragment = ProfileFragment.getInstance(0);
                        }
                        changeFragment(R.id.flContainer, mProfileFragment);
                        break;
                }
            }
        });


        // Same switching for the alternate tab group; the two listeners must stay in step.
        mRgMainTabHaima.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHome_haima:
                        /**友盟点击进入统计**/
                        MobclickAgent.onEvent(FinanceMainActivity.this, "fin_home");
                        if (mFinanceFragment == null) {
                            mFinanceFragment = new FinanceFragment();
                        }
                        changeFragment(R.id.flContainer, mFinanceFragment);
                        break;
                    case R.id.rbStatement_haima:
                        if (mFinanceChartFragment == null) {
                            mFinanceChartFragment = new FinanceChartFragment();
                        }
                        changeFragment(R.id.flContainer, mFinanceChartFragment);
                        break;
                    case R.id.rbMainProfile_haima:
                        if (mProfileFragment == null) {
                            mProfileFragment = ProfileFragment.getInstance(0);
                        }
                        changeFragment(R.id.flContainer, mProfileFragment);
                        break;
                }
            }
        });
    }


    /**
     * Opens the left drawer only if it is closed; this call is the only way in, since swiping is
     * locked.
     */
    public void onOpenDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * 改变显示的内容 不会重新加载
     */
    public void changeFragment(int container, BaseBeforeFragment targetFragment) {
        // Reselecting the shown fragment returns early, so no transaction is built.
        if (targetFragment.equals(currentFragment)) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Fragments are added once with their class name as tag and are never removed, only
        // hidden, so their views and data survive tab switches.
        if (!targetFragment.isAdded()) {
            // 如果没有添加
            transaction.add(container, targetFragment, targetFragment.getClass()
                    .getName());
        }
        if (targetFragment.isHidden()) {
            // 如果已经被添加了，但是被隐藏了
            transaction.show(targetFragment);
        }
        // Example: going from home to statement, the chart fragment is not yet added, so it is
        // added, and the visible home fragment is hidden in the same transaction.
        if (currentFragment != null && currentFragment.isVisible()) {
            // 如果跳转前的fragment不为空，而且也是显示的状态
            transaction.hide(currentFragment); // 隐藏这个fragment
        }
        // currentFragment changes before commit runs, so a quick second call already compares
        // against the new target.
        currentFragment = targetFragment;
        transaction.commit();
    }


    private void initSlidingMenuFragment() {
        // replace keeps a single menu fragment in its slot; setOnCloseListener routes the menu's
        // onSelected back to this activity.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mSlidingMenuFragment = new SlidingMenuFragment();
        mSlidingMenuFragment.setOnCloseListener(this);
        transaction.replace(R.id.slidingMenuFragment, mSlidingMenuFragment);
        transaction.commit();
    }

    private void initNormalDialog() {
        mADialog = new AuthorityDialog(mContext);
        mADialog.setOnReplaceClickListener(new AuthorityDialog.OnReplaceClickListener() {
            @Override
            public void onReplaceClick(View v) {
                // Stops the update broadcasts before this screen is replaced.
                if (am != null && sendIntent != null) {
                    am.cancel(sendIntent);
                }
                // Users for whom hasAnyModulePermission holds are routed in order: sales, then proxy,
                // else insurance. Each route stores its aide code before replacing this screen;
                // everyone else goes to SignActivity with isEntrance 1 and aide code 4.
                if (PowerManager.hasAnyModulePermission(mContext)) {
                    if (PowerManager.isSales(mContext)) {//销售顾问
                        KPApplication.getConfig().setCurrentAide(1);
                        readyGoThenKill(ISalesMainActivity.class);
                    } else if (PowerManager.isProxy(mContext)) {//上牌专员
                        KPApplication.getConfig().setCurrentAide(2);
                        readyGoThenKill(AgencyMainActivity.class);
                    } else {
                        KPApplication.getConfig().setCurrentAide(5);
                        readyGoThenKill(InsuranceMainActivity.class);
                    }
                } else {
                    KPApplication.getConfig().setCurrentAide(4);
                    Bundle bundle = new Bundle();
                    bundle.putInt("isEntrance", 1);
                    readyGoThenKill(SignActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 接收更新事件
     */
    @Subscribe
    public void onEventMainThread(AgencyRefreshEvent event) {
        // Every event issues one request, with no deduplication of events close together.
        onGetUpdateUserInformation();
    }

    @Override
    public void onBackPressed() {
        //判断是否在两秒之内连续点击返回键，是则退出，否则不退出
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(mContext, "再点击一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            KPApplication.setIsUpdate(true);
            // The confirmed exit finishes every activity through ActivityManager after setting the
            // update flag back to true.
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onSelected(int checkedPosition) {
        mDrawerLayout.closeDrawers();
        // Positions 0, 1 and 3 store an aide code and replace this screen with the matching main
        // activity; any other position only closes the drawer.
        if (checkedPosition == 0) {
            KPApplication.getConfig().setCurrentAide(1);
            readyGoThenKill(ISalesMainActivity.class);
        } else if (checkedPosition == 1) {
            KPApplication.getConfig().setCurrentAide(2);
            readyGoThenKill(AgencyMainActivity.class);
        } else if (checkedPosition == 3) {
            KPApplication.getConfig().setCurrentAide(5);
            readyGoThenKill(InsuranceMainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the event subscription and cancels the alarm; sendIntent is set in the same
        // method as am, so it is never null here.
        EventBus.getDefault().unregister(this);
        if (am != null) {
            am.cancel(sendIntent);
        }
        if (mUtils != null) {
            mUtils.onDestroy();
        }
        // The shared counter is set to 20, so its next check against 20 fails and handleDataUpdate
        // relocates at once.
        KPApplication.setHeartbeat(20);
    }

    /**
     * 更新数据
     */
    private void onGetUpdateUserInformation() {
        // Reads the user fresh from storage instead of using userEntity; its session key
        // authenticates the request.
        final UserEntity data = UserUtils.getInstance(mContext).getUser();

        // Sends the app version code, the cached data-version markers and the last location the
        // Handler stored, which may come from a failed fix.
        HttpParams params = new HttpParams();
        params.put("sessionKey", data.getSessionKey());
        params.put("version", VersionUtils.getVersionCode(mContext) + "");
        params.put("operBrandVersion", KPApplication.getDataCode().getOperBrandUpdate());
        params.put("baseBrandVersion", KPApplication.getDataCode().getBaseBrandUpdate());
        params.put("salesConsultantUpdate", KPApplication.getDataCode().getSalesConsultantUpdate());
        params.put("customerLevelVersion", KPApplication.getDataCode().getCustomerLevelUpdateValue());
        params.put("longitude", KPApplication.getConfig().getLongitude());
        params.put("latitude", KPApplication.getConfig().getLatitude());
        params.put("provinceLbs", KPApplication.getConfig().getProvince());
        params.put("cityLbs", KPApplication.getConfig().getCity());
        params.put("areaLbs", KPApplication.getConfig().getDistrict());

        // tag(this) groups the request under this activity.
        OkHttpUtils.get("https://api.example/spark/rest/common/baseData/getDataUpdate")//
                .tag(this)//
                .params(params)//
                .execute(new NotPromptCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The whole reply is parsed as a UserEntity; a null result is skipped,
                        // otherwise handleDataUpdate merges it.
                        UserEntity data = new Gson().fromJson(s, UserEntity.class);
                        if (data != null) {
                            handleDataUpdate(data);
                        }
                    }
                });
    }

}
