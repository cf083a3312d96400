/*
 * Binds the views of a FlowGroupTodoFragment found under a source view into its fields, and
 * forwards item clicks on the list to the fragment's onItemClick. The constructor does every
 * lookup at once and fails if a required view is missing. Unbind later clears the fields and
 * detaches the listener, and may run only once.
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

public class FlowGroupTodoFragment_ViewBinding implements Unbinder {
  private FlowGroupTodoFragment target;

  private View listView;

  public FlowGroupTodoFragment_ViewBinding(final FlowGroupTodoFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // One lookup serves both the listView field and the click listener, so the raw view is also
    // kept in listView for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    FlowGroupTodoFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
