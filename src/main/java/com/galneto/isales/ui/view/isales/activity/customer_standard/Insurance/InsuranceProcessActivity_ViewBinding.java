/*
 * Binds the four views that InsuranceProcessActivity marks with @BindView, looking each one up by
 * id under the given root and casting it, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as root, so the content view must already be set.
 * findRequiredViewAsType throws if an id is missing or has another type, and its message carries
 * the quoted field name.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InsuranceProcessActivity_ViewBinding implements Unbinder {
  private InsuranceProcessActivity target;

  public InsuranceProcessActivity_ViewBinding(InsuranceProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceProcessActivity_ViewBinding(InsuranceProcessActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLvProcess = Utils.findRequiredViewAsType(source, R.id.lvProcess, "field 'mLvProcess'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceProcessActivity target = this.target;
    // A second unbind throws instead of passing silently. The check works because target is
    // cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLvProcess = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
  }
}
