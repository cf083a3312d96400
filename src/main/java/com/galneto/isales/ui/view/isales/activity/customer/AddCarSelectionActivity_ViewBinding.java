/*
 * Connects AddCarSelectionActivity's fields to views found under a root view and routes four
 * clickable views to the activity's onClick. The constructor fills fourteen fields through
 * required lookups, and tvModels serves both as a field and as a click source. Each clickable view
 * is kept here so unbind can remove its listener after nulling the fields. unbind may be called
 * only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddCarSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AddCarSelectionActivity target;

  /**
   * Kept only so unbind can detach the listener that forwards taps on the model text.
   */
  private View tvModelsClickView;

  private View rlCarColorView;

  private View tvTitleRemarkView;

  private View btnJSQView;

  public AddCarSelectionActivity_ViewBinding(AddCarSelectionActivity target) {
    // Searches from the window's decor view, so the content view must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarSelectionActivity_ViewBinding(final AddCarSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    // Looked up once, then cast for the field and given a listener, so the field and the click
    // source are the same view.
    view = Utils.findRequiredView(source, R.id.tvModels, "field 'tvModels' and method 'onClick'");
    target.tvModels = Utils.castView(view, R.id.tvModels, "field 'tvModels'", TextView.class);
    tvModelsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is absent or the view has another type; the string only names
    // the member in that error.
    target.etBodyPrice = Utils.findRequiredViewAsType(source, R.id.etBodyPrice, "field 'etBodyPrice'", EditText.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.etCarColor, "field 'etCarColor'", EditText.class);
    target.tvSelectColor = Utils.findRequiredViewAsType(source, R.id.tvSelectColor, "field 'tvSelectColor'", TextView.class);
    target.mRivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'mRivColor'", RoundedImageView.class);
    target.rgDisplay = Utils.findRequiredViewAsType(source, R.id.rgDisplay, "field 'rgDisplay'", RadioGroup.class);
    target.cbYou = Utils.findRequiredViewAsType(source, R.id.cbYou, "field 'cbYou'", RadioButton.class);
    target.cbWu = Utils.findRequiredViewAsType(source, R.id.cbWu, "field 'cbWu'", RadioButton.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.tvTitleModels = Utils.findRequiredViewAsType(source, R.id.tvTitleModels, "field 'tvTitleModels'", TextView.class);
    target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tvTitlePrice, "field 'tvTitlePrice'", TextView.class);
    // This view has no field in the activity; its clicks reach onClick like the others.
    view = Utils.findRequiredView(source, R.id.rlCarColor, "method 'onClick'");
    rlCarColorView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleRemark, "method 'onClick'");
    tvTitleRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJSQ, "method 'onClick'");
    btnJSQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCarSelectionActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.tvModels = null;
    target.etBodyPrice = null;
    target.etCarColor = null;
    target.tvSelectColor = null;
    target.mRivColor = null;
    target.rgDisplay = null;
    target.cbYou = null;
    target.cbWu = null;
    target.etRemark = null;
    target.tvFontNumber = null;
    target.tvTitleModels = null;
    target.tvTitlePrice = null;

    // Listeners capture the activity, so they are removed to stop these views from keeping it
    // reachable.
    tvModelsClickView.setOnClickListener(null);
    tvModelsClickView = null;
    rlCarColorView.setOnClickListener(null);
    rlCarColorView = null;
    tvTitleRemarkView.setOnClickListener(null);
    tvTitleRemarkView = null;
    btnJSQView.setOnClickListener(null);
    btnJSQView = null;
  }
}
