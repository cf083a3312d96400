package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class AuditListTodoFragment_ViewBinding implements Unbinder {
  private AuditListTodoFragment target;

  private View loadMoreListViewRef;
  private View mBtnAuditRef;
  private View mBtnCancelRef;
  private View mBtnAllAuditRef;

  public AuditListTodoFragment_ViewBinding(final AuditListTodoFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // both the field and the method so the error says what needed it.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAudit, "field 'mBtnAudit' and method 'onClick'");
    target.mBtnAudit = Utils.castView(view, R.id.btnAudit, "field 'mBtnAudit'", TextView.class);
    mBtnAuditRef = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other click has just gone
    // through, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    mBtnCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllAudit, "field 'mBtnAllAudit' and method 'onClick'");
    target.mBtnAllAudit = Utils.castView(view, R.id.btnAllAudit, "field 'mBtnAllAudit'", TextView.class);
    mBtnAllAuditRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached to mIvFilter, so no separate reference is kept for it.
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'mIvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditListTodoFragment target = this.target;
    // Like the fragment's own unbinding, this may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;
    target.mBtnAudit = null;
    target.mBtnCancel = null;
    target.mBtnAllAudit = null;
    target.mIvFilter = null;

    ((AdapterView<?>) loadMoreListViewRef).setOnItemClickListener(null);
    loadMoreListViewRef = null;
    mBtnAuditRef.setOnClickListener(null);
    mBtnAuditRef = null;
    mBtnCancelRef.setOnClickListener(null);
    mBtnCancelRef = null;
    mBtnAllAuditRef.setOnClickListener(null);
    mBtnAllAuditRef = null;
  }
}
