/*
 * Shows one audited order in detail: a customer card with avatar, level, name, sex, company, model
 * and phone, plus the order's amounts, source number, salesperson, auditor, suggestion, remark and
 * pass or fail result. The order arrives as a serialized OrderListEntity.DatasBean under the
 * "data" extra, and loadData copies it into the views. While the screen lives, it listens on the
 * default EventBus for CustomerEntity updates, merges them into the same bean and redraws. Taps
 * open the customer's record screen, dial or text the customer's phone, or open
 * OrderDetailsActivity for that customer.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseBeforeActivity {


    @BindView(R.id.tvAuditName)
    TextView tvAuditName;
    @BindView(R.id.tvAuditPerson)
    TextView tvAuditPerson;
    @BindView(R.id.tvFailType)
    TextView tvFailType;
    @BindView(R.id.tvFailCarType)
    TextView tvFailCarType;
    @BindView(R.id.tvFailReason)
    TextView tvFailReason;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.etRemarks)
    TextView etRemarks;
    @BindView(R.id.etSuggestion)
    TextView etSuggestion;
    @BindView(R.id.rlFailCarType)
    LinearLayout rlFailCarType;
    @BindView(R.id.rlSale)
    LinearLayout rlSale;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;
    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvCompName)
    TextView tvCompName;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvLeft)
    ImageButton mTvLeft;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    /**
     * Single source for every view. loadData and onClick dereference it without null checks, so
     * the launching screen must always supply the "data" extra. onEventMainThread changes it in
     * place.
     */
    private OrderListEntity.DatasBean mDataBean;


    @Override
    protected void getBundleExtras(Bundle extras) {
        mDataBean = (OrderListEntity.DatasBean) extras.getSerializable("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_done_detail;
    }

    private DialAndMessagePw mDialAndMessagePw;

    @Override
    protected void initViewsAndEvents() {
        // This registration pairs with the unregister in onDestroy. EventBus rejects registering
        // the same subscriber twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);
        loadData();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbarTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvLeft.setImageResource(R.mipmap.ic_common_back_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbarTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvLeft.setImageResource(R.mipmap.ic_common_back);
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerEntity customerEntity) {
        mDataBean.setSex(customerEntity.getSex());
        mDataBean.setCustomerName(customerEntity.getName());
        mDataBean.setCustomerTel(customerEntity.getMobile());
        mDataBean.setModeName(customerEntity.getModename());
        mDataBean.setLevel(customerEntity.getLevel());
        mDataBean.setImgUrl(customerEntity.getImg_url());
        loadData();
    }

    @SuppressLint("SetTextI18n")
    private void loadData() {
        // Placeholder and error both use the sex-based default avatar. The skin variant is chosen
        // with 1 when isHaima is set and 0 otherwise, and the loaded image is cropped to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0))
                .error(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0))
                .transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDataBean.getImgUrl()).apply(options).into(ivCustomerIcon);


        tvAuditName.setText("订单审批");

        // Despite their ids, tvAuditPerson shows the order amount, tvFailType the difference and
        // tvFailCarType the deal amount.
        tvAuditPerson.setText("￥" + NumberUtils.onAmountOfMoneyThree(mDataBean.getOrderAmount()));
        // The difference is the order amount minus the deal amount. For example, an order of
        // 120000 with a deal of 115000 gives 5000. It goes negative when the deal exceeds the
        // order.
        double jian = mDataBean.getOrderAmount() - mDataBean.getDealAmount();

        tvFailType.setText("￥" + NumberUtils.onAmountOfMoneyThree(jian));
        tvFailCarType.setText("￥" + NumberUtils.onAmountOfMoneyThree(mDataBean.getDealAmount()));
        tvFailReason.setText(mDataBean.getSourceNumber() + "");
        tvResult.setText(mDataBean.getSaleName() + "");
        etRemarks.setText(mDataBean.getAuditUserName() + "");
        etSuggestion.setText(mDataBean.getSuggestion() + "");
        // An empty or null remark leaves tvRemark with whatever text it already had, so a redraw
        // after an event keeps the earlier remark.
        if (!TextUtils.isEmpty(mDataBean.getRemark())) {
            tvRemark.setText(mDataBean.getRemark());
        }
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mDataBean.getLevel() + ""));
        // Names longer than 8 characters are cut: a 10-character name becomes its first 8
        // characters plus "...", and a name of exactly 8 stays whole. An empty or null name shows
        // blank.
        String name = "";
        if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
            name = mDataBean.getCustomerName() + "";
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText(name + "");
        tvCompName.setText(mDataBean.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mDataBean.getLevel()) + "");
        tvIntentionModels.setText(mDataBean.getModeName() + "");

        ivSex.setImageResource(CustomerUtils.getSexLabel(mDataBean.getSex()));
        tvPhone.setText(mDataBean.getCustomerTel() + "");
        // Result 1 shows pass and result 2 shows fail. Any other value leaves tvSale at its
        // current text.
        if (mDataBean.getResult() == 1) {
            tvSale.setText("通过");
        } else if (mDataBean.getResult() == 2) {
            tvSale.setText("不通过");
        }
    }


    @OnClick({R.id.tvLeft, R.id.ivCustomerIcon, R.id.btnPhone, R.id.btnMessage, R.id.btnOrder})
    public void onClick(View view) {
        // A fresh Bundle is made for every tap, and only the branches that navigate fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivCustomerIcon://客户详情
                bundle.putString("intentionCustomerId", mDataBean.getIntentionCustomerId());
                bundle.putString("level", mDataBean.getLevel());
                // LevelO and LevelD open CustomerStandardActivity only when the user's
                // versionType is 0. Every other combination, a null level too, opens
                // CustomerRecordActivity.
                if ("LevelO".equals(mDataBean.getLevel()) || "LevelD".equals(mDataBean.getLevel())) {
                    if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                        readyGo(CustomerStandardActivity.class, bundle);
                    } else {
                        readyGo(CustomerRecordActivity.class, bundle);
                    }
                } else {
                    readyGo(CustomerRecordActivity.class, bundle);
                }

                break;
            case R.id.btnPhone://打电话
                PhoneUtils.makePhoneCall(mContext, mDataBean.getCustomerTel());
                break;
            case R.id.btnMessage://发短信
                PhoneUtils.sendTextMessages(mContext, mDataBean.getCustomerTel(), "");
                break;
            case R.id.btnOrder:
                // The new CustomerEntity carries only id, name and level under the
                // "CustomerEntity" key. Its other fields are left unset.
                CustomerEntity entity = new CustomerEntity();
                entity.setId(mDataBean.getIntentionCustomerId());
                entity.setName(mDataBean.getCustomerName());
                entity.setLevel(mDataBean.getLevel());
                bundle.putSerializable("CustomerEntity", entity);
                readyGo(OrderDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops event delivery to this destroyed activity and lets EventBus drop its
        // reference to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
