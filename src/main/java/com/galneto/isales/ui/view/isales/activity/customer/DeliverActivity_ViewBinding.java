/*
 * Assigns DeliverActivity's thirteen view fields from its layout and clears them in unbind. Every
 * lookup is required, so a layout missing any of these ids fails at bind time with a message
 * naming the field. No listeners are attached here, so unbinding only sets the fields to null; the
 * toolbar navigation click is set up in the activity itself.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DeliverActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws IllegalStateException.
   */
  private DeliverActivity target;

  public DeliverActivity_ViewBinding(DeliverActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeliverActivity_ViewBinding(DeliverActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given type; the string names the
    // field for the failure message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvOrderCarDate = Utils.findRequiredViewAsType(source, R.id.tvOrderCarDate, "field 'tvOrderCarDate'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tvDeliverDate, "field 'tvDeliverDate'", TextView.class);
    target.tvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliverPrice, "field 'tvDeliverPrice'", TextView.class);
    target.tvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tvFrameNumber, "field 'tvFrameNumber'", TextView.class);
    target.tvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tvLicensePlateNumber, "field 'tvLicensePlateNumber'", TextView.class);
    // tvTitle is bound to the field mTvTitle, which switchSkin colours.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields go back to null, matching the thirteen assigned in the constructor.
    target.mToolbar = null;
    target.tvOrderNumber = null;
    target.tvModels = null;
    target.tvColor = null;
    target.rivColor = null;
    target.tvDocumentType = null;
    target.tvIdCard = null;
    target.tvOrderCarDate = null;
    target.tvDeliverDate = null;
    target.tvDeliverPrice = null;
    target.tvFrameNumber = null;
    target.tvLicensePlateNumber = null;
    target.mTvTitle = null;
  }
}
