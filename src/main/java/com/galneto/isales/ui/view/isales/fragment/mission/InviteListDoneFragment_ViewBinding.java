/*
 * Binds the fragment's four view fields, forwarding filter-button clicks to onClick through a
 * debouncing listener and list item clicks to onItemClick. Both clickable views are kept in fields
 * so unbind can remove their listeners. unbind also sets the target's view fields to null and
 * throws if it runs twice.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InviteListDoneFragment_ViewBinding implements Unbinder {
  private InviteListDoneFragment target;

  /**
   * The filter button, kept only so unbind can clear its click listener.
   */
  private View view2131362739;

  /**
   * The list view, kept only so unbind can clear its item click listener.
   */
  private View view2131363175;

  public InviteListDoneFragment_ViewBinding(final InviteListDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    view2131362739 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another within the same
    // frame, so a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The same view is cast to LoadMoreListView for the field and treated as an AdapterView for
    // the listener.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363175 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    InviteListDoneFragment target = this.target;
    // Calling unbind again after the first time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    view2131362739.setOnClickListener(null);
    view2131362739 = null;
    ((AdapterView<?>) view2131363175).setOnItemClickListener(null);
    view2131363175 = null;
  }
}
