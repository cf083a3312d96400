/*
 * Connects SetMealActivity's annotated fields to the views in its layout and routes taps on the
 * add button to its onClick method. The one-argument constructor searches under the window's decor
 * view, so the content view must already be set. Every lookup is required, so a layout that lacks
 * one of these ids fails at binding time instead of leaving a null field. unbind clears the fields
 * and the click listener, and a second call throws.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SetMealActivity_ViewBinding implements Unbinder {
  private SetMealActivity target;

  private View btnAddClickView;

  public SetMealActivity_ViewBinding(SetMealActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SetMealActivity_ViewBinding(final SetMealActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    // Kept so that unbind can detach this view's listener later.
    btnAddClickView = view;
    // The debouncing listener drops a tap that follows too closely on an earlier one, so a quick
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvSetMealList = Utils.findRequiredViewAsType(source, R.id.rvSetMealList, "field 'rvSetMealList'", RecyclerView.class);
    target.lvSetMealList = Utils.findRequiredViewAsType(source, R.id.lvSetMealList, "field 'lvSetMealList'", ListView.class);
  }

  @Override
  public void unbind() {
    SetMealActivity target = this.target;
    // Because target is nulled just below, this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llHeader = null;
    target.tvDiscount = null;
    target.tvCollections = null;
    target.btnAdd = null;
    target.rvSetMealList = null;
    target.lvSetMealList = null;

    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
