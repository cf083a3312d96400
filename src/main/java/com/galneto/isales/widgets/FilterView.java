/*
 * Shows a header row of filter tabs (level, car series, adviser, advanced) with a drop-down panel
 * of one or two lists below it and a dimming mask behind it. Clicking a tab toggles the panel and
 * reports the tab index. The host then fills the panel through showFilterLayout, which builds
 * adapters from the FilterData passed to setFilterData and highlights that tab. Choosing a list
 * item stores the chosen entity, writes its text into the tab, hides the panel and calls the
 * matching item listener. show and hide slide the panel vertically and share isShowing and
 * panelHeight.
 */
package com.galneto.isales.widgets;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneto.isales.R;
import com.galneto.isales.adapter.FilterLeftAdapter;
import com.galneto.isales.adapter.FilterOneAdapter;
import com.galneto.isales.adapter.FilterRightAdapter;
import com.galneto.isales.bean.filter.FilterData;
import com.galneto.isales.bean.filter.FilterEntity;
import com.galneto.isales.bean.filter.FilterTwoEntity;

public class FilterView extends LinearLayout implements View.OnClickListener {


    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_level_arrow)
    ImageView ivLevelArrow;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.iv_car_arrow)
    ImageView ivCarArrow;
    @BindView(R.id.tv_adviser)
    TextView tvAdviser;
    @BindView(R.id.iv_adviser_arrow)
    ImageView ivAdviserArrow;
    @BindView(R.id.tv_high_filter)
    TextView tvHighFilter;
    @BindView(R.id.iv_high_filter_arrow)
    ImageView ivHighFilterArrow;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_adviser)
    LinearLayout llAdviser;
    @BindView(R.id.ll_high_filter)
    LinearLayout llHighFilter;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;

    /**
     * Adapters are rebuilt each time a panel opens. These fields hold only the adapter now
     * attached to a list, which the item click handlers update with the chosen entity.
     */
    private FilterOneAdapter levelAdapter;
    private FilterOneAdapter adviserAdapter;
    private FilterLeftAdapter leftAdapter;
    private FilterRightAdapter rightAdapter;
    private OnFilterClickListener onFilterClickListener;
    private OnItemLevelClickListener onItemLevelClickListener;
    private OnItemCarClickListener onItemCarClickListener;
    private OnItemAdviserClickListener onItemAdviserClickListener;
    private OnHighFilterClickListener onHighFilterClickListener;

    private boolean isStickyTop = false;
    /**
     * True from show until hide. onClick and showFilterLayout read it to decide whether to open or
     * close the panel.
     */
    private boolean isShowing = false;
    private int filterPosition = -1;

    private Context mContext;
    private Activity mActivity;
    private FilterData filterData;

    /**
     * Panel height measured during the last show. hide slides the panel up by this amount, so
     * until a show has laid the panel out it is 0 and hide moves nothing.
     */
    private int panelHeight;

    /**
     * The last chosen entity for each tab. initTextView compares list entries against these by
     * reference to clear their selected flags.
     */
    private FilterEntity selectedLevelEntity;
    private FilterEntity selectedAdviserEntity;
    /**
     * clickCarEntity is the series last tapped in the left list, and its sub-items fill the right
     * list. selectedCarEntity is set only when a choice is confirmed, either a series without
     * sub-items or one of its sub-items.
     */
    private FilterTwoEntity clickCarEntity;
    private FilterTwoEntity selectedCarEntity;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root attaches view_filter_layout to the FilterView itself.
     * ButterKnife.bind must come after that so the bound fields can be found, and initView and
     * initListener need those fields to be non-null.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this,view);
        initData();
        initView();
        initListener();
    }

    private void initData() {

    }

    /**
     * Panel and mask start hidden, and show makes both visible.
     */
    private void initView() {

        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {

        llLevel.setOnClickListener(this);
        llCar.setOnClickListener(this);
        llAdviser.setOnClickListener(this);
        llHighFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Consume touches so they don't reach the views behind the panel
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Any bound view first toggles the panel, so an open panel closes and a closed one opens. For
     * the first three tabs the panel content is not filled here: the index 0, 1 or 2 goes to
     * onFilterClickListener, and showFilterLayout(pos) sets the adapters. For the mask, isShowing
     * is true when it is tapped, so the toggle hides the panel and its case calls hide again.
     */
    @Override
    public void onClick(View v) {

        if (isShowing) {
            hide();
        } else {
            show();
        }

        switch (v.getId()) {

            case R.id.ll_level:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.ll_car:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(1);
                }
                break;
            case R.id.ll_adviser:
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(2);
                }
                break;
            // The advanced tab has no list; setHighFilterAdapter notifies its listener and closes
            // the panel that the toggle above opened.
            case R.id.ll_high_filter:
                filterPosition = 3;
                setHighFilterAdapter();
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Restores the default color and down arrow on the three list tabs; the advanced tab keeps its
     * look.
     */
    public void resetFilterStatus() {

        tvLevel.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivLevelArrow.setImageResource(R.mipmap.home_down_arrow);

        tvCar.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCarArrow.setImageResource(R.mipmap.home_down_arrow);

        tvAdviser.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivAdviserArrow.setImageResource(R.mipmap.home_down_arrow);

    }

    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * Greys all tabs, then fills the panel for pos (0 level, 1 car, 2 adviser, 3 advanced). Except
     * for 3, it opens the panel only if it is closed, so calling it right after onClick has opened the panel
     * doesn't start a second slide-in. Any other pos leaves the lists as they were and still opens
     * the panel.
     */
    public void showFilterLayout(int pos) {
        resetFilterStatus();
        switch (pos) {
            case 0:
                setLevelAdapter();
                break;
            case 1:
                setCarAdapter();
                break;
            case 2:
                setAdviserAdapter();
                break;
            case 3:
                setHighFilterAdapter();
                return;
            default:
                break;
        }

        if (!isShowing) {
            show();
        }

    }

    /**
     * Needs setFilterData first: mActivity supplies the highlight color and filterData supplies
     * the list. The level panel uses only the right list.
     */
    private void setLevelAdapter() {

        tvLevel.setTextColor(mActivity.getResources().getColor(R.color.colorBlue));
        ivLevelArrow.setImageResource(R.mipmap.home_up_arrow);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        levelAdapter = new FilterOneAdapter(mContext, filterData.getLevels());
        levelAdapter.setVisibility(true);
        lvRight.setAdapter(levelAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLevelEntity = filterData.getLevels().get(position);
                levelAdapter.setSelectedEntity(selectedLevelEntity);
                // Only the first two characters of the value go into the tab, so every level value
                // must be at least two characters long or substring throws.
                tvLevel.setText(selectedLevelEntity.getValue().substring(0, 2));
                hide();
                if (onItemLevelClickListener != null) {
                    onItemLevelClickListener.onItemLevelClick(selectedLevelEntity);
                }
            }
        });

    }

    /**
     * Builds a two-column panel: the left list holds the series from filterData.getCar(), and the
     * right list holds the sub-items of clickCarEntity. The first open sets clickCarEntity to the
     * first series, so getCar() must not be empty.
     */
    private void setCarAdapter() {

        tvCar.setTextColor(mActivity.getResources().getColor(R.color.colorBlue));
        ivCarArrow.setImageResource(R.mipmap.home_up_arrow);
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);

        if (clickCarEntity == null) {
            clickCarEntity = filterData.getCar().get(0);
        }

        leftAdapter = new FilterLeftAdapter(mContext, filterData.getCar());
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setSelectedEntity(clickCarEntity);
        // Tapping a series marks it and refills the right list with its sub-items. The right-list
        // listener is attached again because it must use the new rightAdapter.
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickCarEntity = filterData.getCar().get(position);
                leftAdapter.setSelectedEntity(clickCarEntity);
                // A series without sub-items is selected directly
                if (clickCarEntity.getList() == null || clickCarEntity.getList().size() == 0) {
                    selectedCarEntity = clickCarEntity;
                    // Clearing any earlier sub-item and passing null to the listener marks the
                    // whole series as the choice.
                    selectedCarEntity.setSelectedFilterEntity(null);
                    hide();
                    tvCar.setText(clickCarEntity.getType());
                    if (onItemCarClickListener != null) {
                        onItemCarClickListener.onItemCarClick(clickCarEntity,null);
                    }
                }

                // Runs on every series tap, including the direct selection above, so the right
                // list is refilled even while the panel hides.
                rightAdapter = new FilterRightAdapter(mContext, clickCarEntity.getList());
                lvRight.setAdapter(rightAdapter);
                lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Picking a sub-item also selects its parent series: the series keeps the
                        // chosen sub-item, the tab shows the sub-item's value and the listener
                        // receives both.
                        selectedCarEntity = clickCarEntity;
                        selectedCarEntity.setSelectedFilterEntity(selectedCarEntity.getList().get(position));
                        rightAdapter.setSelectedEntity(selectedCarEntity.getSelectedFilterEntity());
                        hide();
                        tvCar.setText(selectedCarEntity.getList().get(position).getValue());
                        if (onItemCarClickListener != null) {
                            onItemCarClickListener.onItemCarClick(selectedCarEntity,selectedCarEntity.getList().get(position));
                        }
                    }
                });

            }
        });

        // Reopening the car tab shows the sub-items of the series last tapped, which matches the
        // left-list highlight set above.
        if (clickCarEntity != null) {
            rightAdapter = new FilterRightAdapter(mContext, clickCarEntity.getList());
        } else {
            rightAdapter = new FilterRightAdapter(mContext, filterData.getCar().get(0).getList());
        }
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedCarEntity = clickCarEntity;
                selectedCarEntity.setSelectedFilterEntity(selectedCarEntity.getList().get(position));
                rightAdapter.setSelectedEntity(selectedCarEntity.getSelectedFilterEntity());
                hide();
                tvCar.setText(selectedCarEntity.getList().get(position).getValue());
                if (onItemCarClickListener != null) {
                    onItemCarClickListener.onItemCarClick(selectedCarEntity,selectedCarEntity.getList().get(position));
                }
            }
        });
    }

    /**
     * Follows the same flow as the level panel, but the tab shows the whole adviser value.
     */
    private void setAdviserAdapter() {

        tvAdviser.setTextColor(mActivity.getResources().getColor(R.color.colorBlue));
        ivAdviserArrow.setImageResource(R.mipmap.home_up_arrow);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        adviserAdapter = new FilterOneAdapter(mContext, filterData.getAdvisers());
        lvRight.setAdapter(adviserAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedAdviserEntity = filterData.getAdvisers().get(position);
                adviserAdapter.setSelectedEntity(selectedAdviserEntity);
                tvAdviser.setText(selectedAdviserEntity.getValue());
                hide();
                if (onItemAdviserClickListener != null) {
                    onItemAdviserClickListener.onItemAdviserClick(selectedAdviserEntity);
                }
            }
        });
    }

    /**
     * The advanced filter is handled outside this view. onClick has just opened a closed panel,
     * and this call closes it again.
     */
    private void setHighFilterAdapter() {
        if (onHighFilterClickListener != null) {
            onHighFilterClickListener.onHighFilterClick();
        }

        if (isShowing) {
            hide();
        }
    }


    /**
     * Making the panel visible triggers a layout pass. The listener removes itself on its first
     * call, so the slide runs once per show. Example: a panel laid out 600 px high moves its
     * translationY from -600 to 0 over 200 ms, entering from above its resting place.
     */
    private void show() {
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);

        // Wait for layout to know the panel height, then slide it in from above
        ViewTreeObserver vto = llContentListView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200)
                        .start();
            }
        });


    }

    /**
     * The mask is removed at once, but the panel stays VISIBLE and slides up by panelHeight over
     * 200 ms. Every tab returns to its default look here, so item handlers that call hide change
     * only the tab text.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0,
                -panelHeight).setDuration(200).start();

    }

    public void setStickyTop(boolean stickyTop) {
        isStickyTop = stickyTop;
    }

    /**
     * Must be called before any panel opens, because the activity supplies the highlight colors
     * and filterData backs every list.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemLevelClickListener(OnItemLevelClickListener onItemLevelClickListener) {
        this.onItemLevelClickListener = onItemLevelClickListener;
    }

    public void setOnItemCarClickListener(OnItemCarClickListener onItemCarClickListener) {
        this.onItemCarClickListener = onItemCarClickListener;
    }

    public void setOnItemAdviserClickListener(OnItemAdviserClickListener onItemAdviserClickListener) {
        this.onItemAdviserClickListener = onItemAdviserClickListener;
    }

    public void setOnHighFilterClickListener(OnHighFilterClickListener onHighFilterClickListener) {
        this.onHighFilterClickListener = onHighFilterClickListener;
    }

    /**
     * Restores the three default tab labels. It clears the selected flag on whichever list entry
     * is the same object as the stored selection, and for the chosen car series it also clears
     * every sub-item flag. The stored selection fields keep their values.
     */
    public void initTextView() {
        tvLevel.setText("按等级");
        tvCar.setText("按车系");
        tvAdviser.setText("按顾问");
        for(int i=0;i<filterData.getLevels().size();i++){
            if(filterData.getLevels().get(i)==selectedLevelEntity){
                filterData.getLevels().get(i).setSelected(false);
            }
        }
        for(int i=0;i<filterData.getCar().size();i++){
            if(filterData.getCar().get(i)==selectedCarEntity){
                filterData.getCar().get(i).setSelected(false);
                if(filterData.getCar().get(i).getList()!=null){
                    for(int j=0;j<filterData.getCar().get(i).getList().size();j++){
                        filterData.getCar().get(i).getList().get(j).setSelected(false);
                    }
                }
            }
        }
        for(int i=0;i<filterData.getAdvisers().size();i++){
            if(filterData.getAdvisers().get(i)==selectedAdviserEntity){
                filterData.getAdvisers().get(i).setSelected(false);
            }
        }

    }

    /**
     * Receives the tab index, 0 to 2, when one of the list tabs is clicked.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int pos);
    }

    public interface OnItemLevelClickListener {
        void onItemLevelClick(FilterEntity filterEntity);
    }

    /**
     * The second argument is the chosen sub-item, or null when a series without sub-items was
     * chosen.
     */
    public interface OnItemCarClickListener {
        void onItemCarClick(FilterTwoEntity filterTwoEntity, FilterEntity filterEntity);
    }

    public interface OnItemAdviserClickListener {
        void onItemAdviserClick(FilterEntity filterEntity);
    }

    public interface OnHighFilterClickListener {
        void onHighFilterClick();
    }
}
