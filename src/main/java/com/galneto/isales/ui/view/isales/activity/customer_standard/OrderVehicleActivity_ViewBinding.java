/*
 * Connects OrderVehicleActivity's fields to views in its layout and routes clicks on save, model
 * name, color row and cancel to its onClick. The constructor looks up each view by id, failing at
 * once if one is missing or has the wrong type. It also keeps the four clickable views so that
 * unbind can detach their listeners later. unbind may be called only once; it clears the target's
 * view fields and the listeners.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderVehicleActivity_ViewBinding implements Unbinder {
  private OrderVehicleActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0a0176;

  private View view7f0a0928;

  private View view7f0a04e6;

  private View view7f0a01bc;

  @UiThread
  public OrderVehicleActivity_ViewBinding(OrderVehicleActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVehicleActivity_ViewBinding(final OrderVehicleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type, and
    // names the field in the message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view7f0a0176 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tvModeName, "field 'tvModeName' and method 'onClick'");
    target.tvModeName = Utils.castView(view, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    view7f0a0928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tvColorName, "field 'tvColorName'", TextView.class);
    // The tvMortgageAmount id is bound to the tvPrice field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvMortgageAmount, "field 'tvPrice'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.etDiscount, "field 'etDiscount'", EditText.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
    target.etCollections = Utils.findRequiredViewAsType(source, R.id.etCollections, "field 'etCollections'", EditText.class);
    target.etCatColor = Utils.findRequiredViewAsType(source, R.id.etCatColor, "field 'etCatColor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llColor, "field 'llColor' and method 'onClick'");
    target.llColor = Utils.castView(view, R.id.llColor, "field 'llColor'", LinearLayout.class);
    view7f0a04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnancel, "field 'mBtnancel' and method 'onClick'");
    target.mBtnancel = Utils.castView(view, R.id.btnancel, "field 'mBtnancel'", TextView.class);
    view7f0a01bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVehicleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.btnSave = null;
    target.rivColor = null;
    target.tvModeName = null;
    target.tvColorName = null;
    target.tvPrice = null;
    target.etDiscount = null;
    target.tvCollections = null;
    target.etCollections = null;
    target.etCatColor = null;
    target.llColor = null;
    target.mTvTitle = null;
    target.mBtnancel = null;
    target.tvColor = null;

    // Removing the listeners drops their references to target.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0928.setOnClickListener(null);
    view7f0a0928 = null;
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
    view7f0a01bc.setOnClickListener(null);
    view7f0a01bc = null;
  }
}
