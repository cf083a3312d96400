/*
 * Binds the insurance-detail screen's views into the activity's fields and sends their clicks to
 * the activity. Construction looks up every view under one root view by id, checks its type and
 * assigns it to the matching field on the activity. Eleven of those views also get a click
 * listener, and each listener calls the same target.onClick method. Each of those eleven views is
 * also kept in a field of this object so that unbind can later remove its listener. unbind must
 * run at most once, after the screen's views are no longer used; it clears every field and
 * detaches every listener.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

/**
 * Holds the activity while its views are bound. Holds the clickable views only so their listeners
 * can be removed again.
 */
public class CPInsurancedetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second call
   * and reject it.
   */
  private CPInsurancedetailActivity target;

  /**
   * This field and the other ten View fields below each keep a clickable view. They are read only
   * in unbind, so the listener can be removed even though the activity's own field has already
   * been set to null.
   */
  private View tvCheChuangXianView;

  private View tvShangYeXianView;

  private View tvDiSanZheXianView;

  private View tvSiJiZeRenXianView;

  private View tvChengKeZeRenXianView;

  private View tvBoLiPoSuiXianView;

  private View tvCheShenHuaHenXianView;

  private View tvCompanyNameView;

  private View btnSaveView;

  private View tvPaymentProportionView;

  private View btnVoiceView;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found by id.
   */
  public CPInsurancedetailActivity_ViewBinding(CPInsurancedetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. A lookup for an id that is
   * missing from source throws, with the quoted field text in the message. A view of the wrong
   * type fails in the same way. So a layout change can only fail here, at bind time, and never
   * later as a null field.
   */
  public CPInsurancedetailActivity_ViewBinding(final CPInsurancedetailActivity target,
                                               View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field assignment and a click listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvRMB = Utils.findRequiredViewAsType(source, R.id.tvRMB, "field 'tvRMB'", TextView.class);
    target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.etCarPrice, "field 'etCarPrice'", EditText.class);
    target.etSiteNumber = Utils.findRequiredViewAsType(source, R.id.etSiteNumber, "field 'etSiteNumber'", EditText.class);
    target.cbCheChuangXian = Utils.findRequiredViewAsType(source, R.id.cbCheChuangXian, "field 'cbCheChuangXian'", CheckBox.class);
    // Clickable views are fetched untyped first, so that the same instance can be cast for the
    // field, saved for unbind and given a listener. A plain typed lookup would not leave the raw
    // view reference available.
    view = Utils.findRequiredView(source, R.id.tvCheChuangXian, "field 'tvCheChuangXian' and method 'onClick'");
    target.tvCheChuangXian = Utils.castView(view, R.id.tvCheChuangXian, "field 'tvCheChuangXian'", TextView.class);
    tvCheChuangXianView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onClick, so the activity must branch
        // on p0's id to tell them apart.
        target.onClick(p0);
      }
    });
    target.cbJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbJiaoQiangXian, "field 'cbJiaoQiangXian'", CheckBox.class);
    target.tvJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvJiaoQiangXian, "field 'tvJiaoQiangXian'", TextView.class);
    target.tvShangYeZheKou = Utils.findRequiredViewAsType(source, R.id.tvShangYeZheKou, "field 'tvShangYeZheKou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShangYeXian, "field 'tvShangYeXian' and method 'onClick'");
    target.tvShangYeXian = Utils.castView(view, R.id.tvShangYeXian, "field 'tvShangYeXian'", TextView.class);
    tvShangYeXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbCheLiangSunShiXian, "field 'cbCheLiangSunShiXian'", CheckBox.class);
    target.tvCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvCheLiangSunShiXian, "field 'tvCheLiangSunShiXian'", TextView.class);
    target.cbDiSanZheXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanZheXian, "field 'cbDiSanZheXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian' and method 'onClick'");
    target.tvDiSanZheXian = Utils.castView(view, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian'", TextView.class);
    tvDiSanZheXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbQuanCheDaoQiangXian, "field 'cbQuanCheDaoQiangXian'", CheckBox.class);
    target.tvQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvQuanCheDaoQiangXian, "field 'tvQuanCheDaoQiangXian'", TextView.class);
    target.cbSiJiZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbSiJiZeRenXian, "field 'cbSiJiZeRenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian' and method 'onClick'");
    target.tvSiJiZeRenXian = Utils.castView(view, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian'", TextView.class);
    tvSiJiZeRenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbChengKeZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbChengKeZeRenXian, "field 'cbChengKeZeRenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian' and method 'onClick'");
    target.tvChengKeZeRenXian = Utils.castView(view, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian'", TextView.class);
    tvChengKeZeRenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbCheSunBuJiMianXian, "field 'cbCheSunBuJiMianXian'", CheckBox.class);
    target.tvCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvCheSunBuJiMianXian, "field 'tvCheSunBuJiMianXian'", TextView.class);
    target.cbSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.cbSanZheBuJiXian, "field 'cbSanZheBuJiXian'", CheckBox.class);
    target.tvSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.tvSanZheBuJiXian, "field 'tvSanZheBuJiXian'", TextView.class);
    target.cbDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbDaoQiangBuJiMianXian, "field 'cbDaoQiangBuJiMianXian'", CheckBox.class);
    target.tvDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvDaoQiangBuJiMianXian, "field 'tvDaoQiangBuJiMianXian'", TextView.class);
    target.cbCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.cbCheZeXianBuJiMianPeiXian, "field 'cbCheZeXianBuJiMianPeiXian'", CheckBox.class);
    target.tvCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.tvCheZeXianBuJiMianPeiXian, "field 'tvCheZeXianBuJiMianPeiXian'", TextView.class);
    target.cbBoLiPoSuiXian = Utils.findRequiredViewAsType(source, R.id.cbBoLiPoSuiXian, "field 'cbBoLiPoSuiXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian' and method 'onClick'");
    target.tvBoLiPoSuiXian = Utils.castView(view, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian'", TextView.class);
    tvBoLiPoSuiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheShenHuaHenXian = Utils.findRequiredViewAsType(source, R.id.cbCheShenHuaHenXian, "field 'cbCheShenHuaHenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian' and method 'onClick'");
    target.tvCheShenHuaHenXian = Utils.castView(view, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian'", TextView.class);
    tvCheShenHuaHenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbZiRanSunShiXian, "field 'cbZiRanSunShiXian'", CheckBox.class);
    target.tvZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvZiRanSunShiXian, "field 'tvZiRanSunShiXian'", TextView.class);
    target.cbSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbSheShuiSunShiXian, "field 'cbSheShuiSunShiXian'", CheckBox.class);
    target.tvSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvSheShuiSunShiXian, "field 'tvSheShuiSunShiXian'", TextView.class);
    target.cbFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.cbFuJiaXianBuJiMianPei, "field 'cbFuJiaXianBuJiMianPei'", CheckBox.class);
    target.tvFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.tvFuJiaXianBuJiMianPei, "field 'tvFuJiaXianBuJiMianPei'", TextView.class);
    // Binding follows the id tvPremiumEstimate; the field name tvPremiuestimate only has to match
    // the activity's declared field.
    target.tvPremiuestimate = Utils.findRequiredViewAsType(source, R.id.tvPremiumEstimate, "field 'tvPremiuestimate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button goes through the same onClick as the insurance rows. It gets no special
    // handling here.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbDiSanFangTeYueXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanFangTeYueXian, "field 'cbDiSanFangTeYueXian'", CheckBox.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // vLine and payLien are stored as plain View with no type check, so any widget type with those
    // ids is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.layoutCarPrice = Utils.findRequiredViewAsType(source, R.id.layoutCarPrice, "field 'layoutCarPrice'", LinearLayout.class);
    target.payLien = Utils.findRequiredView(source, R.id.payLien, "field 'payLien'");
    view = Utils.findRequiredView(source, R.id.tvPaymentProportion, "field 'tvPaymentProportion' and method 'onClick'");
    target.tvPaymentProportion = Utils.castView(view, R.id.tvPaymentProportion, "field 'tvPaymentProportion'", TextView.class);
    tvPaymentProportionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    // btnVoice is bound for its click only. The activity gets no field for it, so btnVoiceView is
    // the only reference to this view held here.
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's views and detaches the click listeners. Call it once, when the views
   * are being torn down.
   */
  @Override
  public void unbind() {
    CPInsurancedetailActivity target = this.target;
    // A second call fails right here, before any field is touched. Without this check, the
    // listener calls below would hit views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this object no longer refers to the activity, even though the steps
    // below still run through the local copy.
    this.target = null;

    // From this point every bound field on the activity reads null. Code in the activity that runs
    // after unbind must check these fields before use.
    target.mToolbar = null;
    target.tvRMB = null;
    target.etCarPrice = null;
    target.etSiteNumber = null;
    target.cbCheChuangXian = null;
    target.tvCheChuangXian = null;
    target.cbJiaoQiangXian = null;
    target.tvJiaoQiangXian = null;
    target.tvShangYeZheKou = null;
    target.tvShangYeXian = null;
    target.cbCheLiangSunShiXian = null;
    target.tvCheLiangSunShiXian = null;
    target.cbDiSanZheXian = null;
    target.tvDiSanZheXian = null;
    target.cbQuanCheDaoQiangXian = null;
    target.tvQuanCheDaoQiangXian = null;
    target.cbSiJiZeRenXian = null;
    target.tvSiJiZeRenXian = null;
    target.cbChengKeZeRenXian = null;
    target.tvChengKeZeRenXian = null;
    target.cbCheSunBuJiMianXian = null;
    target.tvCheSunBuJiMianXian = null;
    target.cbSanZheBuJiXian = null;
    target.tvSanZheBuJiXian = null;
    target.cbDaoQiangBuJiMianXian = null;
    target.tvDaoQiangBuJiMianXian = null;
    target.cbCheZeXianBuJiMianPeiXian = null;
    target.tvCheZeXianBuJiMianPeiXian = null;
    target.cbBoLiPoSuiXian = null;
    target.tvBoLiPoSuiXian = null;
    target.cbCheShenHuaHenXian = null;
    target.tvCheShenHuaHenXian = null;
    target.cbZiRanSunShiXian = null;
    target.tvZiRanSunShiXian = null;
    target.cbSheShuiSunShiXian = null;
    target.tvSheShuiSunShiXian = null;
    target.cbFuJiaXianBuJiMianPei = null;
    target.tvFuJiaXianBuJiMianPei = null;
    target.tvPremiuestimate = null;
    target.tvCompanyName = null;
    target.btnSave = null;
    target.cbDiSanFangTeYueXian = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.vLine = null;
    target.layoutCarPrice = null;
    target.payLien = null;
    target.tvPaymentProportion = null;
    target.layoutPay = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the captured activity. Setting the saved reference to null then drops the view itself.
    tvCheChuangXianView.setOnClickListener(null);
    tvCheChuangXianView = null;
    tvShangYeXianView.setOnClickListener(null);
    tvShangYeXianView = null;
    tvDiSanZheXianView.setOnClickListener(null);
    tvDiSanZheXianView = null;
    tvSiJiZeRenXianView.setOnClickListener(null);
    tvSiJiZeRenXianView = null;
    tvChengKeZeRenXianView.setOnClickListener(null);
    tvChengKeZeRenXianView = null;
    tvBoLiPoSuiXianView.setOnClickListener(null);
    tvBoLiPoSuiXianView = null;
    tvCheShenHuaHenXianView.setOnClickListener(null);
    tvCheShenHuaHenXianView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvPaymentProportionView.setOnClickListener(null);
    tvPaymentProportionView = null;
    // btnVoice is cleaned up only here, because the activity holds no field for it.
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
