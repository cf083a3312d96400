/*
 * Connects the manual add screen's layout to its activity. Every bound field is filled by id from
 * the source tree, and both cancel and save are routed through debounced listeners to the
 * activity's OnClick. unbind clears those fields and listeners so the activity holds no views
 * after teardown. It may be called at most once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class BoutiqueMenualAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated call is detected.
   */
  private BoutiqueMenualAddActivity target;

  /**
   * Both button views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View btnCancelView;

  private View btnSaveView;

  @UiThread
  public BoutiqueMenualAddActivity_ViewBinding(BoutiqueMenualAddActivity target) {
    // Resolves views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiqueMenualAddActivity_ViewBinding(final BoutiqueMenualAddActivity target,
      View source) {
    this.target = target;

    // One reused local holds each clickable view through its lookup, cast and listener setup.
    View view;
    // The description names both the field and the method, so a missing id reports both bindings
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'OnClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    // Each listener forwards to OnClick, which switches on the view id to tell cancel from save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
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
    // The remaining lookups throw if an id is absent or the view has a different type, so the
    // layout must contain all of them.
    target.mTvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tvChargeTitle, "field 'mTvChargeTitle'", TextView.class);
    target.mEtBoutiqueName = Utils.findRequiredViewAsType(source, R.id.etBoutiqueName, "field 'mEtBoutiqueName'", EditText.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mEtBoutiquePrice = Utils.findRequiredViewAsType(source, R.id.etBoutiquePrice, "field 'mEtBoutiquePrice'", EditText.class);
    target.mTvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tvPeriodTitle, "field 'mTvPeriodTitle'", TextView.class);
    target.mEtBoutiqueNumber = Utils.findRequiredViewAsType(source, R.id.etBoutiqueNumber, "field 'mEtBoutiqueNumber'", EditText.class);
    target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvAmountTitle, "field 'mTvAmountTitle'", TextView.class);
    target.mEtBoutiqueDiscount = Utils.findRequiredViewAsType(source, R.id.etBoutiqueDiscount, "field 'mEtBoutiqueDiscount'", EditText.class);
    target.mCbFree = Utils.findRequiredViewAsType(source, R.id.cbFree, "field 'mCbFree'", CheckBox.class);
    target.mTvReceiveAmount = Utils.findRequiredViewAsType(source, R.id.tvReceiveAmount, "field 'mTvReceiveAmount'", TextView.class);
    target.mTvPriceSign = Utils.findRequiredViewAsType(source, R.id.tvPriceSign, "field 'mTvPriceSign'", TextView.class);
    target.mTvDiscountSign = Utils.findRequiredViewAsType(source, R.id.tvDiscountSign, "field 'mTvDiscountSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueMenualAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvChargeTitle = null;
    target.mEtBoutiqueName = null;
    target.mTvNameTitle = null;
    target.mEtBoutiquePrice = null;
    target.mTvPeriodTitle = null;
    target.mEtBoutiqueNumber = null;
    target.mTvAmountTitle = null;
    target.mEtBoutiqueDiscount = null;
    target.mCbFree = null;
    target.mTvReceiveAmount = null;
    target.mTvPriceSign = null;
    target.mTvDiscountSign = null;

    // Listeners are detached last, through the saved references, because the target's button
    // fields are already null.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
