/*
 * Connects SignSettingActivity's bound fields and click handlers to the views of its layout, and
 * undoes that on unbind. Each required view is looked up under source and cast to the field's
 * type. The list's item click is forwarded to onItemClick and the add button's click to OnClick.
 * The two views that carry listeners are kept in fields, so unbind can detach those listeners
 * after clearing the target's fields.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class SignSettingActivity_ViewBinding implements Unbinder {
  private SignSettingActivity target;

  private View lvContentView;
  private View ivAddView;

  public SignSettingActivity_ViewBinding(SignSettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SignSettingActivity_ViewBinding(final SignSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.lvContent, "field 'lvContent' and method 'onItemClick'");
    target.lvContent = Utils.castView(view, R.id.lvContent, "field 'lvContent'", ListView.class);
    lvContentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.llNotDataLayout = Utils.findRequiredViewAsType(source, R.id.llNotDataLayout, "field 'llNotDataLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'mivAdd' and method 'OnClick'");
    target.mivAdd = Utils.castView(view, R.id.ivAdd, "field 'mivAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so a quick
    // double tap starts RemindActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignSettingActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvContent = null;
    target.llNotDataLayout = null;
    target.mTvTitle = null;
    target.mivAdd = null;

    ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
    lvContentView = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
