/*
 * Lists the companies attached to the signed-in user and switches the session to the one the user
 * picks. compId starts as the user's current company and is replaced by the tapped row's id. After
 * the confirm dialog, that id is posted to the server. On success, the returned user replaces the
 * stored one, push aliases are reset, every open activity is finished, and the app restarts on a
 * main screen chosen by the user's role. KEY comes from the launching intent and decides whether
 * rows show the current-company mark.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.jpush.android.api.JPushInterface;

import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnAliasCallback;
import com.galneto.isales.manager.MessageManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 切换主体公司
 */

public class SwitchCompanyActivity extends BaseActivity {

    @BindView(R.id.mToolbar) ArthurToolbar mToolbar;
    @BindView(R.id.lvCompany) ListView lvCompany;
    private CompanyListAdapter mAdapter;

    private List<UserEntity.CompanyListBean> mListData = new ArrayList<>();

    private CustomDialog mSCDialog;
    /**
     * This holds the saved current company at first and then the last tapped row, even if the
     * dialog was dismissed. Both the adapter's check mark and the switch request read it.
     */
    private String compId;
    /**
     * Any value other than 0 leaves every row's ivCheck visibility exactly as it was inflated or
     * recycled.
     */
    private int KEY = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_company;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When the "key" extra is absent, the value falls back to 0, which means the
        // current-company mark is shown.
        KEY = extras.getInt("key", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initDialog();

        UserEntity userEntity = UserUtils.getInstance(mContext).getUser();
        compId = userEntity.getCompId();
        // The list is cleared before it is filled, so running this again does not add the
        // companies twice.
        mListData.clear();
        mListData.addAll(userEntity.getCompanyList());

        mAdapter = new CompanyListAdapter(this, mListData);
        lvCompany.setAdapter(mAdapter);
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext,isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima:R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initDialog() {
        mSCDialog = new CustomDialog(this, "确定选择？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCDialog.dismiss();
                // The dialog is dismissed on every button. Only btnConfirm sends the request; any
                // other button just closes it.
                if (R.id.btnConfirm == v.getId()) {
                    onRequestSwitchCompany();
                }
            }
        });
    }

    @OnItemClick(R.id.lvCompany)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is stored but not confirmed yet: the request only uses this id if the dialog's
        // confirm button is pressed.
        compId = mListData.get(position).getCompanyId();
        mSCDialog.show(view);
    }

    private void onRequestSwitchCompany() {
        // The request sends the current sessionKey together with the chosen compId. It is tagged
        // with this activity so that OkHttpUtils can look it up by that tag.
        PostRequest request = OkHttpUtils.post("https://restapi.company.example/spark/rest/userMgr/switchCompany")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("compId", compId);
        // This cast needs mContext to be an Activity, because DialogCallback takes one.
        request.execute(new DialogCallback<UserEntity>((Activity) mContext, UserEntity.class) {
            @Override
            public void onSuccess(UserEntity userEntity, Call call, Response response) {
                // The old user is removed before the new session key and user are stored, so
                // nothing from the previous company is left behind.
                UserUtils.getInstance(mContext).removeUser();
                KPApplication.setSessionKey(userEntity.getSessionKey()); // 保存sessionKey
                // The chosen company id is recorded on the new user entity before it is saved.
                userEntity.setBackupsCompId(compId); // 保存当前主体公司id
                UserUtils.getInstance(mContext).saveUser(userEntity);

                // 更新推送消息状态
                MessageManager.getInstance(mContext).saveJSJL(false);
                // Both message flags are reset to false for the new company.
                MessageManager.getInstance(mContext).saveSRGH(false);
                // 销毁所有Activity
                ActivityManager.getInstance().finishAllActivity();
                // 清除别名
                JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new OnAliasCallback());
                String userId = userEntity.getUserId();
                // Calling setAliasAndTags with "" clears the old alias, and then the new user's id
                // is set as the alias. An empty userId leaves no alias at all.
                if (userId.length() > 0) JPushInterface.setAliasAndTags(getApplicationContext(), userId, null, new OnAliasCallback());
                // When hasAnyModulePermission is true, the role checks run in order and the first match
                // wins: sales gives aide 1, proxy 2, finance 3, and anything else 5 with the
                // insurance screen. When it is false, the user goes to SignActivity with aide 4.
                if (PowerManager.hasAnyModulePermission(mContext)) {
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
                } else {
                    KPApplication.getConfig().setCurrentAide(4);
                    Bundle bundle = new Bundle();
                    // isEntrance=1 goes to SignActivity in the bundle.
                    bundle.putInt("isEntrance", 1);
                    readyGoThenKill(SignActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Renders each company name and, when KEY is 0, shows ivCheck only on the row whose id equals
     * compId.
     */
    class CompanyListAdapter extends BaseListAdapter<UserEntity.CompanyListBean> {

        public CompanyListAdapter(Context context, List<UserEntity.CompanyListBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is. Only a null convertView causes a new inflate.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_lv_company, parent, false);
            }
            TextView tvName = ViewHolder.get(convertView, R.id.tvCompanyName);
            TextView ivCheck = ViewHolder.get(convertView, R.id.ivCheck);
            UserEntity.CompanyListBean bean = getItem(position);
            tvName.setText(bean.getCompanyName());
            if (KEY == 0) {
                // With KEY at 0, both branches set visibility, so a recycled row never keeps the
                // previous row's mark.
                if (bean.getCompanyId().equals(compId)) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

}
