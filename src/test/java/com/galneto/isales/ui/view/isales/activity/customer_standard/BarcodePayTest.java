package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Taking the payment by scanning the customer's payment code (扫码收款). */
public class BarcodePayTest extends OrderTestCase {

    /** The camera reads the customer's payment code: the capture screen returns it as the scanner library does. */
    void scan(String code) {
        Activity capture = phone.top();
        capture.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null), null));
        capture.finish();
        phone.settle();
    }

    @Test
    public void takePaymentByScanningTheCustomersCode() throws Exception {
        toOrder(2);
        submitAndApprove();
        reopenOrder();
        phone.tap("btnBarcodePay");
        String unReceived = String.format("%.2f", Store.num(order(), "dealAmount"));
        assertEquals(unReceived, text("etBarcodePayAmount"));
        phone.tap("btnBarcodePayScan");
        assertEquals(BarcodePayCaptureActivity.class, phone.top().getClass());
        scan("134567890123456789");
        phone.waitFor(1500);
        // the payment service's stand-in never takes money: the trade stays pending, to be queried, not scanned again
        assertEquals("支付未完成，顾客尚未付款", ShadowToast.getTextOfLatestToast());
        phone.tap("btnBarcodePayQuery");
        phone.waitFor(1500);
        assertEquals("支付未完成，顾客尚未付款", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, Store.num(order(), "receivedAmount"), 0);
    }

    @Test
    public void scanningNeedsTheCollectionAccountOfAnApprovedOrder() throws Exception {
        toOrder(2);
        submit();
        reopenOrder();
        phone.tap("btnBarcodePay");
        assertEquals("未找到关联收账单，请先启动收账", ShadowToast.getTextOfLatestToast());
    }
}
