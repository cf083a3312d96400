/*
 * Lets the user edit the insurance details of an agency vehicle order: the condition, the start
 * date and the expiry date. The record arrives as a serialized DatasBean. getBundleExtras copies
 * the bean's values into four working fields, and loadData displays them. The pickers in onClick
 * then overwrite the working fields, and they reject a start date that comes after the expiry
 * date. Save requires both dates and posts the working fields to the server. On success it writes
 * them back into the bean, broadcasts an InsuranceEvent and returns the bean to the caller with
 * RESULT_OK.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.InsuranceEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.agency.InsuranceEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.agency.InsuranceUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 代理点车保险编辑页面
 */
public class EditInsuranceActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvInsuranceSituation)
    TextView tvInsuranceSituation;
    @BindView(R.id.tvInsuranceCompany)
    TextView tvInsuranceCompany;
    @BindView(R.id.tvStarting)
    TextView tvStarting;
    @BindView(R.id.tvExpire)
    TextView tvExpire;

    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;

    private String proxyOrderId;//代理车订单id
    private String insuranceStart;//投保起始时间
    private String insuranceEnd;//保险结束时间
    private String insuranceCondition;//投保情况
    /**
     * The bean received from the caller; it takes the edited values only after a successful save,
     * and it is what gets returned as the activity result.
     */
    private InsuranceEntity.DatasBean mDatasBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_insurance;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A DatasBean extra is required here. The working fields start from its values, so saving
        // without touching any picker resends the existing ones.
        mDatasBean = (InsuranceEntity.DatasBean) extras.getSerializable("DatasBean");
        proxyOrderId = mDatasBean.getId();
        insuranceStart = mDatasBean.getInsuranceStart();
        insuranceEnd = mDatasBean.getInsuranceEnd();
        insuranceCondition = mDatasBean.getInsuranceCondition();
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is blanked before setSupportActionBar so the action bar adds no title text of
        // its own next to the layout's tvTitle.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // loadData reads mDatasBean, which getBundleExtras filled.
        loadData();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from the base activity and chooses one of two colour sets for the toolbar,
        // the title and both buttons.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void loadData() {
        // The condition is stored as a numeric string and shown through InsuranceUtils' text
        // lookup. Integer.parseInt throws if the value is not numeric.
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceCondition())) {
            tvInsuranceSituation.setText("" + InsuranceUtils.getInsuranceConditionText(Integer.parseInt(mDatasBean.getInsuranceCondition())));
        }
        tvInsuranceCompany.setText("" + mDatasBean.getInsuranceCompanyName());
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceStart())) {
            // Only the first ten characters are shown, so a value shaped like "yyyy-MM-dd
            // HH:mm:ss" displays as "yyyy-MM-dd". A non-empty value shorter than ten characters
            // would throw.
            tvStarting.setText("" + mDatasBean.getInsuranceStart().substring(0, 10));
        } else {
            tvStarting.setText("");
        }
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceEnd())) {
            tvExpire.setText("" + mDatasBean.getInsuranceEnd().substring(0, 10));
        } else {
            tvExpire.setText("");
        }

    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.tvExpire, R.id.tvStarting, R.id.tvInsuranceSituation})
    public void onClick(View view) {
        // The keyboard is hidden before any action so it does not sit over the pickers.
        InputMethodUtils.closeSoftKeyboard(EditInsuranceActivity.this);
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                // Only the two dates are validated; the insurance condition may still be unset
                // when the request is sent.
                if (isCheck()) {
                    onSaveInsurance();
                }
                break;
            case R.id.tvExpire:
                PickViewUtils.selectDate(this, "保险到期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Dates are kept as "yyyy-MM-dd" strings, the same pattern that
                        // compareDate receives and that loadData's ten-character cut produces.
                        String time = DateUtils.getDate(date, "yyyy-MM-dd");

                        if (!TextUtils.isEmpty(insuranceStart)) {
                            // The picked expiry is kept unless compareDate(expiry, start) returns
                            // TYPE_BEFORE. Any other result, including the case where both dates are equal,
                            // is accepted. When no start is set yet, any date is accepted.
                            if (DateUtils.compareDate(time, insuranceStart, "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                                insuranceEnd = time;
                                tvExpire.setText("" + insuranceEnd);
                            } else {
                                ToastUtils.showToast(mContext, "不能小于投保起算日期");
                            }
                        } else {
                            insuranceEnd = time;
                            tvExpire.setText("" + insuranceEnd);
                        }

                    }

                    @Override
                    public void onTimeWithWeekSelected(String week) {
                    }
                });
                break;
            case R.id.tvStarting:
                PickViewUtils.selectDate(this, "投保起算", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String time = DateUtils.getDate(date, "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(insuranceEnd)) {
                            // Same check with the same argument order, expiry first. The picked
                            // start is rejected only when compareDate returns TYPE_BEFORE, so a start equal
                            // to the expiry is accepted.
                            if (DateUtils.compareDate(insuranceEnd, time, "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                                insuranceStart = time;
                                tvStarting.setText("" + insuranceStart);
                            } else {
                                ToastUtils.showToast(mContext, "必须小于保险到期日期");
                            }
                        } else {
                            insuranceStart = time;
                            tvStarting.setText("" + insuranceStart);
                        }

                    }

                    @Override
                    public void onTimeWithWeekSelected(String week) {
                    }
                });
                break;
            case R.id.tvInsuranceSituation:
                PickViewUtils.selectKeyValue(mContext, InsuranceUtils.getInsuranceCondition(), "投保情况", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the same list that fed the picker. The stored condition
                        // is that entry's id turned into a string, which is then parsed back to
                        // look up the display text.
                        insuranceCondition = InsuranceUtils.getInsuranceCondition().get(options1).getId() + "";
                        tvInsuranceSituation.setText("" + InsuranceUtils.getInsuranceConditionText(Integer.parseInt(insuranceCondition)));
                    }
                });
                break;
        }
    }

    //点击保存后调用接口
    private void onSaveInsurance() {
        HttpParams params = new HttpParams();
        // The values sent come from the working fields, not from the bean, so unsaved picker
        // changes are what the server receives.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("proxyOrderId", proxyOrderId);
        params.put("insuranceStart", insuranceStart);
        params.put("insuranceEnd", insuranceEnd);
        params.put("insuranceCondition", insuranceCondition == null ? "" : insuranceCondition);

        // The connect timeout is set on the shared OkHttpUtils instance just before this post.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils
                .post("https://api.example/spark/rest/proxy/saveInsuranceProxyDetail")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The bean takes the edited values only after the server accepts the save.
                        // Cancelling or a failed request leaves it as it was received.
                        mDatasBean.setInsuranceCondition(insuranceCondition);
                        mDatasBean.setInsuranceStart(insuranceStart);
                        mDatasBean.setInsuranceEnd(insuranceEnd);
                        // Listeners on the default EventBus are told of the change. The updated
                        // bean also goes back to the caller under the same "DatasBean" key it
                        // arrived with.
                        EventBus.getDefault().post(new InsuranceEvent());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DatasBean", mDatasBean);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private boolean isCheck() {
        // The start date is checked first, so when both dates are empty only the start-date
        // message is shown.
        if (TextUtils.isEmpty(insuranceStart)) {
            ToastUtils.showToast(mContext, "请选择投保起算日期");
            return false;
        } else if (TextUtils.isEmpty(insuranceEnd)) {
            ToastUtils.showToast(mContext, "请选择保险到期日期");
            return false;
        }
        return true;
    }
}
