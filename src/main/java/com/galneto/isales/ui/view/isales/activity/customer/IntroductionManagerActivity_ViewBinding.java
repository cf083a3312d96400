/*
 * Wires an IntroductionManagerActivity to its layout: the constructor looks up each required view
 * by id and assigns it to the activity's fields. It also hooks the tvManagerOne and btnConfirm
 * views to the activity's onClick through debouncing listeners. unbind reverses this by nulling
 * the fields and detaching those two listeners, and it may run only once per binding.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class IntroductionManagerActivity_ViewBinding implements Unbinder {
  private IntroductionManagerActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; btnConfirmView serves the
   * same purpose for the confirm button.
   */
  private View tvManagerOneView;

  private View btnConfirmView;

  public IntroductionManagerActivity_ViewBinding(IntroductionManagerActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionManagerActivity_ViewBinding(final IntroductionManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    // The plain lookup is held in view because the same view also receives a listener; a missing
    // id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tvManagerOne, "field 'tvManagerOne' and method 'onClick'");
    target.tvManagerOne = Utils.castView(view, R.id.tvManagerOne, "field 'tvManagerOne'", TextView.class);
    tvManagerOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.tvManagerTwo = Utils.findRequiredViewAsType(source, R.id.tvManagerTwo, "field 'tvManagerTwo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionManagerActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutOne = null;
    target.tvManagerOne = null;
    target.layoutTwo = null;
    target.tvManagerTwo = null;
    target.tvDate = null;
    target.btnConfirm = null;

    tvManagerOneView.setOnClickListener(null);
    tvManagerOneView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
