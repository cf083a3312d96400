/*
 * Binds EditDeliverActivity's annotated fields to views in its layout and routes clicks on llColor
 * and btnDocumentType to the activity's onClick. The constructor must run after the layout is in
 * place, because each lookup is required and fails if the view is absent. unbind may run only
 * once: it clears those fields and removes the two listeners so the views stop referring to the
 * activity.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditDeliverActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind and used there to reject a second call.
   */
  private EditDeliverActivity target;

  /**
   * Kept only so unbind can detach the listener on llColor; the next field does the same for
   * btnDocumentType.
   */
  private View view7f0a04e6;

  private View view7f0a00ed;

  @UiThread
  public EditDeliverActivity_ViewBinding(EditDeliverActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeliverActivity_ViewBinding(final EditDeliverActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The activity's mToolbar field is filled from the view with id toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvOrderCarDate = Utils.findRequiredViewAsType(source, R.id.tvOrderCarDate, "field 'tvOrderCarDate'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tvDeliverDate, "field 'tvDeliverDate'", TextView.class);
    target.etDeliverPrice = Utils.findRequiredViewAsType(source, R.id.etDeliverPrice, "field 'etDeliverPrice'", EditText.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etFrameNumber = Utils.findRequiredViewAsType(source, R.id.etFrameNumber, "field 'etFrameNumber'", EditText.class);
    target.etLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.etLicensePlateNumber, "field 'etLicensePlateNumber'", EditText.class);
    // llColor and btnDocumentType have no field in the activity; they are found only to attach the
    // debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.llColor, "method 'onClick'");
    view7f0a04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDocumentType, "method 'onClick'");
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeliverActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.tvOrderNumber = null;
    target.tvModels = null;
    target.tvOrderCarDate = null;
    target.tvDeliverDate = null;
    target.etDeliverPrice = null;
    target.tvColor = null;
    target.rivColor = null;
    target.tvDocumentType = null;
    target.etIdCard = null;
    target.etFrameNumber = null;
    target.etLicensePlateNumber = null;

    // Listeners are removed before the references are dropped, since each one captures the
    // activity and would keep it reachable from its view.
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
