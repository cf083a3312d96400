/*
 * Binds NormalActivity's five annotated view fields from a root view and nulls them again when
 * unbind is called.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  public NormalActivity_ViewBinding(NormalActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public NormalActivity_ViewBinding(NormalActivity target, View source) {
    this.target = target;

    // Every lookup must find a view of the given type; the quoted field name identifies which one
    // failed.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields are why the activity checks mRefreshLayout and loadMoreListView for null
    // in late callbacks.
    target.mToolbar = null;
    target.tvDate = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
  }
}
