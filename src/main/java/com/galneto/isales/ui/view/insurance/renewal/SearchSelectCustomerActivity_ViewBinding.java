/*
 * Finds the customer search screen's views inside a root view, assigns them to the activity's
 * fields, and sends clicks on the cancel and voice buttons to the activity's one onClick method
 * through debounced listeners. The one-argument constructor uses the window's decor view as that
 * root, so the activity's layout must already be set. unbind undoes all of this once, and a second
 * call throws.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.ClearEditText;

public class SearchSelectCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and the null left afterwards is how a repeated
   * unbind is detected.
   */
  private SearchSelectCustomerActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the voice button has no field on the
   * activity, so this reference is its only handle.
   */
  private View btnCancelView;
  private View btnVoiceView;

  @UiThread
  public SearchSelectCustomerActivity_ViewBinding(SearchSelectCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSelectCustomerActivity_ViewBinding(final SearchSelectCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up untyped first because the same view both fills a field and gets a listener; the
    // description text appears only in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, which receives the clicked view so the activity can
        // tell them apart.
        target.onClick(p0);
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'etSearchKey'", ClearEditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSelectCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnCancel = null;
    target.etSearchKey = null;
    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mLoadMoreListView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
