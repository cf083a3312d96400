/*
 * Finds BoutiqueChoosectivity's annotated views by resource id, stores them in its fields and
 * routes clicks on ivAdd to its OnClick method. unbind reverses all of this. Binding must happen
 * after the layout is set, because a required lookup throws when its id is absent.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class BoutiqueChoosectivity_ViewBinding implements Unbinder {
  private BoutiqueChoosectivity target;

  private View ivAddView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public BoutiqueChoosectivity_ViewBinding(BoutiqueChoosectivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoutiqueChoosectivity_ViewBinding(final BoutiqueChoosectivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.mLlCaculate = Utils.findRequiredViewAsType(source, R.id.llCaculate, "field 'mLlCaculate'", LinearLayout.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mtvAmount'", TextView.class);
    target.heandindex = Utils.findRequiredView(source, R.id.heandindex, "field 'heandindex'");
    View view = Utils.findRequiredView(source, R.id.ivAdd, "method 'OnClick'");
    ivAddView = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of taps opens the add screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Can run only once, and a second call throws. It nulls the bound fields and removes the click
   * listener, so the view no longer references the activity.
   */
  @Override
  public void unbind() {
    BoutiqueChoosectivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRvList = null;
    target.mLlCaculate = null;
    target.mtvAmount = null;
    target.heandindex = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
