/*
 * Connects SignOutsideActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the target's fields and routes clicks on the
 * Save, search and photo views to target.onClick. unbind reverses this by clearing the target's
 * fields and the listeners.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.TitleBar;

public class SignOutsideActivity_ViewBinding implements Unbinder {
  private SignOutsideActivity target;

  private View btnSaveView;
  private View rlSearchView;
  private View rlToPhotoSignView;

  public SignOutsideActivity_ViewBinding(SignOutsideActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignOutsideActivity_ViewBinding(final SignOutsideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener drops a repeat click that arrives right after one it has just
    // handled, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlToPhotoSign, "method 'onClick'");
    rlToPhotoSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignOutsideActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLoadMoreListView = null;
    target.mapView = null;
    target.mbBtnSave = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlToPhotoSignView.setOnClickListener(null);
    rlToPhotoSignView = null;
  }
}
