/*
 * Binds OutworkerDetailsActivity's annotated fields to views found by id and clears them again on
 * unbind. Each lookup is required and type-checked, so a missing id or a wrong view type fails
 * when the binding is created. There are no click listeners to detach, and unbind may be called
 * only once.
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

public class OutworkerDetailsActivity_ViewBinding implements Unbinder {
  private OutworkerDetailsActivity target;

  public OutworkerDetailsActivity_ViewBinding(OutworkerDetailsActivity target) {
    // Finds views under the window's decor view, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OutworkerDetailsActivity_ViewBinding(OutworkerDetailsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvManHours = Utils.findRequiredViewAsType(source, R.id.tvManHours, "field 'tvManHours'", TextView.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OutworkerDetailsActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as released before its fields are nulled.
    this.target = null;

    target.mToolbar = null;
    target.tvDate = null;
    target.tvManHours = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
  }
}
