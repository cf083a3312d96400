/*
 * Connects FrontProjectActivity's annotated view fields to the views in its layout and routes
 * clicks on the add button to its onClick. The constructor looks up each view by id under the
 * given root and assigns it to the activity. unbind reverses this by nulling the fields and
 * removing the click listener.
 */
package com.galneto.isales.ui.view.isales.activity.front;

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

public class FrontProjectActivity_ViewBinding implements Unbinder {
  private FrontProjectActivity target;

  private View btnAddView;

  public FrontProjectActivity_ViewBinding(FrontProjectActivity target) {
    // Uses the window's decor view as the root, so the views are found only once the content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FrontProjectActivity_ViewBinding(final FrontProjectActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    // Clicks go through a debouncing listener before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSetMealList = Utils.findRequiredViewAsType(source, R.id.rvSetMealList, "field 'rvSetMealList'", RecyclerView.class);
    target.lvSetMealList = Utils.findRequiredViewAsType(source, R.id.lvSetMealList, "field 'lvSetMealList'", ListView.class);
  }

  @Override
  public void unbind() {
    FrontProjectActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llHeader = null;
    target.tvDiscount = null;
    target.btnAdd = null;
    target.rvSetMealList = null;
    target.lvSetMealList = null;

    // The stored button reference lets the listener be detached after the activity's field has
    // already been cleared.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
