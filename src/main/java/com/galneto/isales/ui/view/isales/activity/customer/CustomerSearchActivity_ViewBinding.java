/*
 * Connects CustomerSearchActivity's annotated view fields and handlers to the views in its layout,
 * and undoes this in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one finds each id under source, casts it to the field's type, and attaches
 * listeners that forward to the activity's onItemClick and onClick. The three listener views are
 * kept in fields so unbind can detach their listeners after it has cleared the activity's fields.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  private CustomerSearchActivity target;

  private View loadMoreListViewView;

  private View ibVoiceView;

  private View tvCancelView;

  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSearchActivity_ViewBinding(final CustomerSearchActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The description string names the field and the method that depend on this id, so a missing
    // view can be told apart.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVoice, "field 'mIbVoice' and method 'onClick'");
    target.mIbVoice = Utils.castView(view, R.id.ibVoice, "field 'mIbVoice'", ImageView.class);
    ibVoiceView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // opens the voice dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // Uses the same handler as the voice button; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
    target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.tvNoDataTip, "field 'tvNoDataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSearchActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.loadMoreListView = null;
    target.mIbVoice = null;
    target.mTvCancel = null;
    target.mToolbar = null;
    target.inputSearchKey = null;
    target.tvNoDataTip = null;

    ((AdapterView<?>) loadMoreListViewView).setOnItemClickListener(null);
    loadMoreListViewView = null;
    // Listeners are removed through the kept references after the fields are cleared, so these
    // views no longer call into the activity.
    ibVoiceView.setOnClickListener(null);
    ibVoiceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
