/*
 * Wires the activity's layout to its fields: finds each required view by id, casts it to the
 * field's type and stores it. Each of the four image slots gets a debounced click listener that
 * forwards to the activity's onClick. unbind undoes all of this.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class GalnetoInsuranceAgencyReferenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GalnetoInsuranceAgencyReferenceActivity target;

  /**
   * The four slot views are kept only so unbind can remove their click listeners.
   */
  private View view7f0a03c2;

  private View view7f0a03c1;

  private View view7f0a03c0;

  private View view7f0a03bf;

  public GalnetoInsuranceAgencyReferenceActivity_ViewBinding(
      GalnetoInsuranceAgencyReferenceActivity target) {
    // With only an activity, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GalnetoInsuranceAgencyReferenceActivity_ViewBinding(
      final GalnetoInsuranceAgencyReferenceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView fails with the given description if the id is missing from the layout.
    // castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imIdentificationFront, "field 'mImIdentificationFront' and method 'onClick'");
    target.mImIdentificationFront = Utils.castView(view, R.id.imIdentificationFront, "field 'mImIdentificationFront'", ImageView.class);
    view7f0a03c2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps do not open two
    // choice sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imIdentificationBack, "field 'mImIdentificationBack' and method 'onClick'");
    target.mImIdentificationBack = Utils.castView(view, R.id.imIdentificationBack, "field 'mImIdentificationBack'", ImageView.class);
    view7f0a03c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imDriver, "field 'mImDriver' and method 'onClick'");
    target.mImDriver = Utils.castView(view, R.id.imDriver, "field 'mImDriver'", ImageView.class);
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imBill, "field 'mImBill' and method 'onClick'");
    target.mImBill = Utils.castView(view, R.id.imBill, "field 'mImBill'", ImageView.class);
    view7f0a03bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GalnetoInsuranceAgencyReferenceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImIdentificationFront = null;
    target.mImIdentificationBack = null;
    target.mImDriver = null;
    target.mImBill = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0a03c2.setOnClickListener(null);
    view7f0a03c2 = null;
    view7f0a03c1.setOnClickListener(null);
    view7f0a03c1 = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
  }
}
