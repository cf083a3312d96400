package com.galneto.isales.ui.view.agency.activity;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AgencyMainActivityTest extends AgencyTestCase {

    /** B8 and L1: the agency assistant lands on its home with the matters of two sold cars to do. */
    @Test
    public void homeListsMatters() {
        salesOrder("张三", "13900000001", "150000");
        salesOrder("李四", "13900000002", "90000");
        loginAgency();
        assertEquals(AgencyMainActivity.class, phone.top().getClass());
        assertEquals(2, listRows());
    }
}
