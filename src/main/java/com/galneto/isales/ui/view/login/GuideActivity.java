/*
 * Shows a four-page guide banner that the user swipes through by hand, then routes onward when the
 * banner's jump control is tapped. The jump callback records that the app has been opened and
 * calls toRelevantActivity. That method reads the stored session key, the modify flags from both
 * UserUtils and KPApplication, and the agreement config. A signed-in user with either modify flag
 * set goes to the first main screen whose agreement matches, or to signing if none matches. Anyone
 * else goes to login.
 */
package com.galneto.isales.ui.view.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.AppIntroUtils;
import com.galneto.isales.library.utils.SystemBarHelper;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.JPushUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.banner.SimpleGuideBanner;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    /**
     * Injected by GuideActivity_ViewBinding, so it is null before binding and after unbind.
     */
    @BindView(R.id.mGuideView)
    SimpleGuideBanner mGuideView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }


    @Override
    protected void initThemeSkin() {
        // 不需要主题替换
    }

    @Override
    protected void initViewsAndEvents() {
        SystemBarHelper.immersiveStatusBar(this, 0);
        // 初始化
        initSimpleGuideBanner();
    }

    // 引导页使用（自定义）
    private void initSimpleGuideBanner() {
        // Both guide flags are set on the application class as soon as the banner is built, before
        // the user does anything, so later screens read them as true.
        KPApplication.setIsMissionGuide(true);
        KPApplication.setIsCustomerGuide(true);
        // Selected indicator is opaque white and unselected is white at alpha 0x88 (about 53%).
        // Auto scroll is off, so pages change only by swiping. startScroll comes last, after every
        // setting is applied.
        mGuideView.setSource(getUsertGuides())
                .setIndicatorSelectColor(Color.parseColor("#ffffff"))
                .setIndicatorUnselectColor(Color.parseColor("#88ffffff"))
                .setIndicatorCornerRadius(0)
                .setIndicatorWidth(25)
                .setIndicatorHeight(3)
                .barPadding(0, 25, 0, 25)
                .setAutoScrollEnable(false)
                .startScroll();
        // markOpenApp runs before routing, so the mark is recorded even though this activity is
        // finished by the navigation that follows.
        mGuideView.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                AppIntroUtils.getThis().markOpenApp(GuideActivity.this.getApplicationContext());
                toRelevantActivity();
            }
        });
    }

    /**
     * The order of the adds is the page order. A new list is built on every call.
     */
    private ArrayList<Integer> getUsertGuides() {
        ArrayList<Integer> mUserList = new ArrayList<>();
        mUserList.add(R.mipmap.guide_1);
        mUserList.add(R.mipmap.guide_2);
        mUserList.add(R.mipmap.guide_3);
        mUserList.add(R.mipmap.guide_4);
        return mUserList;
    }

    private void toRelevantActivity() {
        // Both parts must hold: a non-empty session key AND a modify flag from either store. For
        // example, a stored key with both flags false still goes to LoginActivity.
        if (!TextUtils.isEmpty(UserUtils.getInstance(this).getSessionKey()) && (UserUtils.getInstance(this).isModify() || KPApplication.isModify())) {
            JPushUtils.openAliasPush(getApplicationContext());
            // Agreements are tested in the order 1, 2, 3, 5 and the first true one wins. A config
            // with both 1 and 3 set therefore opens ISalesMainActivity.
            if (KPApplication.getConfig().isAgreement(1) ) {
                // ISales
                readyGoThenAnimKill(ISalesMainActivity.class);
            } else if (KPApplication.getConfig().isAgreement(2) ){
                // 代理记账
                readyGoThenAnimKill(AgencyMainActivity.class);
            } else if (KPApplication.getConfig().isAgreement(3) ){
                // 金融
                readyGoThenAnimKill(FinanceMainActivity.class);
            } else if (KPApplication.getConfig().isAgreement(5) ){
                // 保险
                readyGoThenAnimKill(InsuranceMainActivity.class);
            } else {
                // This is the fallback when no agreement matches. The current aide is set to 4 and
                // the sign screen is opened with isEntrance = 1, the same extra LoginActivity uses
                // for its flag 6.
                KPApplication.getConfig().setCurrentAide(4);
                Bundle bundle = new Bundle();
                bundle.putInt("isEntrance", 1);
                readyGoThenAnimKill(SignActivity.class, bundle);
            }
        } else {
            readyGoThenKill(LoginActivity.class);
        }
    }

}
