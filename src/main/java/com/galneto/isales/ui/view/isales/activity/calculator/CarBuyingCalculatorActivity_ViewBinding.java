/*
 * Finds each widget that CarBuyingCalculatorActivity keeps as a field, stores it in that activity,
 * and gives nine clickable views a listener that calls the activity's single onClick with the
 * tapped view. The constructor does every lookup at once over one root view, so a missing or
 * wrongly typed view fails at construction rather than at first use. The nine clickable views are
 * also kept in private fields here, because unbind still needs them after it has nulled the
 * activity's fields, so it can detach their listeners. unbind undoes all of this and may be called
 * only once.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CarBuyingCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private CarBuyingCalculatorActivity target;

  /**
   * Each of the nine View fields holds one clickable view that got a listener in the constructor.
   * They exist only so unbind can remove those listeners.
   */
  private View view7f0a010a;

  private View view7f0a012a;

  private View view7f0a0539;

  private View view7f0a0135;

  private View view7f0a0565;

  private View view7f0a0139;

  private View view7f0a0114;

  private View view7f0a010b;

  private View view7f0a012b;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set. Before that, the required lookups find nothing and throw.
   */
  public CarBuyingCalculatorActivity_ViewBinding(CarBuyingCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is looked up under source, so all these views must sit in that one hierarchy.
   */
  public CarBuyingCalculatorActivity_ViewBinding(final CarBuyingCalculatorActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The same instance has to be cast into the
    // activity field and also kept for later listener removal.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class. The quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivFullCarPurchase = Utils.findRequiredViewAsType(source, R.id.ivFullCarPurchase, "field 'ivFullCarPurchase'", ImageView.class);
    target.ivLoanCar = Utils.findRequiredViewAsType(source, R.id.ivLoanCar, "field 'ivLoanCar'", ImageView.class);
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tvCostTitle, "field 'tvCostTitle'", TextView.class);
    target.tvCostSymbol = Utils.findRequiredViewAsType(source, R.id.tvCostSymbol, "field 'tvCostSymbol'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // Clickable views are first found as a plain View and then cast. This lets the same instance
    // go into the typed activity field and into the private field two lines down.
    view = Utils.findRequiredView(source, R.id.btnFullCarPurchase, "field 'btnFullCarPurchase' and method 'onClick'");
    target.btnFullCarPurchase = Utils.castView(view, R.id.btnFullCarPurchase, "field 'btnFullCarPurchase'", TextView.class);
    view7f0a010a = view;
    // DebouncingOnClickListener ignores further taps on any such listener until the main thread
    // re-enables them after the current one. This keeps a quick double tap from running onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick and pass the clicked view. The activity has to
        // tell the sources apart from that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoanCar, "field 'btnLoanCar' and method 'onClick'");
    target.btnLoanCar = Utils.castView(view, R.id.btnLoanCar, "field 'btnLoanCar'", TextView.class);
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No lookup depends on another. Reordering these lines changes nothing, as long as every id
    // stays in the layout.
    target.tvShoufuTitle = Utils.findRequiredViewAsType(source, R.id.tvShoufuTitle, "field 'tvShoufuTitle'", TextView.class);
    target.tvShoufuAmount = Utils.findRequiredViewAsType(source, R.id.tvShoufuAmount, "field 'tvShoufuAmount'", TextView.class);
    target.tvPaymentsTitle = Utils.findRequiredViewAsType(source, R.id.tvPaymentsTitle, "field 'tvPaymentsTitle'", TextView.class);
    target.tvPaymentsAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentsAmount, "field 'tvPaymentsAmount'", TextView.class);
    target.tvMuchAmount = Utils.findRequiredViewAsType(source, R.id.tvMuchAmount, "field 'tvMuchAmount'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.etBodyPrice = Utils.findRequiredViewAsType(source, R.id.etBodyPrice, "field 'etBodyPrice'", EditText.class);
    target.tvNecessarySpend = Utils.findRequiredViewAsType(source, R.id.tvNecessarySpend, "field 'tvNecessarySpend'", TextView.class);
    target.tvCommercialInsurance = Utils.findRequiredViewAsType(source, R.id.tvCommercialInsurance, "field 'tvCommercialInsurance'", TextView.class);
    target.etBoutique = Utils.findRequiredViewAsType(source, R.id.etBoutique, "field 'etBoutique'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.etDiscount, "field 'etDiscount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llPrompt, "field 'llPrompt' and method 'onClick'");
    target.llPrompt = Utils.castView(view, R.id.llPrompt, "field 'llPrompt'", LinearLayout.class);
    view7f0a0539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    target.tvFormula = Utils.findRequiredViewAsType(source, R.id.tvFormula, "field 'tvFormula'", TextView.class);
    target.tvMortgage = Utils.findRequiredViewAsType(source, R.id.tvMortgage, "field 'tvMortgage'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tvArrow, "field 'tvArrow'", TextView.class);
    target.llinstalmentsLayout = Utils.findRequiredViewAsType(source, R.id.llinstalmentsLayout, "field 'llinstalmentsLayout'", LinearLayout.class);
    // The field name and the id differ here (mLlChoose against llChoose). If either is renamed,
    // this pairing has to be kept in step.
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'mLlChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnModels, "field 'mBtnModels' and method 'onClick'");
    target.mBtnModels = Utils.castView(view, R.id.btnModels, "field 'mBtnModels'", LinearLayout.class);
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llinstalments, "field 'mLlinstalments' and method 'onClick'");
    target.mLlinstalments = Utils.castView(view, R.id.llinstalments, "field 'mLlinstalments'", LinearLayout.class);
    view7f0a0565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNecessaryTitle = Utils.findRequiredViewAsType(source, R.id.tvNecessaryTitle, "field 'mTvNecessaryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNecessary, "field 'mBtnNecessary' and method 'onClick'");
    target.mBtnNecessary = Utils.castView(view, R.id.btnNecessary, "field 'mBtnNecessary'", RelativeLayout.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tvInsuranceTitle, "field 'mTvInsuranceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInsurance, "field 'mBtnInsurance' and method 'onClick'");
    target.mBtnInsurance = Utils.castView(view, R.id.btnInsurance, "field 'mBtnInsurance'", RelativeLayout.class);
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
    // Bound without a type check because the field is a plain View, so any widget with this id is
    // accepted.
    target.mIndex = Utils.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'mLlHead'", LinearLayout.class);
    // A second pair of purchase and loan buttons, with the _haima suffix. They go to the same
    // onClick as btnFullCarPurchase and btnLoanCar but arrive as different views, so the handler
    // must match them separately.
    view = Utils.findRequiredView(source, R.id.btnFullCarPurchase_haima, "field 'mBtnFullCarPurchaseHaima' and method 'onClick'");
    target.mBtnFullCarPurchaseHaima = Utils.castView(view, R.id.btnFullCarPurchase_haima, "field 'mBtnFullCarPurchaseHaima'", TextView.class);
    view7f0a010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoanCar_haima, "field 'mBtnLoanCarHaima' and method 'onClick'");
    target.mBtnLoanCarHaima = Utils.castView(view, R.id.btnLoanCar_haima, "field 'mBtnLoanCarHaima'", TextView.class);
    view7f0a012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only display content and get no listener, so unbind just nulls them.
    target.mLlChooseHaima = Utils.findRequiredViewAsType(source, R.id.llChoose_haima, "field 'mLlChooseHaima'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPromptAmount = Utils.findRequiredViewAsType(source, R.id.tvPromptAmount, "field 'mTvPromptAmount'", TextView.class);
    target.mTvPromptFee = Utils.findRequiredViewAsType(source, R.id.tvPromptFee, "field 'mTvPromptFee'", TextView.class);
    target.mTvFirstPayTitle = Utils.findRequiredViewAsType(source, R.id.tvFirstPayTitle, "field 'mTvFirstPayTitle'", TextView.class);
    target.mTvFirstPaySymbol = Utils.findRequiredViewAsType(source, R.id.tvFirstPaySymbol, "field 'mTvFirstPaySymbol'", TextView.class);
    target.mTvFirtstPayAmount = Utils.findRequiredViewAsType(source, R.id.tvFirtstPayAmount, "field 'mTvFirtstPayAmount'", TextView.class);
    target.mRlFirstpay = Utils.findRequiredViewAsType(source, R.id.rlFirstpay, "field 'mRlFirstpay'", RelativeLayout.class);
  }

  /**
   * Releases every reference this object handed out. Afterwards neither the activity's fields nor
   * the listeners reach the views or the activity through this binding.
   */
  @Override
  public void unbind() {
    CarBuyingCalculatorActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no view
    // references. Activity code that runs after unbind must not use these fields.
    target.toolbar = null;
    target.ivFullCarPurchase = null;
    target.ivLoanCar = null;
    target.tvCostTitle = null;
    target.tvCostSymbol = null;
    target.tvTotalAmount = null;
    target.btnFullCarPurchase = null;
    target.btnLoanCar = null;
    target.tvShoufuTitle = null;
    target.tvShoufuAmount = null;
    target.tvPaymentsTitle = null;
    target.tvPaymentsAmount = null;
    target.tvMuchAmount = null;
    target.tvModels = null;
    target.etBodyPrice = null;
    target.tvNecessarySpend = null;
    target.tvCommercialInsurance = null;
    target.etBoutique = null;
    target.etDiscount = null;
    target.llPrompt = null;
    target.tvPrompt = null;
    target.tvFormula = null;
    target.tvMortgage = null;
    target.tvArrow = null;
    target.llinstalmentsLayout = null;
    target.mLlChoose = null;
    target.mBtnModels = null;
    target.mLlinstalments = null;
    target.mTvNecessaryTitle = null;
    target.mBtnNecessary = null;
    target.mTvInsuranceTitle = null;
    target.mBtnInsurance = null;
    target.mProgressBar2 = null;
    target.mIndex = null;
    target.mLlHead = null;
    target.mBtnFullCarPurchaseHaima = null;
    target.mBtnLoanCarHaima = null;
    target.mLlChooseHaima = null;
    target.mTvTitle = null;
    target.mTvPromptAmount = null;
    target.mTvPromptFee = null;
    target.mTvFirstPayTitle = null;
    target.mTvFirstPaySymbol = null;
    target.mTvFirtstPayAmount = null;
    target.mRlFirstpay = null;

    // Each anonymous listener captured the activity. Removing it keeps a view that outlives this
    // binding from holding on to the activity, and then the private field itself is dropped.
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a0539.setOnClickListener(null);
    view7f0a0539 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0565.setOnClickListener(null);
    view7f0a0565 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a012b.setOnClickListener(null);
    // After this the object holds no references and cannot be reused; binding again needs a new
    // instance.
    view7f0a012b = null;
  }
}
