/*
 * Looks up every view a SignActivity needs under a source view, stores each one in its fields, and
 * wires the save, sign and sign-record buttons to the activity's single onClick. The constructor
 * fails at the first id that is missing from the layout or bound to a view of another type, so the
 * layout and these casts must stay in step. unbind is allowed once: it nulls every field and
 * removes the three listeners, so the views no longer hold the activity.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.TitleBar;
import com.galneto.isales.widgets.WeekGroupView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.skyfishjy.library.RippleBackground;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners. btnSignRecord is not
   * stored on the activity at all.
   */
  private View btnSaveView;

  private View btnSignView;

  private View btnSignRecordView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are assigned in layout-independent order. Each assignment stands alone, so adding a
   * binding means adding a lookup here and a matching null in unbind.
   */
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'mTvDay'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'mTvMonth'", TextView.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'mWeekView'", WeekGroupView.class);
    target.ivSignStartTip = Utils.findRequiredViewAsType(source, R.id.ivSignStartTip, "field 'ivSignStartTip'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same view object is both the activity field and the listener owner, so onClick receives
    // it and can switch on its id.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignWorkTime = Utils.findRequiredViewAsType(source, R.id.llSignWorkTime, "field 'llSignWorkTime'", LinearLayout.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'mTvWorkTime'", TextView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    // The sign button must be an ImageView or a subclass of it, or the cast fails.
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btnSign, "field 'btnSign'", ImageView.class);
    btnSignView = view;
    // Every debounced listener forwards to the same target.onClick, so all three buttons share one
    // handler keyed by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivWorkState = Utils.findRequiredViewAsType(source, R.id.ivWorkState, "field 'ivWorkState'", ImageView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    // This binding is click-only: the activity reaches the sign-record button solely through the
    // id passed to onClick.
    view = Utils.findRequiredView(source, R.id.btnSignRecord, "method 'onClick'");
    btnSignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvDay = null;
    target.mTvMonth = null;
    target.mWeekView = null;
    target.ivSignStartTip = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mbBtnSave = null;
    target.llSignWorkTime = null;
    target.mTvWorkTime = null;
    target.rippleBackground = null;
    target.btnSign = null;
    target.llContent = null;
    target.ivWorkState = null;
    target.llLine = null;

    // Each anonymous listener captured the activity, so clearing them releases it from the three
    // button views.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSignRecordView.setOnClickListener(null);
    btnSignRecordView = null;
  }
}
