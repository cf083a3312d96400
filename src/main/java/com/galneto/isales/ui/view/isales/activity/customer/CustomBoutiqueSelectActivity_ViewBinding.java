/*
 * Binds the six views of the boutique selection screen into CustomBoutiqueSelectActivity and sends
 * clicks on save, cancel and add to its onClick. Required lookups fail at once if the layout lacks
 * an id, and unbind clears the fields and detaches the three listeners exactly once; a second call
 * throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CustomBoutiqueSelectActivity_ViewBinding implements Unbinder {
  private CustomBoutiqueSelectActivity target;

  /**
   * Kept only so unbind can detach the listeners after the target's fields are nulled.
   */
  private View btnSaveView;
  private View btnCancelView;
  private View btnAddView;

  public CustomBoutiqueSelectActivity_ViewBinding(CustomBoutiqueSelectActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomBoutiqueSelectActivity_ViewBinding(final CustomBoutiqueSelectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    // Debounced, so taps arriving before the previous click is handled are dropped rather than
    // starting a second save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRlvBoutique = Utils.findRequiredViewAsType(source, R.id.rlvBoutique, "field 'mRlvBoutique'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btnAdd, "field 'mBtnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBoutiqueSelectActivity target = this.target;
    // A null target means unbind already ran, and repeating it would call setOnClickListener on
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.mBtnCancel = null;
    target.mToolbar = null;
    target.mRlvBoutique = null;
    target.mBtnAdd = null;
    target.mTvTitle = null;

    // Removing listeners breaks the path from the views back to the target captured by each
    // anonymous listener.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
