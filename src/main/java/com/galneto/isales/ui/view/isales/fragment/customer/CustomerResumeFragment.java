/*
 * Shows a customer summary: avatar, level, name, company, phone, the next follow-up or visit date,
 * and for LevelD customers a vehicle archive block with insurance and warranty end dates. The host
 * pushes data through onLoadCustomerData, which stores the customer and process status, fills the
 * top area through loadCustomerData, and then chooses which pager to show from the level string.
 * Both pagers and their child fragments are built once and reused, so later calls only refresh
 * state through updateState, isVisibility and loadData. Clicks route through onClick to calls,
 * texts, comments, archive editing, or a server fetch that opens the edit screen.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.ProcessStatus;
import com.galneto.isales.bean.customer.CarRecordInfoEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CommentRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerDetailsActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CarArchiveActivity;
import com.galneto.isales.ui.view.isales.customer.CustomerEditActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ConflictViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 客户概要界面
 */

public class CustomerResumeFragment extends BaseBeforeFragment {

    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;               //客户头像
    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;              //客户级别
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;                //客户姓名
    @BindView(R.id.ivSex)
    ImageView ivSex;                        //性别
    @BindView(R.id.tvCompName)
    TextView tvCompName;                    //企业名称
    @BindView(R.id.tvLabel)
    TextView tvLabel;                       //意向车型/拥有车型/客户标签：
    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;             //意向车型 显示
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDateTitle)
    TextView tvDateTitle;
    /**
     * Filled by CustomerUtils.setSurplus with the time left until the next follow-up or visit
     * date.
     */
    @BindView(R.id.tvSurplus)
    TextView tvSurplus;
    /**
     * Hidden for LevelF and LevelT customers and shown for every other level.
     */
    @BindView(R.id.llNextTrackDateLayout)
    LinearLayout llNextTrackDateLayout;

    /** 档案信息*/
    @BindView(R.id.tvVehicleFile)
    TextView tvVehicleFile;                 //车辆档案(车牌号)
    @BindView(R.id.tvInsuranceDate)
    TextView tvInsuranceDate;               //保险到期
    @BindView(R.id.tvInsuraceLastDate)
    TextView tvInsuraceLastDate;            //保险到期剩余时间
    @BindView(R.id.tvGuaranteeDate)
    TextView tvGuaranteeDate;               //保修
    @BindView(R.id.tvGuaranteeLastDate)
    TextView tvGuaranteeLastDate;           //保修剩余时间

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ConflictViewPager mViewPager;
    @BindView(R.id.viewpagerTwo)
    ConflictViewPager mViewPagerTwo;    //内容的 viewpager
    @BindView(R.id.vLine1)
    View vLine1;     //线
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.btnArchivesEdit)
    FrameLayout btnArchivesEdit;            //编辑
    @BindView(R.id.btnArchivesSupply)
    LinearLayout btnArchivesSupply;         //补充档案
    @BindView(R.id.llArchivesMaintain)
    LinearLayout llArchivesMaintain;        //售后维护
    @BindView(R.id.btnComment)
    FrameLayout btnComment;                 //批注动作

    /**
     * Null until onLoadCustomerData accepts a customer, which is why every click case checks it
     * first.
     */
    private CustomerEntity mEntity;         //客户实例
    /**
     * Taken from the process status; null means the customer has no vehicle archive, so the supply
     * button shows instead of the edit button.
     */
    private CarRecordInfoEntity mCREntity;  //车辆档案实体

    /**
     * Built lazily; a non-null adapter means its pager and child fragments already exist and must
     * not be built again.
     */
    private SimpleViewPagerAdapter mViewPagerAdapter;
    private SimpleViewPagerAdapter mViewPagerAdapterTwo;

    private OrderProfileFragment mOrderProfileFragment; //订单轮廓
    private SalesProcessFragment mSalesProcessFragment; //销售流程
    private SalesProcessFragment mSalesProcessFragmentTwo; //销售流程  ViewPagerTwo 的Fragment
    /**
     * Stored on load, but here it is only read to pull out the vehicle archive.
     */
    private ProcessStatus mPSatus;

    /**
     * Gray from resources, used by loadCustomerData to tint the "保险到期：" and "保修到期：" labels.
     */
    private int color;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_customer_resume;
    }

    @Override
    protected void initViewsAndEvents() {
        // mEntity stays null until onLoadCustomerData supplies a customer, and loadCustomerData
        // sets this visibility again from the level.
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        //当级别是，Fleet ,内部用户
        if (mEntity != null && (mEntity.getLevel().equals("LevelF") ||
                mEntity.getLevel().equals("LevelT"))) {
            llNextTrackDateLayout.setVisibility(View.GONE);
        } else {
            llNextTrackDateLayout.setVisibility(View.VISIBLE);
        }
    }


    //加载此 UI 的数据
    public void onLoadCustomerData(CustomerEntity entity, ProcessStatus pstatus) {
        Log.e("update", "加载客户数据3333");
        // With a null argument nothing is changed, and the screen keeps whatever it showed last.
        if (entity == null || pstatus == null) {
            return;
        }
        Log.e("update", "加载客户数据4444");
        mEntity = entity;
        mPSatus = pstatus;
        // May be null; loadCustomerData and the edit click both check for that.
        mCREntity = pstatus.getSalesCarRecordInfo();
        loadCustomerData();                 //加载TOP区域

        // loadCustomerData has already shown this for LevelD, so it is hidden here and shown again
        // below only for LevelD, leaving every other level hidden.
        llArchivesMaintain.setVisibility(View.GONE);
        //当级别是 O,D 时显示带标签的 ViewPager
        if (mEntity.getLevel().equals("LevelO") ||
                mEntity.getLevel().equals("LevelD")) {
            // LevelO and LevelD get the tabbed pager with order progress and leads record.
            vLine2.setVisibility(View.GONE);
            mViewPagerTwo.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            vLine1.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);

            //售后维护 按钮
            if (mEntity.getLevel().equals("LevelD")) {
                llArchivesMaintain.setVisibility(View.VISIBLE);
            }

        } else {
            // Every other level gets the single-page leads record pager without tabs.
            vLine2.setVisibility(View.VISIBLE);
            mViewPagerTwo.setVisibility(View.VISIBLE);
            vLine1.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }

        // Both pagers are built whatever the level, because the calls below use both process
        // fragments; visibility alone decides which one the user sees.
        initViewPagerLayoutOne();
        initViewPagerLayoutTwo();

        if (mOrderProfileFragment != null) {
            mOrderProfileFragment.loadData(mEntity);    //订单轮廓
        }

        //销售流程
        mSalesProcessFragment.updateState(mEntity);
        mSalesProcessFragment.isVisibility(mEntity);

        mSalesProcessFragmentTwo.updateState(mEntity);
        mSalesProcessFragmentTwo.isVisibility(mEntity);
    }


    /**
     * Builds the one-page adapter for mViewPagerTwo on the first load only;
     * getChildFragmentManager nests its page inside this fragment.
     */
    private void initViewPagerLayoutOne() {
        if (mViewPagerAdapterTwo == null) {
            Log.e("update", "加载客户数据4321");
            // The customer passed here is only the first one; later customers reach this fragment
            // through updateState.
            mSalesProcessFragmentTwo = SalesProcessFragment.newInstance(mEntity);
            mViewPagerAdapterTwo = new SimpleViewPagerAdapter(getChildFragmentManager());
            mViewPagerAdapterTwo.addFragment(mSalesProcessFragmentTwo, "潜客记录");
            mViewPagerTwo.setAdapter(mViewPagerAdapterTwo);
        }
    }

    /**
     * Builds the two-page adapter for mViewPager on the first load: order progress first, then
     * leads record, with the TabLayout tied to this pager.
     */
    private void initViewPagerLayoutTwo() {
        if (mViewPagerAdapter == null) {
            Log.e("update", "加载客户数据1234");
            mSalesProcessFragment = SalesProcessFragment.newInstance(mEntity);
            mOrderProfileFragment = OrderProfileFragment.newInstance(mEntity);
            mViewPagerAdapter = new SimpleViewPagerAdapter(getChildFragmentManager());
            mViewPagerAdapter.addFragment(mOrderProfileFragment, "订单进度");
            mViewPagerAdapter.addFragment(mSalesProcessFragment, "潜客记录");
            mViewPager.setAdapter(mViewPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    //加载客户数据
    private void loadCustomerData() {
        //客户基本信息
        Glide.with(this).load(mEntity.getImg_url()).into(ivCustomerIcon);
        // The "" + prefix turns a null value into the text "null" instead of failing; the same
        // holds for the text fields below.
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon("" +
                mEntity.getLevel()));
        tvCustomerName.setText("" + mEntity.getName());
        tvCompName.setText("" + mEntity.getCompname());
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(mEntity.getLevel()));
        tvIntentionModels.setText("" + mEntity.getModename());
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText("" + mEntity.getMobile());

        //当级别是，Fleet ,内部用户
        if (mEntity.getLevel().equals("LevelF") ||
                mEntity.getLevel().equals("LevelT")) {
            llNextTrackDateLayout.setVisibility(View.GONE);
        } else {
            llNextTrackDateLayout.setVisibility(View.VISIBLE);
        }

        //级别不为 D 时显示下次跟进日期，否则显示下次回访日期
        if (!mEntity.getLevel().equals("LevelD")) {
            tvDateTitle.setText("下次跟进日期：");
            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                // Keeps the first ten characters before formatting with the weekday; a non-empty
                // value shorter than ten characters makes substring throw.
                tvDateTitle.setText("下次跟进日期：" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNexttracktime().substring(0, 10)));
            }
            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                // When the date is empty, tvSurplus is cleared.
                CustomerUtils.setSurplus("" + mEntity.getNexttracktime(), tvSurplus);
            } else {
                tvSurplus.setText("");
            }
        } else {
            tvDateTitle.setText("下次回访日期：");
            if (!TextUtils.isEmpty(mEntity.getNextVisitDate())) {
                tvDateTitle.setText("下次回访日期：" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNextVisitDate().substring(0, 10)));
            }
            if (!TextUtils.isEmpty(mEntity.getNextVisitDate())) {
                CustomerUtils.setSurplus("" + mEntity.getNextVisitDate(), tvSurplus);
            }
        }

        //档案信息
        if (mEntity.getLevel().equals("LevelD")) {
            llArchivesMaintain.setVisibility(View.VISIBLE);
            // Starting state is no archive: supply visible, edit hidden. It is flipped below when
            // an archive exists.
            btnArchivesSupply.setVisibility(View.VISIBLE);
            btnArchivesEdit.setVisibility(View.GONE);
            if (mCREntity != null) {          //有车辆档案
                btnArchivesSupply.setVisibility(View.GONE);
                btnArchivesEdit.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mCREntity.getLicensePlateNumber())) {
                    tvVehicleFile.setText("车辆档案");
                } else {
                    tvVehicleFile.setText("车辆档案" +
                            "(" + mCREntity.getLicensePlateNumber() + ")");
                }

                String insuranceEndDate = mCREntity.getInsuranceEndDate();
                // "保险到期：" is five characters, so the span range 0 to 5 tints exactly the label; an
                // empty date is appended as is, and a null one becomes "null".
                tvInsuranceDate.setText(SpanUtils.buildSpannableString("保险到期：" +
                        (!TextUtils.isEmpty(insuranceEndDate) ? insuranceEndDate.substring(0, 10) : insuranceEndDate), color, 0, 5));
                // Receives the full string, not the ten-character cut shown in the label.
                CustomerUtils.setSurplus(mCREntity.getInsuranceEndDate(), tvInsuraceLastDate); //设置剩余时间
                String warrantyDate = mCREntity.getWarrantyDate();
                tvGuaranteeDate.setText(SpanUtils.buildSpannableString("保修到期：" +
                        (!TextUtils.isEmpty(warrantyDate) ? warrantyDate.substring(0, 10) : warrantyDate), color, 0, 5));
                CustomerUtils.setSurplus(mCREntity.getWarrantyDate(), tvGuaranteeLastDate); //设置剩余时间
            }
        }
    }


    /**
     * All six clickable ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.ivCustomerIcon, R.id.btnComment, R.id.btnArchivesEdit,
            R.id.btnArchivesSupply, R.id.btnPhone, R.id.btnMessage})
    public void onClick(View v) {
        // The soft keyboard is closed before any action so it does not stay over the next screen.
        InputMethodUtils.closeSoftKeyboard(this.getActivity());
        // A fresh bundle on each click, filled only by the case that runs.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivCustomerIcon:       //点击头像
                if (mEntity != null) {
                    // If the logged-in user's id equals the customer's salesid, full details are
                    // fetched before editing; anyone else only opens the details screen.
                    if (UserUtils.getInstance(mContext).getUser().getUserId().equals(mEntity.getSalesid())) {
                        requestIntentionCustomer();
                    } else {
                        bundle.putSerializable("CustomerEntity", mEntity);
                        readyGo(CustomerDetailsActivity.class, bundle);
                    }
                }
                break;
            case R.id.btnComment:            //批注
                if (mEntity != null) {
                    MobclickAgent.onEvent(mContext, "process_annotation");
                    bundle.putSerializable("CustomerEntity", mEntity);
                    readyGo(CommentRecordActivity.class, bundle);
                }
                break;
            case R.id.btnArchivesEdit:       //编辑
                // Editing needs an existing archive and sends it; supplying sends the customer
                // instead, so the archive screen can create one.
                if (mEntity != null && mCREntity != null) {          //车辆档案判空
                    bundle.putSerializable("CarinfoEntity", mCREntity);
                    bundle.putSerializable("intentionCustomerId", mEntity.getId());
                    readyGoForResult(CarArchiveActivity.class, 0, bundle);
                }
                break;
            case R.id.btnArchivesSupply:     //补充档案
                if (mEntity != null) {
                    bundle.putSerializable("CustomerEntity", mEntity);
                    bundle.putSerializable("intentionCustomerId", mEntity.getId());
                    readyGoForResult(CarArchiveActivity.class, 0, bundle);
                }
                break;
            case R.id.btnPhone:              //拨打电话
                if (mEntity != null) {
                    PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                }
                break;
            case R.id.btnMessage:            //发短信

                if (mEntity != null) {
                    PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                }
                break;

        }
    }


    /**
     * Fetches the customer's details by id with the user's session key. On a non-null result it
     * opens CustomerEditActivity with both the summary and the detail entity.
     */
    private void requestIntentionCustomer() {
        // Sets a 10000 ms connect timeout on the shared OkHttpUtils instance before the request is
        // sent.
        OkHttpUtils
                .getInstance()
                .setConnectTimeout(10000);
        OkHttpUtils
                .get("https://restapi.sales-app.example/spark/rest/sales/intention_customer/getIntentionCustomerById")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("intentionCustomerId", mEntity.getId())
                .execute(new DialogCallback<CustomerDetailEntity>(getActivity(), CustomerDetailEntity.class) {
                    @Override
                    public void onSuccess(CustomerDetailEntity entity, Call call, Response response) {
                        // A null result opens nothing, and the user stays on this screen.
                        if (entity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CustomerEntity", mEntity);
                            bundle.putSerializable("CustomerDetailEntity", entity);
                            readyGoForResult(CustomerEditActivity.class, 0, bundle);
                        }
                    }
                });
    }
}
