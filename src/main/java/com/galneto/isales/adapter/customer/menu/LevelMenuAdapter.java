/*
 * Lists customer levels; each row shows the level name with an icon chosen from the level code,
 * and a check mark only on items flagged as checked.
 */
package com.galneto.isales.adapter.customer.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;

import java.util.List;

// 客户级别菜单的适配器
public class LevelMenuAdapter extends BaseListAdapter<CustomerLevel> {

    public LevelMenuAdapter(Context context, List<CustomerLevel> list) {
        super(context, list);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_menu_level, parent, false);
        }

        final TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        final ImageView ivCheck = (ImageView) ViewHolder.get(convertView, R.id.ivCheck);

        // 显示名称
        tvName.setText("" + getItem(position).getLevel_name());

        // The icon resource id is looked up from the level code through CustomerUtils.
        int drawable = CustomerUtils.getLevelIcon(getItem(position).getLevel_code());
        Drawable iconDrawable = ContextCompat.getDrawable(mContext, drawable);

        // setCompoundDrawables draws with the drawable's current bounds, so bounds are set here to
        // its minimum size; without them the icon would not show.
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());

        tvName.setCompoundDrawables(iconDrawable, null, null, null);

        // Visibility is set both ways on every bind because rows are recycled.
        ivCheck.setVisibility(getItem(position).isCheck() ? View.VISIBLE : View.GONE);

        return convertView;
    }

}
