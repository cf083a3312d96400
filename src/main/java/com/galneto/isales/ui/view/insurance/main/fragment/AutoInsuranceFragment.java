/*
 * Shows the car-insurance order screen: a toolbar and a tab strip over a ViewPager, with one
 * CarInsuranceFragment per order stage and a red-dot count on each tab. On setup it reads the
 * user's insurance channel type, which decides whether a 待确认 stage tab exists. After a short delay
 * it asks AutoInsurancePresenter for the pending counts. The presenter calls back with success or
 * failure, and either way initViewPager builds the tabs, so the pager has no adapter until that
 * request returns. Later, the child list fragments report new counts through onUpdateRedHint,
 * which maps each stage code to its tab slot in mRedDotData.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.listener.OnSideslipListener;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseFragment;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceSearchActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.CustomTabLayout;

public class AutoInsuranceFragment extends BaseFragment implements CarInsuranceFragment.UpdateRedDotData {


    @BindView(R.id.btnMenu)
    ImageButton btnMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSign)
    TextView btnSign;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.mToolbar)
    FrameLayout mToolbar;
    @BindView(R.id.tablayout)
    CustomTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Set only by getInstance, so a fragment built any other way has no listener and the menu tap
     * does nothing.
     */
    private OnSideslipListener mListener;
    private AutoInsurancePresenter mPresenter;
    /**
     * 保险渠道类型，1 时多一个 待确认 tab
     */
    private int type;

    /**
     * Holds one count per tab, indexed by tab position. initViewsAndEvents replaces it with an
     * array sized for the actual tab set, and onUpdateRedHint rewrites single slots.
     */
    private int[] mRedDotData = new int[]{0, 0, 0, 0, 0, 0};

    public static AutoInsuranceFragment getInstance(OnSideslipListener l) {
        AutoInsuranceFragment fragment = new AutoInsuranceFragment();
        fragment.mListener = l;
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_auto_insurance;
    }


    @Override
    protected void initViewsAndEvents() {
        type = UserUtils.getInstance(getActivity()).getUser().getInsuranceChannelType();
        // Type 0 gets six slots, one per tab. Any other type gets seven, matching the extra 待确认
        // tab that initViewPager adds for type 1.
        if (type == 0) {
            mRedDotData = new int[]{0, 0, 0, 0, 0, 0};
        } else {
            // 类型1多了 待确认 tab
            mRedDotData = new int[]{0, 0, 0, 0, 0, 0, 0};
        }
        mPresenter = new AutoInsurancePresenter(this);
        initThemeSkin();
        // Defers the count request by 200 ms on the main thread. The pager gets its adapter only
        // when that request calls back.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.onRequestGetPendingTask();
            }
        }, 200);
    }

    @Override
    protected void initThemeSkin() {
        // isHaima selects the alternate icon and sign-button colour set, while the toolbar colours
        // come from SkinManager. The menu button is hidden when PowerManager.isOnlyInsurance is
        // true.
        btnMenu.setImageResource(isHaima ? R.mipmap.ic_common_menu_haima : R.mipmap.ic_common_menu);
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        tvTitle.setTextColor(SkinManager.getInstance().getOsTTitleColor());
        btnSign.setTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.colorWhite : R.color.colorBlue));
        btnSearch.setImageResource(isHaima ? R.mipmap.ic_finance_search_haima : R.mipmap.ic_finance_search);
        btnMenu.setVisibility(PowerManager.isOnlyInsurance(mContext) ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-runs initThemeSkin so the menu button's visibility and colours follow the current power
     * and skin state.
     */
    public void updateMoreButton() {
        initThemeSkin();
    }


    /**
     * 获取待接单的数量
     */
    public void onGetPendingTaskSuccess(int dtjCount, int dqrCount,int dzfCount,int dsjCount) {
        // Each count lands on the tab position of its stage. For type 0, 待提交 goes to 0, 待支付 to 2
        // and 待收件 to 4, and dqrCount is not used. For type 1, 待提交 goes to 0, 待确认 to 2, 待支付 to 3
        // and 待收件 to 5. For example, type 1 with counts 2, 1, 3, 0 gives [2,0,1,3,0,0,0].
        if(type==0){
            mRedDotData[0] = dtjCount;
            mRedDotData[2] = dzfCount;
            mRedDotData[4] = dsjCount;
        }else {
            mRedDotData[0] = dtjCount;
            mRedDotData[2] = dqrCount;
            mRedDotData[3] = dzfCount;
            mRedDotData[5] = dsjCount;
        }

        initViewPager();
    }

    /**
     * On failure the tabs are still built, using whatever counts the array already holds.
     */
    public void onGetPendingTaskfail() {
        initViewPager();
    }

    /**
     * The stage codes passed to newInstance are 1 待提交, 2 待报价, 7 待确认, 3 待支付, 4 待打印, 5 待收件 and 6
     * 已完成. Only the fragments for codes 1, 3 and 5 get this fragment as their red-dot listener.
     */
    private void initViewPager() {
        CarInsuranceFragment submitFragment = CarInsuranceFragment.newInstance(1);
        CarInsuranceFragment paymentFragment = CarInsuranceFragment.newInstance(3);
        CarInsuranceFragment receiveFragment = CarInsuranceFragment.newInstance(5);
        submitFragment.setUpdateRed(this);
        paymentFragment.setUpdateRed(this);
        receiveFragment.setUpdateRed(this);

        // A new adapter is built on every call. The tab order here must match the slot indices
        // used in onGetPendingTaskSuccess and onUpdateRedHint.
        SimpleViewPagerAdapter mAdapter = new SimpleViewPagerAdapter(getChildFragmentManager());
        mAdapter.addFragment(submitFragment, "待提交");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(2), "待报价");
        if (type == 1) {
            mAdapter.addFragment(CarInsuranceFragment.newInstance(7), "待确认");
        }

        mAdapter.addFragment(paymentFragment, "待支付");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(4), "待打印");
        mAdapter.addFragment(receiveFragment, "待收件");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(6), "已完成");
        mViewpager.setAdapter(mAdapter);
        // The limit equals the tab count, so all stage pages are created and kept alive together.
        mViewpager.setOffscreenPageLimit(type == 1 ? 7 : 6);

        mTablayout.setRedDotData(mRedDotData);
        mTablayout.setWithViewPager(mViewpager);

    }

    @Override
    public void onUpdateRedHint(int sign, int num) {
        // sign is a stage code. For type 0, codes 1, 3 and 5 map to slots 0, 2 and 4 through
        // sign-1. For type 1, code 1 maps to slot 0 and code 7 to slot 2, while codes 3 and 5 map
        // to slots 3 and 5 directly, because the 待确认 tab shifts every later tab by one.
        if(type==0){
            mRedDotData[sign-1] = num;
        }else {
            if(sign==1){
                mRedDotData[0] = num;
            }else if(sign==7){
                mRedDotData[2] = num;
            }else {
                mRedDotData[sign] = num;
            }
        }
        mTablayout.onRefreshRedDotData(mRedDotData);
    }

    @OnClick({R.id.btnMenu, R.id.btnSign, R.id.btnSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMenu:
                if (mListener != null)
                    mListener.onOpenListener(1);
                break;
            case R.id.btnSign:
                Bundle bundle = new Bundle();
                bundle.putInt("isEntrance", 0);
                readyGo(SignActivity.class, bundle);
                break;
            case R.id.btnSearch:
                readyGo(CarInsuranceSearchActivity.class);
                break;
        }
    }


}
