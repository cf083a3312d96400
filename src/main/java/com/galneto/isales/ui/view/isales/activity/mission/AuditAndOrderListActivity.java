package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.TodoTaskEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.AuditAndOrderEvent;
import com.galneto.isales.ui.view.isales.fragment.mission.AuditListFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.OrderRecordListFragment;
import com.galneto.isales.utils.CustomerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 审核列表与订单记录列表页
 */
public class AuditAndOrderListActivity extends BaseBeforeActivity implements View.OnClickListener {

    private TodoTaskEntity todaytaskEntity = null;

    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.rlAudit)
    RelativeLayout rlAudit;
    @BindView(R.id.tvAuditTips)
    TextView tvAuditTips;
    @BindView(R.id.tvOrdertips)
    TextView tvOrdertips;
    @BindView(R.id.tvAudit)
    TextView tvAudit;
    @BindView(R.id.tvOrder)
    TextView tvOrder;

    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.llChoose)
    LinearLayout mLlChoose;

    /**
     * These _haima views mirror the tab strip above. switchSkin makes exactly one of llChoose and
     * llChoose_haima visible, and every later write goes only to the set selected by isHaima, so a
     * change to one strip usually needs the same change to the other.
     */
    @BindView(R.id.tvAudit_haima)
    TextView mTvAuditHaima;
    @BindView(R.id.tvAuditTips_haima)
    TextView mTvAuditTipsHaima;
    @BindView(R.id.rlAudit_haima)
    RelativeLayout mRlAuditHaima;
    @BindView(R.id.tvOrder_haima)
    TextView mTvOrderHaima;
    @BindView(R.id.tvOrdertips_haima)
    TextView mTvOrdertipsHaima;
    @BindView(R.id.rlOrder_haima)
    RelativeLayout mRlOrderHaima;
    @BindView(R.id.llChoose_haima)
    LinearLayout mLlChooseHaima;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.flContainer)
    FrameLayout mFlContainer;
    /**
     * Instances are kept once created, so returning to a tab shows the existing fragment with its
     * state instead of building a new one.
     */
    private AuditListFragment mAuditListFragment = null;
    private OrderRecordListFragment mOrderRecordListFragment = null;
    /**
     * Fragment now shown in flContainer; null until the first changeFragment call, which then uses
     * it to skip reselection and to hide the previous tab.
     */
    protected BaseBeforeFragment currentFragment;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        todaytaskEntity = (TodoTaskEntity) extras.getSerializable("TodoTaskEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with unregister in onDestroy; EventBus rejects registering the same subscriber
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);

        switchSkin();

        ivRight.setVisibility(View.GONE);
        // The audit tab is the initial selection; with currentFragment still null, changeFragment
        // only adds or shows this fragment and hides nothing.
        FragmentManager restoredFm = getSupportFragmentManager();
        mAuditListFragment = (AuditListFragment) restoredFm.findFragmentByTag(AuditListFragment.class.getName());
        if (mAuditListFragment == null) {
            mAuditListFragment = new AuditListFragment();
        }
        mOrderRecordListFragment = (OrderRecordListFragment) restoredFm.findFragmentByTag(OrderRecordListFragment.class.getName());
        if (mOrderRecordListFragment != null) {
            restoredFm.beginTransaction().hide(mOrderRecordListFragment).commit();
        }
        changeFragment(R.id.flContainer, mAuditListFragment);

        switchToAudit(true);
        loadDate();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mLlChooseHaima.setVisibility(View.VISIBLE);
            mLlChoose.setVisibility(View.GONE);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            mLlChooseHaima.setVisibility(View.GONE);
            mLlChoose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A count above zero shows its badge with text from CustomerUtils.verifyNumber:
     * getAuditTaskCount() of 3 shows the audit badge with verifyNumber(3), while 0 or a negative
     * count hides it. The order badge uses getSalesAuditTaskCount(). With no snapshot both badges
     * of the active strip are hidden.
     */
    private void loadDate() {
        if (todaytaskEntity != null) {
            if (todaytaskEntity.getAuditTaskCount() > 0) {
                if (!isHaima) {
                    tvAuditTips.setVisibility(View.VISIBLE);
                    tvAuditTips.setText(CustomerUtils.verifyNumber(todaytaskEntity.getAuditTaskCount()));
                } else {
                    mTvAuditTipsHaima.setVisibility(View.VISIBLE);
                    mTvAuditTipsHaima.setText(CustomerUtils.verifyNumber(todaytaskEntity.getAuditTaskCount()));
                }
            } else {
                if (!isHaima) {
                    tvAuditTips.setVisibility(View.GONE);
                } else {
                    mTvAuditTipsHaima.setVisibility(View.GONE);
                }
            }

            if (todaytaskEntity.getSalesAuditTaskCount() > 0) {
                if (!isHaima) {
                    tvOrdertips.setVisibility(View.VISIBLE);
                    tvOrdertips.setText(CustomerUtils.verifyNumber(todaytaskEntity.getSalesAuditTaskCount()));
                } else {
                    mTvOrdertipsHaima.setVisibility(View.VISIBLE);
                    mTvOrdertipsHaima.setText(CustomerUtils.verifyNumber(todaytaskEntity.getSalesAuditTaskCount()));
                }
            } else {
                if (!isHaima) {
                    tvOrdertips.setVisibility(View.GONE);
                } else {
                    mTvOrdertipsHaima.setVisibility(View.GONE);
                }
            }
        } else {
            if (!isHaima) {
                tvAuditTips.setVisibility(View.GONE);
                tvOrdertips.setVisibility(View.GONE);
            } else {
                mTvAuditTipsHaima.setVisibility(View.GONE);
                mTvOrdertipsHaima.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The chosen label gets the filled button background and white text, the other gets background
     * 0 (cleared) and black text. Badge drawables swap as well, so the selected tab's badge uses
     * xml_oval_red_white_icon and the other xml_oval_red_icon. Badge visibility and fragments are
     * left untouched.
     */
    private void switchToAudit(boolean isAudit) {
        if (isAudit) {
            if (!isHaima) {
                tvAudit.setBackgroundResource(R.drawable.button_white_blue_pressed);
                tvAudit.setTextColor(getResources().getColor(R.color.colorWhite));

                tvOrder.setBackgroundResource(0);
                tvOrder.setTextColor(getResources().getColor(R.color.colorBlack));

                tvAuditTips.setBackgroundResource(R.drawable.xml_oval_red_white_icon);
                tvOrdertips.setBackgroundResource(R.drawable.xml_oval_red_icon);
            } else {
                mTvAuditHaima.setBackgroundResource(R.drawable.button_white_deep_blue);
                mTvAuditHaima.setTextColor(getResources().getColor(R.color.colorWhite));

                mTvOrderHaima.setBackgroundResource(0);
                mTvOrderHaima.setTextColor(getResources().getColor(R.color.colorBlack));

                mTvAuditTipsHaima.setBackgroundResource(R.drawable.xml_oval_red_white_icon);
                mTvOrdertipsHaima.setBackgroundResource(R.drawable.xml_oval_red_icon);
            }
        } else {

            if (!isHaima) {
                tvAudit.setBackgroundResource(0);
                tvAudit.setTextColor(getResources().getColor(R.color.colorBlack));

                tvOrder.setBackgroundResource(R.drawable.button_white_blue_pressed);
                tvOrder.setTextColor(getResources().getColor(R.color.colorWhite));

                tvAuditTips.setBackgroundResource(R.drawable.xml_oval_red_icon);
                tvOrdertips.setBackgroundResource(R.drawable.xml_oval_red_white_icon);
            } else {
                mTvAuditHaima.setBackgroundResource(0);
                mTvAuditHaima.setTextColor(getResources().getColor(R.color.colorBlack));

                mTvOrderHaima.setBackgroundResource(R.drawable.button_white_deep_blue);
                mTvOrderHaima.setTextColor(getResources().getColor(R.color.colorWhite));

                mTvAuditTipsHaima.setBackgroundResource(R.drawable.xml_oval_red_icon);
                mTvOrdertipsHaima.setBackgroundResource(R.drawable.xml_oval_red_white_icon);
            }

        }
    }

    @Subscribe
    public void onEventMainThread(AuditAndOrderEvent auditAndOrderEvent) {
        if (auditAndOrderEvent.isKey()) {
            if (auditAndOrderEvent.getNumber() > 0) {
                if (!isHaima) {
                    tvAuditTips.setVisibility(View.VISIBLE);
                    tvAuditTips.setText(CustomerUtils.verifyNumber(auditAndOrderEvent.getNumber()));
                } else {
                    mTvAuditTipsHaima.setVisibility(View.VISIBLE);
                    mTvAuditTipsHaima.setText(CustomerUtils.verifyNumber(auditAndOrderEvent.getNumber()));
                }

            } else {
                if (!isHaima) {
                    tvAuditTips.setVisibility(View.GONE);
                } else {
                    mTvAuditTipsHaima.setVisibility(View.GONE);
                }
            }
        } else {
            if (auditAndOrderEvent.getNumber() > 0) {
                if (!isHaima) {
                    tvOrdertips.setVisibility(View.VISIBLE);
                    tvOrdertips.setText(CustomerUtils.verifyNumber(auditAndOrderEvent.getNumber()));
                } else {
                    mTvOrdertipsHaima.setVisibility(View.VISIBLE);
                    mTvOrdertipsHaima.setText(CustomerUtils.verifyNumber(auditAndOrderEvent.getNumber()));
                }

            } else {
                if (!isHaima) {
                    tvOrdertips.setVisibility(View.GONE);
                } else {
                    mTvOrdertipsHaima.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The binding class routes clicks on the five listed ids here; both strips' tabs share a case,
     * so either skin reaches the same branch.
     */
    @Override
    @OnClick({R.id.ivLeft, R.id.rlOrder, R.id.rlAudit, R.id.rlOrder_haima, R.id.rlAudit_haima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // The result is set before finish so the caller receives RESULT_OK, matching
                // onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rlAudit:
            case R.id.rlAudit_haima:
                if (mAuditListFragment == null) {
                    mAuditListFragment = new AuditListFragment();
                }
                changeFragment(R.id.flContainer, mAuditListFragment);

                // Styling runs even when changeFragment returns early for the tab already shown,
                // which just reapplies the same state.
                switchToAudit(true);
                break;
            case R.id.rlOrder:
            case R.id.rlOrder_haima:
                if (mOrderRecordListFragment == null) {
                    mOrderRecordListFragment = new OrderRecordListFragment();
                }
                changeFragment(R.id.flContainer, mOrderRecordListFragment);

                switchToAudit(false);

                break;

            default:
                break;
        }
    }

    /**
     * 切换fragment
     */
    public void changeFragment(int containerViewId, BaseBeforeFragment fragment) {
        // Reselecting the shown fragment commits no transaction.
        if (fragment.equals(currentFragment)) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Each fragment is added once, tagged with its class name; later calls only toggle
        // visibility, so its views and state survive while hidden.
        if (!fragment.isAdded()) {
            ft.add(containerViewId, fragment, fragment.getClass().getName());
        }
        if (fragment.isHidden()) {
            ft.show(fragment);
        }

        // Hides the previous fragment before currentFragment is reassigned; swapping these steps
        // would hide the fragment just shown.
        if (currentFragment != null && currentFragment.isVisible()) {
            ft.hide(currentFragment);
        }

        currentFragment = fragment;
        ft.commit();

    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed(), which finishes the activity, so back also returns
        // RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity's views and drops EventBus's reference
        // to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id the binding class looks up, since all those lookups
        // are required.
        return R.layout.activity_audit_order_list;
    }
}
