/*
 * Binds PostilGroupTodoFragment's views from its root view and forwards list item clicks to its
 * onItemClick. The constructor looks up each required view by id, casts it and assigns it to the
 * fragment's fields. unbind reverses this exactly once and detaches the listener.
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

public class PostilGroupTodoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private PostilGroupTodoFragment target;

  /**
   * Holds the list view only so unbind can remove the click listener.
   */
  private View view2131363020;

  public PostilGroupTodoFragment_ViewBinding(final PostilGroupTodoFragment target, View source
      ) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class );
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class );
    // Fetched untyped first, since the one view serves both as the listView field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class );
    view2131363020 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards all four click arguments unchanged to the fragment.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    PostilGroupTodoFragment target = this.target;
    // Calling unbind twice is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are nulled.
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) view2131363020).setOnItemClickListener(null);
    // Released so the binding keeps no view alive after unbind.
    view2131363020 = null;
  }
}
