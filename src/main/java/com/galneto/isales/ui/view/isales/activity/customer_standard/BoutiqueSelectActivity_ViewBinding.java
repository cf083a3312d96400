/*
 * ButterKnife binding for BoutiqueSelectActivity. The constructor finds each annotated view under
 * the source root, stores it in the activity's field, and routes the cancel, save and add buttons
 * to the activity's single onClick through debouncing listeners. The click views are kept in this
 * object's fields so that unbind can detach their listeners, clear every bound field and drop the
 * target. Unbinding works only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class BoutiqueSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BoutiqueSelectActivity target;

  private View btnCancelView;

  private View btnSaveView;

  private View btnAddView;

  /**
   * Binding from the activity alone uses its window's decor view as the search root.
   */
  public BoutiqueSelectActivity_ViewBinding(BoutiqueSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoutiqueSelectActivity_ViewBinding(final BoutiqueSelectActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView fails when the id is absent. The description names both the field and the
    // click method, for the error message.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvBoutique = Utils.findRequiredViewAsType(source, R.id.rlvBoutique, "field 'rlvBoutique'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Bound as a plain View because the activity declares this field as View, so no cast is
    // needed.
    target.mView = Utils.findRequiredView(source, R.id.index, "field 'mView'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'mLlHeader'", LinearLayout.class);
    target.mvHeadSplit = Utils.findRequiredView(source, R.id.vHeadSplit, "field 'mvHeadSplit'");
    target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'mTvDiscountTitle'", TextView.class);
    target.mTvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tvCollectionTitle, "field 'mTvCollectionTitle'", TextView.class);
    target.mTvYMBDiscount = Utils.findRequiredViewAsType(source, R.id.tvYMBDiscount, "field 'mTvYMBDiscount'", TextView.class);
    target.mTvYMBCollections = Utils.findRequiredViewAsType(source, R.id.tvYMBCollections, "field 'mTvYMBCollections'", TextView.class);
  }

  @Override
  public void unbind() {
    BoutiqueSelectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnCancel = null;
    target.rlvBoutique = null;
    target.btnSave = null;
    target.btnAdd = null;
    target.mTvTitle = null;
    target.mView = null;
    target.tvDiscount = null;
    target.tvCollections = null;
    target.mLlHeader = null;
    target.mvHeadSplit = null;
    target.mTvDiscountTitle = null;
    target.mTvCollectionTitle = null;
    target.mTvYMBDiscount = null;
    target.mTvYMBCollections = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
