/*
 * Remembers in ACacheUitls whether the main and customer-record hints were already shown, through
 * one lazily created shared instance. Each save stores the key as its own value, and each check
 * returns true until that value is non-empty.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galneto.isales.library.utils.ACacheUitls;

/**
 * 版本更新更新Hud图标显示的工具类
 */
public class UpdateHudUtils {
	public ACacheUitls mACache;
	private final static String KEY_MAIN = "update_hud_main";
	private final static String KEY_CUSTOMER_RECORD = "update_hud_customer_record";
	private static UpdateHudUtils mInstance;
	private UpdateHudUtils(Context context) {
		mACache = ACacheUitls.get(context);
	}

	public static UpdateHudUtils getInstance(Context context) {
		if (mInstance == null) {
			// Created on the first call without locking; later calls ignore their context and
			// reuse the cache from the first one.
			mInstance = new UpdateHudUtils(context);
		}
		return mInstance;
	}

	public void saveMainHud() {
		mACache.put(KEY_MAIN, KEY_MAIN);
	}

	public boolean isShowMainHud() {
		if (TextUtils.isEmpty(mACache.getAsString(KEY_MAIN))) {
			return true;
		}
		return false;
	}

	public void saveCustomerRecordHud() {
		mACache.put(KEY_CUSTOMER_RECORD, KEY_CUSTOMER_RECORD);
	}

	public boolean isShowCustomerRecordHud() {
		if (TextUtils.isEmpty(mACache.getAsString(KEY_CUSTOMER_RECORD))) {
			return true;
		}
		return false;
	}

}
