/*
 * Connects an EditCarSelectionActivity to the views of its layout. The constructor finds each
 * required view by id, casts it into the matching field of the activity, and hooks four views to
 * the activity's single onClick through debouncing listeners. The four clickable views are also
 * kept here so that unbind can later detach their listeners. Binding must happen after the layout
 * is set, because every lookup is required. unbind may run only once: it clears the activity's
 * fields and listeners so the views no longer point back to the activity.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditCarSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditCarSelectionActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tvModels view. The next three
   * fields do the same for rlCarColor, tvTitleRemark and btnJSQ.
   */
  private View view7f0a092d;

  private View view7f0a06dd;

  private View view7f0a0a56;

  private View view7f0a011c;

  @UiThread
  public EditCarSelectionActivity_ViewBinding(EditCarSelectionActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCarSelectionActivity_ViewBinding(final EditCarSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    // tvModels is both a bound field and a click target, so the view is first found untyped, then
    // cast into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tvModels, "field 'tvModels' and method 'onClick'");
    target.tvModels = Utils.castView(view, R.id.tvModels, "field 'tvModels'", TextView.class);
    view7f0a092d = view;
    // All four listeners call the same target.onClick, which has to tell the source apart by view
    // id. The debouncing base class drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBodyPrice = Utils.findRequiredViewAsType(source, R.id.etBodyPrice, "field 'etBodyPrice'", EditText.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.etCarColor, "field 'etCarColor'", EditText.class);
    target.tvSelectColor = Utils.findRequiredViewAsType(source, R.id.tvSelectColor, "field 'tvSelectColor'", TextView.class);
    target.mRivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'mRivColor'", RoundedImageView.class);
    target.rgDisplay = Utils.findRequiredViewAsType(source, R.id.rgDisplay, "field 'rgDisplay'", RadioGroup.class);
    target.cbYou = Utils.findRequiredViewAsType(source, R.id.cbYou, "field 'cbYou'", RadioButton.class);
    target.cbWu = Utils.findRequiredViewAsType(source, R.id.cbWu, "field 'cbWu'", RadioButton.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // rlCarColor, tvTitleRemark and btnJSQ have no field in the activity; they are looked up only
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.rlCarColor, "method 'onClick'");
    view7f0a06dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleRemark, "method 'onClick'");
    view7f0a0a56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJSQ, "method 'onClick'");
    view7f0a011c = view;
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
    EditCarSelectionActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of touching fields
    // that were already cleared.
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable from the view.
    view7f0a092d.setOnClickListener(null);
    view7f0a092d = null;
    view7f0a06dd.setOnClickListener(null);
    view7f0a06dd = null;
    view7f0a0a56.setOnClickListener(null);
    view7f0a0a56 = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
  }
}
