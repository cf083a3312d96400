/*
 * RecyclerView adapter over a list of T. Each row's layout comes from getLayoutResId (one layout
 * unless a subclass picks per row), it is filled by onUpdate through a BaseAdapterHelper, and taps
 * go to the OnItemClickListener.
 */
package com.galneto.isales.library.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    public CommonRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // Copies the caller's list, so later outside changes don't reach the adapter; null becomes
        // an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 行布局 */
    public int getLayoutResId(T item, int position) {
        return mLayoutResId;
    }

    /** 填充行数据 */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate viewType
     * directly; overriding getLayoutResId per item gives mixed row layouts with no further
     * mapping.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutResId(mData.get(position), position);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType.
        return new BaseAdapterHelper(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseAdapterHelper holder, int position) {
        onUpdate(holder, mData.get(position), position);
        // A new listener is set on each bind, and it reads mOnItemClickListener at tap time, so a
        // listener set after rows were bound still gets their taps.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at tap time, which differs from the
                // bind-time position after inserts above the row, and is -1 while the row is being
                // removed.
                mOnItemClickListener.onItemClick(holder, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** 在指定位置添加 */
    public void add(T item, int position) {
        // position must lie in 0..size; with 3 items, 3 appends at the end. notifyItemInserted
        // animates only that row and shifts the ones after it.
        mData.add(position, item);
        notifyItemInserted(position);
    }

    /** 添加全部 */
    public void addAll(List<T> data) {
        // data must not be null; the whole list is refreshed, not just the appended range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** 替换全部数据 */
    public void replaceAll(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** 刷新 */
    public void refersh() {
        // For use after mData was changed directly through the protected field.
        notifyDataSetChanged();
    }
}
