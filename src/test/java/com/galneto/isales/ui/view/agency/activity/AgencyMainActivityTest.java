package com.galneto.isales.ui.view.agency.activity;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AgencyMainActivityTest extends AgencyTestCase {

    /** The agency assistant lands on its home with the matters of two sold cars to do, none of a draft order. */
    @Test
    public void homeListsMatters() {
        approvedOrder("张三", "13900000001", "150000");
        approvedOrder("李四", "13900000002", "90000");
        salesOrder("王强", "13900000003", "80000");
        loginAgency();
        assertEquals(AgencyMainActivity.class, phone.top().getClass());
        assertEquals(2, listRows());
    }
}
