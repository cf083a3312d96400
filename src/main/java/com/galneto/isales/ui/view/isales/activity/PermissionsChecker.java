/*
 * Answers whether runtime permissions are granted, checked against the application context.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 判断是否拥有权限
 */
public class PermissionsChecker {

  private final Context mContext;

  public PermissionsChecker(Context context) {
    // Only the application context is kept, so the checker does not keep the passed-in context,
    // such as an activity, alive.
    mContext = context.getApplicationContext();
  }

  // 判断权限集合
  public boolean lacksPermissions(String... permissions) {
    // Returns true at the first denied permission; with no arguments the loop is skipped and the
    // result is false.
    for (String permission : permissions) {
      if (lacksPermission(permission)) {
        return true;
      }
    }
    return false;
  }

  // 判断是否缺少权限
  private boolean lacksPermission(String permission) {
    return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
  }

  // 判断是否拥有权限
  public boolean isPermission(String permission) {
    return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
  }

}
