/*
 * Connects OrderListTodoFragment's fields and handlers to a given root view. Each view is looked
 * up by id and throws if it is missing or of the wrong type. The list's item clicks and the three
 * buttons' clicks are forwarded to the fragment's onItemClick and onClick. The clickable views are
 * kept so unbind can detach their listeners after the fragment's fields have been cleared. Unbind
 * works once; a second call throws.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class OrderListTodoFragment_ViewBinding implements Unbinder {
    private OrderListTodoFragment target;

    /**
     * Kept separately because unbind sets the fragment's fields to null before it removes the
     * listeners.
     */
    private View loadMoreListViewRef;
    private View mBtnAuditRef;
    private View mBtnCancelRef;
    private View mBtnAllAuditRef;


    /**
     * The root view must contain every bound id. When this returns, all seven fragment fields are
     * set.
     */
    public OrderListTodoFragment_ViewBinding(OrderListTodoFragment target, View source) {
        this.target = target;
        
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);

        // The description names both the field and the method, so a missing view produces an error
        // message that names both.
        View view_loadMoreListView = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
        target.loadMoreListView = Utils.castView(view_loadMoreListView, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
        loadMoreListViewRef = view_loadMoreListView;
        ((AdapterView<?>) view_loadMoreListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(parent, view, position, id);
            }
        });

        View view_mBtnAudit = Utils.findRequiredView(source, R.id.btnAudit, "field 'mBtnAudit' and method 'onClick'");
        target.mBtnAudit = Utils.castView(view_mBtnAudit, R.id.btnAudit, "field 'mBtnAudit'", TextView.class);
        mBtnAuditRef = view_mBtnAudit;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the main
        // thread has processed the first one, so a double tap calls onClick once.
        view_mBtnAudit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view_mBtnCancel = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view_mBtnCancel, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
        mBtnCancelRef = view_mBtnCancel;
        view_mBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view_mBtnAllAudit = Utils.findRequiredView(source, R.id.btnAllAudit, "field 'mBtnAllAudit' and method 'onClick'");
        target.mBtnAllAudit = Utils.castView(view_mBtnAllAudit, R.id.btnAllAudit, "field 'mBtnAllAudit'", TextView.class);
        mBtnAllAuditRef = view_mBtnAllAudit;
        view_mBtnAllAudit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call reaches the IllegalStateException. Nulling the fields
     * makes the fragment's later null checks, such as the one on tvTotalCount, skip their work.
     */
    @Override
    public void unbind() {
        OrderListTodoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvTotalCount = null;
        target.ibFilter = null;
        target.mRefreshLayout = null;
        target.loadMoreListView = null;
        target.mBtnAudit = null;
        target.mBtnCancel = null;
        target.mBtnAllAudit = null;

        ((AdapterView<?>)loadMoreListViewRef).setOnItemClickListener(null);
        loadMoreListViewRef = null;

        mBtnAuditRef.setOnClickListener(null);
        mBtnAuditRef = null;
        mBtnCancelRef.setOnClickListener(null);
        mBtnCancelRef = null;
        mBtnAllAuditRef.setOnClickListener(null);
        mBtnAllAuditRef = null;
    }
}
