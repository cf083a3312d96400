/*
 * Binds the customer record screen's toolbar, refreshable list, follow-up controls and hint
 * widgets to fields of a CustomerRecordActivity. Unlike the filter screen it attaches no
 * listeners, so it keeps no views of its own and unbind only clears the activity's fields. Create
 * it after the layout is inflated and call unbind once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CustomerRecordActivity_ViewBinding implements Unbinder {
  private CustomerRecordActivity target;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   */
  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field,
   * leaving the earlier assignments in place.
   */
  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity target, View source) {
    this.target = target;

    // Here the toolbar id is cast to the androidx Toolbar, so the layout must use that class for
    // R.id.toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'lvContent'", LoadMoreListView.class);
    target.tvSuspensionFollowUpNumber = Utils.findRequiredViewAsType(source, R.id.tvSuspensionFollowUpNumber, "field 'tvSuspensionFollowUpNumber'", TextView.class);
    // The field name does not match the id: mTvTitle is read from R.id.tvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    target.layoutFollowUp = Utils.findRequiredViewAsType(source, R.id.layoutFollowUp, "field 'layoutFollowUp'", LinearLayout.class);
    target.ivCommentTwo = Utils.findRequiredViewAsType(source, R.id.ivCommentTwo, "field 'ivCommentTwo'", ImageView.class);
    target.btnCommentTwo = Utils.findRequiredViewAsType(source, R.id.btnCommentTwo, "field 'btnCommentTwo'", FrameLayout.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layoutHint, "field 'layoutHint'", LinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and a second call throws. With no listeners to
    // detach, clearing the fields is all that is left to do.
    CustomerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mRefreshLayout = null;
    target.lvContent = null;
    target.tvSuspensionFollowUpNumber = null;
    target.mTvTitle = null;
    target.llNetLayout = null;
    target.layoutFollowUp = null;
    target.ivCommentTwo = null;
    target.btnCommentTwo = null;
    target.layoutHint = null;
    target.ivSuccess = null;
  }
}
