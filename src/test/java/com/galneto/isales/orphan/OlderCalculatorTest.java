/*
 * Each test opens one of the older calculator's sub-screens the way the calculator starts it: a
 * 113000 car price, rates from calc/getFullPaymentDetail, the insurance list built from those
 * rates, and loan terms from calc/getLoanDetail. open can also tap save and return the result
 * extras. The required-cost and commercial-insurance sums are checked, along with the loan
 * screen's need for a lender, a fee typed from its decimal point, and a lender removed after terms
 * were saved with it.
 */
package com.galneto.isales.orphan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.LoanCarEntity;
import com.galneto.isales.ui.view.isales.activity.CommercialInsuranceActivity;
import com.galneto.isales.ui.view.isales.activity.customer.LoanCarActivity;
import com.galneto.isales.ui.view.isales.activity.customer.NeedCostActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.galneto.isales.utils.CarBuyingCalculatorUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older calculator's required costs, commercial covers and loan terms, each handing its sum back (seeded calcConfigs, loanProducts). */
public class OlderCalculatorTest extends MissionTestCase {

    /** Opens the screen as the calculator would, with the car price and the rates it loaded; returns what it hands back. */
    private Bundle open(Class<? extends Activity> screen, String button) {
        home(ADVISER);
        // The loan reply is wrapped as {"data": ...} so that it deserializes into LoanCarEntity.
        CarBuyingCalculatorEntity rates = new Gson().fromJson(api(ADVISER, "calc/getFullPaymentDetail"), CarBuyingCalculatorEntity.class);
        LoanCarEntity loans = new Gson().fromJson("{\"data\":" + api(ADVISER, "calc/getLoanDetail") + "}", LoanCarEntity.class);
        // The insurance list travels under the key spelled "IlnsuranceEntity", and it is built by
        // CarBuyingCalculatorUtil from the same rates.
        phone.start(new Intent(phone.app(), screen).putExtra("carPrice", 113000d).putExtra("CarBuyingCalculatorEntity", rates)
                .putExtra("IlnsuranceEntity", new CarBuyingCalculatorUtil(rates).getIlnsurance()).putExtra("LoanCarEntity", loans));
        Activity a = phone.top();
        if (button != null) phone.tap(button);
        // Extras are read only if the screen is finishing after the tap; otherwise open returns
        // null.
        return a.isFinishing() ? shadowOf(a).getResultIntent().getExtras() : null;
    }

    @Test
    public void requiredCostsAreSummed() {
        // 购置税 113000/1.13×10% + 牌照 500 + 车船税 300 + 交强险 950
        assertEquals(11750, open(NeedCostActivity.class, "btnSave").getDouble("necessaryCost"), 0.001);
    }

    @Test
    public void commercialCoversAreSummed() {
        // The expected 3835.35 is the sum of the commercial covers for a 113000 car under the
        // seeded calcConfigs.
        assertEquals(3835.35, open(CommercialInsuranceActivity.class, "btnSave").getDouble("insurance"), 0.001);
    }

    @Test
    public void loanNeedsALender() {
        // Without a lender the save does not finish the screen, so open's result is ignored and
        // only the toast is checked.
        open(LoanCarActivity.class, "btnSave");
        assertEquals("请先选择贷款机构", ShadowToast.getTextOfLatestToast());
        // The activity is kept so that its result intent can be read after the later save.
        Activity loan = phone.top();
        phone.tap("tvMechanismName");
        pick(0);
        phone.tap("btnSave");
        Bundle terms = shadowOf(loan).getResultIntent().getExtras();
        // 首付 30%, 12期
        assertEquals("12期", terms.getString("instalments"));
        // 30% of 113000 gives the 33900 down payment.
        assertEquals(33900, terms.getDouble("shoufu"), 0.001);
    }

    /** A fee typed from its decimal point, as ".5" is typed. */
    @Test
    public void aFeeIsTypedFromItsDecimalPoint() {
        open(LoanCarActivity.class, null);
        Activity loan = phone.top();
        phone.tap("tvMechanismName");
        pick(0);
        phone.type("inputOther", ".");
        // "." is typed on its own first and ".5" after it; the "other" fee handed back must be
        // 0.5.
        phone.type("inputOther", ".5");
        phone.tap("btnSave");
        assertEquals(0.5, shadowOf(loan).getResultIntent().getExtras().getDouble("other"), 0.001);
    }

    /** Terms saved with a lender the dealer has since dropped: the screen opens without them. */
    @Test
    public void termsOfADroppedLenderAreLeftOut() {
        // A copy of the first seeded lender, renamed 建设银行车贷, becomes the second entry, so pick(1)
        // selects it.
        JsonObject bank = server.store.table("loanProducts").get(0).deepCopy();
        bank.addProperty("name", "建设银行车贷");
        server.store.table("loanProducts").add(bank);
        open(LoanCarActivity.class, null);
        phone.tap("tvMechanismName");
        pick(1);
        phone.tap("btnSave");
        // The copy is removed after the save, so the loan detail fetched next no longer lists the
        // lender that the terms were saved with.
        server.store.table("loanProducts").remove(bank);
        LoanCarEntity loans = new Gson().fromJson("{\"data\":" + api(ADVISER, "calc/getLoanDetail") + "}", LoanCarEntity.class);
        phone.start(new Intent(phone.app(), LoanCarActivity.class).putExtra("carPrice", 113000d).putExtra("LoanCarEntity", loans));
        assertEquals(LoanCarActivity.class, phone.top().getClass());
        // tvMechanismName shows its prompt text instead of the removed lender's name.
        assertEquals("请选择贷款机构", text("tvMechanismName"));
    }
}
