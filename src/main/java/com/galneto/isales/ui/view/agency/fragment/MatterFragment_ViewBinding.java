/*
 * Fills MatterFragment's view fields from the inflated root view and releases them on unbind,
 * giving the fragment its list, refresh layout, total bar, empty layout and hint by field. Each
 * lookup needs its id present with the matching view type.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class MatterFragment_ViewBinding implements Unbinder {
  private MatterFragment target;

  public MatterFragment_ViewBinding(MatterFragment target, View source) {
    this.target = target;

    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvLayerTotal = Utils.findRequiredViewAsType(source, R.id.tvLayerTotal, "field 'tvLayerTotal'", TextView.class);
    target.mNotDataLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLayout, "field 'mNotDataLayout'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MatterFragment target = this.target;
    // A null target means unbind already ran once. Throwing here stops a repeated unbind, and
    // clearing the field before nulling the views keeps the call one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.tvLayerTotal = null;
    target.mNotDataLayout = null;
    target.tvHint = null;
  }
}
