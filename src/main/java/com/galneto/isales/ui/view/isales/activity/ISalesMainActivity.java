/*
 * Runs the sales home screen: a bottom tab bar, one of two RadioGroup layouts chosen by isHaima,
 * swaps four lazily created fragments in one container, beside a left sliding menu and a right
 * customer drawer. At start it loads four reference lists into the FilterDataUtil cache. Each
 * RefreshEvent sends a data-update request; its reply is merged into the cached UserEntity, only
 * lists whose version markers changed are refetched, and the fragments are told to refresh.
 * Location fixes reach mHandler and land in the app config, which that request sends. A repeating
 * alarm broadcast runs until destroy or a role switch.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.galneto.isales.R;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.NotJsonCallback;
import com.galneto.isales.http.callback.NotPromptCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.manager.AppUpdateManager;
import com.galneto.isales.manager.MailListManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.RefreshEvent;
import com.galneto.isales.ui.event.SelectedEvent;
import com.galneto.isales.ui.event.SwitchCompanyEvent;
import com.galneto.isales.ui.event.isales.RefreshCustomerSizeEvent;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.common.fragment.SlidingMenuFragment;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.available.AvailableVehicleActivity;
import com.galneto.isales.ui.view.isales.activity.calculator.CarBuyingCalculatorActivity;
import com.galneto.isales.ui.view.isales.activity.customer.FlowAddActivity;
import com.galneto.isales.ui.view.isales.activity.message.MassSMSActivity;
import com.galneto.isales.ui.view.isales.activity.more.CPInsuranceActivity;
import com.galneto.isales.ui.view.isales.activity.more.CPLoanActivity;
import com.galneto.isales.ui.view.isales.carsource.CarSourceActivity;
import com.galneto.isales.ui.view.isales.customer.CustomerAddActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerFragment;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.ui.view.isales.fragment.MissionFragment;
import com.galneto.isales.ui.view.isales.fragment.StatementFragment;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.ZoneUtils;
import com.galneto.isales.utils.location.LocationEntity;
import com.galneto.isales.utils.location.LocationUtils;
import com.galneto.isales.utils.update.UpdateDialog;
import com.galneto.isales.widgets.pop.AuthorityDialog;
import com.galneto.isales.widgets.pop.MoreWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ISalesMainActivity extends BaseBeforeActivity implements UpdateDialog.OnNoLongerRemind, MoreWindow.OnMoreClickListener,
  SlidingMenuFragment.OnCloseListener {
  /**
   * Shown from handleDataUpdate when PowerManager says the user is not a sales user; its replace
   * button moves the user to another main activity.
   */
  private AuthorityDialog mADialog;

  @BindView(R.id.rgMainTab)
  RadioGroup rgMainTab;
  @BindView(R.id.rgMainTabHaima)
  RadioGroup mRgMainTabHaima;
  @BindView(R.id.ibMainPlus)
  ImageButton ibMainPlus;
  @BindView(R.id.ibMainPlusHaima)
  ImageButton ibMainPlusHaima;
  @BindView(R.id.llDefault)
  LinearLayout mLlDefault;
  @BindView(R.id.llHaima)
  LinearLayout mLlHaima;
  @BindView(R.id.drawerLayout)
  DrawerLayout mDrawerLayout;
  /**
   * Both drawers are locked closed in initViewsAndEvents, so they open only through onOpenDrawer
   * and onOpenCustomerDrawer, never by a swipe.
   */
  @BindView(R.id.drawerCustomerLayout)
  public DrawerLayout mDrawerCustomerLayout;

  private SlidingMenuFragment mSlidingMenuFragment;
  public CustomerMenuFragment mCustomerMenuFragment;

  private static final int REQUEST_CODE = 1000;// 请求码

  /**
   * Static flag set true in initViewsAndEvents and false in onDestroy, so it is readable without a
   * reference to the activity.
   */
  public static boolean isForeground;

  private static final String[] PERMISSIONS = new String[]{
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.MODIFY_AUDIO_SETTINGS
  };

  private PermissionsChecker mPermissionsChecker; // 权限检测器

  private ACacheUitls mACacheUitls;
  /**
   * The fragment now shown in flContainer; changeFragment compares against it and hides it when
   * another tab is chosen.
   */
  protected BaseBeforeFragment currentFragment;

  private MissionFragment mMissionFragment;
  private CustomerFragment mCustomerFragment;
  private StatementFragment mStatementFragment;
  private ProfileFragment mProfileFragment;
  private MoreWindow mMoreWindow;
  private UserEntity userEntity;

  /**
   * Starts true and becomes false only when the screen opens without a network, so
   * onNetworkConnected reloads the reference lists once after such an offline start.
   */
  private boolean isNet = true;

  private LocationEntity mEntity;
  private LocationUtils mUtils;
  /**
   * Filled by getBundleExtras from the push payload and read by initOption to pick the first tab;
   * it stays null when there is no valid payload.
   */
  private String push_value_001;

  /**
   * Receives the states posted by LocationUtils, which is built with this handler:
   * MSG_LOCATION_START while locating, MSG_LOCATION_FINISH with a finished AMapLocation in msg.obj,
   * MSG_LOCATION_STOP when stopped.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void dispatchMessage(Message msg) {
      switch (msg.what) {
        case LocationUtils.MSG_LOCATION_START:
          Log.e(TAG, "正在定位...");
          break;
        case LocationUtils.MSG_LOCATION_FINISH:
          Log.e(TAG, "完成定位");
          AMapLocation location = (AMapLocation) msg.obj;
          // Converts the fix, then stops updates so only one fix is taken per start;
          // handleDataUpdate restarts them through mUtils.onStart.
          mEntity = mUtils.getLocationStr(location);
          mUtils.onStop();

          Log.e(TAG, "位置：" + mEntity.getAddress());

          // The coordinates and region go into the app config because onRequestLoginDatas reads
          // them from there as longitude, latitude and the province, city and area fields.
          KPApplication.getConfig().setLongitude(mEntity.getLongitude());
          KPApplication.getConfig().setLatitude(mEntity.getLatitude());
          KPApplication.getConfig().setProvince(mEntity.getProvince());
          KPApplication.getConfig().setCity(mEntity.getCity());
          KPApplication.getConfig().setDistrict(mEntity.getDistrict());

          // Error code 0 marks a good fix. isLocation then lets handleDataUpdate count heartbeats
          // instead of requesting a new fix on every update.
          if (mEntity.getErrorCode() == 0) {
            isLocation = true;
            Log.e(TAG, "定位成功");
          } else {
            isLocation = false;
            Log.e(TAG, "定位失败");
          }


          UserUtils.getInstance(mContext).saveUser(userEntity);

          break;
        case LocationUtils.MSG_LOCATION_STOP:
          Log.e(TAG, "定位停止");
          break;

      }
    }
  };

  /**
   * True only after a fix with error code 0; while false, every handleDataUpdate restarts
   * location.
   */
  private boolean isLocation = false;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_main;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);

    // The push payload is read under the key cn.jpush.android.EXTRA. When it is missing, the empty
    // string makes the tokenizer throw a JSONException, which is caught, so push_value_001 stays
    // null and the default tab is used.
    String push_value_str = extras.getString("cn.jpush.android.EXTRA");
    JSONObject push_value_json = null;
    try {
      push_value_json = (JSONObject) new JSONTokener(push_value_str == null ? "" : push_value_str).nextValue();
      // optString gives an empty string when the key is absent, which initOption treats like no
      // push.
      push_value_001 = push_value_json.optString("push_key_001");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the counter written in onSaveInstanceState; a fresh start keeps the field default
    // of 0.
    if (null != savedInstanceState) {
      mCustomVariable = savedInstanceState.getInt("variable", 0);
    }
    //运用广播 + am机制实现数据的定时更新
    initAlarmManager();
  }

  private int mCustomVariable = 0;

  @Override
  protected void onSaveInstanceState(Bundle outState) {

    outState.putInt("variable", mCustomVariable);
  }

  @Override
  protected void initViewsAndEvents() {
    // Registration comes first so the @Subscribe handlers below receive events from the fragments
    // created next; onDestroy unregisters.
    EventBus.getDefault().register(this);
    // The location helper must exist before handleDataUpdate can call mUtils.onStart on it.
    mUtils = new LocationUtils(this, mHandler);

    // The dialog is built before any data update, because handleDataUpdate may show it.
    initNormalDialog();
    initOption();
    initSlidingMenuFragment();
    initCustomerMenuFragment();
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    mDrawerCustomerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    mPermissionsChecker = new PermissionsChecker(this);
    isForeground = true;
    mACacheUitls = ACacheUitls.get(this);
    userEntity = UserUtils.getInstance(this).getUser();

    // Online: fetch the four reference lists now. Offline: record that and tell the existing
    // fragments, so onNetworkConnected knows to load later.
    if (NetUtils.isNetworkAvailable(mContext)) {
      loadData();
    } else {
      isNet = false;
      onNetworkDisConnected();
    }

    // Zone parsing runs on a plain background thread, off the main thread; nothing here waits for
    // it to finish.
    new Thread(new Runnable() {
      @Override
      public void run() {
        ZoneUtils.parseZone(mContext);
      }
    }).start();

    // Only one tab bar layout is visible; isHaima also decides which RadioGroup and plus button
    // the other methods use.
    if (!isHaima) {
      mLlDefault.setVisibility(View.VISIBLE);
      mLlHaima.setVisibility(View.GONE);
    } else {
      mLlDefault.setVisibility(View.GONE);
      mLlHaima.setVisibility(View.VISIBLE);
    }
  }

  private void initSlidingMenuFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    mSlidingMenuFragment = new SlidingMenuFragment();
    mSlidingMenuFragment.setOnCloseListener(this);
    // replace() puts the menu fragment into its drawer container; this activity receives its close
    // and selection callbacks through onSelected.
    fragmentTransaction.replace(R.id.slidingMenuFragment, mSlidingMenuFragment);
    fragmentTransaction.commit();
  }

  private void initCustomerMenuFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    mCustomerMenuFragment = new CustomerMenuFragment();
    // The customer drawer fragment is kept in a public field, and requestBrandSeries and
    // requestSalesConsultantByid call it to reload its lists after each cache update.
    fragmentTransaction.replace(R.id.customerMenuFragment, mCustomerMenuFragment);
    fragmentTransaction.commit();
  }

  private void initOption() {
    //根据推送来展示不同页面
    if (!TextUtils.isEmpty(push_value_001) && push_value_001.equals("push_value_001_zs")) {
      if (isHaima) {
        // The radio button is checked before the listeners below are attached, so the check starts
        // no listener, and changeFragment must be called here directly.
        mRgMainTabHaima.check(R.id.rbMainMissionHaima);
      } else {
        rgMainTab.check(R.id.rbMainMission);
      }
      if (null == mMissionFragment) {
        mMissionFragment = new MissionFragment();
      }
      changeFragment(R.id.flContainer, mMissionFragment);
    } else if (!TextUtils.isEmpty(push_value_001) && push_value_001.equals("push_value_001_ws")) {
      if (isHaima) {
        mRgMainTabHaima.check(R.id.rbMainStatementHaima);
      } else {
        rgMainTab.check(R.id.rbMainStatement);
      }
      if (null == mStatementFragment) {
        mStatementFragment = new StatementFragment();
      }
      changeFragment(R.id.flContainer, mStatementFragment);
    } else {
      if (isHaima) {
        mRgMainTabHaima.check(R.id.rbMainMissionHaima);
      } else {
        rgMainTab.check(R.id.rbMainMission);
      }
      if (null == mMissionFragment) {
        mMissionFragment = new MissionFragment();
      }
      changeFragment(R.id.flContainer, mMissionFragment);
    }

    // Each tab logs an analytics event, creates its fragment on first use and shows it. Fragments
    // are kept in fields, so going back to a tab reuses its instance and state.
    rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rbMainCustomer:
            MobclickAgent.onEvent(mContext, "bqy_customer");
            if (null == mCustomerFragment) {
              mCustomerFragment = new CustomerFragment();
            }
            // Entering the customer tab posts RefreshCustomerSizeEvent before the fragment is
            // shown, so subscribers can update customer counts.
            EventBus.getDefault().post(new RefreshCustomerSizeEvent());
            changeFragment(R.id.flContainer, mCustomerFragment);
            break;
          case R.id.rbMainMission:
            MobclickAgent.onEvent(mContext, "bqy_task");
            if (null == mMissionFragment) {
              mMissionFragment = new MissionFragment();
            }
            changeFragment(R.id.flContainer, mMissionFragment);
            break;
          case R.id.rbMainStatement:
            MobclickAgent.onEvent(mContext, "bqy_report");
            if (null == mStatementFragment) {
              mStatementFragment = new StatementFragment();
            }
            changeFragment(R.id.flContainer, mStatementFragment);
            break;
          case R.id.rbMainProfile:
            MobclickAgent.onEvent(mContext, "bqy_wd");
            if (null == mProfileFragment) {
              mProfileFragment = ProfileFragment.getInstance(0);
            }
            changeFragment(R.id.flContainer, mProfileFragment);
            break;
        }
      }
    });

    // Handles the same four tabs for the other layout, with the same events and the same shared
    // fragment instances.
    mRgMainTabHaima.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rbMainCustomerHaima:
            MobclickAgent.onEvent(mContext, "bqy_customer");
            if (null == mCustomerFragment) {
              mCustomerFragment = new CustomerFragment();
            }
            EventBus.getDefault().post(new RefreshCustomerSizeEvent());
            changeFragment(R.id.flContainer, mCustomerFragment);
            break;
          case R.id.rbMainMissionHaima:
            MobclickAgent.onEvent(mContext, "bqy_task");
            if (null == mMissionFragment) {
              mMissionFragment = new MissionFragment();
            }
            changeFragment(R.id.flContainer, mMissionFragment);
            break;
          case R.id.rbMainStatementHaima:
            MobclickAgent.onEvent(mContext, "bqy_report");
            if (null == mStatementFragment) {
              mStatementFragment = new StatementFragment();
            }
            changeFragment(R.id.flContainer, mStatementFragment);
            break;
          case R.id.rbMainProfileHaima:
            MobclickAgent.onEvent(mContext, "bqy_wd");
            if (null == mProfileFragment) {
              mProfileFragment = ProfileFragment.getInstance(0);
            }
            changeFragment(R.id.flContainer, mProfileFragment);
            break;
        }
      }
    });

  }

  public void onOpenDrawer() {
    if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
      mDrawerLayout.openDrawer(Gravity.LEFT);
    }
  }

  /**
   * position is not used; the right drawer opens only if it is not already open.
   */
  public void onOpenCustomerDrawer(int position) {
    if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
      mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
    }
  }

  public void onCloseDrawer() {
    mDrawerLayout.closeDrawers();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every onStart, so the update check repeats whenever the activity comes back to the
    // foreground, as long as AppUpdateManager allows it.
    if (AppUpdateManager.isUpdate(this)) {
      AppUpdateManager.init(this, false).checkAppUpdate();  //检测更新
    }
  }

  /**
   * Fetches all four reference lists without version checks; handleDataUpdate calls the same
   * requests only for lists whose markers changed.
   */
  private void loadData() {
    //请求客户级别
    requestCustomerLevel();
    //请求销售顾问名字
    requestSalesConsultant();
    //请求销售顾问ID
    requestSalesConsultantByid();
    //请求品牌车系
    requestBrandSeries();
  }

  private AlarmManager am;
  private PendingIntent sendIntent;

  private void initAlarmManager() {
    //广播机制
    Intent sendIntent = new Intent("isales.update.ACTION_SEND");
    // From API level S a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is used
    // there and FLAG_UPDATE_CURRENT on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      this.sendIntent = PendingIntent.getBroadcast(mContext, 0, sendIntent, PendingIntent.FLAG_IMMUTABLE);//Android 12 修改新配置
    } else {
      this.sendIntent = PendingIntent.getBroadcast(mContext, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // 开启间隔性的广播,3分钟
    am.cancel(this.sendIntent);
    // The first broadcast fires at once, then every 1000 × 60 × 3 = 180000 ms. RTC_WAKEUP wakes
    // the device for each one.
    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000L * 60 * 3, this.sendIntent);
  }

  /**
   * Sends the stored version markers and the last location. The server compares the markers and
   * returns new ones in the reply, which handleDataUpdate checks.
   */
  private void onRequestLoginDatas() {
    HttpParams params = new HttpParams();
    params.put("sessionKey", "" + UserUtils.getInstance(mContext).getSessionKey());
    params.put("version", "" + VersionUtils.getVersionCode(mContext));
    params.put("operBrandVersion", KPApplication.getDataCode().getOperBrandUpdate());
    params.put("baseBrandVersion", KPApplication.getDataCode().getBaseBrandUpdate());
    params.put("salesConsultantUpdate", KPApplication.getDataCode().getSalesConsultantUpdate());
    params.put("customerLevelVersion", KPApplication.getDataCode().getCustomerLevelUpdateValue());

    //提交地址
    params.put("longitude", KPApplication.getConfig().getLongitude());
    params.put("latitude", KPApplication.getConfig().getLatitude());
    params.put("provinceLbs", KPApplication.getConfig().getProvince());
    params.put("cityLbs", KPApplication.getConfig().getCity());
    params.put("areaLbs", KPApplication.getConfig().getDistrict());

    // The 10-second connect timeout is set on the shared OkHttpUtils instance, so it applies to
    // every request made through it, not only this one.
    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
    OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/common/baseData/getDataUpdate").tag(this)
            .params(params)
            .execute(new NotPromptCallback<String>(this, String.class) {
              @Override
              public void onSuccess(String body, Call call, Response response) {
                Log.e("update", "---------------  开始更新数据  ---------------");
                Gson gson = new Gson();
                // A body that parses to null only logs a failure; the cached user and caches are
                // left as they were.
                UserEntity entity = gson.fromJson(body, UserEntity.class);
                if (null != entity) {
                  handleDataUpdate(entity);
                } else {
                  Log.e("update", "---------------  数据更新失败  ---------------");
                }
              }
            });
  }


  private void handleDataUpdate(UserEntity entity) {
    Log.e("update", "---------------  数据更新中...  --------------");

    userEntity.getVersionType(); //获取之前的版本类型
    // Only the listed server fields are copied onto the cached userEntity; every other cached
    // field, such as the session, stays as it is.
    userEntity.setIsShowBookingCar(entity.getIsShowBookingCar());
    userEntity.setIsShowdeliveryCar(entity.getIsShowdeliveryCar());
    userEntity.setIsSingleDataAuthority(entity.getIsSingleDataAuthority());
    userEntity.setProvince(entity.getProvince());
    userEntity.setCity(entity.getCity());
    userEntity.setArea(entity.getArea());
    userEntity.setCompanyList(entity.getCompanyList());
    userEntity.setIsNeedGetLbs(entity.getIsNeedGetLbs());
    userEntity.setCallbackUpdateData(entity.getCallbackUpdateData());
    userEntity.setAddFlux(entity.getAddFlux());
    userEntity.setAddIntention(entity.getAddIntention());
    userEntity.setVersionType(entity.getVersionType());
    userEntity.setReportAuthority(entity.getReportAuthority());
    userEntity.setProxyItemAuthority(entity.getProxyItemAuthority());
    userEntity.setInsuranceAuthority(entity.getInsuranceAuthority());
    userEntity.setFinancAuthority(entity.getFinancAuthority());
    userEntity.setResourceUrlList(entity.getResourceUrlList());
    //车险渠道
    userEntity.setInsuranceChannelType(entity.getInsuranceChannelType());
    //销售单权限
    userEntity.setSalesOrderUnlockAuthority(entity.getSalesOrderUnlockAuthority());
    userEntity.setSalesOrderUnsubscribeAuthority(entity.getSalesOrderUnsubscribeAuthority());

    // The customer counts are kept in application-wide state, outside the user object.
    KPApplication.setCustomerSize(entity.getCustomerSize());
    KPApplication.setIntentionCustomerSize(entity.getIntentionCustomerSize());

    UserEntity.CallbackUpdateDataBean callbackBean = entity.getCallbackUpdateData();
    // Each list is refetched only when the server marker is non-empty and differs from the stored
    // one. For example, stored "3" and server "4" stores "4" and refetches; server "4" again skips
    // the request.
    if (!TextUtils.isEmpty(callbackBean.getOperBrandUpdate())) { // 品牌
      if (!callbackBean.getOperBrandUpdate().equals(userEntity.getOperBrandVersion())) {  //品牌车系
        userEntity.setOperBrandVersion(callbackBean.getOperBrandUpdate());
        // 保存到KPApplication
        KPApplication.getDataCode().setOperBrandUpdate(callbackBean.getOperBrandUpdate());
        requestBrandSeries();
      }
    }

    if (!TextUtils.isEmpty(callbackBean.getSalesConsultantUpdate())) {  //销售顾问刷新
      // A change of the consultant marker refreshes both consultant lists, the type 0 list and the
      // type 1 list.
      if (!callbackBean.getSalesConsultantUpdate().equals(userEntity.getSalesConsultantUpdate())) {
        userEntity.setSalesConsultantUpdate(callbackBean.getSalesConsultantUpdate());
        KPApplication.getDataCode().setSalesConsultantUpdate(callbackBean.getSalesConsultantUpdate());
        requestSalesConsultant();
        requestSalesConsultantByid();
      }
    }

    if (!TextUtils.isEmpty(callbackBean.getCustomerLevelUpdateValue())) {  //客户级别刷新
      if (!callbackBean.getCustomerLevelUpdateValue().equals(userEntity.getCustomerLevelUpdateValue())) {
        userEntity.setCustomerLevelUpdateValue(callbackBean.getCustomerLevelUpdateValue());
        KPApplication.getDataCode().setCustomerLevelUpdateValue(callbackBean.getCustomerLevelUpdateValue());
        requestCustomerLevel();
      }
    }

    // 通知通讯录重新加载数据
    MailListManager.getInstance().onPerformOperation();

    if (!TextUtils.isEmpty(callbackBean.getVersionUpdate())) {
      //需要更新,不再提示,判断最新版本号，通知更新
      KPApplication.isUpdate();
    }

    // Saved after all marker changes so the new versions persist. Later onRequestLoginDatas calls
    // read them back through KPApplication.getDataCode().
    UserUtils.getInstance(mContext).saveUser(userEntity);
    // Location is re-requested at most once per 21 updates while fixes succeed. From 0 the counter
    // climbs to 20, and the next update resets it and calls mUtils.onStart. After a failed fix,
    // every update restarts location.
    if (KPApplication.getHeartbeat() < 20 && isLocation) {
      KPApplication.setHeartbeat(KPApplication.getHeartbeat() + 1);
    } else {
      KPApplication.setHeartbeat(0);
      mUtils.onStart();
    }

    //接口更新完成后向页面的通知
    if (null != mMissionFragment) {
      mMissionFragment.onAccessControl();
    }

    // The sliding menu fragment is not null-checked, because initSlidingMenuFragment always
    // creates it in initViewsAndEvents.
    mSlidingMenuFragment.onAccessControl();
    if (null != mProfileFragment) {
      mProfileFragment.onUpdateUserInfo();
    }
    if (null != mStatementFragment) {
      mStatementFragment.onAuthorityManagement();
    }

    // 判断用户类型
    if (!PowerManager.isSales(mContext)) {
      // 非销售用户弹窗提示切换
      mADialog.showPopupWindow(getLoadingTargetView());
    }

    String resource = "";
    if (null != userEntity.getResourceUrlList()) {
      for (String info : userEntity.getResourceUrlList()) {
        resource += info + "  ,  ";
      }
    }
  }

  private void initNormalDialog() {
    mADialog = new AuthorityDialog(mContext);
    mADialog.setOnReplaceClickListener(new AuthorityDialog.OnReplaceClickListener() {
      @Override
      public void onReplaceClick(View view) {
        // The update alarm is stopped before leaving, because this activity is finished and will
        // not reach its own onDestroy cancel in time to matter.
        if (null != am && null != sendIntent) {
          am.cancel(sendIntent);
        }
        // The destination follows the user's permissions, checked in order: proxy, then finance,
        // then insurance. Users who do not pass hasAnyModulePermission go to the signing screen with
        // isEntrance set to 1.
        if (PowerManager.hasAnyModulePermission(mContext)) {
          if (PowerManager.isProxy(mContext)) {
            // 代办权限
            KPApplication.getConfig().setCurrentAide(2);
            readyGoThenKill(AgencyMainActivity.class);
          } else if (PowerManager.isFinance(mContext)) {
            // 金融权限
            KPApplication.getConfig().setCurrentAide(3);
            readyGoThenKill(FinanceMainActivity.class);
          } else {
            // 保险权限
            KPApplication.getConfig().setCurrentAide(5);
            readyGoThenKill(InsuranceMainActivity.class);
          }
        } else {
          // 跳入签单界面
          KPApplication.getConfig().setCurrentAide(4);
          Bundle bundle = new Bundle();
          bundle.putInt("isEntrance", 1);
          readyGoThenKill(SignActivity.class, bundle);
        }
      }
    });
  }

  @OnClick({
    R.id.ibMainPlus,
    R.id.ibMainPlusHaima
  })
  public void onClick(View view) {
    // Both plus buttons open the same popup; the tapped button is passed in as the anchor.
    switch (view.getId()) {
      case R.id.ibMainPlus:
        showMoreWindow(ibMainPlus);
        break;
      case R.id.ibMainPlusHaima:
        showMoreWindow(ibMainPlusHaima);
        break;
    }
  }

  @Override
  public void onSelected(int position) {
    mDrawerLayout.closeDrawers();
    if (position == 1) {
      KPApplication.getConfig().setCurrentAide(2);
      readyGoThenKill(AgencyMainActivity.class);
    } else if (position == 2) {
      KPApplication.getConfig().setCurrentAide(3);
      readyGoThenKill(FinanceMainActivity.class);
    } else if (position == 3) {
      KPApplication.getConfig().setCurrentAide(5);
      readyGoThenKill(InsuranceMainActivity.class);
    }
  }

  /**
   * Switches tabs by add, show and hide, never by replace, so each fragment's view stays alive.
   * For example, going from mission to customer the first time adds the customer fragment and
   * hides mission; going back shows the hidden mission fragment and hides customer.
   */
  public void changeFragment(int layout, BaseBeforeFragment newFragment) {
    // Choosing the tab already shown does nothing. An initial null currentFragment does not match,
    // so the first call always runs.
    if (newFragment.equals(currentFragment)) {
      return;
    }

    // 使用显示与隐藏切换,只使用add方法
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();

    if (!newFragment.isAdded()) {
      // The class name is used as the tag, which is why each fragment class is shown at most once
      // through these cached fields.
      transaction.add(layout, newFragment, newFragment.getClass().getName());
    }

    if (newFragment.isHidden()) {
      transaction.show(newFragment);
    }

    // A fragment that is not visible is left alone, so hide is never applied to one that is
    // already hidden.
    if (currentFragment != null && currentFragment.isVisible()) {
      transaction.hide(currentFragment);
    }

    currentFragment = newFragment;
    transaction.commit();
  }

  private void showMoreWindow(View v) {
    // The popup is created once and reused, and this activity receives its item clicks through
    // onMoreClick.
    if (mMoreWindow == null) {
      mMoreWindow = new MoreWindow(this);
      mMoreWindow.setOnMoreClickListener(this);
    }
    if (!mMoreWindow.isShowing()) {
      mMoreWindow.showMoreWindow(v);
    }
  }

  /**
   * Returns the plus button of whichever tab bar is visible.
   */
  public ImageButton getIbMainPlus() {
    if (isHaima) {
      return ibMainPlusHaima;
    } else {
      return ibMainPlus;
    }
  }

  @Subscribe
  public void onEventMainThread(SwitchCompanyEvent event) {
    // 切换公司后重新请求一次公用接口
    requestCustomerLevel();
    requestSalesConsultant();
    requestSalesConsultantByid();
    requestBrandSeries();
  }

  @Subscribe
  public void onEventMainThread(SelectedEvent event) {

  }

  @Subscribe
  public void onEventMainThread(RefreshEvent event) {
    onRequestLoginDatas();
  }

  private void requestCustomerLevel() {
    String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
    // With no session key none of these list requests are sent, and the cache keeps its old
    // contents.
    if (TextUtils.isEmpty(sessionKey)) return;
    Type listType = new TypeToken<List<CustomerLevel>>() {
    }.getType();
    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
    OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/common/baseData/getCustomerLevelList").tag(this)
            .params("sessionKey", "" + UserUtils.getInstance(mContext).getSessionKey())
            .execute(new NotJsonCallback<List<CustomerLevel>>(this, listType) {
              @Override
              public void onSuccess(List<CustomerLevel> list, Call call, Response response) {
                // The old cache is cleared only after a non-null list arrives, so a failed request
                // leaves the previous data in place.
                if (null != list) {
                  Log.e("update", ">>>>更新本地客户级别缓存");
                  FilterDataUtil.getInstance(mContext).removeCustomerLevel();
                  FilterDataUtil.getInstance(mContext).saveCustomerLevel(list);
                }
              }
            });
  }

  private void requestBrandSeries() {
    String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
    if (TextUtils.isEmpty(sessionKey)) return;
    Type listType = new TypeToken<List<CarBrand>>() {
    }.getType();
    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
    OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/common/car/getOperBrandDetail").tag(this)
            .params("sessionKey", "" + UserUtils.getInstance(mContext).getSessionKey())
            .execute(new NotJsonCallback<List<CarBrand>>(this, listType) {
              @Override
              public void onSuccess(List<CarBrand> list, Call call, Response response) {
                if (null != list) {
                  Log.e("update", ">>>>更新本地品牌车系缓存");
                  FilterDataUtil.getInstance(mContext).removeCar();
                  FilterDataUtil.getInstance(mContext).saveCar(list);
                  // The customer drawer reloads its car list from the fresh cache; this depends on
                  // initCustomerMenuFragment having run first.
                  mCustomerMenuFragment.onUpdateCarListData(true);
                }
              }
            });
  }

  public void requestSalesConsultant() {
    String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
    if (TextUtils.isEmpty(sessionKey)) return;
    Type listType = new TypeToken<List<SalesConsultant>>() {
    }.getType();
    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
    // type "0" asks for the list stored with saveSale, while requestSalesConsultantByid sends type
    // "1" and keeps its reply separately with saveSaleTwo.
    OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/common/baseData/getSalesConsultantList").tag(this)
            .params("sessionKey", "" + UserUtils.getInstance(mContext).getSessionKey())
            .params("type", "0")    // 筛选销售顾问
            .params("saleType", "1")    // 销售
            .execute(new NotJsonCallback<List<SalesConsultant>>(this, listType) {
              @Override
              public void onSuccess(List<SalesConsultant> list, Call call, Response response) {
                if (null != list) {
                  Log.e("update", ">>>>更新本地销售顾问缓存");
                  FilterDataUtil.getInstance(mContext).removeSale();
                  FilterDataUtil.getInstance(mContext).saveSale(list);
                }
              }
            });
  }

  public void requestSalesConsultantByid() {
    String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
    if (TextUtils.isEmpty(sessionKey)) return;
    Type listType = new TypeToken<List<SalesConsultant>>() {
    }.getType();
    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
    OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/common/baseData/getSalesConsultantList").tag(this)
            .params("sessionKey", "" + UserUtils.getInstance(mContext).getSessionKey())
            .params("type", "1")   // 筛选ID
            .params("saleType", "1")  //销售
            .execute(new NotJsonCallback<List<SalesConsultant>>(this, listType) {
              @Override
              public void onSuccess(List<SalesConsultant> list, Call call, Response response) {
                if (null != list) {
                  Log.e("update", ">>>>更新本地销售顾问缓存Two");
                  FilterDataUtil.getInstance(mContext).removeSaleTwo();
                  FilterDataUtil.getInstance(mContext).saveSaleTwo(list);
                  // Only the type 1 list refreshes the customer drawer's adviser data.
                  mCustomerMenuFragment.onUpdateAdviser(true);
                }
              }
            });
  }

  @Override
  public void noLongerRemind() {
    // Called by the update dialog's don't-remind-again option; it clears the update flag in
    // KPApplication.
    KPApplication.setIsUpdate(false);
  }

  @Override
  public void onMoreClick(View view, String type) {
    // The type strings come from MoreWindow. An unknown type does nothing.
    switch (type) {
      case "addFlow": // 新增客流
        readyGo(FlowAddActivity.class);
        break;
      case "addCustomer": // 新增客户
        readyGo(CustomerAddActivity.class);
        break;
      case "calculator": // 购车计算器
        readyGo(CarBuyingCalculatorActivity.class);
        break;
      case "car_source": // 车源
        readyGo(CarSourceActivity.class);
        break;
      case "loan": // 金融
        readyGo(CPLoanActivity.class);
        break;
      case "insurance": // 保险
        readyGo(CPInsuranceActivity.class);
        break;
      case "mass_sms": // 群发短信
        readyGo(MassSMSActivity.class);
        break;
      case "availableVehicle": // 可用车辆
        readyGo(AvailableVehicleActivity.class);
        break;
    }
  }

  @Override
  protected void onNetworkConnected(NetUtils.NetType type) {
    // Each fragment that has been created is told about the network state; tabs not yet opened
    // have no instance to notify.
    if (null != mMissionFragment) {
      mMissionFragment.onNetChange(true);
    }
    if (null != mCustomerFragment) {
      mCustomerFragment.onNetChange(true);
    }
    if (null != mStatementFragment) {
      mStatementFragment.onNetChange(true);
    }
    if (null != mProfileFragment) {
      mProfileFragment.onNetChange(true);
    }
    // The reload runs only after an offline start. onNetworkDisConnected never clears isNet, so a
    // later drop and reconnect does not reload.
    if (!isNet) {
      isNet = true;
      loadData();
    }
  }

  @Override
  protected void onNetworkDisConnected() {
    if (null != mMissionFragment) {
      mMissionFragment.onNetChange(false);
    }
    if (null != mCustomerFragment) {
      mCustomerFragment.onNetChange(false);
    }
    if (null != mStatementFragment) {
      mStatementFragment.onNetChange(false);
    }
    if (null != mProfileFragment) {
      mProfileFragment.onNetChange(false);
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    isForeground = false;
    // am is null only if initAlarmManager never ran.
    if (null != am) {
      am.cancel(sendIntent);
    }
    if (null != mUtils) {
      mUtils.onDestroy();
    }
    // Setting the heartbeat to 20 means the next handleDataUpdate takes its reset branch and asks
    // for a fresh location fix, instead of carrying on the old count.
    KPApplication.setHeartbeat(20);
  }

  private long exitTime = 0;

  @Override
  public void onBackPressed() {
    // An open popup takes the first back press, and closing it does not start the exit timer.
    if (null != mMoreWindow && mMoreWindow.isShowing()) {
      mMoreWindow.dismiss();
    } else {
      // Exiting takes two presses within 2000 ms. For example, presses at t and t + 1.5 s exit; a
      // second press at t + 2.5 s shows the toast again and restarts the window.
      if (System.currentTimeMillis() - exitTime > 2000) {
        // feedback to user
        ToastUtils.showToast(mContext, "再点击一次退出应用");
        // update exitTime
        exitTime = System.currentTimeMillis();
      } else {
        // The cached shop data is removed before every activity is finished, so the next launch
        // does not reuse it.
        mACacheUitls.remove("ThisShopData");
        ActivityManager.getInstance().finishAllActivity();
      }
    }
  }

}
