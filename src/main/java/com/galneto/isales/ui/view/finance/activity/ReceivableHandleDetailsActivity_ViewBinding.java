/*
 * Connects the activity's annotated fields to views found under a root view, and routes their
 * events to the activity's handlers. The constructor runs once: it looks up each view by id, casts
 * it to the field's type, and installs listeners. These forward list item taps to onItemClick and
 * the three button clicks to onClick. It keeps its own references to the four views that carry
 * listeners, so unbind can detach them after clearing the activity's fields. unbind may run only
 * once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ScrollListView;

public class ReceivableHandleDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ReceivableHandleDetailsActivity target;

    /**
     * Views that hold listeners. They are kept here because btnBilling and btnCheques have no
     * field in the activity to reach them through.
     */
    private View lvCollectionRecordView;
    private View btnEvenView;
    private View btnBillingView;
    private View btnChequesView;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public ReceivableHandleDetailsActivity_ViewBinding(ReceivableHandleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivableHandleDetailsActivity_ViewBinding(final ReceivableHandleDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent or the view has
        // another type. A layout change is therefore caught at bind time rather than showing up
        // later as a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.tvReceivableNumber = Utils.findRequiredViewAsType(source, R.id.tvReceivableNumber, "field 'tvReceivableNumber'", TextView.class);
        target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvSaleNumber, "field 'tvSaleNumber'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        target.tvSalesAdvisor = Utils.findRequiredViewAsType(source, R.id.tvSalesAdvisor, "field 'tvSalesAdvisor'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
        target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tvDepositAmount, "field 'tvDepositAmount'", TextView.class);
        target.tvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tvReceivedAmount, "field 'tvReceivedAmount'", TextView.class);
        target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tvUnpaidAmount, "field 'tvUnpaidAmount'", TextView.class);
        target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tvOrderRemarks, "field 'tvOrderRemarks'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        View view;
        // The description names both the field and the handler because this one view serves both.
        // It is found once, cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.lvCollectionRecord, "field 'lvCollectionRecord' and method 'onItemClick'");
        target.lvCollectionRecord = Utils.castView(view, R.id.lvCollectionRecord, "field 'lvCollectionRecord'", ScrollListView.class);
        // Item taps are forwarded with all four arguments unchanged, so position still indexes the
        // activity's collection list.
        lvCollectionRecordView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        target.lvBillingRecord = Utils.findRequiredViewAsType(source, R.id.lvBillingRecord, "field 'lvBillingRecord'", ScrollListView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnEven, "field 'btnEven' and method 'onClick'");
        target.btnEven = Utils.castView(view, R.id.btnEven, "field 'btnEven'", Button.class);
        btnEvenView = view;
        // Debouncing listeners ignore further clicks until the main thread has run once more after
        // the first one. A quick double tap therefore does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCollectionHint = Utils.findRequiredViewAsType(source, R.id.tvCollectionHint, "field 'tvCollectionHint'", TextView.class);
        target.tvBillingHint = Utils.findRequiredViewAsType(source, R.id.tvBillingHint, "field 'tvBillingHint'", TextView.class);
        // btnBilling and btnCheques are looked up only to attach the click listener; the activity
        // has no field for them.
        view = Utils.findRequiredView(source, R.id.btnBilling, "method 'onClick'");
        btnBillingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCheques, "method 'onClick'");
        btnChequesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivableHandleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvReceivableNumber = null;
        target.tvSaleNumber = null;
        target.tvOrderDate = null;
        target.tvSalesAdvisor = null;
        target.tvCustomer = null;
        target.tvModel = null;
        target.tvTransactionAmount = null;
        target.tvDepositAmount = null;
        target.tvReceivedAmount = null;
        target.tvUnpaidAmount = null;
        target.tvOrderRemarks = null;
        target.ivState = null;
        target.lvCollectionRecord = null;
        target.lvBillingRecord = null;
        target.vLine = null;
        target.llBtnLayout = null;
        target.btnEven = null;
        target.tvCollectionHint = null;
        target.tvBillingHint = null;

        ((AdapterView<?>) lvCollectionRecordView).setOnItemClickListener(null);
        lvCollectionRecordView = null;
        btnEvenView.setOnClickListener(null);
        btnEvenView = null;
        btnBillingView.setOnClickListener(null);
        btnBillingView = null;
        btnChequesView.setOnClickListener(null);
        btnChequesView = null;
    }
}
