/*
 * ListView adapter for orders waiting for review, with an optional multi-select mode. showCheckBox
 * sets each bean's checkbox visibility flag and, when turning the mode on, clears every bean's
 * selection. getView then shows or hides the checkbox and a wider touch area from those flags.
 * Checkbox changes are written back to the bean at the row's position, so the selection lives on
 * the data objects and not on the views. setTouchDelegrate makes the whole touch area forward
 * touches to the checkbox.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class OrderListTodoAdapter extends BaseListAdapter<OrderListEntity.DatasBean> {

    private int skinType;
    private boolean isKey = false;
    private int color;

    /**
     * The same list reference passed to the constructor; showCheckBox and the checkbox listener
     * change beans through it, and the selection state lives there.
     */
    private List<OrderListEntity.DatasBean> mdatas;

    public OrderListTodoAdapter(Context context, List<OrderListEntity.DatasBean> datas) {
        super(context, datas);
        this.color = ContextCompat.getColor(context, R.color.colorGray);
        skinType = UserUtils.getInstance(mContext).getSkinSwitch();
        mdatas = datas;
    }

    /**
     * Turning the mode on clears every selection; turning it off only hides the boxes and keeps
     * the selected flags. An empty list just triggers a redraw.
     */
    public void showCheckBox(boolean ischoose) {
        for (int i = 0; i < mdatas.size(); i++) {
            mdatas.get(i).setCheckboxvisiable(ischoose);
            if (ischoose) {
                mdatas.get(i).setMultichoose(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //加载布局为一个视图
        View view;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_lv_order_list_todo, parent, false);
        } else {
            view = convertView;
        }
        final View touchView = ViewHolder.get(view, R.id.vTouch);
        final CheckBox checkBox = ViewHolder.get(view, R.id.cbChoose);
        ImageView ivHeader = (ImageView) ViewHolder.get(view, R.id.ivHeader);
        ImageView ivLevel = ViewHolder.get(view, R.id.ivLevel);
        TextView tvSaleName = ViewHolder.get(view, R.id.tvSaleName);// 负责销售
        ImageView ivsex = ViewHolder.get(view, R.id.ivsex);
        TextView tvCompanyName = ViewHolder.get(view, R.id.tvCompanyName);// 单位名称
        TextView tvLabel = ViewHolder.get(view, R.id.tvLabel);  //类别
        TextView tvCar = ViewHolder.get(view, R.id.tvCar);  //车信息
        TextView tvCustomerName = ViewHolder.get(view, R.id.tvCustomerName);// 客户名称
        TextView tvOpinion = ViewHolder.get(view, R.id.tvOpinion); //订车时间
        TextView tvOrderMoneny = ViewHolder.get(view, R.id.tvOrderMoneny);// 订单金额

        OrderListEntity.DatasBean bean = getItem(position);

        if (bean.isCheckboxvisiable()) {
            checkBox.setVisibility(View.VISIBLE);
            touchView.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, when the touch view's edges are final; before layout
            // they read as zero.
            touchView.post(new Runnable() {
                @Override
                public void run() {
                    setTouchDelegrate(touchView, checkBox);
                }
            });
        } else {
            touchView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        // The checked state comes from the bean, so a recycled view shows this row's selection and
        // not the previous row's.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isMultichoose());
        // The position is stored on the view so the listener can read it at change time; the size
        // check skips indexes the list no longer has after it shrinks.
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                int i = Integer.parseInt(button.getTag() + "");
                if (mdatas.size() > i) {
                    mdatas.get(i).setMultichoose(isChecked);
                }
            }
        });

        // Uses the sex- and skin-based image as both the loading placeholder and the error image,
        // with a circle transform.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(bean.getSex(), skinType));
        options.error(CustomerUtils.getSexImage(bean.getSex(), skinType));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext)
                .load(bean.getImgUrl())
                .apply(options)
                .into(ivHeader);
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(bean.getLevel()));
        //用户名称，超过8个字截断
        String mCustomerName = "";
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            mCustomerName += bean.getCustomerName();
            if (mCustomerName.length() > 8) {
                // A name longer than eight characters keeps its first eight plus "...", so a
                // nine-character name loses one character.
                mCustomerName = mCustomerName.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText("" + mCustomerName);
        ivsex.setImageResource(CustomerUtils.getSexLabel(bean.getSex()));
        //单位名称
        tvCompanyName.setText("" + bean.getCompname());
        //类型
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(bean.getLevel()));
        //车型
        tvCar.setText("" + bean.getModeName());
        //负责销售
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + CustomerUtils.verifyNameLenth(bean.getSaleName(), 5), color, 0, 3));
        //订车时间
        String time = "";
        if (!TextUtils.isEmpty(bean.getOrderDate())) {
            // A non-empty order date is cut to its first ten characters; an empty one leaves only
            // the "订车：" label.
            time = bean.getOrderDate().substring(0, 10);
        }
        tvOpinion.setText(SpanUtils.buildSpannableString("订车：" + time, color, 0, 3));
        //成交价格
        tvOrderMoneny.setText(SpanUtils.buildSpannableString("成交金额：￥" + NumberUtils.onAmountOfMoneyTwo(bean.getDealAmount()), color, 0, 6));
        return view;
    }

    //增大控制区域
    private void setTouchDelegrate(View viewGroup, View checkBox) {
        // Starts from the checkbox hit rectangle, but all four sides are replaced by the touch
        // view's edges, so the final area is the touch view's frame.
        Rect bounds = new Rect();
        checkBox.getHitRect(bounds);
        bounds.top = viewGroup.getTop();
        bounds.bottom = viewGroup.getBottom();
        bounds.left = viewGroup.getLeft();
        bounds.right = viewGroup.getRight();
        TouchDelegate touchDelegate = new TouchDelegate(bounds, checkBox);
        viewGroup.setTouchDelegate(touchDelegate);
    }

    public void setKey(boolean key) {
        isKey = key;
    }
}
