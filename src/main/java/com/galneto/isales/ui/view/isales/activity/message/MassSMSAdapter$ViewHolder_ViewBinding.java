/*
 * Connects each annotated field of MassSMSAdapter.ViewHolder to its view in the row layout and
 * clears those fields again later. The constructor looks up every id in the given source view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, so the row layout
 * must contain all of these ids. unbind nulls every field and drops the holder reference, so a
 * second unbind throws IllegalStateException.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class MassSMSAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MassSMSAdapter.ViewHolder target;

  public MassSMSAdapter$ViewHolder_ViewBinding(MassSMSAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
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
    // llHintLayout is only used as a plain View, so it is looked up without a type check.
    target.llHintLayout = Utils.findRequiredView(source, R.id.llHintLayout, "field 'llHintLayout'");
  }

  @Override
  public void unbind() {
    MassSMSAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call fails at the check
    // above.
    this.target = null;

    target.cbSelected = null;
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
    target.llHintLayout = null;
  }
}
