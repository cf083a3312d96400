/*
 * Connects the fragment's three annotated view fields to views in the inflated layout and forwards
 * list item clicks to target.onItemClick. The list view is kept in a field so unbind can detach
 * its listener. unbind also sets the target's view fields to null, which is why the fragment
 * null-checks mRefreshLayout in late callbacks.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InviteGroupTodoFragment_ViewBinding implements Unbinder {
  private InviteGroupTodoFragment target;

  /**
   * Holds the list view only so unbind can remove its item click listener.
   */
  private View view2131363020;

  public InviteGroupTodoFragment_ViewBinding(final InviteGroupTodoFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is absent from the layout or the view has
    // the wrong type.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view2131363020 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGroupTodoFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) view2131363020).setOnItemClickListener(null);
    view2131363020 = null;
  }
}
