/*
 * Lets a user introduce one customer to a manager. On start it sends two requests using the
 * customer id from the extras. One asks for an existing introduction, and if one exists the screen
 * switches to a read-only summary with the confirm button disabled. The other fetches the
 * candidate users and keeps them as key/value pairs for the picker. Picking a manager stores its
 * id and name. Confirming posts them with the introduction date, then records an analytics event,
 * posts a customer refresh event and closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.ManagerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
* 类功能描述: 介绍客户给经理
*/
public class IntroductionManagerActivity extends BaseBeforeActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.tvManagerOne)
    TextView tvManagerOne;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvManagerTwo)
    TextView tvManagerTwo;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Read from the CustomerEntity extra and sent as intentionCustomerId on both intention
     * requests.
     */
    private String customerId;
    /**
     * Today's date as yyyy-MM-dd when no introduction exists. Otherwise it holds the first ten
     * characters of the stored date, which are only displayed.
     */
    private String introduceDate;
    /**
     * Set only by the picker, and onConfirm refuses to send while it is empty.
     */
    private String managerId;
    private String managerName;
    private List<MapEntity> mManagerList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_introduction_manager;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must pass a CustomerEntity under this key, and only its id is kept.
        CustomerEntity mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        customerId = mCustomerEntity.getId();
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        // The two requests are independent, and each callback writes only its own state.
        onRequestGetData();

        onRequestGetManager();
    }

    protected void initThemeSkin(){
        // isHaima chooses between two sets of toolbar colors and back icon.
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg:R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima:R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima:R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tvManagerOne, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvManagerOne:
                //选择经理
                if (mManagerList.size() == 0) {
                    ToastUtils.showToast(mContext, "没有可选经理！");
                    return;
                }
                PickViewUtils.selectKeyValue(IntroductionManagerActivity.this, mManagerList, "选择经理", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 is the index of the chosen row in mManagerList, so the key and
                        // the value come from the same entry.
                        managerId = mManagerList.get(options1).getKey();
                        managerName = mManagerList.get(options1).getValue();
                        tvManagerOne.setText(mManagerList.get(options1).getValue());
                    }
                });
                break;
            case R.id.btnConfirm:
                //确认介绍给经理
                onConfirm();
                break;
        }
    }

    /**
     * 类功能描述: 获取经理
     */
    private void onRequestGetManager() {
        String url = "https://api.example/spark/rest/common/baseData/getRoleUserList";
        OkHttpUtils.get(url)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("roleCode", "GSGLY,XSJL")
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is a JSON array of objects whose id and name fill Manager.
                        // Clearing first keeps a repeated response from duplicating entries.
                        Type type = new TypeToken<List<Manager>>() {
                        }.getType();
                        List<Manager> mList = new Gson().fromJson(s, type);
                        mManagerList.clear();
                        for(Manager entity: mList){
                            MapEntity mapEntity = new MapEntity(entity.id, entity.name);
                            mManagerList.add(mapEntity);
                        }

                    }
                });
    }

    /**
     * 类功能描述: 获取介绍经理信息
     */
    private void onRequestGetData() {
        String url = "https://api.example/spark/rest/intention/getMangerDetail";
        OkHttpUtils.get(url)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("intentionCustomerId", customerId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson yields null for a body of JSON null, and loadData treats that as no
                        // existing introduction.
                        ManagerEntity mManagerEntity = new Gson().fromJson(s, ManagerEntity.class);
                        loadData(mManagerEntity);
                    }
                });
    }


    /**
     * 类功能描述: 加载数据
     *
     * @param mEntity
     */
    private void loadData(ManagerEntity mEntity) {
        // A non-null entity means the customer was already introduced. The choice row is hidden,
        // the summary is shown, and the button is disabled so no second introduction is posted.
        if (mEntity != null) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            btnConfirm.setEnabled(false);
            btnConfirm.setText("已经介绍给经理");
            introduceDate = "";
            if(!TextUtils.isEmpty(mEntity.getIntroductionDate())) {
                // Keeps only the first ten characters of the stored date for display.
                introduceDate = mEntity.getIntroductionDate().substring(0,10);
            }
            tvManagerTwo.setText("介绍经理：" + mEntity.getManagerName());
            tvDate.setText("介绍日期：" + introduceDate);
        } else {
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.GONE);
            btnConfirm.setEnabled(true);
            btnConfirm.setText("确认介绍给经理");
            // No introduction yet, so today's date becomes the date that onConfirm sends.
            introduceDate = DateUtils.getDate("yyyy-MM-dd");
        }


    }

    /**
     * 类功能描述:  确认介绍给经理
     */
    private void onConfirm() {
        if (TextUtils.isEmpty(managerId)) {
            ToastUtils.showToast(mContext, "请选择介绍经理！");
            return;
        }
        String url = "https://api.example/spark/rest/intention/intentionManager";
        OkHttpUtils.post(url)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("intentionCustomerId", customerId)
                .params("introductionDate", introduceDate)
                .params("managerId", managerId)
                .params("managerName", managerName)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Records an analytics event for the introduction after the post succeeds.
                        MobclickAgent.onEvent(mContext, "add_jsjl");
                        // Posted on the default bus for any subscribers of RefreshCustomerTwoEvent
                        // before this screen closes.
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        finish();
                    }
                });
    }

    /**
     * Gson fills these public fields by matching JSON keys of the same names.
     */
    class Manager{
        public String id;
        public String name;
    }

}
