/*
 * Seeds three customers, two owned by u2 and one by u1. It then logs in with the adviser account
 * and opens the customer tab before each test. The tests check the list and open a customer, then
 * search by phone. The expected count of 2 matches the customers owned by u2.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.Customers;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My customer list, search by name or phone. */
public class CustomerFragmentTest extends AppTestCase {

    @Before
    public void customersOnFile() {
        Customers.add(server.store, "张三", "13911110001", "LevelH", "u2");
        Customers.add(server.store, "李四", "13911110002", "LevelA", "u2");
        Customers.add(server.store, "王五", "13911110003", "LevelB", "u1");
        toLogin();
        login("13800000002", "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
    }

    @Test
    public void listShowsMyCustomersAndOpensOne() {
        RecyclerView list = (RecyclerView) phone.find("recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("客户总数2，潜客总数2", ((TextView) phone.find("tvTotal")).getText().toString());
        // Position 1 is scrolled into view first so its row has a view to tap.
        list.scrollToPosition(1);
        phone.waitFor(300);
        phone.item("recycler_view", 1);
        phone.waitFor(1500);
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        assertEquals("张三", ((TextView) phone.find("tvCustomerName")).getText().toString());
    }

    @Test
    public void searchFindsByPhone() {
        phone.tap("rlSearch");
        phone.type("inputSearchKey", "13911110002");
        phone.key("inputSearchKey");
        phone.waitFor(1500);
        ListView list = (ListView) phone.find("loadMoreListView");
        // Only 李四 matches the full phone number typed.
        assertEquals(1, rows(list));
        // The first data row comes after any header views, so its position equals the header
        // count.
        phone.item("loadMoreListView", list.getHeaderViewsCount());
        phone.waitFor(1500);
        assertEquals("李四", ((TextView) phone.find("tvCustomerName")).getText().toString());
    }
}
