/*
 * Checks the purchase calculator's sums against the seeded rates. openCalculator logs in as the
 * adviser, opens the calculator from the plus menu and types a body price. Each test then picks
 * full payment or the loan prompt, opens the required-cost, insurance or loan screen, changes
 * options through pick, and compares the totals, which are formatted with thousands separators and
 * two decimals. A screen's own total is checked before saving, and the main screen's totals after.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** "+" › 购车计算器 and its cost, insurance and loan screens (seeded rates: calcConfigs, loanProducts). */
public class CarBuyingCalculatorActivityTest extends MissionTestCase {

    private void openCalculator(String price) {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("购车计算器");
        phone.waitFor(1000);
        phone.type("etBodyPrice", price);
    }

    @Test
    public void fullPaymentAddsCostsInsuranceAndExtras() {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("购车计算器");
        phone.waitFor(1000);
        phone.tap("btnNecessary");
        // Opening required costs before any model or price is given is refused.
        assertEquals("请先选择车型或输入车身价格", ShadowToast.getTextOfLatestToast());
        phone.tap("btnFullCarPurchase");
        phone.type("etBodyPrice", "113000");
        phone.type("etBoutique", "2000");
        phone.type("etDiscount", "1000");
        // 购置税 113000/1.13×10% + 牌照 500 + 车船税 300 + 交强险 950
        assertEquals("11,750.00", text("tvNecessarySpend"));
        // 三者5万 673 + 车损 1356 + 盗抢 553.7 + 玻璃 226 + 自燃 169.5 + 不计免赔 (1356+673)×20% + 无过 673×0.2% + 座位 50 + 划痕 400
        assertEquals("3,835.35", text("tvCommercialInsurance"));
        // 113000 price + 11750 required + 3835.35 insurance + 2000 extras − 1000 discount =
        // 129,585.35.
        assertEquals("129,585.35", text("tvTotalAmount"));
    }

    @Test
    public void requiredCostsAreAdjusted() {
        openCalculator("113000");
        phone.tap("btnFullCarPurchase");
        phone.tap("btnNecessary");
        assertEquals("¥  11,750.00", text("tvTotal"));
        phone.tap("cbLicensingFees");
        phone.tap("tvTravelTaxL");
        pick(2);
        phone.tap("tvCompulsoryInsuranceL");
        pick(1);
        phone.type("inputOther", "200");
        // 10000 + 0 + 480 + 1100 + 200
        assertEquals("¥  11,780.00", text("tvTotal"));
        phone.tap("btnSave");
        assertEquals("11,780.00", text("tvNecessarySpend"));
        // openCalculator types no extras or discount, so the total is 113000 + 11780 + 3835.35 =
        // 128,615.35.
        assertEquals("128,615.35", text("tvTotalAmount"));
    }

    @Test
    public void commercialCoversAreChosen() {
        openCalculator("113000");
        phone.tap("btnFullCarPurchase");
        phone.tap("btnInsurance");
        phone.tap("tvTravelTaxL");
        pick(5);
        phone.tap("cbCarBodyScratch");
        // 三者100万 2124 + 1356 + 553.7 + 226 + 169.5 + (1356+2124)×20% + 2124×0.2% + 50
        assertEquals("¥  5,179.45", text("tvTotal"));
        phone.tap("btnSave");
        assertEquals("5,179.45", text("tvCommercialInsurance"));
        // 113000 price + 11750 required + 5179.45 insurance = 129,929.45.
        assertEquals("129,929.45", text("tvTotalAmount"));
    }

    @Test
    public void loanTermsGiveTheFirstPayment() {
        openCalculator("90000");
        phone.tap("llPrompt");
        phone.tap("btnSave");
        // Saving the loan screen before a lender is chosen is refused.
        assertEquals("请先选择贷款机构", ShadowToast.getTextOfLatestToast());
        phone.tap("tvMechanismName");
        pick(0);
        // 12期, 万元系数 868: 63000×868/10000×12 = 65620.8, plus 首付 30% 27000 and 其他 500
        assertEquals("¥93,120.80", text("tvTotal"));
        phone.tap("tvForTheMonth");
        pick(1);
        // 36期 月贷款率: 月供 63000/36 for 36 months, interest 63000×12%, 其他 800
        assertEquals("63,000.00", text("tvMonthly"));
        assertEquals("¥7,560.00", text("tvTotalInterest"));
        // Loan 63000 + interest 7560 + down payment 27000 + other 800 = 98,360.
        assertEquals("¥98,360.00", text("tvTotal"));
        phone.tap("btnSave");
        assertEquals("36期", text("tvPaymentsAmount"));
        // 1,750 is the 63000 loan spread over 36 months.
        assertEquals("1,750.00", text("tvMuchAmount"));
        // 90000 + 必要 9714.60 + 商业险 3310.95 + 其他 800; less the 63000 loan
        assertEquals("103,825.55", text("tvTotalAmount"));
        assertEquals("40,825.55", text("tvFirtstPayAmount"));
    }

    @Test
    public void aLoanOfSixDigitsIsWorkedOut() {
        openCalculator("150000");
        phone.tap("llPrompt");
        phone.tap("tvMechanismName");
        pick(0);
        // 首付 30% 45000, loan 105000 over 12期 at 868: 109368, plus 其他 500
        assertEquals("¥154,868.00", text("tvTotal"));
    }

    @Test
    public void anOtherAmountIsTypedFromItsDecimalPoint() {
        openCalculator("113000");
        phone.tap("btnFullCarPurchase");
        phone.tap("btnInsurance");
        phone.type("inputOther", ".");
        // A lone decimal point counts as zero and leaves the 3,835.35 total as it was; .5 then
        // adds 0.50 to give 3,835.85.
        assertEquals("¥  3,835.35", text("tvTotal"));
        phone.type("inputOther", ".5");
        assertEquals("¥  3,835.85", text("tvTotal"));
    }

    @Test
    public void aLoanWithCentsKeepsItsCents() {
        openCalculator("150001.1");
        phone.tap("llPrompt");
        phone.tap("tvMechanismName");
        pick(0);
        // 首付 30% 45000.33, loan 105000.77
        assertEquals("30%", text("tvDownPaymentRatio"));
        // 70% of 150001.1 is 105000.77, and the loan field keeps it to the cent.
        assertEquals("105,000.77", text("etLoanAmount"));
    }
}
