/*
 * Covers an order's accessory lines in three ways: picked from stock in BoutiqueSelectActivity,
 * typed in line by line, and shown read-only in BoutiqueItemDetailActivity after approval. Each
 * test starts from toOrder. It reads the result back from the order's products array in the server
 * store and from the total on the order screen. A change either to the saved lines or to the
 * formatting of tvBoutique therefore shows up here.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Accessories (精品) on the order: from stock, by hand, and read-only after submit. */
public class BoutiqueTest extends OrderTestCase {

    @Test
    public void addAccessoriesFromStock() throws Exception {
        toOrder(0);
        phone.tap("llBoutique");
        assertEquals(BoutiqueSelectActivity.class, phone.top().getClass());
        phone.tap("btnAdd");
        phone.waitFor(1500);
        // The adapter counts one row more than the three stock items.
        assertEquals(1 + 3, ((RecyclerView) phone.find("mRecyclerView")).getAdapter().getItemCount());
        phone.tapText("行车记录仪");
        phone.tapText("太阳膜");
        assertEquals("精品(2)", text("tvNumber"));
        phone.tap("btnSelected");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(2, Store.arr(order(), "products").size());
        assertEquals("￥3,699.00", text("tvBoutique"));
    }

    /** A gift tick and another line's discount stay with their lines when a line above them is deleted. */
    @Test
    public void giftAndDiscountKeptWhenALineAboveIsDeleted() throws Exception {
        toOrder(0);
        phone.tap("llBoutique");
        phone.tap("btnAdd");
        phone.waitFor(1500);
        phone.tapText("脚垫");
        phone.tapText("行车记录仪");
        phone.tapText("太阳膜");
        phone.tap("btnSelected");
        // Rows follow the picking order: row 1 (行车记录仪) gets the gift tick and row 2 (太阳膜) gets a
        // 200 discount before the row above them is removed.
        phone.tapIn("rlvBoutique", 1, "cbName");
        EditText discount = phone.row("rlvBoutique", 2).findViewById(R.id.etDiscount);
        discount.setText("200");
        phone.settle();
        // Deleting row 0 shifts the other rows up. The tick must move with 行车记录仪 to row 0, and the
        // new row 1 (太阳膜) must stay unticked.
        phone.swipeRow("rlvBoutique", 0);
        phone.tapIn("rlvBoutique", 0, "btnDelete");
        assertTrue(((CheckBox) phone.row("rlvBoutique", 0).findViewById(R.id.cbName)).isChecked());
        assertFalse(((CheckBox) phone.row("rlvBoutique", 1).findViewById(R.id.cbName)).isChecked());
        phone.tap("btnSave");
        phone.waitFor(1500);
        JsonObject film = Store.arr(order(), "products").get(1).getAsJsonObject();
        assertEquals("太阳膜", Store.s(film, "productName"));
        assertEquals(200, (int) Store.num(film, "discountAmount"));
        // paidAmount is the line price less the 200 discount, so 2,600 means the film is priced at
        // 2,800.
        assertEquals(2600, (int) Store.num(film, "paidAmount"));
    }

    /** One line: name, unit price and count. */
    void addLine(String name, String price, String count) {
        phone.tap("ivAdd");
        // Each line is saved to the server as it is added, which lets the tests below count
        // products without saving the screen.
        typeAndSave("etBoutiqueName", name, "etBoutiquePrice", price, "etBoutiqueNumber", count);
    }

    @Test
    public void addAndRemoveAccessoryLinesByHand() throws Exception {
        toOrder(2);
        phone.tap("llBoutique");
        // An empty line is refused on the name before any other field.
        emptyLineRefused("请填写名称");
        addLine("脚垫", "300", "2");
        addLine("挡泥板", "200", "1");
        addLine("香水", "100", "1");
        assertEquals(3, Store.arr(order(), "products").size());
        phone.tapText("删除");
        phone.waitFor(1500);
        assertEquals(2, Store.arr(order(), "products").size());
        phone.back();
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // 300.00 is 挡泥板 200 plus 香水 100, so the line removed was the 脚垫 line, 300 × 2 = 600.
        assertEquals("￥300.00", text("tvBoutique"));
    }

    @Test
    public void viewAccessoriesAfterSubmit() throws Exception {
        toOrder(2);
        phone.tap("llBoutique");
        addLine("脚垫", "300", "2");
        addLine("挡泥板", "200", "1");
        phone.back();
        submitAndApprove();
        reopenOrder();
        phone.tap("llBoutique");
        assertEquals(BoutiqueItemDetailActivity.class, phone.top().getClass());
        // The read-only list holds exactly the two lines added before submit.
        assertEquals(2, ((RecyclerView) phone.find("rvList")).getAdapter().getItemCount());
        phone.findText("脚垫");
        phone.findText("挡泥板");
    }

    @Test
    public void aPriceStartedWithADecimalPoint() throws Exception {
        toOrder(2);
        phone.tap("llBoutique");
        phone.tap("ivAdd");
        // A lone decimal point is typed first, so the price field passes through a state holding
        // only "." before the real value replaces it.
        phone.type("etBoutiquePrice", ".");
        typeAndSave("etBoutiqueName", "脚垫", "etBoutiquePrice", ".5", "etBoutiqueNumber", "2");
        assertEquals(1, Store.arr(order(), "products").size());
        phone.back();
        // .5 × 2 gives 1.00, so ".5" is read as 0.5.
        assertEquals("￥1.00", text("tvBoutique"));
    }
}
