/*
 * Renders pre-cost entries as check rows and tracks which ones the user has checked. Rows are read
 * from the activity's own list passed to the constructor. mCheckedData holds the checked entities
 * and checkPositionlist their row positions, and the listener each bound row gets keeps the two in
 * step. Every check callback posts an empty message to the handler, so the owning screen can
 * recount through getCheckedData.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseRecyclerAdapter;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class FrontProjectSelectedAdapter extends BaseRecyclerAdapter<FrontProjectEntity.PreCostEntity> {
	
	private final int color;
	private final Handler mHandler;
	private final List<FrontProjectEntity.PreCostEntity> mListData;
	/**
	 * Checked entities, handed out as this same live list by getCheckedData.
	 */
	private final List<FrontProjectEntity.PreCostEntity> mCheckedData = new ArrayList<>();
	/**
	 * Positions of the checked rows, which decide a row's final checkbox state on bind.
	 */
	private final List<Integer> checkPositionlist = new ArrayList<>();
	
	public FrontProjectSelectedAdapter(Context context, List<FrontProjectEntity.PreCostEntity> mData, Handler mHandler) {
		this.mHandler = mHandler;
		this.mListData = mData;
		color = ContextCompat.getColor(context, R.color.colorGray);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.
				from(parent.getContext()).
				inflate(R.layout.item_select_pre_cost_item, parent, false);
		return new ViewHolder(mView);
	}
	
	@Override
	public void onBind(RecyclerView.ViewHolder viewHolder, final int pos, FrontProjectEntity.PreCostEntity mData) {
		if (viewHolder instanceof ViewHolder) {
			ViewHolder holder = (ViewHolder) viewHolder;
			// The tag carries the position so the listener can test it against checkPositionlist.
			holder.tvName.setTag(pos);
			// The listener is attached before the setChecked calls below, so those calls can fire
			// it: a row whose entity is flagged selected but whose position is not yet recorded
			// gets added to both checked lists here.
			holder.onChecked(holder, pos);
			holder.tvName.setChecked(mListData.get(pos).isSelected());
			// Overrides the line above, so the state shown always matches checkPositionlist.
			holder.tvName.setChecked(checkPositionlist.contains(pos));
			holder.tvName.setText(("" + mListData.get(pos).getPreCostName()));
			// The range 0 to 3 covers the three-character label in front of the code.
			holder.tvCode.setText(SpanUtils.buildSpannableString("编号：" + mListData.get(pos).getPreCostCode(), color, 0, 3));
			holder.tvPrice.setText(SpanUtils.buildSpannableString("价格：" + NumberUtils.onAmountOfMoneyTwo(mListData.get(pos).getCostAmount()), color, 0, 3));
		}
	}
	
	public List<FrontProjectEntity.PreCostEntity> getCheckedData() {
		return mCheckedData;
	}
	
	public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
		CheckBox tvName;
		TextView tvCode, tvPrice;
		
		public ViewHolder(View itemView) {
			super(itemView);
			tvName = (CheckBox) itemView.findViewById(R.id.tvName);
			tvCode = (TextView) itemView.findViewById(R.id.tvCode);
			tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
		}
		
		public void onChecked(FrontProjectSelectedAdapter.ViewHolder holder, final int pos) {
			holder.tvName.setOnCheckedChangeListener((buttonView, isChecked) -> {
						FrontProjectEntity.PreCostEntity mEntity = mListData.get(pos);
						if (isChecked) {
							// The contains test keeps an entity from being added twice when
							// binding sets the same state again.
							if (!checkPositionlist.contains(holder.tvName.getTag())) {
								mEntity.setSelected(true);
								mCheckedData.add(mEntity);
								checkPositionlist.add(pos);
							}
						} else if (checkPositionlist.contains(holder.tvName.getTag())) {
							mEntity.setSelected(false);
							mCheckedData.remove(mEntity);
							// The cast makes remove drop the value pos rather than the element at
							// index pos.
							checkPositionlist.remove((Integer) pos);
						}
						// Sent on every callback, even when neither list changed.
						mHandler.sendMessage(new Message());
					}
			);
		}
	}
}
