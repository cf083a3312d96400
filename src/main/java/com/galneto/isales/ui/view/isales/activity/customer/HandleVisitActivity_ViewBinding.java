/*
 * Connects HandleVisitActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor finds each view by id in a root view, assigns it to the activity's
 * field, and wraps five clickable views in debouncing listeners that forward to onClick. unbind
 * undoes this once: it clears the fields, detaches the listeners and drops the target.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HandleVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private HandleVisitActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View ivCustomerIconClick;
  private View btnVisitModeClick;
  private View btnVisitContentClick;
  private View btnPhoneClick;
  private View btnMessageClick;

  public HandleVisitActivity_ViewBinding(HandleVisitActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public HandleVisitActivity_ViewBinding(final HandleVisitActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or of another type; the description string names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The avatar is both a bound field and a click source, so it is cast to ImageView and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    ivCustomerIconClick = view;
    // Debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ivCustomerLevel, "field 'ivCustomerLevel'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTeslaData = Utils.findRequiredViewAsType(source, R.id.tvTeslaData, "field 'tvTeslaData'", TextView.class);
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tvColorTitle, "field 'tvColorTitle'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvVisitMode = Utils.findRequiredViewAsType(source, R.id.tvVisitMode, "field 'tvVisitMode'", TextView.class);
    target.cbSuccess = Utils.findRequiredViewAsType(source, R.id.cbSuccess, "field 'cbSuccess'", RadioButton.class);
    target.cbfail = Utils.findRequiredViewAsType(source, R.id.cbfail, "field 'cbfail'", RadioButton.class);
    target.rgVisitStake = Utils.findRequiredViewAsType(source, R.id.rgVisitStake, "field 'rgVisitStake'", RadioGroup.class);
    target.etVisitContent = Utils.findRequiredViewAsType(source, R.id.etVisitContent, "field 'etVisitContent'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // The buttons have no field in the activity; they are looked up only to attach click handling.
    view = Utils.findRequiredView(source, R.id.btnVisitMode, "method 'onClick'");
    btnVisitModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisitContent, "method 'onClick'");
    btnVisitContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    btnPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    btnMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandleVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.tvTeslaData = null;
    target.rivColor = null;
    target.tvColorTitle = null;
    target.tvTransactionAmount = null;
    target.tvVisitMode = null;
    target.cbSuccess = null;
    target.cbfail = null;
    target.rgVisitStake = null;
    target.etVisitContent = null;
    target.mTvTitle = null;
    target.tvFontNumber = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    ivCustomerIconClick.setOnClickListener(null);
    ivCustomerIconClick = null;
    btnVisitModeClick.setOnClickListener(null);
    btnVisitModeClick = null;
    btnVisitContentClick.setOnClickListener(null);
    btnVisitContentClick = null;
    btnPhoneClick.setOnClickListener(null);
    btnPhoneClick = null;
    btnMessageClick.setOnClickListener(null);
    btnMessageClick = null;
  }
}
