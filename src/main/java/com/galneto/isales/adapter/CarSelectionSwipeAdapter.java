/*
 * Binds a list of selected vehicles into swipe-to-reveal rows and reports row, main-car, order and
 * delete taps to one registered listener. Each row view is a SlidingButtonView that calls back
 * into this adapter when its menu opens or a touch starts, and the adapter remembers the single
 * open row in mMenu. A tap on the row body or on the main-car icon first closes any open menu and
 * reaches the listener only when no menu is open, so at most one row shows its buttons at a time.
 * The listener must be set before rows are tapped, because every click handler calls it directly.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

public class CarSelectionSwipeAdapter extends RecyclerView.Adapter<CarSelectionSwipeAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    protected List<VehicleSelectionEntity.VehicleSelection> mListData;
    private IonSlidingViewClickListener mIonSlidingViewClickListener;
    private Context mContext;
    /**
     * The row whose button menu is currently open, or null when none is; onMenuIsOpen sets it and
     * closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;
    private LayoutInflater mLayoutInflater;

    public CarSelectionSwipeAdapter(Context context, List<VehicleSelectionEntity.VehicleSelection> list) {
        mListData = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null argument is ignored, so a listener that is already set is kept rather than cleared.
     */
    public void setIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        if (listener != null)
            mIonSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onOrderCarBtnClick(View view, int position);

        void onMainCarBtnClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        // Inflated with attachToRoot false so RecyclerView can attach the row itself; the cast
        // below requires the layout's root to be a SlidingButtonView.
        final View view = mLayoutInflater.inflate(R.layout.item_car_select, parent, false);
        ViewHolder holder = new ViewHolder(view);

        //实现侧滑按钮监听
        ((SlidingButtonView) view).setSlidingButtonListener(CarSelectionSwipeAdapter.this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final VehicleSelectionEntity.VehicleSelection obj = mListData.get(position);
        // Shows the series name and the mode name joined by a single space.
        holder.tvMode.setText(obj.getSeriesName() + " " + obj.getModeName());
        holder.tvColor.setText(obj.getColor());
        // Only the value 1 marks a car on real display; any other value clears the label so a
        // reused row does not keep the previous item's text.
        if (obj.getIsShow() == 1) {
            holder.tvType.setText("实车展示");
        } else {
            holder.tvType.setText("");
        }
        // The discuss price is cast to int, which drops any fraction, e.g. 123456.78 shows as
        // 123456.
        holder.tvPrice.setText("价格商谈：" + (int) obj.getDiscussPrice());
        // Both branches set the icon and the badge visibility because views are reused across
        // positions.
        if (obj.getIsMain() == 1) {
            holder.ivMainModel.setImageResource(R.mipmap.car_choice_pre);
            holder.tvMain.setVisibility(View.VISIBLE);
        } else {
            holder.ivMainModel.setImageResource(R.mipmap.car_choice_nor);
            holder.tvMain.setVisibility(View.GONE);
        }
        int width = DensityUtils.getScreenWidth(mContext);
        // Sets the content area to the screen width in pixels from DensityUtils; the layout params
        // are changed in place and take effect on the next layout pass.
        holder.mViewGroup.getLayoutParams().width = width;
        holder.ivMainModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {

                    Log.i("TAG", "菜单处于打开状态");
                    //如果有打开的菜单，点击之后就关闭
                    closeMenu();
                } else {

                    Log.i("TAG", "菜单处于关闭状态");
                    //获取布局位置
                    int n = holder.getLayoutPosition();
                    // The item is marked main and the listener notified only if it is not main
                    // already; the icon is not redrawn here, so the new state appears when the row
                    // is bound again.
                    VehicleSelectionEntity.VehicleSelection obj = mListData.get(n);
                    if (obj.getIsMain() != 1) {
                        obj.setIsMain(1);
                        mIonSlidingViewClickListener.onMainCarBtnClick(v, n);
                    }
                }
            }
        });
        // The position is read at click time with getLayoutPosition rather than taken from the
        // bind-time argument, so it reflects the row's current place.
        holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "点击内容");
                if (menuIsOpen()) {

                    Log.i("TAG", "菜单处于打开状态");
                    //如果有打开的菜单，点击之后就关闭
                    closeMenu();
                } else {

                    Log.i("TAG", "菜单处于关闭状态");
                    //获取布局位置
                    int n = holder.getLayoutPosition();
                    mIonSlidingViewClickListener.onItemClick(v, n);
                }
            }
        });
        // The order and delete buttons skip the open-menu check, so they fire even while a menu is
        // open.
        holder.btnOrderCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "点击");
                //获取布局位置
                int n = holder.getLayoutPosition();
                mIonSlidingViewClickListener.onOrderCarBtnClick(v, n);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "点击");
                //获取布局位置
                int n = holder.getLayoutPosition();
                mIonSlidingViewClickListener.onDeleteBtnCilck(v, n);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly; after changing the list, the caller must
        // notify the adapter.
        return mListData.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        Log.i("TAG", "onMenuIsOpen   23");

        // Called by a row when its menu opens; the view is stored so that a later tap or touch
        // elsewhere can close it.
        mMenu = (SlidingButtonView) view;
        Log.i("TAG", "删除菜单打开信息接收");
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        Log.i("TAG", "关闭菜单");
        // A menu must be open, since mMenu is used without a null check; the callers in this class
        // check menuIsOpen first.
        mMenu.closeMenu();
        // Clearing the reference is what makes menuIsOpen report false afterwards.
        mMenu = null;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        Log.i("TAG", "onDownOrMove    22");
        // A touch that starts on another row closes the open menu; a touch on the row that owns
        // the open menu leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {

                Log.i("TAG", "关闭删除菜单111");
                closeMenu();
            }
        }
    }

    /**
     * 判断菜单是否打开
     */
    public Boolean menuIsOpen() {
        // Whether a menu is open is decided only by whether a row reference is stored; the view
        // itself is not asked.
        if (mMenu != null) {

            Log.i("asd", "删除菜单处于打开状态");
            return true;
        } else {

            Log.i("asd", "删除菜单处于关闭状态");
            return false;
        }
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not repeat the
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMode;  //车型
        TextView tvColor;  //颜色
        TextView tvType;   //实车展示
        TextView tvPrice;  //商谈价
        TextView tvMain;   //主力车型
        ImageView ivMainModel;  //主力车型按钮
        ViewGroup mViewGroup;// item
        TextView btnOrderCar;  // 订车按钮
        TextView btnDelete;   // 删除按钮

        public ViewHolder(View itemView) {
            super(itemView);
            tvMode = itemView.findViewById(R.id.tvMode);
            tvColor = itemView.findViewById(R.id.tvColor);
            tvType = itemView.findViewById(R.id.tvType);
            // The price text view is found under the id tvMortgageAmount.
            tvPrice = itemView.findViewById(R.id.tvMortgageAmount);
            tvMain = itemView.findViewById(R.id.tvMain);
            ivMainModel = itemView.findViewById(R.id.ivMainModel);
            // mViewGroup is the row content area found by btnLayout, not the item root.
            mViewGroup = itemView.findViewById(R.id.btnLayout);
            btnOrderCar = itemView.findViewById(R.id.btnOrderCar);
            btnDelete = itemView.findViewById(R.id.btnDelete);

        }
    }
}
