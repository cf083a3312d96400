/*
 * Binds the views of OutworkerActivity's layout into its fields and sends list item clicks to its
 * onItemClick, then undoes both on unbind. The constructor looks up each required view by id under
 * the source view and fails at once if one is missing or has the wrong type. Unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class OutworkerActivity_ViewBinding implements Unbinder {
  private OutworkerActivity target;

  private View loadMoreListViewView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public OutworkerActivity_ViewBinding(OutworkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutworkerActivity_ViewBinding(final OutworkerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", ListView.class);
    // Keeps the list view itself so that unbind can still detach the click listener after the
    // target field has been nulled.
    loadMoreListViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OutworkerActivity target = this.target;
    // A second unbind fails here instead of touching an activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvDate = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;

    ((AdapterView<?>) loadMoreListViewView).setOnItemClickListener(null);
    loadMoreListViewView = null;
  }
}
