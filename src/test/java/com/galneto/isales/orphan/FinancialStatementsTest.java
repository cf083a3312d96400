/*
 * A 10000 collection is recorded against a new sales order. The finance user then opens the
 * collections statement from the report tab, checks the month's total, and opens today's row to
 * check the detail screen's date and amount.
 */
package com.galneto.isales.orphan;

import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.report.activity.FinancialDetailsActivity;
import com.galneto.isales.ui.view.report.activity.FinancialStatementsActivity;
import com.galneto.isales.library.utils.NumberUtils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The finance collections chart (finance assistant › 报表 › 收款统计) and a day's detail. */
public class FinancialStatementsTest extends FinanceTestCase {

    @Test
    public void collectionsOfTheMonth() {
        collect(salesOrder("王五", "13900000021", "150000"), "10000", "0");
        loginFinance();
        phone.tap("rbStatement");
        phone.tap("btnFinancialStatements");
        phone.waitFor(1500);
        assertEquals(FinancialStatementsActivity.class, phone.top().getClass());
        // The expected text is formatted by the app's own NumberUtils helper, so the test does not
        // fix the number format.
        assertEquals(NumberUtils.onAmountOfMoneyThree(10000), text("tvTotalNumber"));
        // The tapped position is today's day of the month plus one; on the 15th, for example,
        // position 16 is tapped.
        phone.item("lvDataList", Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1);
        phone.waitFor(1000);
        assertEquals(FinancialDetailsActivity.class, phone.top().getClass());
        // The detail header shows today's date in yyyy年MM月dd日 form.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date()), text("tvCategoryDate"));
        assertEquals(NumberUtils.onAmountOfMoneyThree(10000), text("tvAmount"));
    }
}
