/*
 * Binds a list of insurance items to RecyclerView rows where the user ticks an item, edits its
 * insured amount, receivable amount and discount, and picks a category or company. Each row's text
 * watchers write edits straight back into the shared mListData entries. The row's actual-received
 * text is recomputed as receivable minus discount. Ticked items are kept in mCheckedData, and
 * their positions are kept in checkPositionlist. After every tick change or receivable/discount
 * edit, an empty Message is sent to mHandler. Category and company taps are passed to the
 * OnSelectListener with the row position.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险
 */
public class InsuranceAgencyAdapter extends RecyclerView.Adapter<InsuranceAgencyAdapter.ViewHolder>{

	private List<InsuranceAgencyEntity> mListData;
	private Context mContext;
	private Handler mHandler;
	/**
	 * Entities the user has ticked, kept in step with checkPositionlist, which holds the same rows
	 * by position.
	 */
	private List<InsuranceAgencyEntity> mCheckedData = new ArrayList<>();
	/**
	 * Positions of ticked rows; onBindViewHolder reads it to restore each checkbox, and the check
	 * listener reads and updates it.
	 */
	private List<Integer> checkPositionlist = new ArrayList<Integer>();
	private LayoutInflater mInflater;
	/**
	 * Gray color read once in the constructor and used for the label part of the actual-received
	 * text.
	 */
	private int color;
	/**
	 * Applied to every input in a row during binding; rows are editable by default.
	 */
	private boolean isEnabled=true;
	
	public InsuranceAgencyAdapter(Context mContext,List<InsuranceAgencyEntity> mListData,Handler mHandler){
		this.mContext=mContext;
		this.mListData=mListData;
		this.mHandler=mHandler;
		mInflater = LayoutInflater.from(mContext);
		color = ContextCompat.getColor(mContext, R.color.colorGray);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_insurance_select,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,  int position) {
		// The tag must hold the position before the check listener runs, since the listener looks
		// this tag up in checkPositionlist.
		holder.cbName.setTag(new Integer(position));
		holder.onChecked(holder, position);
		holder.cbName.setChecked(mListData.get(position).isSelected());
		holder.cbName.setChecked(checkPositionlist.contains(new Integer(position)));
		
		holder.cbName.setText(""+mListData.get(position).getInsuranceName());
		
		if(!TextUtils.isEmpty(mListData.get(position).getCommercialInsurance())){
			holder.tvCategory.setText(""+mListData.get(position).getCommercialInsurance());
		}else{
			holder.tvCategory.setText("");
		}
		
		holder.etGuarantee.removeTextChangedListener(holder.guaranteeWatcher);
		holder.etAmount.removeTextChangedListener(holder.amountWatcher);
		holder.etDiscount.removeTextChangedListener(holder.discountWatcher);
		holder.etGuarantee.setTag(new Integer(position));
		// Only positive amounts are written into the field, and a zero amount clears it. The
		// formatted string has its commas removed so the watchers can read it back with
		// Double.parseDouble.
		if(mListData.get(position).getPolicyAmount()>0){
			String _amount = NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getPolicyAmount());
			holder.etGuarantee.setText(""+_amount.replace(",",""));
		}else if(mListData.get(position).getPolicyAmount()==0){
			holder.etGuarantee.setText("");
		}
		holder.onGuaranteeWatcher();
		
		if(!TextUtils.isEmpty(mListData.get(position).getInsuranceCompName())){
			holder.tvCompany.setText(""+mListData.get(position).getInsuranceCompName());
		}else{
			holder.tvCompany.setText("");
		}
		
		holder.etAmount.setTag(new Integer(position));
		double amount = mListData.get(position).getReceivableAmount();
		if(amount>0){
			String _amount = NumberUtils.onAmountOfMoneyTwo(amount);
			holder.etAmount.setText(""+_amount.replace(",",""));
		}else if(amount==0){
			holder.etAmount.setText("");
		}
		holder.onAmountWatcher();
		
		holder.etDiscount.setTag(new Integer(position));
		double discount = mListData.get(position).getDiscountAmount();
		if(discount>0){
			String _amount = NumberUtils.onAmountOfMoneyTwo(discount);
			holder.etDiscount.setText(""+_amount.replace(",",""));
		}else if(discount==0){
			holder.etDiscount.setText("");
		}
		holder.onDiscountWatcher();
		
		// Actual received is receivable minus discount, e.g. 1000 receivable and 200 discount show
		// 800; the range 0 to 3 covers the three-character label.
		holder.tvCollections.setText(SpanUtils.buildSpannableString("实收："+""+"￥"+NumberUtils.onAmountOfMoneyThree(amount-discount),color,0, 3));
		
		// The category row is shown only for the name 商业险; an empty name leaves its visibility as
		// it was.
		if(!TextUtils.isEmpty(mListData.get(position).getInsuranceName())){
			if(mListData.get(position).getInsuranceName().equals("商业险")){
				holder.llCategory.setVisibility(View.VISIBLE);
			}else{
				holder.llCategory.setVisibility(View.GONE);
			}
		}
		
		holder.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(mOnSelectListener!=null){
        			mOnSelectListener.onSelectInsurance(position);
            	}
            }
        });
		
		holder.tvCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.etDiscount.clearFocus();
				if(mOnSelectListener!=null){
					mOnSelectListener.onSelectCompany(position);
				}
			}
		});

		// Every input in the row follows the adapter-wide isEnabled flag.
		holder.cbName.setEnabled(isEnabled);
		holder.tvCategory.setEnabled(isEnabled);
		holder.etGuarantee.setEnabled(isEnabled);
		holder.tvCompany.setEnabled(isEnabled);
		holder.etAmount.setEnabled(isEnabled);
		holder.etDiscount.setEnabled(isEnabled);
		holder.tvCollections.setEnabled(isEnabled);
	}

	@Override
	public int getItemCount() {
		return mListData.size();
	}
	public class ViewHolder extends RecyclerView.ViewHolder{
		
		CheckBox cbName;
		TextView tvCategory,tvCompany,tvCollections;
		EditText etGuarantee,etAmount,etDiscount;
		EditTextWatcher guaranteeWatcher,amountWatcher,discountWatcher;
		LinearLayout llCategory;
		
		/**
		 * All three amount fields get the same input type and the same filters from
		 * FilterDataUtil.
		 */
		public ViewHolder(View view) {
			super(view);
			cbName = (CheckBox) view.findViewById(R.id.cbName);
			etAmount = (EditText) view.findViewById(R.id.etAmount);
			etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			etAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
			etDiscount = (EditText) view.findViewById(R.id.etDiscount);
			etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
			tvCollections = (TextView) view.findViewById(R.id.tvCollections);
			etGuarantee = (EditText) view.findViewById(R.id.etGuarantee);
			etGuarantee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			etGuarantee.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
			tvCategory = (TextView) view.findViewById(R.id.tvCategory);
			tvCompany = (TextView) view.findViewById(R.id.tvMortgageAmount);
			llCategory = (LinearLayout) view.findViewById(R.id.llCategory);
		}
		
		/**
		 * Installs the checkbox listener, which updates the item's selected flag and both checked
		 * lists, then notifies mHandler whether or not anything changed.
		 */
		public void onChecked(final ViewHolder mHolder,final int position){
			cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					InsuranceAgencyEntity item= mListData.get(position);
					if (isChecked) {  
						//这个条件是为了防止同一个item连续点击导致的添加重复数据  
						if (!checkPositionlist.contains(mHolder.cbName.getTag())) {  
							item.setSelected(isChecked);
							mCheckedData.add(item);  
							checkPositionlist.add(new Integer(position));
						}  
					} else {  
						if (checkPositionlist.contains(mHolder.cbName.getTag())) {  
							item.setSelected(isChecked);
							mCheckedData.remove(item);  
							// Wrapping in Integer makes this call List.remove(Object), so it
							// removes the value rather than the entry at that index.
							checkPositionlist.remove(new Integer(position));
						}  
					}  
					Message message = new Message();
		    		mHandler.sendMessage(message);
				}
			});
		}
		
		/**
		 * 保额
		 */
		public void onGuaranteeWatcher(){
			etGuarantee.addTextChangedListener(guaranteeWatcher = new EditTextWatcher() {
				@Override
				public void onAfterTextChanged(Editable s) {
					// The position comes from the tag set at bind time, so the watcher writes to
					// whichever item the view currently shows.
					int position = (Integer) etGuarantee.getTag();
					if(! TextUtils.isEmpty(s.toString())){
						String amount = s.toString();
						// A second minus, or a point right after the minus, collapses the text
						// back to a single minus. A lone minus returns early because
						// Double.parseDouble cannot read it.
						if(amount.equals("-.") || amount.equals("--")){
							s.clear();
							s.append("-");
							return;
						}else if(amount.equals("-")){
							return;
						}
					}
					// An empty or blank field, or a lone point, stores 0.
					mListData.get(position).setPolicyAmount(TextUtils.isEmpty(s.toString().trim())||s.toString().trim().equals(".")?0:Double.parseDouble(s.toString().trim()));
				}
			});
		}
		
		/**
		 * 应收金额
		 */
		public void onAmountWatcher(){
			etAmount.addTextChangedListener(amountWatcher = new EditTextWatcher() {
				@Override
				public void onAfterTextChanged(Editable s) {
					String amount = s.toString();
					if(!TextUtils.isEmpty(s.toString())){
						if(amount.equals("-.") || amount.equals("--")){
							s.clear();
							s.append("-");
							return;
						}else if(amount.equals("-")){
							return;
						}
					}
					int position = (Integer) etAmount.getTag();
					InsuranceAgencyEntity item = mListData.get(position);
					// Empty, a lone point and a lone minus all count as 0; e.g. receivable 1500
					// with an empty discount field gives 1500 - 0 = 1500.
					double _amount = TextUtils.isEmpty(amount)||amount.equals(".")||amount.equals("-")?0:Double.parseDouble(s.toString().trim());
					// The discount is read from the sibling field rather than from the item, so
					// the total reflects both fields as currently typed.
					String discountText = etDiscount.getText().toString().trim();
					double _discount = TextUtils.isEmpty(discountText)||discountText.equals(".")||discountText.equals("-")?0:Double.parseDouble(discountText.trim());
					double _money = _amount - _discount;
					tvCollections.setText(SpanUtils.buildSpannableString("实收："+"￥"+NumberUtils.onAmountOfMoneyThree(_money),color,0, 3));
					// Both values are stored, so the item matches the two fields after either one
					// is edited.
					item.setDiscountAmount(_discount);
					item.setReceivableAmount(_amount);
					mListData.set(position, item);
					// The empty Message tells the handler's owner that the amounts changed.
					Message message = new Message();
					mHandler.sendMessage(message);
				}
			});
		}
		
		/**
		 * 优惠
		 */
		public void onDiscountWatcher(){
			etDiscount.addTextChangedListener(discountWatcher = new EditTextWatcher() {
				@Override
				public void onAfterTextChanged(Editable s) {
					String discount = s.toString();
					if(!TextUtils.isEmpty(s.toString())){
						if(discount.equals("-.") || discount.equals("--")){
							s.clear();
							s.append("-");
							return;
						}else if(discount.equals("-")){
							return;
						}
					}
					int position = (Integer) etDiscount.getTag();
					InsuranceAgencyEntity item = mListData.get(position);
					// Mirrors the receivable watcher with the roles swapped: the discount comes
					// from this field and the receivable from etAmount.
					double _discount = TextUtils.isEmpty(discount)||discount.equals(".")||discount.equals("-")?0:Double.parseDouble(s.toString().trim());
					String amountText = etAmount.getText().toString().trim();
					double _amount = TextUtils.isEmpty(amountText)||amountText.equals(".")||amountText.equals("-")?0:Double.parseDouble(amountText.trim());
					double _money = _amount - _discount;
					tvCollections.setText(SpanUtils.buildSpannableString("实收："+"￥"+NumberUtils.onAmountOfMoneyThree(_money),color,0, 3));
					item.setDiscountAmount(_discount);
					item.setReceivableAmount(_amount);
					Message message = new Message();
					mHandler.sendMessage(message);
				}
			});
		}
	}
	
	private OnSelectListener mOnSelectListener;
	
	/**
	 * Callbacks for taps on a row's category and company texts; both receive the row's adapter
	 * position.
	 */
	public interface OnSelectListener{
		
		void onSelectCompany(int position);
		
		void onSelectInsurance(int position);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.mOnSelectListener = onSelectListener;
	}

	/**
	 * Only stores the flag, so rows take the change the next time they are bound.
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

}
