/*
 * Connects FollowUpSingleFragment's annotated fields and handlers to its layout. The constructor
 * looks up each view in the source by id, casts it and stores it on the target, then attaches
 * listeners that forward filter-button clicks to onClick and list taps to onItemClick. It keeps
 * its own references to the listened views so that unbind can detach their listeners and null the
 * target's fields, and unbind may run only once.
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

public class FollowUpSingleFragment_ViewBinding implements Unbinder {
  private FollowUpSingleFragment target;

  private View view2131362739;

  private View view2131363175;

  private View view2131362740;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
   * names the field or method in the error message.
   */
  public FollowUpSingleFragment_ViewBinding(final FollowUpSingleFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    view2131362739 = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession after the
    // previous one, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363175 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // ibFilterLevel has no field on the target, only a click handler, so this binding alone holds
    // its view.
    view = Utils.findRequiredView(source, R.id.ibFilterLevel, "method 'onClick'");
    view2131362740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpSingleFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    // Detaching the listeners stops these views from calling into a fragment whose bindings are
    // gone.
    view2131362739.setOnClickListener(null);
    view2131362739 = null;
    ((AdapterView<?>) view2131363175).setOnItemClickListener(null);
    view2131363175 = null;
    view2131362740.setOnClickListener(null);
    view2131362740 = null;
  }
}
