/*
 * Binds PostilGroupDoneFragment's views from its root view and forwards list item clicks to its
 * onItemClick. The constructor looks up each required view by id, casts it and assigns it to the
 * fragment's fields. unbind clears those fields and the click listener exactly once.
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

public class PostilGroupDoneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private PostilGroupDoneFragment target;

  /**
   * Keeps the list view so unbind can detach the click listener it set.
   */
  private View view2131363020;

  public PostilGroupDoneFragment_ViewBinding(final PostilGroupDoneFragment target, View source
      ) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class );
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class );
    // Looked up untyped first, because the same view is both cast into the listView field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class );
    view2131363020 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes the adapter view, row view, position and id straight to the fragment's handler.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    PostilGroupDoneFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the fragment.
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) view2131363020).setOnItemClickListener(null);
    // Dropping the view reference lets the list view be collected with the fragment's layout.
    view2131363020 = null;
  }
}
