/*
 * Side menu that lists the assistant roles the current user holds, each as a SlidingMenuItem with
 * a type from 0 to 3. initViewsAndEvents creates the adapter over mDataList, and initAssistantList
 * then fills that shared list from PowerManager checks; onAccessControl repeats the fill when
 * rights change. Tapping a row logs an analytics event and passes the item's type, not its row
 * position, to the OnCloseListener that was given to getInstance.
 */
package com.galneto.isales.ui.view.common.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseFragment;
import com.galneto.isales.ui.view.common.adapter.SlidingMenuAdapter;
import com.galneto.isales.ui.view.common.bean.SlidingMenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单页
 */
public class SlidingMenuFragment extends BaseFragment {

    @BindView(R.id.lvAssistantList)
    ListView lvAssistantList;

    private OnCloseListener mOnCloseListener; // 关闭监听器
    private SlidingMenuAdapter mAdapter; // 适配器
    private List<SlidingMenuItem> mDataList = new ArrayList<>(); // 列表数据

    /**
     * 获取SlidingMenuFragment实例
     *
     * @param onCloseListener 关闭监听器
     * @return SlidingMenuFragment
     */
    public static SlidingMenuFragment getInstance(OnCloseListener onCloseListener) {
        // Creating the menu through this factory ensures the listener is set before any row can be
        // tapped.
        SlidingMenuFragment mSlidingMenuFragment = new SlidingMenuFragment();
        mSlidingMenuFragment.setOnCloseListener(onCloseListener);
        return mSlidingMenuFragment;
    }

    /**
     * 初始化View及Event
     */
    @Override
    protected void initViewsAndEvents() {
        // The adapter holds this same list object, so initAssistantList changes mDataList in place
        // rather than replacing it.
        mAdapter = new SlidingMenuAdapter(getActivity(), mDataList);
        lvAssistantList.setAdapter(mAdapter);
        initAssistantList();
    }

    /**
     * 初始化助手列表
     */
    public void initAssistantList() {
        // Clearing first lets repeated calls, such as from onAccessControl, rebuild the list
        // without adding duplicate rows.
        mDataList.clear();
        // The order of these checks fixes the row order. For example, a user with only proxy and
        // insurance rights gets rows of type 1 and type 3 at positions 0 and 1.
        if (PowerManager.isSales(mContext)) {
            mDataList.add(new SlidingMenuItem(R.mipmap.ic_sales_helper,
                    "销售助手", 0));
        }
        if (PowerManager.isProxy(mContext)) {
            mDataList.add(new SlidingMenuItem(R.mipmap.ic_agency_helper,
                    "代办助手", 1));
        }
        if (PowerManager.isFinance(mContext)) {
            mDataList.add(new SlidingMenuItem(R.mipmap.ic_finance_helper,
                    "财务助手", 2));
        }

        if (PowerManager.isInsurance(mContext)) {
            mDataList.add(new SlidingMenuItem(R.mipmap.ic_insurance_helper,
                    "保险助手", 3));
        }
        // Must follow the list changes so the ListView redraws with the new rows.
        mAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.lvAssistantList)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches on the item's type because row positions shift with the user's rights. In the
        // example above, a tap on position 1 yields type 3.
        switch (mDataList.get(position).getType()) {
            case 0:
                MobclickAgent.onEvent(getActivity(), "switchto_saler");
                // mOnCloseListener must be set by this point, or the tap throws a
                // NullPointerException.
                mOnCloseListener.onSelected(0);
                break;
            case 1:
                MobclickAgent.onEvent(getActivity(), "switchto_agenter");
                mOnCloseListener.onSelected(1);
                break;
            case 2:
                MobclickAgent.onEvent(getActivity(), "switchto_finance");
                mOnCloseListener.onSelected(2);
                break;
            case 3:
                MobclickAgent.onEvent(getActivity(), "switchto_insurance");
                mOnCloseListener.onSelected(3);
            // Type 3 falls through into default, which only breaks, so it ends the same way as the
            // other cases.
            default:
                break;
        }
    }

    /**
     * Rebuilds the rows from the current PowerManager rights. It relies on initViewsAndEvents
     * having already created mAdapter.
     */
    public void onAccessControl() {
        initAssistantList();
    }

    @OnClick({R.id.layoutMenu})
    public void onClick(View view) {
    }

    /**
     * 助手选择监听器
     */
    public interface OnCloseListener {
        /**
         * type is one of the values 0 to 3 that initAssistantList assigns.
         */
        void onSelected(int type);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sliding_menu;
    }
}
