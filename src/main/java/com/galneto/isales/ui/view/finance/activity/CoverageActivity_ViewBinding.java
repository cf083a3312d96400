/*
 * Binds CoverageActivity's insurance form: labels, many check boxes, a remarks EditText, layout
 * containers and two buttons are looked up under a root view and written into the activity's
 * fields. Seven labels, the submit button and the voice button each get a debounced click
 * listener. All of these forward to the single target.onClick, which must tell the sources apart
 * by view id. Each clickable view is also stored here, apart from the activity fields, so unbind
 * can remove its listener after the fields are nulled. Binding must finish before the fields are
 * used, and unbind may run only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CoverageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which both releases the activity and marks the binding as
   * spent.
   */
  private CoverageActivity target;

  /**
   * Each Ref field holds a view that received a listener, and unbind reads it to set that listener
   * back to null. Check boxes and plain labels have no entry here because they get no listener.
   */
  private View tvCheChuangXianRef;
  private View tvDiSanZheXianRef;
  private View tvSiJiZeRenXianRef;
  private View tvChengKeZeRenXianRef;
  private View tvBoLiPoSuiXianRef;
  private View tvCheShenHuaHenXianRef;
  private View tvPaymentProportionRef;
  /**
   * The submit and voice buttons have Ref fields but no activity field, so only this binding holds
   * them.
   */
  private View btnConfirmSubmitRef;
  private View btnVoiceRef;

  public CoverageActivity_ViewBinding(CoverageActivity target) {
    // Roots every lookup at the window's decor view, so the activity's content view must already
    // be set; otherwise the first required lookup throws and nothing is bound.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because the anonymous listeners capture it. They keep calling this same
   * instance after unbind nulls this.target, until their listeners are removed.
   */
  public CoverageActivity_ViewBinding(final CoverageActivity target, View source) {
    this.target = target;
    // Reused for each clickable control: one lookup, then a cast for the field, the Ref store and
    // the listener.
    View view;
    // Lookups run in this order and stop with an exception at the first missing or wrongly typed
    // view. Fields bound before that point stay set, and the rest stay unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'tvCarPrice'", TextView.class);
    target.tvSiteNumber = Utils.findRequiredViewAsType(source, R.id.tvSiteNumber, "field 'tvSiteNumber'", TextView.class);
    target.cbCheChuangXian = Utils.findRequiredViewAsType(source, R.id.cbCheChuangXian, "field 'cbCheChuangXian'", CheckBox.class);
    // The message names both the field and the onClick method, so a missing id reports both uses
    // at once.
    view = Utils.findRequiredView(source, R.id.tvCheChuangXian, "field 'tvCheChuangXian' and method 'onClick'");
    target.tvCheChuangXian = Utils.castView(view, R.id.tvCheChuangXian, "field 'tvCheChuangXian'", TextView.class);
    tvCheChuangXianRef = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap on a label does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbJiaoQiangXian, "field 'cbJiaoQiangXian'", CheckBox.class);
    target.cbCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbCheLiangSunShiXian, "field 'cbCheLiangSunShiXian'", CheckBox.class);
    target.cbDiSanZheXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanZheXian, "field 'cbDiSanZheXian'", CheckBox.class);
    // The same find, cast, store and listen sequence repeats for each clickable label, while check
    // boxes only get a typed lookup.
    view = Utils.findRequiredView(source, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian' and method 'onClick'");
    target.tvDiSanZheXian = Utils.castView(view, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian'", TextView.class);
    tvDiSanZheXianRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbSiJiZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbSiJiZeRenXian, "field 'cbSiJiZeRenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian' and method 'onClick'");
    target.tvSiJiZeRenXian = Utils.castView(view, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian'", TextView.class);
    tvSiJiZeRenXianRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbChengKeZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbChengKeZeRenXian, "field 'cbChengKeZeRenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian' and method 'onClick'");
    target.tvChengKeZeRenXian = Utils.castView(view, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian'", TextView.class);
    tvChengKeZeRenXianRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbQuanCheDaoQiangXian, "field 'cbQuanCheDaoQiangXian'", CheckBox.class);
    target.cbBoLiPoSuiXian = Utils.findRequiredViewAsType(source, R.id.cbBoLiPoSuiXian, "field 'cbBoLiPoSuiXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian' and method 'onClick'");
    target.tvBoLiPoSuiXian = Utils.castView(view, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian'", TextView.class);
    tvBoLiPoSuiXianRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbCheSunBuJiMianXian, "field 'cbCheSunBuJiMianXian'", CheckBox.class);
    target.cbSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.cbSanZheBuJiXian, "field 'cbSanZheBuJiXian'", CheckBox.class);
    target.cbCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.cbCheZeXianBuJiMianPeiXian, "field 'cbCheZeXianBuJiMianPeiXian'", CheckBox.class);
    target.cbDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbDaoQiangBuJiMianXian, "field 'cbDaoQiangBuJiMianXian'", CheckBox.class);
    target.cbCheShenHuaHenXian = Utils.findRequiredViewAsType(source, R.id.cbCheShenHuaHenXian, "field 'cbCheShenHuaHenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian' and method 'onClick'");
    target.tvCheShenHuaHenXian = Utils.castView(view, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian'", TextView.class);
    tvCheShenHuaHenXianRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbZiRanSunShiXian, "field 'cbZiRanSunShiXian'", CheckBox.class);
    target.cbSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbSheShuiSunShiXian, "field 'cbSheShuiSunShiXian'", CheckBox.class);
    target.cbFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.cbFuJiaXianBuJiMianPei, "field 'cbFuJiaXianBuJiMianPei'", CheckBox.class);
    target.cbDiSanFangTeYueXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanFangTeYueXian, "field 'cbDiSanFangTeYueXian'", CheckBox.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // vLine and payLien are found without a type, so they stay plain Views and any element with
    // these ids satisfies the lookup.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.layoutCarPrice = Utils.findRequiredViewAsType(source, R.id.layoutCarPrice, "field 'layoutCarPrice'", LinearLayout.class);
    target.payLien = Utils.findRequiredView(source, R.id.payLien, "field 'payLien'");
    // tvPaymentProportion is clickable like the coverage labels, and its taps reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tvPaymentProportion, "field 'tvPaymentProportion' and method 'onClick'");
    target.tvPaymentProportion = Utils.castView(view, R.id.tvPaymentProportion, "field 'tvPaymentProportion'", TextView.class);
    tvPaymentProportionRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    // Only onClick needs this button, so it is found but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnConfirmSubmit, "method 'onClick'");
    btnConfirmSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice button is bound the same way as in the other search screens: no field, only a
    // forwarded click.
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    btnVoiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoverageActivity target = this.target;
    // A second unbind fails here, rather than calling setOnClickListener on Ref fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding counts as spent even if a later statement throws.
    this.target = null;

    // Nulling the activity fields lets the views be collected if the activity outlives its layout.
    // Code that reads these fields after unbind gets null.
    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCarPrice = null;
    target.tvSiteNumber = null;
    target.cbCheChuangXian = null;
    target.tvCheChuangXian = null;
    target.cbJiaoQiangXian = null;
    target.cbCheLiangSunShiXian = null;
    target.cbDiSanZheXian = null;
    target.tvDiSanZheXian = null;
    target.cbSiJiZeRenXian = null;
    target.tvSiJiZeRenXian = null;
    target.cbChengKeZeRenXian = null;
    target.tvChengKeZeRenXian = null;
    target.cbQuanCheDaoQiangXian = null;
    target.cbBoLiPoSuiXian = null;
    target.tvBoLiPoSuiXian = null;
    target.cbCheSunBuJiMianXian = null;
    target.cbSanZheBuJiXian = null;
    target.cbCheZeXianBuJiMianPeiXian = null;
    target.cbDaoQiangBuJiMianXian = null;
    target.cbCheShenHuaHenXian = null;
    target.tvCheShenHuaHenXian = null;
    target.cbZiRanSunShiXian = null;
    target.cbSheShuiSunShiXian = null;
    target.cbFuJiaXianBuJiMianPei = null;
    target.cbDiSanFangTeYueXian = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.vLine = null;
    target.layoutCarPrice = null;
    target.payLien = null;
    target.tvPaymentProportion = null;
    target.layoutPay = null;

    // Listeners are removed through the Ref fields because the activity fields above are already
    // null, and btnConfirmSubmit and btnVoice never had activity fields.
    tvCheChuangXianRef.setOnClickListener(null);
    tvCheChuangXianRef = null;
    tvDiSanZheXianRef.setOnClickListener(null);
    tvDiSanZheXianRef = null;
    tvSiJiZeRenXianRef.setOnClickListener(null);
    tvSiJiZeRenXianRef = null;
    tvChengKeZeRenXianRef.setOnClickListener(null);
    tvChengKeZeRenXianRef = null;
    tvBoLiPoSuiXianRef.setOnClickListener(null);
    tvBoLiPoSuiXianRef = null;
    tvCheShenHuaHenXianRef.setOnClickListener(null);
    tvCheShenHuaHenXianRef = null;
    tvPaymentProportionRef.setOnClickListener(null);
    tvPaymentProportionRef = null;
    btnConfirmSubmitRef.setOnClickListener(null);
    btnConfirmSubmitRef = null;
    btnVoiceRef.setOnClickListener(null);
    btnVoiceRef = null;
  }
}
