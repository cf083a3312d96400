/*
 * Connects a RepeatActivity's toolbar, list, title and save button to its fields and sends
 * save-button clicks to its onClick method. unbind clears all of it again and may be called only
 * once.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class RepeatActivity_ViewBinding implements Unbinder {
  private RepeatActivity target;

  private View btnSaveView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public RepeatActivity_ViewBinding(RepeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepeatActivity_ViewBinding(final RepeatActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'lvContent'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The save view is stored on the activity and given a debounced listener, so rapid repeated
    // clicks do not each reach onClick.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbtnSave' and method 'onClick'");
    target.mbtnSave = Utils.castView(view, R.id.btnSave, "field 'mbtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatActivity target = this.target;
    // Nulling target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvContent = null;
    target.mTvTitle = null;
    target.mbtnSave = null;

    // The listener captured the activity, so clearing it releases the activity from the button.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
