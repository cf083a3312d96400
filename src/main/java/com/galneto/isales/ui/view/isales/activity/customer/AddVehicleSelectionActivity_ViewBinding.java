/*
 * Binds AddVehicleSelectionActivity's layout views to its @BindView fields and sends clicks on
 * btnModels and btnRemarks to the activity's onClick. Construction must follow setting the content
 * view, because each required lookup throws when an id is missing or the view has the wrong type.
 * unbind clears the fields, detaches both listeners and may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AddVehicleSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a repeat call is detected.
   */
  private AddVehicleSelectionActivity target;

  /**
   * Held only so unbind can remove their listeners; neither button has a field on the activity.
   */
  private View btnModelsView;
  private View btnRemarksView;

  public AddVehicleSelectionActivity_ViewBinding(AddVehicleSelectionActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddVehicleSelectionActivity_ViewBinding(final AddVehicleSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
    target.rgExhibition = Utils.findRequiredViewAsType(source, R.id.rgExhibition, "field 'rgExhibition'", RadioGroup.class);
    target.rgIntention = Utils.findRequiredViewAsType(source, R.id.rgIntention, "field 'rgIntention'", RadioGroup.class);
    target.tvBodyPrice = Utils.findRequiredViewAsType(source, R.id.tvBodyPrice, "field 'tvBodyPrice'", TextView.class);
    target.etNegotiatedPrice = Utils.findRequiredViewAsType(source, R.id.etNegotiatedPrice, "field 'etNegotiatedPrice'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnModels, "method 'onClick'");
    btnModelsView = view;
    // The debouncing listener ignores a repeat tap until the main thread has moved on, so a fast
    // double tap opens the model picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarks, "method 'onClick'");
    btnRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVehicleSelectionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnBack = null;
    target.tvModels = null;
    target.etColor = null;
    target.rgExhibition = null;
    target.rgIntention = null;
    target.tvBodyPrice = null;
    target.etNegotiatedPrice = null;
    target.etRemarks = null;
    target.mTvTitle = null;

    // Listeners are cleared because each one captures the activity and would keep it reachable
    // from the views.
    btnModelsView.setOnClickListener(null);
    btnModelsView = null;
    btnRemarksView.setOnClickListener(null);
    btnRemarksView = null;
  }
}
