/*
 * Drives each order sub-screen against the stub server. It checks both its input checks, read from
 * the latest toast, and what it writes into the stored order. open makes a fresh customer and
 * order through the API, keeps the order record in mOrder, fetches the order detail as JSON and
 * starts the screen with it. openWithoutOrder starts the accessory screen with no json extra, to
 * reach the server's refusal. typeInRow edits fields of accessory rows past the first.
 */
package com.galneto.isales.orphan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.isales.activity.customer.CustomBoutiqueSelectActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.AgencySelectActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.InsuranceSelectActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.OtherInsuraceActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.MortgageSelectActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The alternative order sub-screens (agency fees, mortgages, insurance, other insurers, own accessories), each saved on the order. */
public class OrderSubScreensTest extends MissionTestCase {

    /**
     * The store's record of the order made in open. Tests read from it the array their screen
     * saves into (proxies, mortgages, insurances or products).
     */
    private JsonObject mOrder;

    /** The adviser's order for a new customer; the adviser logs in and the screen opens with the order the way the order page hands it on. */
    private Activity open(Class<? extends Activity> screen) {
        // The API answers the new customer's id as a string, and that id ties the order to this
        // customer.
        String customer = api(ADVISER, "sales/intention_customer/createIntentionCustomer", "name", "张三", "mobile", "13900000041", "modeId", "m1").getAsString();
        // The order is saved with a deal of 120000 and an earnest of 5000. The CarAmount extra
        // below passes the same 120000 as a double.
        mOrder = server.store.find("salesOrders", api(ADVISER, "saleOrder/saveSalesOrder", "intentionCustomerId", customer,
                "dealAmount", "120000", "earnestAmount", "5000").getAsString());
        // The detail is fetched by customer id and handed to the screen as raw JSON text in the
        // json extra, next to state 1.
        String json = api(ADVISER, "saleOrder/getSalesOrderDetail", "intentionCustomerId", customer).toString();
        home(ADVISER);
        phone.start(new Intent(phone.app(), screen).putExtra("json", json).putExtra("state", 1).putExtra("CarAmount", 120000d));
        phone.waitFor(1000);
        return phone.top();
    }

    @Test
    public void agencyFeesAreSaved() {
        open(AgencySelectActivity.class);
        phone.tapText("上牌");
        phone.tapText("临牌");
        // Ticking the two agency items shows their summed charge in tvCollections, written with
        // two decimals.
        assertEquals("600.00", ((android.widget.TextView) phone.find("tvCollections")).getText().toString());
        phone.tap("btnSave");
        phone.waitFor(1000);
        // The order holds one proxies entry for each ticked item, so two.
        assertEquals(2, Store.arr(mOrder, "proxies").size());
    }

    @Test
    public void mortgageNeedsItsFee() {
        open(MortgageSelectActivity.class);
        phone.tap("btnSave");
        // With nothing filled in, saving stops at the fee check, the first one met.
        assertEquals("请输入手续费", ShadowToast.getTextOfLatestToast());
        phone.tap("tvName");
        // pick(1) takes the second entry of the institution list opened from tvName. The saved
        // bankName shows which entry that is.
        pick(1);
        phone.type("etCounterFee", "800");
        phone.type("etAmount", "60000");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals("汽车金融公司", Store.s(Store.arr(mOrder, "mortgages").get(0).getAsJsonObject(), "bankName"));
    }

    @Test
    public void insuranceNeedsAnInsurer() {
        open(InsuranceSelectActivity.class);
        phone.tapText("车损险");
        phone.tap("btnSave");
        assertEquals("请选择保险公司", ShadowToast.getTextOfLatestToast());
        // Here tvMortgageAmount opens the insurer choice, and pick(1) takes its second entry.
        phone.tap("tvMortgageAmount");
        pick(1);
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals("人保财险", Store.s(Store.arr(mOrder, "insurances").get(0).getAsJsonObject(), "insuranceCompName"));
    }

    /** A lone point, as when an amount like .5 is begun, counts as nothing until digits follow. */
    @Test
    public void insuredAmountTypedAfterAPoint() {
        open(InsuranceSelectActivity.class);
        phone.tapText("车损险");
        // The field first holds only a point and then the digits. The saved policyAmount must come
        // out as 500000, so the lone point must not break the amount.
        phone.type("etGuarantee", ".");
        phone.type("etGuarantee", "500000");
        phone.tap("tvMortgageAmount");
        pick(1);
        phone.tap("btnSave");
        phone.waitFor(1000);
        // Amounts are compared as doubles with a tolerance of 0.001.
        assertEquals(500000d, Store.num(Store.arr(mOrder, "insurances").get(0).getAsJsonObject(), "policyAmount"), 0.001);
    }

    @Test
    public void otherInsurerNeedsACover() {
        open(OtherInsuraceActivity.class);
        phone.tap("btnSave");
        // With no cover ticked, the save is refused before the insurer is looked at.
        assertEquals("保存不能为空，至少选择一项", ShadowToast.getTextOfLatestToast());
        phone.tapText("车损险");
        phone.tap("tvInsuranceCampany");
        // pick(0) takes the first insurer in the list.
        pick(0);
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals("平安保险", Store.s(Store.arr(mOrder, "insurances").get(0).getAsJsonObject(), "insuranceCompName"));
    }

    @Test
    public void otherInsurerAmountTypedAfterAPoint() {
        open(OtherInsuraceActivity.class);
        phone.tapText("车损险");
        // As with the insurance screen, a lone point comes first and the later 300000 is what must
        // be saved.
        phone.type("etGuarantee", ".");
        phone.type("etGuarantee", "300000");
        phone.tap("tvInsuranceCampany");
        pick(0);
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(300000d, Store.num(Store.arr(mOrder, "insurances").get(0).getAsJsonObject(), "policyAmount"), 0.001);
    }

    /** Changing the first accessory's count after a second one is added keeps the first one's own price. */
    @Test
    public void twoOwnAccessoriesKeepTheirPrices() {
        open(CustomBoutiqueSelectActivity.class);
        phone.type("etBoutique", "真皮座椅");
        phone.type("etPerPrice", "3000");
        // The first row is filled through the screen's own fields, and btnAdd then appends a
        // second row to rlvBoutique.
        phone.type("etCount", "1");
        phone.tap("btnAdd");
        phone.waitFor(1000);
        // Rows past the first are reached by position and view id through typeInRow.
        typeInRow(1, R.id.etBoutique, "脚垫");
        typeInRow(1, R.id.etPerPrice, "200");
        typeInRow(1, R.id.etCount, "2");
        // The first row's count rises to 2 after the second row exists. Its paidAmount must then
        // be 3000 × 2 = 6000, with price still 3000 and not the second row's 200.
        typeInRow(0, R.id.etCount, "2");
        phone.tap("btnSave");
        phone.waitFor(1000);
        JsonObject first = Store.arr(mOrder, "products").get(0).getAsJsonObject();
        assertEquals(3000d, Store.num(first, "price"), 0.001);
        assertEquals(6000d, Store.num(first, "paidAmount"), 0.001);
    }

    @Test
    public void ownAccessoryIsSaved() {
        open(CustomBoutiqueSelectActivity.class);
        phone.tap("btnSave");
        // Saving an empty accessory screen stops at the name check.
        assertEquals("请输入精品名称", ShadowToast.getTextOfLatestToast());
        phone.type("etBoutique", "真皮座椅");
        phone.type("etPerPrice", "3000");
        phone.type("etCount", "1");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals("真皮座椅", Store.s(Store.arr(mOrder, "products").get(0).getAsJsonObject(), "productName"));
    }

    /** Opened without an order, saving shows the server's answer instead of closing the app. */
    @Test
    public void ownAccessoryWithoutAnOrderIsNotSaved() {
        openWithoutOrder();
        phone.type("etBoutique", "真皮座椅");
        phone.tap("btnSave");
        phone.waitFor(1000);
        // The refusal is the server's answer, so it is read only after the wait.
        assertEquals("缺少订单", ShadowToast.getTextOfLatestToast());
        // The accessory screen is still on top after the refused save.
        assertEquals(CustomBoutiqueSelectActivity.class, phone.top().getClass());
    }

    /** After a save that did not go through, an added accessory row shows and a cleared row stays. */
    @Test
    public void ownAccessoriesStayAfterAFailedSave() {
        openWithoutOrder();
        phone.type("etBoutique", "真皮座椅");
        phone.tap("btnAdd");
        phone.waitFor(1000);
        typeInRow(1, R.id.etBoutique, "脚垫");
        // Taps cbBoutique in the second row before the failed save.
        phone.tapIn("rlvBoutique", 1, "cbBoutique");
        phone.tap("btnSave");
        phone.waitFor(1000);
        // A further btnAdd after the failed save must give three rows: the two from before plus
        // the new one. Row 1 must still hold its typed name.
        phone.tap("btnAdd");
        phone.waitFor(1000);
        assertEquals(3, rows("rlvBoutique"));
        assertEquals("脚垫", ((TextView) phone.row("rlvBoutique", 1).findViewById(R.id.etBoutique)).getText().toString());
    }

    private void openWithoutOrder() {
        home(ADVISER);
        // Only state is passed, with no json extra, so the screen has no order to save against.
        phone.start(new Intent(phone.app(), CustomBoutiqueSelectActivity.class).putExtra("state", 1));
        phone.waitFor(1000);
    }

    /** Types into a field of one accessory row, as phone.type does for the first one. */
    private void typeInRow(int row, int id, String text) {
        ((TextView) phone.row("rlvBoutique", row).findViewById(id)).setText(text);
        // settle lets the directly set text be processed before the next step reads or taps
        // anything.
        phone.settle();
    }
}
