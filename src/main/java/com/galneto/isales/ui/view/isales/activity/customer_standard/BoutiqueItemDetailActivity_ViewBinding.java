/*
 * Binds the detail screen's views from a source view tree onto the target activity's fields, and
 * routes the save button's clicks to the activity's OnClick. unbind reverses both steps. The
 * constructor must run after the layout is inflated, and unbind may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class BoutiqueItemDetailActivity_ViewBinding implements Unbinder {
  private BoutiqueItemDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own button field has been
   * cleared.
   */
  private View btnSaveView;

  @UiThread
  public BoutiqueItemDetailActivity_ViewBinding(BoutiqueItemDetailActivity target) {
    // Uses the window's decor view as the lookup root, so this form works only once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiqueItemDetailActivity_ViewBinding(final BoutiqueItemDetailActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    // The view is looked up once and used for both the field cast and the listener, so this id
    // must resolve to a TextView or the cast fails.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'OnClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.mllHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'mllHeader'", LinearLayout.class);
    target.heandindex = Utils.findRequiredView(source, R.id.heandindex, "field 'heandindex'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueItemDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvReceive = null;
    target.mRvList = null;
    target.mllHeader = null;
    target.heandindex = null;

    // The listener is removed through the saved reference, since the activity's mBtnSave field is
    // already null at this point.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
