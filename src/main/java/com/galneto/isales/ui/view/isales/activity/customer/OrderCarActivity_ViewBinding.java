/*
 * Connects an OrderCarActivity to its layout by finding each required view by id and storing it,
 * with a type check, into the activity's fields. The modify and deliver buttons get debounced
 * listeners that both call the activity's onClick, which tells them apart by id. The two button
 * views are kept here only so that unbind can remove their listeners. unbind clears every field
 * and may run once only.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderCarActivity_ViewBinding implements Unbinder {
  private OrderCarActivity target;

  /**
   * Keeps the btnModify view so that unbind can detach its listener.
   */
  private View view7f0a0136;

  /**
   * Keeps the btnDeliver view for the same cleanup.
   */
  private View view7f0a00e5;

  /**
   * Looks up views from the window's decor view, so the content layout must be set before binding.
   */
  public OrderCarActivity_ViewBinding(OrderCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCarActivity_ViewBinding(final OrderCarActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvOrderCarDate = Utils.findRequiredViewAsType(source, R.id.tvOrderCarDate, "field 'tvOrderCarDate'", TextView.class);
    // The activity field mTvTitle is bound to the view with id tvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The buttons have no fields on the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.btnModify, "method 'onClick'");
    view7f0a0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeliver, "method 'onClick'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCarActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvOrderNumber = null;
    target.tvModels = null;
    target.tvColor = null;
    target.rivColor = null;
    target.tvDocumentType = null;
    target.tvIdCard = null;
    target.tvOrderCarDate = null;
    target.mTvTitle = null;

    // Listeners are removed because they capture target and would keep the activity alive through
    // the views.
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
  }
}
