/*
 * Binds CPLoanActivity's toolbar field and sends btnOnlineService clicks to its onClick method;
 * unbind clears the field and detaches the listener.
 */
package com.galneto.isales.ui.view.isales.activity.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CPLoanActivity_ViewBinding implements Unbinder {
  private CPLoanActivity target;

  private View viewOnlineService;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run.
   */
  public CPLoanActivity_ViewBinding(CPLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CPLoanActivity_ViewBinding(final CPLoanActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    // Throws if the button is missing, and the message names the onClick method that needed it.
    view = Utils.findRequiredView(source, R.id.btnOnlineService, "method 'onClick'");
    viewOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CPLoanActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Detaching the listener stops the button from holding the activity.
    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
  }
}
