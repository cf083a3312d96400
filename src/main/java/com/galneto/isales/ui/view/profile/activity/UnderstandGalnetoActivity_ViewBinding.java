/*
 * Connects UnderstandGalnetoActivity's toolbar and title fields, and sends taps on the official
 * website button to the activity's onClick. Unbinding clears the fields and removes the button's
 * click listener.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class UnderstandGalnetoActivity_ViewBinding implements Unbinder {
  private UnderstandGalnetoActivity target;

  /**
   * The button has no field in the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View btnOfficialWebsiteView;

  public UnderstandGalnetoActivity_ViewBinding(UnderstandGalnetoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnderstandGalnetoActivity_ViewBinding(final UnderstandGalnetoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The error text names only the onClick method because this view is looked up for the click
    // handler alone, not for any field.
    View view = Utils.findRequiredView(source, R.id.btnOfficialWebsite, "method 'onClick'");
    btnOfficialWebsiteView = view;
    // DebouncingOnClickListener from ButterKnife drops extra taps that arrive before it resets
    // itself. This keeps a quick double tap from opening HelpFilesItemActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnderstandGalnetoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;

    // The click listener is removed first and then the reference is dropped, so the button no
    // longer calls into the activity.
    btnOfficialWebsiteView.setOnClickListener(null);
    btnOfficialWebsiteView = null;
  }
}
