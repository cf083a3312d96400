/*
 * Fills each row of the customer search list with labelled name and phone lines, and places every
 * row except the first 10dp below the row above it.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.widgets.loadmore.BaseViewHolder;
import com.galneto.isales.ui.base.BaseAdapter;
import com.galneto.isales.utils.SpanUtils;

public class SearchSelectCustomerAdapter extends BaseAdapter<SearchSelectCustomerEntity> {

  public SearchSelectCustomerAdapter(Context context) {
    super(context, R.layout.item_search_select_customer);
  }

  @Override
  protected void convert(final BaseViewHolder baseViewHolder, SearchSelectCustomerEntity entity, int position) {
    View mItemView = baseViewHolder.getConvertView();
    LinearLayout itemLayout = mItemView.findViewById(R.id.itemLayout);

    TextView tvName = mItemView.findViewById(R.id.tvName);
    // The label is five characters including the full-width colon, so the range 0 to 5 passed to
    // SpanUtils covers only the label and leaves the value after it untouched.
    tvName.setText(SpanUtils.Spannable("客户姓名：" + entity.getCustomerName(), colorGray ,0 ,5));
    TextView tvTel = mItemView.findViewById(R.id.tvTel);
    tvTel.setText(SpanUtils.Spannable("联系电话：" + entity.getTel(), colorGray ,0 ,5));

    LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // Both branches set margins because rows are reused: a row first bound at position 3 may later
    // show position 0 and must lose its gap.
    if (position != 0) {
      margin.setMargins(0, DensityUtils.dip2px(getContext(), 10), 0, 0);//4个参数按顺序分别是左上右下
    } else {
      margin.setMargins(0, 0, 0, 0);
    }
    itemLayout.setLayoutParams(margin);
  }

}
