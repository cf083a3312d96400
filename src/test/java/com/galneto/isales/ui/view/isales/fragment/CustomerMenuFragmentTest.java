/*
 * Seeds three customers, then logs in with the manager account, whose customer tab lists all
 * three. Each test narrows that list through one drawer filter: a filter button, a choice, then a
 * confirm. It then checks the row count and the filter button's label. One test builds on byLevel,
 * and the organisation tree tests pass through OrganizationalStructureActivity and back. The text
 * 确定(n) counts the advisers picked so far.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.customer.Customers;
import com.galneto.isales.ui.view.isales.activity.customer.OrganizationalStructureActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The manager's customer list filtered from the right drawer by level, series or adviser; advisers from the organisation tree. */
public class CustomerMenuFragmentTest extends AppTestCase {

    @Before
    public void managerOnTheCustomerList() {
        Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        // Only 李四 gets a seriesId, so the series filter below is expected to leave a single row.
        Customers.add(server.store, "李四", "13911110002", "LevelB", "u2").addProperty("seriesId", "s3");
        Customers.add(server.store, "王五", "13911110003", "LevelA", "u1");
        toLogin();
        login("13800000001", "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        assertEquals(3, rows("recycler_view"));
    }

    @Test
    public void byLevel() {
        phone.tap("btnLevel");
        phone.waitFor(500);
        // Two of the three seeded customers are LevelA, so the A level leaves 2 rows.
        phone.tapText("A级（15天内购车）");
        phone.tap("btnDetermine");
        phone.waitFor(1500);
        assertEquals(2, rows("recycler_view"));
        assertEquals("A级（15天内购车）", text("tvLevelText"));
    }

    @Test
    public void resetShowsEveryLevelAgain() {
        // byLevel runs first so the reset starts from a filtered list. btnRightView in the level
        // drawer brings back all 3 rows and the default label.
        byLevel();
        phone.tap("btnLevel");
        phone.waitFor(500);
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals(3, rows("recycler_view"));
        assertEquals("按等级", text("tvLevelText"));
    }

    @Test
    public void bySeries() {
        phone.tap("btnVehicles");
        phone.waitFor(500);
        phone.tapText("丰田");
        phone.tapText("卡罗拉");
        phone.waitFor(1500);
        assertEquals(1, rows("recycler_view"));
        assertEquals("卡罗拉", text("tvVehiclesText"));
    }

    @Test
    public void byAdviser() {
        phone.tap("btnAdviser");
        phone.waitFor(500);
        phone.tapText("王经理");
        // Picking one adviser shows 确定(1) before confirming, and 1 row after.
        assertEquals("确定(1)", text("btnAdviserSelect"));
        phone.tap("btnAdviserSelect");
        phone.waitFor(1500);
        assertEquals(1, rows("recycler_view"));
        assertEquals("王经理", text("tvAdviserText"));
    }

    @Test
    public void advisersPickedFromTheOrganisationTree() {
        phone.tap("btnAdviser");
        phone.waitFor(500);
        phone.tap("btnOrganizationalStructure");
        phone.waitFor(1500);
        assertEquals(OrganizationalStructureActivity.class, phone.top().getClass());
        // btnBehind on row 0 opens that department, titled 销售部, without ticking it.
        phone.tapIn("lvStructure", 0, "btnBehind");
        assertEquals("销售部", ((TextView) phone.find("tvTitleView")).getText().toString());
        phone.tapText("李顾问");
        assertEquals("确定(1)", text("btnAdviserSelect"));
        phone.tap("btnAdviserSelect");
        phone.waitFor(1500);
        assertEquals(ISalesMainActivity.class, phone.top().getClass());
        // Back on the main screen only 李顾问's customers remain, 2 rows, and the label names the
        // adviser.
        assertEquals(2, rows("recycler_view"));
        assertEquals("李顾问", text("tvAdviserText"));
    }

    @Test
    public void aTickedDepartmentBringsAllItsAdvisers() {
        phone.tap("btnAdviser");
        phone.waitFor(500);
        phone.tap("btnOrganizationalStructure");
        phone.waitFor(1500);
        // Ticking cbName on the department row picks its 4 advisers at once, and every seeded
        // customer is listed again.
        phone.tapIn("lvStructure", 0, "cbName");
        assertEquals("确定(4)", text("btnAdviserSelect"));
        phone.tap("btnAdviserSelect");
        phone.waitFor(1500);
        assertEquals(3, rows("recycler_view"));
    }

    /** An adviser picked inside the department, then the whole department ticked: each adviser counts once. */
    @Test
    public void aTickedDepartmentCountsAPickedAdviserOnce() {
        phone.tap("btnAdviser");
        phone.waitFor(500);
        phone.tap("btnOrganizationalStructure");
        phone.waitFor(1500);
        phone.tapIn("lvStructure", 0, "btnBehind");
        phone.tapText("李顾问");
        // btnLeftView returns from the department to the top of the tree, where the department row
        // can be ticked.
        phone.tap("btnLeftView");
        phone.tapIn("lvStructure", 0, "cbName");
        assertEquals("确定(4)", text("btnAdviserSelect"));
    }
}
