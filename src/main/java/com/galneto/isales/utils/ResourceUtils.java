/*
 * Looks up a mipmap or color resource id by reflection on the generated R field of that name; any
 * failure, such as an unknown name, yields 0.
 */
package com.galneto.isales.utils;

import com.galneto.isales.R;

import java.lang.reflect.Field;

/**
 * 按名称获取资源id，找不到时返回0
 */
public class ResourceUtils {
	public static int getImageId(String imageName){
		try {
			Field field = R.mipmap.class.getField(imageName);
			// The field is static, so the object passed to getInt is ignored.
			return field.getInt(imageName);
		}catch (Exception e){
			return 0;
		}
	}
	public static int getColorId(String colorName) {
		try {
			Field field = R.color.class.getField(colorName);
			return field.getInt(colorName);
		} catch (Exception e) {
			return 0;
		}
	}
}
