package com.galneto.isales.ui.view.agency;

import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.finance.FinanceTestCase;

import stub.server.Store;

/** The agency assistant on its home, with sales orders made the way the finance tests make them. */
public abstract class AgencyTestCase extends FinanceTestCase {

    /** A sales order the adviser submitted and the manager approved (agency jobs come only from these); answers its id. */
    protected static String approvedOrder(String name, String mobile, String dealAmount, String... fields) {
        String id = salesOrder(name, mobile, dealAmount, fields);
        api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", id, "saveType", "2");
        String number = Store.s(server.store.find("salesOrders", id), "salesOrderNumber");
        String audit = Store.s(server.store.first("audits", a -> number.equals(Store.s(a, "sourceNumber"))), "id");
        api(MANAGER, "common/workFlowAudit/finishWorkFlowAudit", "workFlowId", audit, "result", "1");
        return id;
    }

    protected void loginAgency() {
        toLogin();
        login("13800000003", "abc123");
        phone.waitFor(1000);
    }

    /** The list of the page the agency tabs show. */
    protected ListView list() {
        ViewPager pager = (ViewPager) phone.find("viewpager");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.loadMoreListView);
    }

    protected int listRows() {
        return rows(list());
    }

    /** Taps a data row of the shown list (the search and total headers come first). */
    protected void tapRow(int row) {
        ListView list = list();
        int pos = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
        phone.settle();
        phone.waitFor(1000);
    }
}
