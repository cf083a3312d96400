/*
 * Connects MoreMenuActivity's annotated fields to views found under a root view and forwards list
 * item clicks to its onItemClick. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class MoreMenuActivity_ViewBinding implements Unbinder {
  private MoreMenuActivity target;

  private View loadMoreListViewRef;

  public MoreMenuActivity_ViewBinding(MoreMenuActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MoreMenuActivity_ViewBinding(final MoreMenuActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    View view;
    // The list is kept as a plain View in loadMoreListViewRef so that unbind can remove its click
    // listener after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreMenuActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTotal = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) loadMoreListViewRef).setOnItemClickListener(null);
    loadMoreListViewRef = null;
  }
}
