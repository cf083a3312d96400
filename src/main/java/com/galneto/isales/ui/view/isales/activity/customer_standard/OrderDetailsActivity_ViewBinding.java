/*
 * Connects the order-details screen's views to fields of OrderDetailsActivity and sends their
 * clicks to that activity. The constructor finds each view by id inside a source view, checks its
 * type and stores it on the activity. For each clickable view it also keeps a private reference
 * and installs a listener that forwards to target.onClick. unbind reverses this by clearing the
 * activity's view fields, detaching every listener and dropping the private references. Binding
 * needs the layout to be present already, and each binding can be undone only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

/**
 * The activity holds this object as an Unbinder and calls unbind when its views should be
 * released. Until then, this object and the listeners it installs keep the activity reachable.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to mean "already cleared" and
   * rejects a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Each private View field below caches one view that got a click listener. unbind detaches
   * listeners through these fields, not through the activity's fields, which it nulls first. The
   * field names are used only inside this class.
   */
  private View view7f0a0a7a;

  private View view7f0a00d6;

  private View view7f0a097a;

  private View view7f0a0135;

  private View view7f0a051a;

  private View view7f0a0176;

  private View view7f0a0146;

  private View view7f0a00d2;

  private View view7f0a00ab;

  private View view7f0a019c;

  private View view7f0a00e5;

  private View view7f0a00b6;

  private View view7f0a01b2;

  private View view7f0a04e0;

  private View view7f0a0163;

  private View view7f0a04d7;

  private View view7f0a017a;

  private View view7f0a04ef;

  private View view7f0a04d0;

  private View view7f0a050b;

  private View view7f0a01ab;

  private View view7f0a04f7;

  private View view7f0a0546;

  private View view7f0a04fd;

  private View view7f0a0528;

  /**
   * Binds against the activity's whole window. The lookups succeed only if the content view
   * containing these ids was set before this constructor runs.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // getDecorView is the root of the window, so any id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs from top to bottom. If any required id is missing or has the wrong type, an
   * exception stops it part-way: fields assigned before the failure stay set, later ones stay
   * null, and no Unbinder is returned to the caller.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // A single local is reused for every clickable view. It carries the found view from
    // findRequiredView through castView into the cached field and the listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source. The
    // quoted description is used in that exception's message, so a failure names the field that
    // could not be bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // For clickable views, lookup and casting are two steps so the untyped View can also be cached
    // for unbind. The description mentions both the field and onClick because the view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tvUnsubscrib, "field 'tvUnsubscrib' and method 'onClick'");
    // castView throws IllegalStateException if the view found under this id is not the requested
    // class, for example if the layout element type changes.
    target.tvUnsubscrib = Utils.castView(view, R.id.tvUnsubscrib, "field 'tvUnsubscrib'", TextView.class);
    // Kept so unbind can later remove this listener even though target.tvUnsubscrib will already
    // be null by then.
    view7f0a0a7a = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread. This applies across all such listeners, so two buttons
    // tapped in the same instant trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick with the clicked view. The activity
        // must tell the sources apart, for example by p0's id, so each id bound here needs a
        // branch there or its clicks do nothing.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    // A LinearLayout row, not a Button, receives clicks here. Any View can take an
    // OnClickListener, so whole rows act as tap targets.
    view = Utils.findRequiredView(source, R.id.btnCustomer, "field 'btnCustomer' and method 'onClick'");
    target.btnCustomer = Utils.castView(view, R.id.btnCustomer, "field 'btnCustomer'", LinearLayout.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod' and method 'onClick'");
    target.tvPaymentMethod = Utils.castView(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    view7f0a097a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only lookups with no listener, so these fields are not cached privately and unbind only
    // needs to null them on the activity.
    target.etEarnestAmount = Utils.findRequiredViewAsType(source, R.id.etEarnestAmount, "field 'etEarnestAmount'", EditText.class);
    target.etDealAmount = Utils.findRequiredViewAsType(source, R.id.etDealAmount, "field 'etDealAmount'", EditText.class);
    target.tvModleName = Utils.findRequiredViewAsType(source, R.id.tvModleName, "field 'tvModleName'", TextView.class);
    target.tvVehicleAmount = Utils.findRequiredViewAsType(source, R.id.tvVehicleAmount, "field 'tvVehicleAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnModels, "field 'btnModels' and method 'onClick'");
    target.btnModels = Utils.castView(view, R.id.btnModels, "field 'btnModels'", LinearLayout.class);
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBoutique = Utils.findRequiredViewAsType(source, R.id.tvBoutique, "field 'tvBoutique'", TextView.class);
    target.tvSecondHandCar = Utils.findRequiredViewAsType(source, R.id.tvSecondHandCar, "field 'tvSecondHandCar'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tvAgency, "field 'tvAgency'", TextView.class);
    target.tvMortgage = Utils.findRequiredViewAsType(source, R.id.tvMortgage, "field 'tvMortgage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMortgage, "field 'llMortgage' and method 'onClick'");
    target.llMortgage = Utils.castView(view, R.id.llMortgage, "field 'llMortgage'", LinearLayout.class);
    view7f0a051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tvReceivable, "field 'tvReceivable'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    // The action buttons from here down each get their own listener. They all lead to the same
    // onClick dispatch, so adding a button means adding a handler branch there as well.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", Button.class);
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContract, "field 'btnContract' and method 'onClick'");
    target.btnContract = Utils.castView(view, R.id.btnContract, "field 'btnContract'", Button.class);
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgency, "field 'btnAgency' and method 'onClick'");
    target.btnAgency = Utils.castView(view, R.id.btnAgency, "field 'btnAgency'", Button.class);
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnlock, "field 'btnUnlock' and method 'onClick'");
    target.btnUnlock = Utils.castView(view, R.id.btnUnlock, "field 'btnUnlock'", Button.class);
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeliver, "field 'btnDeliver' and method 'onClick'");
    target.btnDeliver = Utils.castView(view, R.id.btnDeliver, "field 'btnDeliver'", Button.class);
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBarcodePay, "field 'btnBarcodePay' and method 'onClick'");
    target.btnBarcodePay = Utils.castView(view, R.id.btnBarcodePay, "field 'btnBarcodePay'", Button.class);
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarcodePaySettled = Utils.findRequiredViewAsType(source, R.id.tvBarcodePaySettled, "field 'tvBarcodePaySettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWithTheCar, "field 'btnWithTheCar' and method 'onClick'");
    target.btnWithTheCar = Utils.castView(view, R.id.btnWithTheCar, "field 'btnWithTheCar'", Button.class);
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mButtonGroupLayout = Utils.findRequiredViewAsType(source, R.id.mButtonGroupLayout, "field 'mButtonGroupLayout'", LinearLayout.class);
    target.tvBoutiqueState = Utils.findRequiredViewAsType(source, R.id.tvBoutiqueState, "field 'tvBoutiqueState'", TextView.class);
    target.tvInsuranceState = Utils.findRequiredViewAsType(source, R.id.tvInsuranceState, "field 'tvInsuranceState'", TextView.class);
    target.tvAgencyState = Utils.findRequiredViewAsType(source, R.id.tvAgencyState, "field 'tvAgencyState'", TextView.class);
    target.tvMortgageState = Utils.findRequiredViewAsType(source, R.id.tvMortgageState, "field 'tvMortgageState'", TextView.class);
    target.tvCarProcessTime = Utils.findRequiredViewAsType(source, R.id.tvCarProcessTime, "field 'tvCarProcessTime'", TextView.class);
    // The field name differs from the id name. The description string uses the field name so an
    // error points at the activity member.
    view = Utils.findRequiredView(source, R.id.llCarProcess, "field 'mLlCarProcess' and method 'onClick'");
    target.mLlCarProcess = Utils.castView(view, R.id.llCarProcess, "field 'mLlCarProcess'", LinearLayout.class);
    view7f0a04e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReceivable, "field 'btnReceivable' and method 'onClick'");
    // Stored as TextView. The activity field must be declared with a compatible type for this
    // assignment to compile, and the layout element must be a TextView for castView to pass.
    target.btnReceivable = Utils.castView(view, R.id.btnReceivable, "field 'btnReceivable'", TextView.class);
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView with no type check: mIndex receives whatever View class the layout uses, so
    // only View methods are usable on it without a cast.
    target.mIndex = Utils.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBoutique, "field 'mllBoutique' and method 'onClick'");
    target.mllBoutique = Utils.castView(view, R.id.llBoutique, "field 'mllBoutique'", LinearLayout.class);
    view7f0a04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecondHandCar, "field 'btnSecondHandCar' and method 'onClick'");
    target.btnSecondHandCar = Utils.castView(view, R.id.btnSecondHandCar, "field 'btnSecondHandCar'", LinearLayout.class);
    view7f0a017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    view7f0a04ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgency, "field 'mllAgency' and method 'onClick'");
    target.mllAgency = Utils.castView(view, R.id.llAgency, "field 'mllAgency'", LinearLayout.class);
    view7f0a04d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInsurance, "field 'mllInsurance' and method 'onClick'");
    target.mllInsurance = Utils.castView(view, R.id.llInsurance, "field 'mllInsurance'", LinearLayout.class);
    view7f0a050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // btnVoice is bound as a plain View with no castView step, so any element type under this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = view;
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiuCheng = Utils.findRequiredViewAsType(source, R.id.tvLiuCheng, "field 'tvLiuCheng'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // Cast to TextView regardless of the field name. The layout element under ivVoice must be a
    // TextView or binding fails at this line.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDelayInsurance, "field 'llDelayInsurance' and method 'onClick'");
    target.llDelayInsurance = Utils.castView(view, R.id.llDelayInsurance, "field 'llDelayInsurance'", LinearLayout.class);
    view7f0a04f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDelayInsurance = Utils.findRequiredViewAsType(source, R.id.tvDelayInsurance, "field 'tvDelayInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSetMeal, "field 'llSetMeal' and method 'onClick'");
    target.llSetMeal = Utils.castView(view, R.id.llSetMeal, "field 'llSetMeal'", LinearLayout.class);
    view7f0a0546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSetMeal = Utils.findRequiredViewAsType(source, R.id.tvSetMeal, "field 'tvSetMeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEssFlow, "field 'llEssFlow' and method 'onClick'");
    target.llEssFlow = Utils.castView(view, R.id.llEssFlow, "field 'llEssFlow'", LinearLayout.class);
    view7f0a04fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPreProject, "field 'llPreProject' and method 'onClick'");
    target.llPreProject = Utils.castView(view, R.id.llPreProject, "field 'llPreProject'", LinearLayout.class);
    view7f0a0528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. Reaching this line means every required view was found, and every clickable one
    // holds its forwarding listener.
    target.tvPreProject = Utils.findRequiredViewAsType(source, R.id.tvPreProject, "field 'tvPreProject'", TextView.class);
  }

  /**
   * Releases everything the constructor set up so the activity's views and listeners can be
   * collected.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against double unbinding: the first call nulls this.target, so a second call always
    // throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above is effective even if a later step throws.
    this.target = null;

    // After these assignments, any activity code that reads these fields, such as a delayed
    // callback, gets null. Such code must run before unbind or check for null.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.tvUnsubscrib = null;
    target.tvName = null;
    target.tvTel = null;
    target.btnCustomer = null;
    target.tvPaymentMethod = null;
    target.etEarnestAmount = null;
    target.etDealAmount = null;
    target.tvModleName = null;
    target.tvVehicleAmount = null;
    target.btnModels = null;
    target.tvBoutique = null;
    target.tvSecondHandCar = null;
    target.tvCoupon = null;
    target.tvInsurance = null;
    target.tvAgency = null;
    target.tvMortgage = null;
    target.llMortgage = null;
    target.tvReceivable = null;
    target.tvDiscount = null;
    target.btnSave = null;
    target.btnOrder = null;
    target.btnContract = null;
    target.btnAgency = null;
    target.btnUnlock = null;
    target.btnDeliver = null;
    target.btnBarcodePay = null;
    target.tvBarcodePaySettled = null;
    target.btnWithTheCar = null;
    target.mButtonGroupLayout = null;
    target.tvBoutiqueState = null;
    target.tvInsuranceState = null;
    target.tvAgencyState = null;
    target.tvMortgageState = null;
    target.tvCarProcessTime = null;
    target.mLlCarProcess = null;
    target.tvOrderStatus = null;
    target.btnReceivable = null;
    target.mIndex = null;
    target.mTvTitle = null;
    target.mllBoutique = null;
    target.btnSecondHandCar = null;
    target.llCoupon = null;
    target.mllAgency = null;
    target.mllInsurance = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.btnVoice = null;
    target.tvLiuCheng = null;
    target.ivArrow = null;
    target.ivVoice = null;
    target.llDelayInsurance = null;
    target.tvDelayInsurance = null;
    target.llSetMeal = null;
    target.tvSetMeal = null;
    target.llEssFlow = null;
    target.llPreProject = null;
    target.tvPreProject = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the final
    // target captured by the constructor. Without this, a view that outlives the binding could
    // still call onClick on this activity.
    view7f0a0a7a.setOnClickListener(null);
    // Each cached field is nulled right after its listener is removed, so this binding keeps no
    // view references afterward.
    view7f0a0a7a = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a097a.setOnClickListener(null);
    view7f0a097a = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a051a.setOnClickListener(null);
    view7f0a051a = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
    view7f0a04e0.setOnClickListener(null);
    view7f0a04e0 = null;
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;
    view7f0a04ef.setOnClickListener(null);
    view7f0a04ef = null;
    view7f0a04d0.setOnClickListener(null);
    view7f0a04d0 = null;
    view7f0a050b.setOnClickListener(null);
    view7f0a050b = null;
    // btnVoice is detached the same way. Its cached field holds the same instance stored in
    // target.btnVoice, which was already nulled above.
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a04f7.setOnClickListener(null);
    view7f0a04f7 = null;
    view7f0a0546.setOnClickListener(null);
    view7f0a0546 = null;
    view7f0a04fd.setOnClickListener(null);
    view7f0a04fd = null;
    // The last listener cleared. Each of the twenty-five views cached in the constructor is
    // handled exactly once here, so a new clickable binding needs both a cached field and a
    // matching pair of lines in this method.
    view7f0a0528.setOnClickListener(null);
    view7f0a0528 = null;
  }
}
