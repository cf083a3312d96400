/*
 * Binds EssFlowActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required view, casts it to the field's type and assigns it. It routes btnStart,
 * btnCopy and btnBack clicks through a debouncing listener to target.onClick. It keeps references
 * to the three clickable views so unbind can detach their listeners and then null every field.
 * unbind may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.essflow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class EssFlowActivity_ViewBinding implements Unbinder {
  private EssFlowActivity target;

  private View viewBtnStart;

  private View viewBtnCopy;

  /**
   * Held only so unbind can remove the listener. btnBack has no activity field, so this is its
   * only reference here.
   */
  private View viewBtnBack;

  public EssFlowActivity_ViewBinding(EssFlowActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public EssFlowActivity_ViewBinding(final EssFlowActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception message if
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvFlowMessage = Utils.findRequiredViewAsType(source, R.id.tvFlowMessage, "field 'tvFlowMessage'", TextView.class);
    target.tvPersonApproveName = Utils.findRequiredViewAsType(source, R.id.tvPersonApproveName, "field 'tvPersonApproveName'", TextView.class);
    target.tvPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPersonPhoneNumber, "field 'tvPersonPhoneNumber'", TextView.class);
    target.tvPersonApproveTime = Utils.findRequiredViewAsType(source, R.id.tvPersonApproveTime, "field 'tvPersonApproveTime'", TextView.class);
    target.tvSignUrl = Utils.findRequiredViewAsType(source, R.id.tvSignUrl, "field 'tvSignUrl'", TextView.class);
    target.tvErrMessage = Utils.findRequiredViewAsType(source, R.id.tvErrMessage, "field 'tvErrMessage'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = Utils.castView(view, R.id.btnCopy, "field 'btnCopy'", TextView.class);
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EssFlowActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of detaching the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.tvTips = null;
    target.tvCreateDate = null;
    target.tvFlowMessage = null;
    target.tvPersonApproveName = null;
    target.tvPersonPhoneNumber = null;
    target.tvPersonApproveTime = null;
    target.tvSignUrl = null;
    target.tvErrMessage = null;
    target.llContent = null;
    target.btnCopy = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
