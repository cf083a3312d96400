/*
 * Builds a fixed-height horizontal row of tabs, one inflated item_hint_tab view per TabItem, each
 * showing a title, a badge count and a selection line. The tabs split the display width equally. A
 * tab click or a call to updateItemView moves the selection and keeps the TabItem flags, line
 * visibility and title colors in step, while current holds the selected index.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.widgets.hint.MaterialBadgeTextView;

import java.util.ArrayList;
import java.util.List;

public class HintTabLayout extends LinearLayout {

    private Context context;
    /**
     * itemViews and items run in parallel: entry i of one belongs to entry i of the other.
     */
    private List<View> itemViews = new ArrayList<>();
    private List<TabItem> items = new ArrayList<>();
    private int width;
    /**
     * Set by addViews to the item flagged as selected, or 0 when none is.
     */
    private int current = 0;

    public HintTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public HintTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HintTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context c, AttributeSet attrs) {
        context = c;
        // The full display width in pixels, not this view's measured width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Row height is fixed at 48 dp, converted to pixels by DensityUtils.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,48)));
        setOrientation(HORIZONTAL);
    }

    public void addViews(List<TabItem> list) {
        items.clear();
        items.addAll(list);
        itemViews.clear();
        removeAllViews();
        current = 0;
        // Each tab gets the display width divided by the tab count. Example: a 1080 px display
        // with 4 tabs gives 270 px each, while 7 tabs give 154 px each with 2 px left over. An
        // empty list adds nothing, so the division never runs with zero.
        for (int i=0;i<items.size();i++) {
          TabItem item =items.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_hint_tab, this,false);
            TextView text = itemView.findViewById(R.id.tvTitle);
            MaterialBadgeTextView menu = itemView.findViewById(R.id.tvMenu);
            View selected = itemView.findViewById(R.id.vSelected);
            text.setText(item.name);
            text.setTextColor(getResources().getColor(item.isSelected ? R.color.colorBlue : R.color.colorBlack));
            menu.setBadgeCount(item.number);
            selected.setVisibility(item.isSelected ? VISIBLE : GONE);
            if (item.isSelected) current = i;
            // The tag holds the tab's index, which the click listener reads back.
            itemView.setTag(i);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateItemView((Integer) itemView.getTag());
                }
            });
            // Tabs share the screen width equally
            itemView.setLayoutParams(new LayoutParams(width / items.size(), DensityUtils.dip2px(context,48)));
            addView(itemView);
            itemViews.add(itemView);
        }
    }

    /**
     * Only the new tab and the previously current tab change their flag and line, but every title
     * color is refreshed from its flag. Example: with current 0, index 2 turns tab 2 blue and
     * shows its line, clears tab 0 and sets current to 2. Calling it with the current index, or
     * before addViews, does nothing, and an index with no tab only clears the current one.
     */
    public void updateItemView(int index) {
        if (itemViews.size() == 0) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        if (current == index) return;
        for(int i=0;i<itemViews.size();i++){
            View line=itemViews.get(i).findViewById(R.id.vSelected);
            TextView text=itemViews.get(i).findViewById(R.id.tvTitle);
            if(i==index){
                items.get(i).isSelected=true;
                line.setVisibility(VISIBLE);
            }else if(i==current){
                items.get(i).isSelected=false;
                line.setVisibility(GONE);
            }
            text.setTextColor(getResources().getColor(items.get(i).isSelected ? R.color.colorBlue : R.color.colorBlack));
        }
        current = index;
    }


    /**
     * Holds the data for one tab. updateItemView writes isSelected on the same objects the caller
     * passed to addViews, because the list holds their references.
     */
    public static class TabItem{
        public String name;
        public int number;
        public boolean isSelected;

        public TabItem(String name,int number,boolean isSelected){
            this.name=name;
            this.number=number;
            this.isSelected=isSelected;
        }
    }
}
