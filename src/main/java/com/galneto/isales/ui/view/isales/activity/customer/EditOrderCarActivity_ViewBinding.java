/*
 * Binds the views of EditOrderCarActivity's layout into the activity's fields and sends clicks on
 * three controls to the activity's onClick, under ButterKnife's Unbinder contract. The constructor
 * does every lookup at once against a root view. The three clickable views are also kept here, so
 * that unbind can later detach their listeners and null every field it set. unbind may be called
 * only once, and after it the activity's view fields are null.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditOrderCarActivity_ViewBinding implements Unbinder {
  private EditOrderCarActivity target;

  private View modelsView;
  private View carColorView;
  private View documentTypeView;

  /**
   * With no root given, lookups run against the window's decor view, so the activity's content
   * view must already be set before this is built.
   */
  public EditOrderCarActivity_ViewBinding(EditOrderCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditOrderCarActivity_ViewBinding(final EditOrderCarActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent from source
    // or the view is not of the stated class, so a layout that drops one of these ids breaks
    // binding instead of leaving a null field.
    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", TextView.class);
    target.rivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'rivColor'", RoundedImageView.class);
    target.tvSelectColor = Utils.findRequiredViewAsType(source, R.id.tvSelectColor, "field 'tvSelectColor'", TextView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvOrderCarDate = Utils.findRequiredViewAsType(source, R.id.tvOrderCarDate, "field 'tvOrderCarDate'", TextView.class);
    target.btnOrderCarDate = Utils.findRequiredViewAsType(source, R.id.btnOrderCarDate, "field 'btnOrderCarDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnModels, "method 'onClick'");
    // This view is kept only so unbind can clear its listener; the clicked View is passed on to
    // target.onClick, which must tell the three sources apart by id.
    modelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCarColor, "method 'onClick'");
    carColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDocumentType, "method 'onClick'");
    documentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditOrderCarActivity target = this.target;
    // Clearing target first makes a second call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.tvModels = null;
    target.etColor = null;
    target.rivColor = null;
    target.tvSelectColor = null;
    target.tvDocumentType = null;
    target.etIdCard = null;
    target.tvOrderCarDate = null;
    target.btnOrderCarDate = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    modelsView.setOnClickListener(null);
    modelsView = null;
    carColorView.setOnClickListener(null);
    carColorView = null;
    documentTypeView.setOnClickListener(null);
    documentTypeView = null;
  }
}
