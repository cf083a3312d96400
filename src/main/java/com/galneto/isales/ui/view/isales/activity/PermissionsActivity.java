/*
 * Asks for the permissions the caller names. All granted: result PERMISSIONS_GRANTED (0). Any
 * refused: a dialog offers the app settings or quitting, which returns PERMISSIONS_DENIED (1).
 */
package com.galneto.isales.ui.view.isales.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * 权限获取页面
 */
public class PermissionsActivity extends AppCompatActivity {

    /**
     * These two values are the result codes this activity passes to setResult. The caller reads
     * them in onActivityResult under the request code it gave to startActivityForResult.
     */
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    /**
     * The request code is only checked in onRequestPermissionsResult, to match the system's answer
     * to this activity's own request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.galneto.isales.permission.extra_permission";

    private PermissionsChecker mChecker;
    /** 是否需要系统权限检测 */
    private boolean isRequireCheck;

    /**
     * The permissions travel as a String[] extra under EXTRA_PERMISSIONS, and getPermissions reads
     * them back. The caller's onActivityResult then receives requestCode together with
     * PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChecker = new PermissionsChecker(this);
        // isRequireCheck starts as true so the first onResume checks the permissions.
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a refusal, isRequireCheck is false, so the resume that follows the system prompt
        // skips the check and does not ask again while the help dialog is up. That resume resets
        // the flag to true. The next resume, such as a return from the settings page, then checks
        // again.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            // If the checker reports any listed permission as missing, the whole array is
            // requested. When none is missing, the activity finishes with PERMISSIONS_GRANTED
            // without prompting.
            if (mChecker.lacksPermissions(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A mismatched request code also leads to the dialog branch, the same as a refusal.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            // The flag is set to true before finishing, in case another resume arrives first.
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result array, which the system returns when the request is interrupted, counts
        // as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // A single PERMISSION_DENIED is enough to fail. For example, {GRANTED, DENIED} returns
        // false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 缺少权限时提示
     */
    private void showMissingPermissionDialog() {
        // The dialog is not cancelable, so a back press or an outside tap cannot dismiss it. Only
        // the two buttons leave it.
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting is the only path that returns PERMISSIONS_DENIED.
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This opens the app's details page in system settings without finishing.
                        // When the user comes back, onResume checks the permissions again, because
                        // the earlier skipped resume already reset isRequireCheck to true.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
