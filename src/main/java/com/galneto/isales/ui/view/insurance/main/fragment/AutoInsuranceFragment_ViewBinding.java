/*
 * Binds AutoInsuranceFragment's views to its fields and routes its three buttons to its onClick
 * method. The constructor looks up each id in the inflated root, casts the view to the field's
 * type and stores it. It also registers a click listener on btnMenu, btnSign and btnSearch. unbind
 * later clears every field and listener, so the fragment keeps no views after its layout is gone.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.CustomTabLayout;

public class AutoInsuranceFragment_ViewBinding implements Unbinder {
  private AutoInsuranceFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View clickView;

  private View clickView1;

  private View clickView2;

  public AutoInsuranceFragment_ViewBinding(final AutoInsuranceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the quoted description, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageButton.class);
    clickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btnSign, "field 'btnSign'", TextView.class);
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", FrameLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CustomTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AutoInsuranceFragment target = this.target;
    // Unbinding is allowed only once. A second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenu = null;
    target.tvTitle = null;
    target.btnSign = null;
    target.btnSearch = null;
    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;

    clickView.setOnClickListener(null);
    clickView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
