/*
 * Assigns every annotated view field of CustomerListAdapter.ViewHolder from a row view when
 * constructed, and sets them all back to null on unbind. Each lookup passes
 * Utils.findRequiredViewAsType the view id, a text naming the field and the expected view class.
 */
package com.galneto.isales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  private CustomerListAdapter.ViewHolder target;

  public CustomerListAdapter$ViewHolder_ViewBinding(CustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is looked up as the class given here, so a change to a view's type must be made
    // in the layout, the ViewHolder and this call together.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object no longer refers to the holder.
    this.target = null;

    // Setting the fields to null drops the holder's references to the row views.
    target.ivHeader = null;
    target.tvPoint = null;
    target.tvLabel = null;
    target.tvName = null;
    target.tvModeName = null;
    target.tvSaleName = null;
    target.ivLevel = null;
    target.tvCreateDate = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.expandableTextView = null;
  }
}
