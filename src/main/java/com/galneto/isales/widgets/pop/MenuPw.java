/*
 * Shows a drop-down list of strings and reports which position was tapped. The constructor
 * inflates pw_menu_list, binds the inner PopListAdapter, and wires item taps to the optional
 * OnItemClickListener; after a tap the popup always closes. The adapter's getView indexes the
 * outer mData, which is the same list passed to the constructor. showPopupWindow toggles between
 * showing near the anchor and dismissing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.utils.DensityUtils;

import java.util.List;

public class MenuPw extends PopupWindow {
    private Context mContext;
    private ListView mListView;
    private PopListAdapter mAdapter;
    /**
     * Both getView and the item callback read this field directly.
     */
    private List<String> mData;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(List<String> data, int postion);
    }

    public MenuPw(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;

        View root = LayoutInflater.from(context).inflate(R.layout.pw_menu_list, null, false);
        mListView = (ListView) root.findViewById(R.id.lvList);
        mAdapter = new PopListAdapter(context, data);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called before dismiss, with the whole list and the tapped index.
                // For example, tapping the second row passes position 1.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mData, position);
                }
                dismiss();
            }
        });
        this.setContentView(root);
        // The width is fixed at dip2px(context, 40f). The height wraps the list rows.
        this.setWidth(DensityUtils.dip2px(context, 40f));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AppTheme);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            int x = 0;
            // A negative y value raises the popup, so it overlaps the bottom of the anchor by that
            // many pixels.
            int y = DensityUtils.dip2px(mContext, -10f);
            this.showAsDropDown(parent, x, y);
        } else {
            this.dismiss();
        }
    }

    public class PopListAdapter extends BaseListAdapter<String> {

        public PopListAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given. The row root is cast straight to
            // TextView, so pw_menu_item's root must be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.pw_menu_item, parent, false);
            }
            TextView textView = (TextView) convertView;
            // This reads the outer popup's mData, so a position maps to the list the popup was
            // built with.
            textView.setText(mData.get(position));
            return convertView;
        }
    }

    /**
     * Passing null turns off the callback; item taps then only close the popup.
     */
    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
