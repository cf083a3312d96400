/*
 * Connects a PostilListTodoFragment to the views of its inflated layout and later removes that
 * connection. The constructor looks up each required view in source and stores it in a fragment
 * field. It also gives the list an item-click listener and the ivFilter view a debounced click
 * listener, and both forward to methods on the fragment. unbind may run only once: it nulls the
 * fragment's view fields and detaches both listeners, and a second call throws.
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

public class PostilListTodoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, any further unbind call is rejected.
   */
  private PostilListTodoFragment target;

  /**
   * Kept so unbind can detach the item-click listener from the same list view after the fragment's
   * field has been nulled.
   */
  private View view2131363175;

  private View view2131362855;

  public PostilListTodoFragment_ViewBinding(final PostilListTodoFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // Fetched as a plain View because this one view is both cast into the field and given a
    // listener; if the id is absent, the description string ends up in the thrown exception.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363175 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    // The view with id ivFilter is bound to the field mIvUnRead as a TextView.
    // DebouncingOnClickListener suppresses rapid repeat clicks before onClick is reached.
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'mIvUnRead' and method 'onClick'");
    target.mIvUnRead = Utils.castView(view, R.id.ivFilter, "field 'mIvUnRead'", TextView.class);
    view2131362855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PostilListTodoFragment target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of running the
    // teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;
    target.mIvUnRead = null;

    ((AdapterView<?>) view2131363175).setOnItemClickListener(null);
    view2131363175 = null;
    view2131362855.setOnClickListener(null);
    view2131362855 = null;
  }
}
