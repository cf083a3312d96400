/*
 * Binds the three views of FollowUpMultiFragment and routes item clicks on its list to the
 * fragment's onItemClick, then undoes both on unbind. The list view is looked up once, cast to
 * ListView for the field, and also kept in listViewItemView.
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

public class FollowUpMultiFragment_ViewBinding implements Unbinder {
  private FollowUpMultiFragment target;

  /**
   * Kept apart from target.listView because unbind clears that field before it detaches the click
   * listener.
   */
  private View listViewItemView;

  public FollowUpMultiFragment_ViewBinding(final FollowUpMultiFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    View view;
    // findRequiredView fails when the layout lacks this id; castView then checks that the view is
    // a ListView.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes all four arguments through unchanged, so positions count any header views the
        // list has.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpMultiFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields first, then detaches the item click listener, so the released list no
    // longer calls into the fragment.
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) listViewItemView).setOnItemClickListener(null);
    listViewItemView = null;
  }
}
