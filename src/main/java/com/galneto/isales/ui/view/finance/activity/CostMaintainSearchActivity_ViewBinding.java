/*
 * Connects CostMaintainSearchActivity's search box, total-count label, toolbar, result list and
 * two buttons to its fields. List-item taps go to target.onItemClick, and clicks on the cancel and
 * voice buttons go to target.onClick. Each view that gets a listener is also kept here, so unbind
 * can detach that listener after the activity fields are cleared. unbind works only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;

public class CostMaintainSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which both releases the activity and marks this binding as spent.
   */
  private CostMaintainSearchActivity target;

  private View loadMoreListViewRef;
  private View btnCancelRef;
  /**
   * btnVoice has no activity field, so this reference is the only way unbind can reach it.
   */
  private View btnVoiceRef;

  public CostMaintainSearchActivity_ViewBinding(CostMaintainSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CostMaintainSearchActivity_ViewBinding(final CostMaintainSearchActivity target,
      View source) {
    this.target = target;
    View view;
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    // A single lookup serves both the field and the item listener, and the message names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Parent, row view, position and row id pass through unchanged to the activity.
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Only onClick needs this button, so it is found but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    btnVoiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CostMaintainSearchActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, and the listeners are then removed through the references kept in
    // this class.
    target.inputSearchKey = null;
    target.tvTotalCount = null;
    target.loadMoreListView = null;
    target.mBtnCancel = null;
    target.mToolbar = null;

    ((AdapterView<?>) loadMoreListViewRef).setOnItemClickListener(null);
    loadMoreListViewRef = null;
    btnCancelRef.setOnClickListener(null);
    btnCancelRef = null;
    btnVoiceRef.setOnClickListener(null);
    btnVoiceRef = null;
  }
}
