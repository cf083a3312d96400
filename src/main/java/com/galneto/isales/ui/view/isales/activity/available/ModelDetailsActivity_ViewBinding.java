/*
 * Links the thirteen text views and the toolbar of ModelDetailsActivity to its fields and clears
 * them again. The constructor looks up each id under a source view and casts the result to the
 * declared view type. unbind sets every field back to null, so the activity holds no view
 * references after it.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ModelDetailsActivity_ViewBinding implements Unbinder {
  private ModelDetailsActivity target;

  /**
   * Starts the lookup from the window's decor view, which covers the whole content view. This form
   * therefore needs the content view to be set already.
   */
  public ModelDetailsActivity_ViewBinding(ModelDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required: a missing id, or a view of the wrong type, throws an error that names
   * the quoted field. Because of this, binding stops at the first view that does not match.
   */
  public ModelDetailsActivity_ViewBinding(ModelDetailsActivity target, View source) {
    this.target = target;

    // The order of the lookups has no effect, since each one only writes its own field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvVehicleCoding = Utils.findRequiredViewAsType(source, R.id.tvVehicleCoding, "field 'tvVehicleCoding'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tvSeries, "field 'tvSeries'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvVehicleColor = Utils.findRequiredViewAsType(source, R.id.tvVehicleColor, "field 'tvVehicleColor'", TextView.class);
    target.tvInteriorColor = Utils.findRequiredViewAsType(source, R.id.tvInteriorColor, "field 'tvInteriorColor'", TextView.class);
    target.tvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tvCertificateNumber, "field 'tvCertificateNumber'", TextView.class);
    target.tvManufacturingDate = Utils.findRequiredViewAsType(source, R.id.tvManufacturingDate, "field 'tvManufacturingDate'", TextView.class);
    target.tvManufacturerShippingDate = Utils.findRequiredViewAsType(source, R.id.tvManufacturerShippingDate, "field 'tvManufacturerShippingDate'", TextView.class);
    target.tvExpectedToStoreDate = Utils.findRequiredViewAsType(source, R.id.tvExpectedToStoreDate, "field 'tvExpectedToStoreDate'", TextView.class);
    target.tvVehicleState = Utils.findRequiredViewAsType(source, R.id.tvVehicleState, "field 'tvVehicleState'", TextView.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tvSellingPrice, "field 'tvSellingPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ModelDetailsActivity target = this.target;
    // A second unbind, or an unbind after a failed one, throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object no longer refers to the activity even
    // while the fields are being nulled.
    this.target = null;

    // After this point the activity's view fields are null, which is why the activities check
    // swipeRefreshLayout and loadMoreListView before they use them in network callbacks.
    target.mToolbar = null;
    target.tvVehicleCoding = null;
    target.tvBrand = null;
    target.tvSeries = null;
    target.tvModel = null;
    target.tvVehicleColor = null;
    target.tvInteriorColor = null;
    target.tvCertificateNumber = null;
    target.tvManufacturingDate = null;
    target.tvManufacturerShippingDate = null;
    target.tvExpectedToStoreDate = null;
    target.tvVehicleState = null;
    target.tvSellingPrice = null;
    target.mTvTitle = null;
  }
}
