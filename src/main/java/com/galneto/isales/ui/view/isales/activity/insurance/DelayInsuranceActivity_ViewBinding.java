/*
 * Wires DelayInsuranceActivity to its layout for ButterKnife. The constructor looks up every
 * annotated view, either in the activity's decor view or in a given root, and assigns it to the
 * matching field. The two date views also get debounced click listeners that forward to the
 * activity's onClick. unbind clears those fields and listeners, and it may run only once per
 * binding.
 */
package com.galneto.isales.ui.view.isales.activity.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class DelayInsuranceActivity_ViewBinding implements Unbinder {
  private DelayInsuranceActivity target;

  private View etPriorDateView;
  private View etAfterDateView;

  public DelayInsuranceActivity_ViewBinding(DelayInsuranceActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DelayInsuranceActivity_ViewBinding(final DelayInsuranceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    View view;
    // The findRequired lookups fail with an exception when the id is missing from the layout, and
    // the message names the field involved.
    view = Utils.findRequiredView(source, R.id.etPriorDate, "field 'etPriorDate' and method 'onClick'");
    target.etPriorDate = Utils.castView(view, R.id.etPriorDate, "field 'etPriorDate'", TextView.class);
    // Kept so that unbind can remove this listener after the activity's own field has been set to
    // null.
    etPriorDateView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession before forwarding the
    // view to onClick. onClick tells the two date views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAfterDate, "field 'etAfterDate' and method 'onClick'");
    target.etAfterDate = Utils.castView(view, R.id.etAfterDate, "field 'etAfterDate'", TextView.class);
    etAfterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPriorKilometers = Utils.findRequiredViewAsType(source, R.id.etPriorKilometers, "field 'etPriorKilometers'", EditText.class);
    target.etAfterKilometers = Utils.findRequiredViewAsType(source, R.id.etAfterKilometers, "field 'etAfterKilometers'", EditText.class);
    target.etRealAmount = Utils.findRequiredViewAsType(source, R.id.etRealAmount, "field 'etRealAmount'", EditText.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.tvPriorDate = Utils.findRequiredViewAsType(source, R.id.tvPriorDate, "field 'tvPriorDate'", TextView.class);
    target.tvAfterDate = Utils.findRequiredViewAsType(source, R.id.tvAfterDate, "field 'tvAfterDate'", TextView.class);
    target.tvPriorKilometers = Utils.findRequiredViewAsType(source, R.id.tvPriorKilometers, "field 'tvPriorKilometers'", TextView.class);
    target.tvAfterKilometers = Utils.findRequiredViewAsType(source, R.id.tvAfterKilometers, "field 'tvAfterKilometers'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tvRealAmount, "field 'tvRealAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DelayInsuranceActivity target = this.target;
    // Clearing target first makes a second unbind call throw, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llEdit = null;
    target.etPriorDate = null;
    target.etAfterDate = null;
    target.etPriorKilometers = null;
    target.etAfterKilometers = null;
    target.etRealAmount = null;
    target.llDetails = null;
    target.tvPriorDate = null;
    target.tvAfterDate = null;
    target.tvPriorKilometers = null;
    target.tvAfterKilometers = null;
    target.tvRealAmount = null;

    etPriorDateView.setOnClickListener(null);
    etPriorDateView = null;
    etAfterDateView.setOnClickListener(null);
    etAfterDateView = null;
  }
}
