/*
 * Supplies the panels of a drop-down filter menu: titles and count come from the array given at
 * construction, and getView builds a list with icons for menu 0, a two-level list for menu 1 and a
 * plain list for menu 2. Every selection in these panels ends in the private onFilterDone, which
 * passes the menu index and the chosen entities to the listener from the constructor. The panel
 * fields are assigned only when getView builds them, so the setRefreshData methods must be called
 * after the matching panel exists. Each refresh reloads that panel's data from ModelUtil and
 * resets its selection.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.galneto.isales.R;
import com.galneto.isales.bean.filter.FilterEntity;
import com.galneto.isales.bean.filter.FilterTwoEntity;
import com.galneto.isales.bean.filter.ModelUtil;
import com.galneto.isales.library.filter.adapter.MenuAdapter;
import com.galneto.isales.library.filter.adapter.SimpleTextAdapter;
import com.galneto.isales.library.filter.adapter.TextWidthIconAdapter;
import com.galneto.isales.library.filter.interfaces.OnFilterItemClickListener;
import com.galneto.isales.library.filter.typeview.DoubleListView;
import com.galneto.isales.library.filter.typeview.SingleListView;
import com.galneto.isales.library.filter.util.CommonUtil;
import com.galneto.isales.library.filter.util.UIUtil;
import com.galneto.isales.library.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    /**
     * Both the menu count and each title come from this array, so its length fixes how many menus
     * exist.
     */
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * The three panel fields stay null until getView builds positions 0, 1 and 2; each later
     * getView call for that position replaces the field with a new view.
     */
    private SingleListView<FilterEntity> levelListView;
    private DoubleListView<FilterTwoEntity, FilterEntity> comTypeDoubleListView;
    private SingleListView<FilterEntity> singleListView;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener=onFilterDoneListener;
    }

    public interface OnFilterDoneListener {
        void onFilterDone(int position, FilterTwoEntity one, FilterEntity two);
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Only menu 3 gets no bottom margin; every other menu gets 140dp, converted to pixels for
        // this context through UIUtil.dp.
        if (position == 3) {
            return 0;
        } else {
            return UIUtil.dp(mContext, 140);
        }
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The existing child is the fallback: positions 0 to 2 always build a new view, and any
        // other position returns whatever child the container already holds at that index, which
        // is null when there is none.
        View view = parentContainer.getChildAt(position);

        //我自定义的布局，就不用系统默认的了
        switch (position) {
            case 0:
                //单选，带有icon的listview
                view = createSingleListViewWithIcon();
                break;

            case 1:
                //双菜单
                view = createDoubleListView();
                break;
            case 2:
                //单选，默认只有text的listview
                view = createSingleListView2();
                break;

        }

        return view;
    }

    /**
     * 带有icon的单选
     */
    private View createSingleListViewWithIcon() {
        // The adapter starts with no data; setList below fills it and selects index 0.
        levelListView = new SingleListView<FilterEntity>(mContext).adapter(new TextWidthIconAdapter<FilterEntity>(null, mContext) {
            @Override
            public String provideText(FilterEntity data) {
                return data.getValue();
            }

            @Override
            public Drawable provideIcon(FilterEntity data) {
                // An icon value of 0 means no drawable resource, so the row shows its text without
                // an icon.
                if (data.getIcon() == 0) {
                    return null;
                }
                return context.getResources().getDrawable(data.getIcon());
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                // Gives 15dp padding on the left, top and bottom and none on the right.
                int dp = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp, dp, 0, dp);
            }
        }).onItemClick(new OnFilterItemClickListener<FilterEntity>() {
            // Each tap completes the filter at once, reporting menu 0 with no left entity and the
            // tapped entity.
            @Override
            public void onItemClick(FilterEntity data) {
                //按单选做，点击一个完成条件
                onFilterDone(0, null, data);
            }
        });
        levelListView.setList(ModelUtil.getLevelData(mContext), 0);
        return levelListView;
    }

    /**
     * 双菜单，左侧没有二级目录或点击右侧项时回调筛选结果
     */
    private View createDoubleListView() {
        // This one list is shared by the initial setup below and the right-item listener, which
        // clears and reloads it on every right-side tap.
        final List<FilterTwoEntity> list = new ArrayList<>();
        comTypeDoubleListView = new DoubleListView<FilterTwoEntity, FilterEntity>(mContext)
                .leftAdapter(new SimpleTextAdapter<FilterTwoEntity>(null, mContext) {
                    @Override
                    public String provideText(FilterTwoEntity data) {
                        return data.getType();
                    }

                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                UIUtil.dp(mContext, 44),
                                UIUtil.dp(mContext, 15),
                                0,
                                UIUtil.dp(mContext, 15)
                        );
                    }
                }).rightAdapter(new SimpleTextAdapter<FilterEntity>(null, mContext) {
                    @Override
                    public String provideText(FilterEntity data) {
                        return data.getValue();
                    }

                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                UIUtil.dp(mContext, 30),
                                UIUtil.dp(mContext, 15),
                                0,
                                UIUtil.dp(mContext, 15)
                        );
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                }).onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterTwoEntity, FilterEntity>() {
                    @Override
                    public List<FilterEntity> provideRightList(FilterTwoEntity item, int position) {
                        // A left item with an empty child list has no second level, so the filter
                        // is reported right away as menu 1 with both entities null, and the empty
                        // list is still returned as the right side's data.
                        List<FilterEntity> shows = item.getList();
                        if (CommonUtil.isEmpty(shows)) {
                            //没有二级目录，直接完成筛选，这里直接按单选效果也不会错
                            onFilterDone(1, null, null);
                        }
                        return shows;
                    }
                }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterTwoEntity, FilterEntity>() {
                    @Override
                    public void onRightItemClick(FilterTwoEntity left, FilterEntity item) {
                        // The shared list is reloaded from getCarData before the callback reports
                        // the chosen left and right entities.
                        list.clear();
                        list.addAll(ModelUtil.getCarData(mContext));
                        onFilterDone(1, left, item);
                    }
                });
        list.clear();
        list.addAll(ModelUtil.getCarData(mContext));
        // Selects left index 0 and shows that item's children on the right with -1 as the checked
        // position; list.get(0) needs getCarData to return at least one item.
        comTypeDoubleListView.setLeftList(list, 0);
        comTypeDoubleListView.setRightList(list.get(0).getList(), -1);
        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return comTypeDoubleListView;
    }

    /**
     * 单选
     */
    private View createSingleListView2() {
        singleListView = new SingleListView<FilterEntity>(mContext).adapter(new SimpleTextAdapter<FilterEntity>(null, mContext) {
            @Override
            public String provideText(FilterEntity data) {
                return data.getValue();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp, dp, 0, dp);
            }
        });
        // Every tap reloads the adviser data with the tapped entry selected before reporting the
        // tapped entity as menu 2.
        singleListView.onItemClick(new OnFilterItemClickListener<FilterEntity>() {
            @Override
            public void onItemClick(FilterEntity data) {

                List<FilterEntity> adviserList = ModelUtil.getAdviserData(mContext);
                singleListView.setList(adviserList, indexOfValue(adviserList, data));
                onFilterDone(2, null, data);
            }
        });
        singleListView.setList(ModelUtil.getAdviserData(mContext), 0);
        return singleListView;
    }

    private int indexOfValue(List<FilterEntity> list, FilterEntity data) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getValue(), data.getValue())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reloads the level panel; levelListView is null until getView has built position 0.
     */
    public void setRefreshData(){
        levelListView.setList(ModelUtil.getLevelData(mContext), 0);
    }

    public void setRefreshData1(){
        // Builds a new list that is separate from the list the right-item listener in
        // createDoubleListView reloads, then repeats that method's setup of the left and right
        // lists.
        final List<FilterTwoEntity> list = new ArrayList<>();
        list.addAll(ModelUtil.getCarData(mContext));
        comTypeDoubleListView.setLeftList(list, 0);
        comTypeDoubleListView.setRightList(list.get(0).getList(), -1);
        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
    }

    /**
     * Reloads the adviser panel; singleListView is null until getView has built position 2.
     */
    public void setRefreshData2(){
        singleListView.setList(ModelUtil.getAdviserData(mContext), 0);
    }

    /**
     * A null listener is allowed, and selections are then dropped without any callback.
     */
    private void onFilterDone(int position, FilterTwoEntity one, FilterEntity two) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, one, two);
        }
    }
}
