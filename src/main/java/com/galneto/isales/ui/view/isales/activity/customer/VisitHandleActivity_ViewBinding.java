/*
 * Connects VisitHandleActivity's annotated fields and click handlers to its layout, and clears
 * them again. The constructor finds each required view in the source view, casts it to the field
 * type, and routes the four buttons to target.onClick through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class VisitHandleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private VisitHandleActivity target;

  /**
   * The four button views are kept so unbind can detach their listeners.
   */
  private View view7f0a0176;

  private View view7f0a01a9;

  private View view7f0a01a6;

  private View view7f0a01a7;

  public VisitHandleActivity_ViewBinding(VisitHandleActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VisitHandleActivity_ViewBinding(final VisitHandleActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvVisitMode = Utils.findRequiredViewAsType(source, R.id.tvVisitMode, "field 'tvVisitMode'", TextView.class);
    target.cbSuccess = Utils.findRequiredViewAsType(source, R.id.cbSuccess, "field 'cbSuccess'", RadioButton.class);
    target.cbfail = Utils.findRequiredViewAsType(source, R.id.cbfail, "field 'cbfail'", RadioButton.class);
    target.rgVisitStake = Utils.findRequiredViewAsType(source, R.id.rgVisitStake, "field 'rgVisitStake'", RadioGroup.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tvVisitDate, "field 'tvVisitDate'", TextView.class);
    target.etVisitContent = Utils.findRequiredViewAsType(source, R.id.etVisitContent, "field 'etVisitContent'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The save button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.tvNotImage = Utils.findRequiredViewAsType(source, R.id.tvNotImage, "field 'tvNotImage'", TextView.class);
    // The remaining three buttons have no fields; they are found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btnVisitMode, "method 'onClick'");
    view7f0a01a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisitContent, "method 'onClick'");
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisitDate, "method 'onClick'");
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitHandleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvVisitMode = null;
    target.cbSuccess = null;
    target.cbfail = null;
    target.rgVisitStake = null;
    target.tvVisitDate = null;
    target.etVisitContent = null;
    target.mTvTitle = null;
    target.mbBtnSave = null;
    target.tvFontNumber = null;
    target.mGridView = null;
    target.tvNotImage = null;

    // Detaching each listener stops the views from keeping a reference to the activity.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a01a9.setOnClickListener(null);
    view7f0a01a9 = null;
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
  }
}
