/*
 * A horizontal bottom tab bar that builds one inflated item view per ArthurNavigationItem and
 * keeps exactly one of them highlighted. addItem or addItems append data and call initItem, which
 * rebuilds every child view from mItems and fills mViews in the same index order. Taps and
 * setCurrentItem both go through updateItems, which asks OnTabSelectedListener first and then
 * animates the old and new items through ArthurNavigationHelper before storing currentItem.
 * Colors, sizes, margins, PROGRAMME_DEFAULT and isOpenAnim are read while views are built or
 * switched, so they should be set before items are added.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.galneto.isales.library.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.widgets.navigation.ArthurNavigationHelper;
import com.galneto.isales.library.widgets.navigation.ArthurNavigationItem;

import java.util.ArrayList;
import java.util.List;

public class ArthurNavigationBar extends LinearLayout {
    private static final String TAG = "ArthurNavigationBar";
    //初始化设置，用一份Drawable即可，使用图层TintColor
    public static final int PROGRAMME_ONE = 0;
    //初始化设置，使用两份Drawable，一份正常，一份选中
    public static final int PROGRAMME_TWO = 1;
    //导航栏设置，默认设置为PROGRAMME_ONE，可以使用PROGRAMME_TWO，功能相同，
    // 只不过使用PROGRAMME_TWO必须要添加两份资源图
    private int PROGRAMME_DEFAULT = PROGRAMME_ONE;
    /**
     * Kept from the constructor so initItem and updateThemeSkin can inflate views and load
     * drawables and titles after construction.
     */
    private Context mContext = null;
    private Resources mResources = null;
    //导航栏总高度
    private int navigationHeight = 0;
    //ICON选中颜色
    private int activeColor = 0;
    //ICON未选中颜色
    private int inactiveColor = 0;
    //文字选中大小
    private float activeTextSize = 0;
    //文字未选中大小
    private float inactiveTextSize = 0;
    //ICON选中顶部margin
    private int activeInterval = 0;
    //ICON未选中顶部margin
    private int inactiveInterval = 0;
    //没有文字的时候的图片大小
    private int iconSize = 0;
    //没有文字的ITEM点击动画中放大后的图片大小
    private int alterIconSize = 0;
    //导航栏Item数据
    private List<ArthurNavigationItem> mItems = new ArrayList<>();
    /**
     * Holds the inflated item views in the same order as mItems; updateItems, updateThemeSkin and
     * setOpenAnim pair mViews.get(i) with mItems.get(i).
     */
    private List<View> mViews = new ArrayList<>();

    //当前选中ITEM下标
    private int currentItem;

    //是否开启动画
    private boolean isOpenAnim = true;
    //是否强制染色
    private boolean forceTint = false;
    //tab选中监听
    private OnTabSelectedListener mOnTabSelectedListener;

    public ArthurNavigationBar(Context context) {
        super(context);
        init(context, null);
    }

    public ArthurNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArthurNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads colors, text sizes, icon margins and icon sizes from the NavigationBarParams XML
     * attributes, falling back to library resources when an attribute is absent or when the bar is
     * created in code with attrs null.
     */
    private void init(final Context context, final AttributeSet attrs) {
        mContext = context;
        mResources = mContext.getResources();
        navigationHeight = (int) mResources.getDimension(R.dimen.arthur_navigation_height);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarParams, 0, 0);
            try {
                activeColor = array.getColor(R.styleable.NavigationBarParams_ActiveColor, ContextCompat.getColor(context, R.color.colorNavigationActive));
                inactiveColor = array.getColor(R.styleable.NavigationBarParams_InactiveColor, ContextCompat.getColor(context, R.color.colorNavigationInactive));
                // Size attributes are read with getInteger, so an XML value is a bare number; it
                // is later applied as pixels (COMPLEX_UNIT_PX), just like the
                // getDimensionPixelSize fallback.
                activeTextSize = array.getInteger(R.styleable.NavigationBarParams_ActiveTextSize, mResources.getDimensionPixelSize(R.dimen.sizeNavigationActive));
                inactiveTextSize = array.getInteger(R.styleable.NavigationBarParams_InactiveTextSize, mResources.getDimensionPixelSize(R.dimen.sizeNavigationInactive));
                activeInterval = array.getInteger(R.styleable.NavigationBarParams_ActiveMargin, mResources.getDimensionPixelSize(R.dimen.navigation_active_interval));
                inactiveInterval = array.getInteger(R.styleable.NavigationBarParams_InactiveMargin, mResources.getDimensionPixelSize(R.dimen.navigation_inactive_interval));
                iconSize = array.getInteger(R.styleable.NavigationBarParams_IconSize, mResources.getDimensionPixelSize(R.dimen.navigation_icon_40_size));
                alterIconSize = array.getInteger(R.styleable.NavigationBarParams_AlterIconSize, mResources.getDimensionPixelSize(R.dimen.navigation_icon_44_size));
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                array.recycle();
            }
        } else {
            activeColor = ContextCompat.getColor(context, R.color.colorNavigationActive);
            inactiveColor = ContextCompat.getColor(context, R.color.colorNavigationInactive);
            activeTextSize = mResources.getDimensionPixelSize(R.dimen.sizeNavigationActive);
            inactiveTextSize = mResources.getDimensionPixelSize(R.dimen.sizeNavigationInactive);
            activeInterval = mResources.getDimensionPixelSize(R.dimen.navigation_active_interval);
            inactiveInterval = mResources.getDimensionPixelSize(R.dimen.navigation_inactive_interval);
            iconSize = mResources.getDimensionPixelSize(R.dimen.navigation_icon_40_size);
            alterIconSize = mResources.getDimensionPixelSize(R.dimen.navigation_icon_44_size);
        }
        ViewCompat.setElevation(this, mResources.getDimension(R.dimen.arthur_navigation_elevation));
        setClipToPadding(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Full width, with height from arthur_navigation_height; items are laid out side by side
        // and centered.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationHeight));
    }

    /**
     * Throws away all existing children and rebuilds one item per entry in mItems. It is called on
     * every add, so previous views and their listeners are replaced, not reused.
     */
    private void initItem() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int screenW = DensityUtils.getScreenWidth(mContext);
        mViews.clear();
        removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            final boolean isSelect = currentItem == i;
            final int itemIndex = i;
            ArthurNavigationItem navigationItem = mItems.get(i);
            View itemView = inflater.inflate(R.layout.arthur_navigation_item, this, false);
            LinearLayout navigationItemBtn = itemView.findViewById(R.id.navigation_item_btn);
            ImageView navigationItemIcon = itemView.findViewById(R.id.navigation_item_icon);
            TextView navigationItemTitle = itemView.findViewById(R.id.navigation_item_title);
            // The icon is first set from the item's plain drawable; titled items overwrite it just
            // below with a tinted or selected version.
            if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                navigationItemIcon.setImageDrawable(navigationItem.getDrawable(mContext));
            else if (PROGRAMME_DEFAULT == PROGRAMME_TWO)
                navigationItemIcon.setImageDrawable(navigationItem.getDrawableDefault(mContext));

            navigationItemIcon.setSelected(isSelect);

            // Titled items show state through icon color (PROGRAMME_ONE tints one drawable with
            // activeColor or inactiveColor) or through a separate selected drawable
            // (PROGRAMME_TWO, applied only to the selected item).
            if (!TextUtils.isEmpty(navigationItem.getTitle(mContext))) {
                if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                    navigationItemIcon.setImageDrawable(ArthurNavigationHelper.getTintDrawable(mItems.get(i).getDrawable(mContext), isSelect ? activeColor : inactiveColor, forceTint));
                else if (PROGRAMME_DEFAULT == PROGRAMME_TWO && isSelect)
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawableSelected(mContext));
            } else {
                // Items without a title get a fixed iconSize square icon, and under PROGRAMME_TWO
                // also the item's own background color.
                navigationItemIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
                if (PROGRAMME_DEFAULT == PROGRAMME_TWO) {
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawable(mContext));
                    itemView.setBackgroundColor(navigationItem.getBackgroundColor());
                }
            }
            navigationItemTitle.setText(navigationItem.getTitle(mContext));
            navigationItemTitle.setVisibility(TextUtils.isEmpty(navigationItem.getTitle(mContext)) ? GONE : VISIBLE);
            navigationItemTitle.setTextColor(isSelect ? activeColor : inactiveColor);
            // With animation on, the selected title starts at activeTextSize and others at
            // inactiveTextSize; with it off, every title is built at inactiveTextSize.
            if (isOpenAnim)
                navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelect ? activeTextSize : inactiveTextSize);
            else
                navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
            // Drops the button padding so a titleless icon sits centered in its cell.
            if (TextUtils.isEmpty(navigationItem.getTitle(mContext))) {
                navigationItemBtn.setPadding(0, 0, 0, 0);
                navigationItemBtn.setGravity(Gravity.CENTER);
            }
            // itemIndex is a final copy of the loop index so each listener reports its own
            // position.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateItems(itemIndex, true);
                }
            });
            // Each item gets an equal share of the screen width, not of the bar's width: on a 1080
            // px screen with 4 items every cell is 270 px wide and navigationHeight tall.
            addView(itemView, new LayoutParams(screenW / mItems.size(), navigationHeight));
            mViews.add(itemView);
        }
        // With currentItem still 0 this only takes the reselect path and fires the listener with
        // selected true; if currentItem was moved earlier, it switches the highlight back to item
        // 0.
        updateItems(0, true);
        // Asks for another layout on the next message-loop turn, after all children and size
        // changes made above are in place.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Replaces the item data and restyles the existing views in place, without inflating new ones;
     * it loops over mViews, so items must be at least as many as the views already built.
     */
    public void updateThemeSkin(List<ArthurNavigationItem> items) {
        this.mItems.clear();
        this.mItems.addAll(items);
        for (int i = 0; i < mViews.size(); i++) {
            final boolean isSelect = currentItem == i;
            ArthurNavigationItem navigationItem = mItems.get(i);
            View itemView = mViews.get(i);
            ImageView navigationItemIcon = itemView.findViewById(R.id.navigation_item_icon);
            TextView navigationItemTitle = itemView.findViewById(R.id.navigation_item_title);
            if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                navigationItemIcon.setImageDrawable(navigationItem.getDrawable(mContext));
            else if (PROGRAMME_DEFAULT == PROGRAMME_TWO)
                navigationItemIcon.setImageDrawable(navigationItem.getDrawableDefault(mContext));


            if (!TextUtils.isEmpty(navigationItem.getTitle(mContext))) {
                if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                    navigationItemIcon.setImageDrawable(ArthurNavigationHelper.getTintDrawable(mItems.get(i).getDrawable(mContext), isSelect ? activeColor : inactiveColor, forceTint));
                else if (PROGRAMME_DEFAULT == PROGRAMME_TWO && isSelect)
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawableSelected(mContext));
            } else {
                navigationItemIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
                if (PROGRAMME_DEFAULT == PROGRAMME_TWO) {
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawable(mContext));
                    itemView.setBackgroundColor(navigationItem.getBackgroundColor());
                }
            }

            // Only icon and title color are refreshed here; title text and text size keep what
            // initItem set.
            navigationItemTitle.setTextColor(isSelect ? activeColor : inactiveColor);


        }
    }

    /**
     * Moves the highlight to position; isUser decides whether OnTabSelectedListener is told. The
     * listener gets selected true on a reselect or a titleless tap, and false before a real
     * switch.
     */
    private void updateItems(final int position, boolean isUser) {
        // A position outside mViews is logged and ignored, so currentItem and the views stay as
        // they were.
        if (position >= mViews.size() || position < 0) {
            Log.e(TAG, "下标越界index>>" + position + "  Items Size>>>>" + mViews.size());
            return;
        }
        //当前页不做响应处理
        if (currentItem == position) {
            if (mOnTabSelectedListener != null && isUser)
                mOnTabSelectedListener.onTabSelected(position, true);
            return;
        }
        //判断未选中ITEM的text是否存在，不存在做跳转放大动画处理
        if (mViews.get(position).findViewById(R.id.navigation_item_title).getVisibility() == GONE) {
            if (mOnTabSelectedListener != null && isUser)
                mOnTabSelectedListener.onTabSelected(position, true);
            if (isOpenAnim) {
                ImageView navigationItemIcon = mViews.get(position).findViewById(R.id.navigation_item_icon);
                // Asks the helper to resize the icon from iconSize to alterIconSize and then back
                // from alterIconSize to iconSize.
                ArthurNavigationHelper.updateViewSize(navigationItemIcon, iconSize, alterIconSize);
                ArthurNavigationHelper.updateViewSize(navigationItemIcon, alterIconSize, iconSize);
            }
            return;
        }
        //回调OnTabSelectedListener
        if (mOnTabSelectedListener != null && isUser) {
            // Returning true from the listener vetoes the switch: no animation runs and
            // currentItem stays unchanged.
            if (mOnTabSelectedListener.onTabSelected(position, false)) {
                return;
            }
        }

        //动画处理
        for (int i = 0; i < mViews.size(); i++) {
            ArthurNavigationItem navigationItem = mItems.get(i);
            View itemView = mViews.get(i);
            ImageView navigationItemIcon = itemView.findViewById(R.id.navigation_item_icon);
            TextView navigationItemTitle = itemView.findViewById(R.id.navigation_item_title);
            // The isSelected checks keep each item from being animated twice; only the new item
            // and the previous currentItem are touched, and the rest keep their state.
            if (i == position && !navigationItemIcon.isSelected()) {
                //切换新选中ITEM为选中状态
                navigationItemIcon.setSelected(true);
                ArthurNavigationHelper.updateTopMargin(navigationItemIcon, inactiveInterval, activeInterval);
                ArthurNavigationHelper.updateTextColor(navigationItemTitle, inactiveColor, activeColor);
                if (isOpenAnim)
                    ArthurNavigationHelper.updateTextSize(navigationItemTitle, inactiveTextSize, activeTextSize);
                else
                    navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
                // PROGRAMME_ONE animates the tint of the item's single drawable from inactiveColor
                // to activeColor; PROGRAMME_TWO swaps in the selected drawable.
                if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                    ArthurNavigationHelper.updateDrawableColor(mContext, mItems.get(position).getDrawable(mContext), navigationItemIcon, inactiveColor, activeColor, forceTint);
                else if (PROGRAMME_DEFAULT == PROGRAMME_TWO)
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawableSelected(mContext));

            } else if (i == currentItem && navigationItemIcon.isSelected()) {
                //切换原选中ITEM为未选中状态
                navigationItemIcon.setSelected(false);
                ArthurNavigationHelper.updateTopMargin(navigationItemIcon, activeInterval, inactiveInterval);
                ArthurNavigationHelper.updateTextColor(navigationItemTitle, activeColor, inactiveColor);
                if (isOpenAnim)
                    ArthurNavigationHelper.updateTextSize(navigationItemTitle, activeTextSize, inactiveTextSize);
                else
                    navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
                // Mirrors the branch above in reverse, tinting back to inactiveColor or restoring
                // the default drawable.
                if (PROGRAMME_DEFAULT == PROGRAMME_ONE)
                    ArthurNavigationHelper.updateDrawableColor(mContext, mItems.get(currentItem).getDrawable(mContext), navigationItemIcon, activeColor, inactiveColor, forceTint);
                else if (PROGRAMME_DEFAULT == PROGRAMME_TWO)
                    navigationItemIcon.setImageDrawable(navigationItem.getDrawableDefault(mContext));
            }
        }
        // Stored only after the views have been updated, so the loop above could still find the
        // previous item through currentItem.
        currentItem = position;
    }

    /**
     * Appends one item and rebuilds the whole bar; there is no upper limit on item count here.
     */
    public void addItem(ArthurNavigationItem navigationTabBarItem) {
        if (mItems == null) {
            Log.e(TAG, "不能添加Null按钮组");
            return;
        }
        mItems.add(navigationTabBarItem);
        initItem();
    }

    public void addItems(List<ArthurNavigationItem> navigationTabBarItems) {
        if (navigationTabBarItems == null) {
            Log.e(TAG, "不能添加Null按钮组");
            return;
        }
        // A list longer than 5 is rejected as a whole and nothing is added; the limit counts only
        // the list passed in, not items already held.
        if (navigationTabBarItems.size() > 5) {
            Log.e(TAG, "最多支持5个item");
            return;
        }
        mItems.addAll(navigationTabBarItems);
        initItem();
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Positions beyond the item count are logged here; negative positions are caught by the range
     * check in updateItems. The listener is told, as for a tap, because isUser is true.
     */
    public void setCurrentItem(int position) {
        if (position >= mItems.size()) {
            Log.e(TAG, "position 超出范围");
            return;
        }
        updateItems(position, true);
    }


    /**
     * Reapplies title sizes to existing views at once: the selected title gets activeTextSize only
     * when animation is on, otherwise every title is inactiveTextSize.
     */
    public void setOpenAnim(boolean isOpenAnim) {
        this.isOpenAnim = isOpenAnim;
        for (int i = 0; i < mViews.size(); i++) {
            View itemView = mViews.get(i);
            ImageView navigationItemIcon = itemView.findViewById(R.id.navigation_item_icon);
            TextView navigationItemTitle = itemView.findViewById(R.id.navigation_item_title);
            if (isOpenAnim)
                navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationItemIcon.isSelected() ? activeTextSize : inactiveTextSize);
            else
                navigationItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
        }
    }

    /**
     * This and the setters below only store the value; existing views change only when initItem
     * rebuilds them or updateItems animates them.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    public void setActiveTextSize(float activeTextSize) {
        this.activeTextSize = activeTextSize;
    }

    public void setInactiveTextSize(float inactiveTextSize) {
        this.inactiveTextSize = inactiveTextSize;
    }

    public void setActiveInterval(int activeInterval) {
        this.activeInterval = activeInterval;
    }

    public void setInactiveInterval(int inactiveInterval) {
        this.inactiveInterval = inactiveInterval;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Returns the bar itself instead of null when index is past the end, so callers get a usable
     * View either way.
     */
    public View getItemView(int index) {
        if (mViews.size() <= index) {
            Log.e(TAG, "下标超出范围");
            return ArthurNavigationBar.this;
        }
        return mViews.get(index);
    }

    /**
     * Takes PROGRAMME_ONE (one drawable, tinted) or PROGRAMME_TWO (separate default and selected
     * drawables); any other value sets no drawable in the branches above.
     */
    public void setProgramme(int programme) {
        this.PROGRAMME_DEFAULT = programme;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }

    /**
     * The boolean result matters only when a real switch is about to happen (selected false): true
     * cancels it.
     */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean selected);
    }
}
