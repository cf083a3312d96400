/*
 * Drives a filter side menu that switches between three panes: customer levels, car brand then
 * series, and sales advisers. setLayoutType picks the pane, and selections are reported through
 * the level, car and adviser listener interfaces. Selection state lives in comma-joined id and
 * name strings such as levelId/levelName and adviserIds/adviserNames. List clicks, select-all
 * toggles, external setters and the organisational-structure result all write these strings, and
 * they are copied back onto the items' check flags before the adapters are notified. Source lists
 * come from FilterDataUtil, and the brand and adviser lists are cached until they are empty or
 * flagged for update. setLayoutType touches bound views, so it can only be called once the
 * fragment's view exists.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.CarBrandListAdapter;
import com.galneto.isales.adapter.customer.menu.AdviserMenuAdapter;
import com.galneto.isales.adapter.customer.menu.LevelMenuAdapter;
import com.galneto.isales.bean.car.CarBrandEntity;
import com.galneto.isales.bean.car.CarSerieEntity;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.OrganizationalStructureActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.customer.OrganizationalUtils;
import com.galneto.isales.widgets.sidebar.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerMenuFragment extends BaseBeforeFragment implements SideBar.OnTouchingLetterChangedListener,
        ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener {
    @BindView(R.id.mArthurToolbar)
    ArthurToolbar mArthurToolbar;
    @BindView(R.id.llLevelLayout)
    LinearLayout llLevelLayout;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    // 顾问属性
    @BindView(R.id.cbAdviserName)
    CheckBox cbAdviserName;
    @BindView(R.id.adviser_sidebar)
    SideBar adviserSidebar;
    @BindView(R.id.adviser_dialog)
    TextView adviserDialog;
    @BindView(R.id.mAdviserList)
    ListView mAdviserList;
    private AdviserMenuAdapter mAdviserMenuAdapter;
    @BindView(R.id.llAdviserLayout)
    LinearLayout llAdviserLayout;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnAdviserSelect)
    Button btnAdviserSelect;
    @BindView(R.id.tvAdviserName)
    TextView tvAdviserName;

    // 客户级别
    private List<CustomerLevel> mLevelListData = new ArrayList<>();
    @BindView(R.id.lvLevelList)
    ListView lvLevelList;
    private LevelMenuAdapter mLevelMenuAdapter;
    /**
     * Level listeners keyed by a caller-chosen type string; levelType selects which one receives
     * confirm and reset events, so several screens can share this menu.
     */
    private Map<String, OnLevelSelectListener> mOnLevelSelectListeners = new HashMap<>();
    private boolean isLevelSelect = false;
    /**
     * Comma-joined level codes of the checked levels, e.g. "A,C"; this string is what
     * onLevelSelectedData reads to set every item's check flag.
     */
    private String levelId = "";
    private String levelName = "";
    private String levelType = "";
    /**
     * Pane shown by the last setLayoutType call: 0 levels, 1 vehicles, 2 and 3 advisers;
     * onRightClick uses it to decide which listener gets the reset.
     */
    private int currentType;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;


    // 车辆属性
    @BindView(R.id.llVehiclesLayout)
    LinearLayout llVehiclesLayout;
    @BindView(R.id.friend_sidebar)
    SideBar mSidebar;
    @BindView(R.id.mBrandList)
    ListView mCarBrandList;
    @BindView(R.id.layoutBrand)
    RelativeLayout mLayoutBrand;
    @BindView(R.id.layoutSeries)
    LinearLayout mLayoutSeries;
    @BindView(R.id.friend_dialog)
    TextView mTvDialog;
    private CarBrandListAdapter mCarBrandAdapter;
    private List<CarBrandEntity> mCarListData = new ArrayList<>();
    private List<CarSerieEntity> mCarSeriesData = new ArrayList<>();
    private SeriesAdapter mCarSeriesAdapter;
    private OnCarSelectListener mOnCarSelectListener;
    /**
     * When true, the next vehicle pane opening rebuilds the brand list even if it already holds
     * data; onAnalysisBrandData clears it again.
     */
    private boolean isUpdateCar = false;
    private String brandId = "";
    private String seriesId = "";
    private String brandName = "";
    private String seriesName = "";
    @BindView(R.id.mSeriesList)
    ListView mCarSeriesList;
    @BindView(R.id.layoutLoad)
    LinearLayout mLayoutLoad;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;

    // 顾问数据
    private List<SalesConsultant> mAdviserData = new ArrayList<>();
    /**
     * Shared by both adviser sources (types 2 and 3): onUpdateAdviser and onUpdateAdviserById both
     * set this same flag, which forces a reload on the next adviser pane opening.
     */
    private boolean isUpdateAdviser = false;
    private boolean isAdviserSelect = false;
    // 选中记录
    private String adviserIds = "";
    private String adviserNames = "";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_customer_menu;
    }
    @Override
    protected void initViewsAndEvents() {
        // Each init step binds its adapter to its own backing list, so the lists must be filled
        // only through those same instances later (clear plus addAll), never replaced.
        initLevelView();
        initVehiclesView();
        initAdviserView();
    }
    private void initLevelView() {
        // Copies the current levels so the adapter's list stays the same object; when
        // FilterDataUtil has no levels the list stays empty.
        mLevelListData.clear();
        if (FilterDataUtil.getInstance(mContext).getCustomerLevel() != null) {
            mLevelListData.addAll(FilterDataUtil.getInstance(mContext).getCustomerLevel());
        }
        mLevelMenuAdapter = new LevelMenuAdapter(mContext, mLevelListData);
        lvLevelList.setAdapter(mLevelMenuAdapter);
        lvLevelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped level, then rebuilds levelId from every checked item in list
                // order; with codes A, B, C and A and C checked this gives "A,C," trimmed to
                // "A,C".
                CustomerLevel customerLevel = mLevelListData.get(position);
                customerLevel.setCheck(!customerLevel.isCheck());
                levelId = "";
                for (CustomerLevel cl : mLevelListData) {
                    if (cl.isCheck()) {
                        levelId += "" + cl.getLevel_code() + ",";
                    }
                }
                if (!TextUtils.isEmpty(levelId)) {
                    levelId = levelId.substring(0, levelId.length() - 1);
                }

                // Re-applies levelId to the items, which also refreshes levelName, the select-all
                // mark and the list.
                onLevelSelectedData();
            }
        });
    }
    @OnClick({R.id.btnLayout, R.id.btnLevelSelect, R.id.btnReset, R.id.btnDetermine, R.id.btnOrganizationalStructure, R.id.btnAdviserSelect})
    public void onClick(View view) {
        // Clicks are dispatched by view id; confirm and adviser-confirm only pass the current
        // strings on, while the structure button opens a screen whose result returns through
        // onActivityResult with request code 101.
        switch (view.getId()) {
            case R.id.btnLevelSelect:
                onLevelAllSelectData();
                break;
            case R.id.btnReset:
                onLevelResetData();
                break;
            case R.id.btnOrganizationalStructure:
                MobclickAgent.onEvent(getActivity(), "customer_structure");
                Bundle bundle = new Bundle();
                bundle.putString("adviserIds", adviserIds);
                bundle.putString("adviserNames", adviserNames);
                // Passes the current adviser selection so the structure screen can start from it;
                // the same 101 is checked in onActivityResult.
                readyGoForResult(OrganizationalStructureActivity.class, 101, bundle);
                break;
            case R.id.btnDetermine:
                // Only the listener registered under the current levelType is told; with no entry
                // for that key the confirm does nothing.
                OnLevelSelectListener levelSelectListener = mOnLevelSelectListeners.get(levelType);
                if (levelSelectListener != null) {
                    levelSelectListener.onLevelSelect(levelId, levelName);
                }
                break;
            case R.id.btnAdviserSelect:
                if (mOnAdviserSelectListener != null) {
                    mOnAdviserSelectListener.onCarSelect(adviserIds, adviserNames);
                }
                break;
        }
    }
    private void initVehiclesView() {


        mSidebar.setTextView(mTvDialog);
        mSidebar.setOnTouchingLetterChangedListener(this);
        // 品牌列表
        mCarBrandAdapter = new CarBrandListAdapter(mCarBrandList, mCarListData);
        mCarBrandList.setAdapter(mCarBrandAdapter);
        mCarBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a brand switches to the series pane and shows the toolbar's left button,
                // which onLeftClick uses to go back to brands.
                mLayoutSeries.setVisibility(View.VISIBLE);
                mLayoutBrand.setVisibility(View.GONE);
                mArthurToolbar.setTitleText("请选择车系");
                mArthurToolbar.setBtnVisibility(true, true);
                onAnalysisSeriesData(position);
            }
        });
        mArthurToolbar.setOnLeftClickListener(this);
        mArthurToolbar.setOnRightClickListener(this);

        // 车系列表
        mCarSeriesAdapter = new SeriesAdapter(mContext, R.layout.item_models_selector, mCarSeriesData);
        mCarSeriesList.setAdapter(mCarSeriesAdapter);
        mCarSeriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // brandId and brandName were stored when the brand was tapped, so the listener
                // gets the brand and series together.
                seriesId = mCarSeriesData.get(position).getId();
                seriesName = mCarSeriesData.get(position).getName();
                if (mOnCarSelectListener != null) {
                    mOnCarSelectListener.onCarSelect(brandId, seriesId, brandName, seriesName);
                }
            }
        });
    }
    private void initAdviserView() {
        adviserSidebar.setTextView(adviserDialog);
        adviserSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no adviser starts with the touched letter;
                // "#" then jumps to the top, and any other missing letter leaves the list where it
                // is.
                int position = 0;
                if (mAdviserMenuAdapter != null) {
                    position = mAdviserMenuAdapter.getPositionForSection(s.charAt(0));
                }
                if (position != -1) {
                    mAdviserList.setSelection(position);
                } else if (s.contains("#")) {
                    mAdviserList.setSelection(0);
                }
            }
        });

        // The adapter gets mHandler so it can signal per-row check changes back to this fragment.
        mAdviserMenuAdapter = new AdviserMenuAdapter(mContext, mAdviserData, mHandler);
        mAdviserList.setAdapter(mAdviserMenuAdapter);

        cbAdviserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state is driven by isAdviserSelect rather than by the checkbox's
                // own toggle, and onAdviserAllSelect then applies it to every adviser.
                isAdviserSelect = !isAdviserSelect;
                cbAdviserName.setChecked(isAdviserSelect);
                onAdviserAllSelect();
            }
        });
    }

    /**
     * 左上角按钮
     */
    @Override
    public void onLeftClick(View v) {
        // Returns from the series pane to the brand pane and hides the left button again; the
        // current brandId is kept until another brand is tapped.
        mArthurToolbar.setTitleText("请选择品牌");
        mArthurToolbar.setBtnVisibility(false, true);
        mLayoutSeries.setVisibility(View.GONE);
        mLayoutBrand.setVisibility(View.VISIBLE);
    }
    /**
     * 右上角重置按钮
     */
    @Override
    public void onRightClick(View v) {
        // Reset sends empty values to the listener of the pane currently shown; the selection
        // strings held here are not cleared.
        if (currentType == 0) {
            OnLevelSelectListener levelSelectListener = mOnLevelSelectListeners.get(levelType);
            if (levelSelectListener != null) {
                levelSelectListener.onLevelSelect("", "");
            }

        } else if (currentType == 1) {
            if (mOnCarSelectListener != null) {
                mOnCarSelectListener.onCarSelect("", "", "", "");
            }
        } else if (currentType == 2 || currentType == 3) {
            if (mOnAdviserSelectListener != null) {
                mOnAdviserSelectListener.onCarSelect("", "");
            }
        }
    }
    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }
    /**
     * Hides all three panes and shows only the one for type, loading its data first; other values
     * of type leave every pane hidden.
     */
    public void setLayoutType(int type) {
        currentType = type;
        llLevelLayout.setVisibility(View.GONE);
        llVehiclesLayout.setVisibility(View.GONE);
        llAdviserLayout.setVisibility(View.GONE);
        mArthurToolbar.setBtnVisibility(false, true);
        switch (type) {
            case 0:
                // The level list is reloaded on every opening, and the current levelId is applied
                // again so the earlier checks survive the reload.
                mLevelListData.clear();
                if (FilterDataUtil.getInstance(mContext).getCustomerLevel() != null) {
                    mLevelListData.addAll(FilterDataUtil.getInstance(mContext).getCustomerLevel());
                }
                onLevelSelectedData();
                btnReset.setVisibility(View.GONE);
                llLevelLayout.setVisibility(View.VISIBLE);
                mArthurToolbar.setTitleText("请选择级别");
                break;
            case 1:
                mArthurToolbar.setBtnVisibility(false, true);
                mLayoutBrand.setVisibility(View.VISIBLE);
                // The cached brands are reused unless the list is empty or isUpdateCar is set.
                if (mCarListData.size() > 0 && !isUpdateCar) {
                    // no need to update
                } else {
                    // The rebuild is posted 300 ms later on the vehicles layout while the loading
                    // layout is shown; onAnalysisBrandData then swaps the brand list back in.
                    mLayoutBrand.setVisibility(View.GONE);
                    mLayoutLoad.setVisibility(View.VISIBLE);
                    llVehiclesLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onAnalysisBrandData();
                        }
                    }, 300);
                }
                llVehiclesLayout.setVisibility(View.VISIBLE);
                mArthurToolbar.setTitleText("请选择品牌");
                break;
            case 2:
                mArthurToolbar.setBtnVisibility(false, true);
                // With a cached list only the selection marks are refreshed; otherwise the list is
                // reloaded from getSale (type 2) or getSaleTwo (type 3).
                if (mAdviserData.size() > 0 && !isUpdateAdviser) {
                    onSelectAdviserDatas();
                } else {
                    onAdviserListData();
                }
                llAdviserLayout.setVisibility(View.VISIBLE);
                mArthurToolbar.setTitleText("请选择顾问");
                break;
            case 3:
                mArthurToolbar.setBtnVisibility(false, true);
                if (mAdviserData.size() > 0 && !isUpdateAdviser) {
                    onSelectAdviserDatas();
                } else {
                    onAdviserListDataById();
                }
                llAdviserLayout.setVisibility(View.VISIBLE);
                mArthurToolbar.setTitleText("请选择顾问");
                break;
        }

    }
    /**
     * 全选
     */
    private void onLevelAllSelectData() {
        // Flips the select-all state: when it is turned on, every level code is joined into
        // levelId; when it is turned off, levelId is emptied.
        isLevelSelect = !isLevelSelect;
        levelId = "";
        if (isLevelSelect) {
            for (CustomerLevel customerLevel : mLevelListData) {
                levelId += "" + customerLevel.getLevel_code() + ",";
            }
            if (!TextUtils.isEmpty(levelId)) {
                levelId = levelId.substring(0, levelId.length() - 1);
            }
        }
        Log.e("levelId", "levelId>>>>>>>>>>>" + levelId);
        // onLevelSelectedData recomputes isLevelSelect from the actual checks, so the toggled
        // value above only lasts until this call.
        onLevelSelectedData();
    }
    private void onLevelResetData() {
        levelId = "";
        onLevelSelectedData();
    }
    private void onLevelSelectedData() {
        // Every item is unchecked first and then checked only when its code appears among the
        // split ids, so levelId is the single source of the check flags.
        String[] selectLevelId = levelId.split(",");
        levelName = "";
        boolean allSelect = true;
        for (CustomerLevel customerLevel : mLevelListData) {
            customerLevel.setCheck(false);
            for (int i = 0; i < selectLevelId.length; i++) {
                //如果在在选择的Id中能找到，则选中，否则不选中
                if (selectLevelId[i].equals(customerLevel.getLevel_code())) {
                    customerLevel.setCheck(true);
                    // levelName follows list order, not the order of codes in levelId; "C,A" over
                    // levels A, B, C gives the names of A then C.
                    levelName += customerLevel.getLevel_name() + ",";
                    break;
                }
            }
        }
        //删除掉多余的逗号
        if (!TextUtils.isEmpty(levelName)) {
            levelName = levelName.substring(0, levelName.length() - 1);
        }
        // allSelect stays true only when every level is checked, and this includes an empty list,
        // which shows the select-all mark.
        for (CustomerLevel customerLevel : mLevelListData) {
            if (!customerLevel.isCheck()) {
                allSelect = false;
                break;
            }
        }
        isLevelSelect = allSelect;
        ivCheck.setVisibility(allSelect ? View.VISIBLE : View.GONE);
        mLevelMenuAdapter.notifyDataSetChanged();
    }
    /**
     * Lets a caller restore a stored selection; the checks and levelName are recomputed right away
     * from the given codes.
     */
    public void setLevelId(String levelId) {
        this.levelId = levelId;
        onLevelSelectedData();
    }
    // 选择级别接口
    public interface OnLevelSelectListener {
        void onLevelSelect(String customerLevel, String customerName);
    }
    public void setOnLevelSelectListener(OnLevelSelectListener listener) {
        // The single-argument form registers under "home" and also makes "home" the active type,
        // replacing any earlier setLevelType choice.
        levelType = "home";
        setOnLevelSelectListener("home", listener);
    }
    public void setOnLevelSelectListener(String type, OnLevelSelectListener listener) {
        mOnLevelSelectListeners.put(type, listener);
    }
    /**
     * 车辆字母滑动接口
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Same lookup as the adviser sidebar, but on the brand list: -1 means no brand starts with
        // that letter, and "#" goes to the top.
        int position = 0;
        if (mCarBrandAdapter != null) {
            position = mCarBrandAdapter.getPositionForSection(s.charAt(0));
        }
        if (position != -1) {
            mCarBrandList.setSelection(position);
        } else if (s.contains("#")) {
            mCarBrandList.setSelection(0);
        }
    }
    /**
     * 品牌数据
     */
    public void onAnalysisBrandData() {
        List<CarBrandEntity> carBrandEntityList = new ArrayList<>();
        // Each CarBrand is copied into a CarBrandEntity for the brand adapter, and its series list
        // is carried along for onAnalysisSeriesData.
        List<CarBrand> brands = FilterDataUtil.getInstance(mContext).getCar();
        if (brands != null) {
            for (CarBrand carBrand : brands) {
                CarBrandEntity carBrandEntity = new CarBrandEntity();
                carBrandEntity.setId(carBrand.getId());
                carBrandEntity.setLogo(carBrand.getLogo());
                carBrandEntity.setName(carBrand.getName());
                carBrandEntity.setSeriesList(carBrand.getSeriesList());
                carBrandEntityList.add(carBrandEntity);
            }
        }
        // The brand list is filled in place because the adapter was built on mCarListData.
        mCarListData.clear();
        mCarListData.addAll(carBrandEntityList);
        mCarBrandAdapter.refresh(mCarListData);
        // Clearing the flag means later openings reuse this list until onUpdateCarListData(true)
        // is called.
        isUpdateCar = false;
        mLayoutBrand.setVisibility(View.VISIBLE);
        mLayoutLoad.setVisibility(View.GONE);
    }
    /**
     * 车系数据
     */
    public void onAnalysisSeriesData(int position) {
        List<CarSeries> loadCarSeries = null;
        // position indexes mCarListData directly, so it has to match the brand adapter's rows.
        loadCarSeries = mCarListData.get(position).getSeriesList();

        brandId = mCarListData.get(position).getId();
        brandName = mCarListData.get(position).getName();
        Log.e("CarSeries", "CarSeries>>>" + (loadCarSeries != null ? loadCarSeries.size() : 0));
        // The series rows are rebuilt only when the brand has a series list; with a null list the
        // earlier rows are left as they were.
        if (loadCarSeries != null) {
            mCarSeriesData.clear();
            for (int i = 0; i < loadCarSeries.size(); i++) {
                CarSerieEntity carModelsEntity = new CarSerieEntity();
                carModelsEntity.setId(loadCarSeries.get(i).getId());
                carModelsEntity.setName(loadCarSeries.get(i).getName());
                this.mCarSeriesData.add(carModelsEntity);
            }
            mCarSeriesAdapter.replaceAll(mCarSeriesData);
        }
    }
    /**
     * Series rows only show the series name; row clicks are handled by the list's item listener in
     * initVehiclesView.
     */
    private class SeriesAdapter extends CommonAdapter<CarSerieEntity> {
        public SeriesAdapter(Context context, int layoutId, List<CarSerieEntity> datas) {
            super(context, layoutId, datas);
        }
        @Override
        public void onUpdate(BaseAdapterHelper helper, CarSerieEntity item, int position) {
            helper.setText(R.id.tvName, item.getName());
        }
    }
    public interface OnCarSelectListener {
        void onCarSelect(String brandId, String modelId, String brandName, String modelName);
    }
    public void onUpdateCarListData(boolean isUpdateCar) {
        this.isUpdateCar = isUpdateCar;
    }
    public void setOnCarSelectListener(OnCarSelectListener mOnCarSelectListener) {
        this.mOnCarSelectListener = mOnCarSelectListener;
    }
    private void onAdviserListData() {
        // When getSale returns null, the current list, the selection marks and isUpdateAdviser are
        // all left unchanged.
        if (FilterDataUtil.getInstance(mContext).getSale() != null) {
            mAdviserData.clear();
            mAdviserData.addAll(FilterDataUtil.getInstance(mContext).getSale());
            mAdviserMenuAdapter.refresh(mAdviserData);
            onSelectAdviserDatas();
            isUpdateAdviser = false;
        }
    }
    private void onAdviserListDataById() {
        // Same as onAdviserListData but reads getSaleTwo, the source used by pane type 3.
        if (FilterDataUtil.getInstance(mContext).getSaleTwo() != null) {
            mAdviserData.clear();
            mAdviserData.addAll(FilterDataUtil.getInstance(mContext).getSaleTwo());
            mAdviserMenuAdapter.refresh(mAdviserData);
            onSelectAdviserDatas();
            isUpdateAdviser = false;
        }
    }
    /**
     * Marks each adviser whose id OrganizationalUtils.isAdviserExistence finds in adviserIds, and
     * rebuilds adviserNames from the matching items in list order.
     */
    private void onSelectAdviserDatas() {
        adviserNames = "";
        for (SalesConsultant salesConsultant : mAdviserData) {
            if (OrganizationalUtils.isAdviserExistence(salesConsultant, adviserIds)) {
                salesConsultant.setSelected(true);
                adviserNames += salesConsultant.getName() + ",";
            } else {
                salesConsultant.setSelected(false);
            }
        }
        if (!TextUtils.isEmpty(adviserNames)) {
            adviserNames = adviserNames.substring(0, adviserNames.length() - 1);
        }
        isAdviserSelect = OrganizationalUtils.isAdviserAllSelected(mAdviserData);
        cbAdviserName.setChecked(isAdviserSelect);
        tvAdviserName.setText("" + adviserNames);
        // The count comes from adviserIds, not from the marked items, so ids that are not in the
        // list still count; "7,9,12" shows 确定(3), and an empty string shows 确定(0).
        int length = !TextUtils.isEmpty(adviserIds) ? adviserIds.split(",").length : 0;
        btnAdviserSelect.setText("确定(" + length + ")");
        mAdviserMenuAdapter.notifyDataSetChanged();
    }
    /**
     * Names are cleared here and rebuilt by onSelectAdviserDatas the next time the adviser pane
     * opens.
     */
    public void setSelectAdviser(String adviserIds) {
        this.adviserIds = adviserIds;
        this.adviserNames = "";
    }
    public void onUpdateAdviser(boolean isUpdateAdviser) {
        this.isUpdateAdviser = isUpdateAdviser;
    }
    public void onUpdateAdviserById(boolean isUpdateAdviser) {
        this.isUpdateAdviser = isUpdateAdviser;
    }
    // 顾问列表勾选变化时由适配器通知，重新计算选中记录
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onCalculationAdviserData();
            isAdviserSelect = OrganizationalUtils.isAdviserAllSelected(mAdviserData);
            cbAdviserName.setChecked(isAdviserSelect);
        }
    };
    /**
     * Rebuilds adviserIds and adviserNames from the items' selected flags, the reverse of
     * onSelectAdviserDatas, and updates the label and the count button.
     */
    private void onCalculationAdviserData() {
        adviserIds = "";
        adviserNames = "";
        for (int i = 0; i < mAdviserData.size(); i++) {
            if (mAdviserData.get(i).isSelected()) {
                adviserIds += mAdviserData.get(i).getId() + ",";
                adviserNames += mAdviserData.get(i).getName() + ",";
            }
        }
        if (!TextUtils.isEmpty(adviserIds)) {
            adviserIds = adviserIds.substring(0, adviserIds.length() - 1);
        }
        if (!TextUtils.isEmpty(adviserNames)) {
            adviserNames = adviserNames.substring(0, adviserNames.length() - 1);
        }
        tvAdviserName.setText("" + adviserNames);
        int length = !TextUtils.isEmpty(adviserIds) ? adviserIds.split(",").length : 0;
        btnAdviserSelect.setText("确定(" + length + ")");
    }
    /**
     * Runs after isAdviserSelect has been flipped: every adviser is set to that value, and the ids
     * and names are collected only when selecting all, so deselecting leaves both strings empty.
     */
    private void onAdviserAllSelect() {
        adviserIds = "";
        adviserNames = "";
        cbAdviserName.setChecked(isAdviserSelect);
        if (isAdviserSelect) {
            for (int i = 0; i < mAdviserData.size(); i++) {
                mAdviserData.get(i).setSelected(isAdviserSelect);
                adviserIds += mAdviserData.get(i).getId() + ",";
                adviserNames += mAdviserData.get(i).getName() + ",";
            }
        } else {
            for (int i = 0; i < mAdviserData.size(); i++) {
                mAdviserData.get(i).setSelected(isAdviserSelect);
            }
        }
        if (!TextUtils.isEmpty(adviserIds)) {
            adviserIds = adviserIds.substring(0, adviserIds.length() - 1);
        }
        if (!TextUtils.isEmpty(adviserNames)) {
            adviserNames = adviserNames.substring(0, adviserNames.length() - 1);
        }
        tvAdviserName.setText("" + adviserNames);
        int length = !TextUtils.isEmpty(adviserIds) ? adviserIds.split(",").length : 0;
        btnAdviserSelect.setText("确定(" + length + ")");
        mAdviserMenuAdapter.notifyDataSetChanged();
    }
    public interface OnAdviserSelectListener {
        void onCarSelect(String adviserIds, String adviserNames);
    }
    private OnAdviserSelectListener mOnAdviserSelectListener;
    public void setOnAdviserSelectListener(OnAdviserSelectListener mOnAdviserSelectListener) {
        this.mOnAdviserSelectListener = mOnAdviserSelectListener;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 101 that is RESULT_OK and carries data is handled.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            adviserIds = data.getExtras().getString("adviserIds");
            adviserNames = data.getExtras().getString("adviserNames");
            boolean isChange = data.getExtras().getBoolean("isSelect", false);
            // onSelectAdviserDatas rebuilds adviserNames from the matching list items, so the
            // listener receives those names rather than the ones returned by the structure screen.
            onSelectAdviserDatas();
            // The listener fires only when the structure screen sets isSelect; otherwise the new
            // selection is shown here but nothing is reported.
            if (mOnAdviserSelectListener != null && isChange) {
                mOnAdviserSelectListener.onCarSelect(adviserIds, adviserNames);
            }
        }

    }
}
