/*
 * Binds the refresh layout and list to the fragment's fields, and routes the list's item clicks to
 * the fragment's onItemClick. unbind reverses both. The list is also kept in view7f0a05aa, so its
 * click listener can still be removed after the fragment's fields are nulled.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  private View view7f0a05aa;

  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // Fails at bind time if the id is missing; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView' and method 'onItemClick'");
    target.mLoadMoreListView = Utils.castView(view, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    view7f0a05aa = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mLoadMoreListView = null;

    ((AdapterView<?>) view7f0a05aa).setOnItemClickListener(null);
    view7f0a05aa = null;
  }
}
