/*
 * Shows one audit record handed in through the launching Bundle, then lets the user call or text
 * the customer, or open the customer's own page. getBundleExtras stores the record in mDataBean,
 * and initViewsAndEvents registers with EventBus, applies the toolbar skin and calls loadData,
 * which copies every field of the record into the bound views. When a CustomerEntity event
 * arrives, onEventMainThread writes the customer's changed fields into that same record and runs
 * loadData again, so mDataBean is the only state the views are drawn from. The EventBus
 * registration made at start is removed in onDestroy.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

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
import com.galneto.isales.bean.AuditListEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.DialAndMessagePw;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：审核 item 详情
 */
public class AuditDetailActivity extends BaseBeforeActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //-----------------------------toolbar----------

    @BindView(R.id.tvLeft)
    ImageButton mTvLeft;
    @BindView(R.id.toolbarTitle)
    TextView mtvTitle;

    //-----------------------------------------审核内容-----------------------------------------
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
    @BindView(R.id.tvFailRemarks)
    TextView tvFailRemarks;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.etRemarks)
    TextView etRemarks;

    //未购车型
    @BindView(R.id.rlFailCarType)
    LinearLayout rlFailCarType;
    //未跟进业务
    @BindView(R.id.rlSale)
    LinearLayout rlSale;


    /**
     * Every view is filled from this record, and the event handler edits it in place, so a later
     * loadData shows the edits without any new request.
     */
    private AuditListEntity.DatasBean mDataBean;
    private DialAndMessagePw mDialAndMessagePw;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audit_detail;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "data" extra must hold an AuditListEntity.DatasBean; anything else fails this cast,
        // and a missing extra leaves the record null for loadData.
        mDataBean = (AuditListEntity.DatasBean) extras.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        // Registering is what lets onEventMainThread receive CustomerEntity posts; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);
        //换肤
        switchSkin();
        loadData();
    }

    /**
     * 重新获取数据
     *
     * @param entity
     */
    @Subscribe
    public void onEventMainThread(CustomerEntity entity) {
        // Only the customer-profile fields are replaced; the audit fields (project, auditor, fail
        // type, result, suggestion) keep the values that came with the Bundle.
        mDataBean.setSex(entity.getSex());
        mDataBean.setCustomerName(entity.getName());
        mDataBean.setCompname(entity.getCompname());
        mDataBean.setTel(entity.getMobile());
        mDataBean.setModeName(entity.getModename());
        mDataBean.setLevel(entity.getLevel());
        mDataBean.setImgUrl(entity.getImg_url());

        loadData();
    }
    /**
     * 换肤
     */
    private void switchSkin() {
        // isHaima comes from the base class and switches the toolbar background, title colour and
        // back icon together, so all three always match.
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mtvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvLeft.setImageResource(R.mipmap.ic_common_back_haima);

        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mtvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvLeft.setImageResource(R.mipmap.ic_common_back);
        }
    }

    private void loadData() {

        //头像：占位和出错时显示性别对应的图片，包括男，女，未知；
        RequestOptions options = new RequestOptions();
        // The second argument is 1 when isHaima is set and 0 otherwise; the same sex-based image
        // serves as both placeholder and error image, so the avatar never shows blank.
        options.placeholder(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(mDataBean.getSex(), isHaima ? 1 : 0));

        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext)
                .load(mDataBean.getImgUrl())
                .apply(options)
                .into(ivCustomerIcon);

        // Appending "" turns a null level into the text "null" rather than passing null on.
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mDataBean.getLevel() + ""));

        // Names over 8 characters are cut to the first 8 plus "...", e.g. a 10-character name
        // "ABCDEFGHIJ" shows as "ABCDEFGH..."; an empty or null name shows as "".
        String tempName = "";
        if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
            tempName = mDataBean.getCustomerName() + "";
            if (tempName.length() > 8) {
                tempName = tempName.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText(tempName + "");

        // The + "" here and below makes a null value appear as the text "null".
        tvCompName.setText(mDataBean.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mDataBean.getLevel()) + "");

        tvIntentionModels.setText(mDataBean.getModeName() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mDataBean.getSex()));
        tvPhone.setText(mDataBean.getTel() + "");

        //-------------------------------------------------------------------------
        tvAuditName.setText(mDataBean.getAuditProject());
        tvAuditPerson.setText(mDataBean.getAuditUserName());

        // Fail type 0 shows 其它 and hides the car-model row, and 1 shows 已买 and fills that row from
        // getFModeName; any other value leaves the text and the row as they were before.
        if (mDataBean.getFailType() == 0) {//其它
            tvFailType.setText("其它");
            //未购车型
            rlFailCarType.setVisibility(View.GONE);
        } else if (mDataBean.getFailType() == 1) {//已购
            tvFailType.setText("已买");
            //未购车型
            rlFailCarType.setVisibility(View.VISIBLE);
            tvFailCarType.setText(mDataBean.getFModeName());
        }

        tvFailReason.setText(mDataBean.getFailTagName() + "");
        tvFailRemarks.setText(mDataBean.getRemark() + "");

        // Result 1 shows 通过 and hides the salesperson row, and 2 shows 不通过 with that row filled
        // from getSaleName; each branch sets visibility both ways because loadData can run again
        // after an event.
        if (mDataBean.getResult() == 1) {//通过
            tvResult.setText("通过");
            rlSale.setVisibility(View.GONE);
        } else if (mDataBean.getResult() == 2) {
            tvResult.setText("不通过");
            //未跟进
            rlSale.setVisibility(View.VISIBLE);
            tvSale.setText(mDataBean.getSaleName());
        }
        etRemarks.setText(mDataBean.getSuggestion());
    }

    /**
     * All four views reach this method through the debounced listeners set up in the binding
     * class.
     */
    @OnClick({R.id.btnPhone, R.id.tvLeft, R.id.ivCustomerIcon, R.id.btnMessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPhone:
                PhoneUtils.makePhoneCall(mContext, mDataBean.getTel());
                break;
            case R.id.btnMessage:
                PhoneUtils.sendTextMessages(mContext, mDataBean.getTel(), "");
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivCustomerIcon:
                Bundle bundleSet = new Bundle();
                bundleSet.putString("intentionCustomerId", mDataBean.getIntentionCustomerId());
                bundleSet.putString("level", mDataBean.getLevel());
                String level = mDataBean.getLevel();
                // Only a LevelO or LevelD customer whose user has version type 0 goes to
                // CustomerStandardActivity; every other case opens CustomerRecordActivity, and
                // both receive intentionCustomerId and level.
                if ("LevelO".equals(level) || "LevelD".equals(level)) {
                    if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                        readyGo(CustomerStandardActivity.class, bundleSet);
                    } else {
                        readyGo(CustomerRecordActivity.class, bundleSet);
                    }
                } else {
                    readyGo(CustomerRecordActivity.class, bundleSet);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to the finished activity and
        // delivering further events to it.
        EventBus.getDefault().unregister(this);
    }
}
