/*
 * Binds AuditListDoneFragment's four view fields from its root view, sends list-row taps to
 * onItemClick and filter taps to onClick. unbind() nulls those fields, removes both listeners and
 * throws if it is called a second time.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class AuditListDoneFragment_ViewBinding implements Unbinder {
  private AuditListDoneFragment target;

  private View view2131363175;

  private View view2131362855;

  public AuditListDoneFragment_ViewBinding(final AuditListDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The list gets a plain AdapterView.OnItemClickListener with no debouncing, so every row tap
    // is forwarded with the list's raw position, which counts header rows too.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363175 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The id ivFilter binds to the field mIvFilter as a TextView, so the layout's view must be
    // castable to that type or castView throws.
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'mIvFilter' and method 'onClick'");
    target.mIvFilter = Utils.castView(view, R.id.ivFilter, "field 'mIvFilter'", TextView.class);
    view2131362855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditListDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listener-holding fields were assigned in the constructor, so neither is null when the
    // listeners are removed below.
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;
    target.mIvFilter = null;

    ((AdapterView<?>) view2131363175).setOnItemClickListener(null);
    view2131363175 = null;
    view2131362855.setOnClickListener(null);
    view2131362855 = null;
  }
}
