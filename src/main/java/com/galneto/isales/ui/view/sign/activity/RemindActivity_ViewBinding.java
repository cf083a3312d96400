/*
 * Binds the views of a RemindActivity's layout to its fields and sends clicks on three buttons to
 * its onClick method. unbind undoes both steps. The constructor looks up each view under a source
 * view, casts it and stores it on the target. unbind may run only once; it drops the target, nulls
 * the fields and removes the listeners.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  /**
   * These button views are kept here only so unbind can remove their click listeners. The repeat
   * button has no field on the activity at all.
   */
  private View btnDeteleView;

  private View btnSaveView;

  private View btnRepeatView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set.
   */
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The delete button is stored as a field and also wired to onClick. The lookup fails if the id
    // is absent from the layout or its view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnDetele, "field 'btnDetele' and method 'onClick'");
    target.btnDetele = Utils.castView(view, R.id.btnDetele, "field 'btnDetele'", Button.class);
    btnDeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbtnSave' and method 'onClick'");
    target.mbtnSave = Utils.castView(view, R.id.btnSave, "field 'mbtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The repeat button is bound for clicks only, so the activity's onClick must tell the three
    // buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btnRepeat, "method 'onClick'");
    btnRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    // Because target was cleared on the first call, a second unbind fails here instead of nulling
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.btnDetele = null;
    target.tvRepeat = null;
    target.mbtnSave = null;

    // Each listener captured the activity, so removing them drops the views' references back to
    // it.
    btnDeteleView.setOnClickListener(null);
    btnDeteleView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnRepeatView.setOnClickListener(null);
    btnRepeatView = null;
  }
}
