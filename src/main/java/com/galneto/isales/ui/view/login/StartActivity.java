/*
 * Splash screen that decides where the app opens. On first launch, tracked by a preferences flag,
 * it shows a privacy dialog and goes on only after agreement; otherwise it goes straight to
 * loading. Loading records the screen size, resets shared counters and starts ISalesService. After
 * one second it routes to GuideActivity, login, a main screen chosen by the user's agreements, or
 * signing. Every route goes through readyGoThenAnimKill, which finishes this activity so it never
 * stays on the back stack.
 */
package com.galneto.isales.ui.view.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galneto.isales.R;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.library.utils.AppIntroUtils;
import com.galneto.isales.library.utils.SystemBarHelper;
import com.galneto.isales.manager.AppUpdateManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.service.ISalesService;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.JPushUtils;
import com.galneto.isales.utils.UserUtils;

/**
 * 启动页
 */

public class StartActivity extends AppCompatActivity {

    private int launchMode;

    /**
     * Created in isFirst and used later by the agree button to persist the flag, so isFirst must
     * run before the dialog is shown.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        setContentView(R.layout.activity_start);
        
        boolean isFirst = isFirst();
        Log.e("XGY_TAG", "s onCreate: " + isFirst);

        if (!isFirst) {
            initProcessLoading();
        } else {
            initPrivacyDialog();
        }
    }

    /**
     * 获取启动标识
     */
    private boolean isFirst() {
        SharedPreferences sharedPreferences = getSharedPreferences("start_first", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as a first launch.
        boolean isFirst = sharedPreferences.getBoolean("is_first", true);
        editor = sharedPreferences.edit();
        return isFirst;
    }

    /**
     * 隐私政策弹窗
     */
    private void initPrivacyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_privacy, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setOnDismissListener(dialog1 -> {
                    // Dialog dismiss listeners are delivered through a posted message, so after
                    // agreement this runs once isPrivacy has already been set true and the
                    // activity stays; any other dismissal finishes this activity.
                    if (!KPApplication.isPrivacy) {
                        finish();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // Back finishes the activity and dismisses the dialog; returning false leaves the key
        // event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    dialog.dismiss();
                }
                return false;
            }
        });
        TextView tvContent = view.findViewById(R.id.tvContent);
        // If the policy text fails to parse, the dialog still shows, only without that text.
        try {
            tvContent.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            dialog.dismiss();
            // commit writes synchronously, so the flag is stored before application init and
            // loading start.
            editor.putBoolean("is_first", false);
            editor.commit();
            KPApplication.isPrivacy = true;
            KPApplication.getApp().init();
            initProcessLoading();
        });

        view.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            KPApplication.isPrivacy = false;
            dialog.dismiss();
            finish();
        });

        dialog.show();
    }

    //初始化操作
    private void initProcessLoading() {
        // launchMode is set synchronously here, before the delayed navigation reads it.
        initAttribute();
        //设置欢迎页面显示一秒，并跳转到对应页面
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Modes 1 and 2 lead to GuideActivity; 3 and any other value lead to
            // toRelevantActivity.
            if (launchMode == 1) {
                toGuideActivity();
            } else if (launchMode == 2) {
                toGuideActivity();
            } else if (launchMode == 3) {
                toRelevantActivity();
            } else {
                toRelevantActivity();
            }
        }, 1000);

        // Posted to this thread's looper, so the service starts after the current work finishes
        // and well before the one-second navigation.
        new Handler().post(this::openService);
    }



    //初始化model的公共属性
    private void initAttribute() {
        launchMode = AppIntroUtils.getThis().getLaunchMode(this);
        //获取屏幕尺寸
        WindowManager wm = getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        CommonData.screenWidth = dm.widthPixels;
        CommonData.screenHeight = dm.heightPixels;

        // Resets the two customer counters to zero each time this screen loads.
        KPApplication.setCustomerSize(0);
        KPApplication.setIntentionCustomerSize(0);
        AppUpdateManager.setIsUpdate(this, true);
    }

    //开启服务
    private void openService() {
        startService(new Intent(this, ISalesService.class));
    }

    //跳转到GuideActivity 启动1、2
    private void toGuideActivity() {
        readyGoThenAnimKill(GuideActivity.class);
    }

    //跳转到相关页面
    private void toRelevantActivity() {
        // Without a session key the user goes to login; with one, login is still shown unless a
        // modify flag is set on the user or the application.
        if (TextUtils.isEmpty(UserUtils.getInstance(this).getSessionKey())){ // 没有SessionKey直接跳转登录页面
            //进入登录页面
            readyGoThenAnimKill(LoginActivity.class);
        }else{
            // 判断 更改密码是否已跳过或已经更改密码
            if (UserUtils.getInstance(this).isModify() || KPApplication.isModify()){
                JPushUtils.openAliasPush(getApplicationContext());
                // When the stored current aide is -1, initJurisdiction assigns one before routing.
                if (KPApplication.getConfig().getCurrentAide() == -1){
                    initJurisdiction();
                }

                // The first agreement found among 1, 2, 3 and 5 picks the main screen; with none,
                // the current aide becomes 4 and SignActivity opens with isEntrance set to 1.
                if (KPApplication.getConfig().isAgreement(1)){ // ISales
                    readyGoThenAnimKill(ISalesMainActivity.class);
                }else if (KPApplication.getConfig().isAgreement(2)){ // AgencyAide
                    readyGoThenAnimKill(AgencyMainActivity.class);
                }else if (KPApplication.getConfig().isAgreement(3)){ // FinanceAide
                    readyGoThenAnimKill(FinanceMainActivity.class);
                } else if (KPApplication.getConfig().isAgreement(5)) {
                    readyGoThenAnimKill(InsuranceMainActivity.class);
                } else { // 前往签约
                    KPApplication.getConfig().setCurrentAide(4);
                    Bundle bundle =new Bundle();
                    bundle.putInt("isEntrance",1);
                    readyGoThenAnimKill(SignActivity.class, bundle);
                }
            }else{
                readyGoThenAnimKill(LoginActivity.class);
            }
        }
    }

    /**
     * 初始化权限
     */
    private void initJurisdiction(){
        // When hasAnyModulePermission is true, the aide is chosen by role in a fixed order: sales gives
        // 1, proxy 2, finance 3, otherwise 5; when it is false the aide is set to 4.
        if(PowerManager.hasAnyModulePermission(this)){
            //缺省权限配置顺序
            if(PowerManager.isSales(this)){//是内勤缺省进入内勤
                KPApplication.getConfig().setCurrentAide(1);
            }else if(PowerManager.isProxy(this)){//是代理人缺省进入代理人
                KPApplication.getConfig().setCurrentAide(2);
            }else if(PowerManager.isFinance(this)){//是金融缺省进入金融
                KPApplication.getConfig().setCurrentAide(3);
            }else {
                KPApplication.getConfig().setCurrentAide(5);
            }
        }else{
            KPApplication.getConfig().setCurrentAide(4);
        }
    }

    /**
     * 跳转到指定界面 - 无传递值
     */
    protected void readyGoThenAnimKill(Class<?> target) {
        readyGoThenAnimKill(target, null);
    }

    /**
     * 跳转到指定界面 - 传递值
     */
    protected void readyGoThenAnimKill(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(StartActivity.this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The transition override must follow startActivity to apply to this switch, and finish
        // removes the splash so back does not return to it.
        overridePendingTransition(R.anim.hold_in, R.anim.hold_out);
        finish();
    }
}
