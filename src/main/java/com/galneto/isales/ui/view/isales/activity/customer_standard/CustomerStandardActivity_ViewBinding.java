/*
 * Looks up each view that CustomerStandardActivity needs by resource id, casts it to the declared
 * widget type and stores it in the activity's fields, and unbind later clears those same fields.
 * The single-argument constructor binds against the window's decor view, so it must run after the
 * activity's content view has been set. A view that is missing or has the wrong type makes the
 * lookup throw rather than leave the field null.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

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

/**
 * Butter Knife 框架生成的视图绑定类
 */
public class CustomerStandardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind is detected.
   */
  private CustomerStandardActivity target;

  public CustomerStandardActivity_ViewBinding(CustomerStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so the layout behind source must contain all fifteen ids; the
   * quoted string only names the field in the exception text when a view is absent.
   */
  public CustomerStandardActivity_ViewBinding(CustomerStandardActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'lvContent'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvFollowUpNumber = Utils.findRequiredViewAsType(source, R.id.tvFollowUpNumber, "field 'tvFollowUpNumber'", TextView.class);
    target.layoutFollowUp = Utils.findRequiredViewAsType(source, R.id.layoutFollowUp, "field 'layoutFollowUp'", LinearLayout.class);
    target.ivCommentTwo = Utils.findRequiredViewAsType(source,R.id.ivCommentTwo, "field 'ivCommentTwo'",ImageView.class);
    target.btnCommentTwo = Utils.findRequiredViewAsType(source,R.id.btnCommentTwo, "field 'btnCommentTwo'", FrameLayout.class);
    target.layoutHint = Utils.findRequiredViewAsType(source,R.id.layoutHint, "field 'layoutHint'", LinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source,R.id.ivSuccess, "field 'ivSuccess'",ImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source,R.id.btnAdd,"field 'btnAdd'",ImageButton.class);
    target.btnActivated = Utils.findRequiredViewAsType(source, R.id.btnActivated,"field 'btnActivated'",ImageButton.class);
    target.btnVisitHandle = Utils.findRequiredViewAsType(source, R.id.btnVisitHandle,"field 'btnVisitHandle'",ImageButton.class);
    // The field mTvTitle is filled from the view with id tvTitle, so the field name and the id
    // differ here.
    target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.tvTitle,"field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerStandardActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the same fifteen fields that the constructor bound releases the activity's
    // references to its views.
    target.mToolbar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.lvContent = null;
    target.mRefreshLayout = null;
    target.tvFollowUpNumber = null;
    target.layoutFollowUp = null;
    target.ivCommentTwo = null;
    target.btnCommentTwo = null;
    target.layoutHint = null;
    target.ivSuccess = null;
    target.btnAdd = null;
    target.btnActivated = null;
    target.btnVisitHandle = null;
    target.mTvTitle = null;

  }
}
