/*
 * Connects CPInsuranceActivity to its layout. It fills mToolbar and routes clicks on
 * btnOnlineService to the activity's onClick, and unbind undoes both.
 */
package com.galneto.isales.ui.view.isales.activity.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CPInsuranceActivity_ViewBinding implements Unbinder {
  private CPInsuranceActivity target;

  private View viewOnlineService;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this is constructed.
   */
  public CPInsuranceActivity_ViewBinding(CPInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CPInsuranceActivity_ViewBinding(final CPInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ArthurToolbar, and names the field in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    view = Utils.findRequiredView(source, R.id.btnOnlineService, "method 'onClick'");
    viewOnlineService = view;
    // The debouncing listener ignores repeated taps until the re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CPInsuranceActivity target = this.target;
    // A second call to unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops the button's reference to the activity.
    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
  }
}
