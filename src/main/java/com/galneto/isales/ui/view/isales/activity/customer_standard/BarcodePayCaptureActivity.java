/*
 * Runs a portrait-only barcode scanning screen on the zxing-android-embedded CaptureActivity, with
 * its own layout. The parent calls initializeContent during creation to get the scanner view.
 * onCreate then fixes orientation, styles the status bar and hides the library's status text. Both
 * the close button and the back key end the screen with RESULT_CANCELED.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.galneto.isales.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class BarcodePayCaptureActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_barcode_pay_capture);

        // The close button is optional in the layout; without it, the back key still ends the
        // screen.
        View cancelView = findViewById(R.id.btnBarcodePayCaptureClose);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }
        // The layout must contain a DecoratedBarcodeView with id zxing_barcode_scanner, because
        // the parent uses the returned view for scanning.
        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before and after super.onCreate, so it applies during the parent's
        // setup and stays requested afterwards.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor takes effect only when this window flag is set.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF000000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                // Clears the light-status-bar flag, so status icons keep the default light style
                // over the fixed bar colour.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(flags);
            }
        }
        // Hide the zxing status text view if the layout contains one
        int statusId = getResources().getIdentifier("zxing_status_view", "id", getPackageName());
        // getIdentifier returns 0 when no such id exists, so layouts without the view skip the
        // lookup.
        if (statusId != 0) {
            View statusView = findViewById(statusId);
            if (statusView != null)
                statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go to onBackPressed and are consumed, so the parent's key handling
        // never sees them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
