/*
 * Process-wide values shared between screens: the screen size read at start, the province/city/area
 * data parsed from zone.txt, and the codes picked on the focus-information page.
 */
package com.galneto.isales.config;

import com.galneto.isales.bean.zone.ProvinceEntity;

import java.util.List;
import java.util.Set;

/**
 * 全局公共数据
 */
public class CommonData {
    /** 屏幕宽度 */
    public static int screenWidth;
    /** 屏幕高度 */
    public static int screenHeight;
    /** 省市区数据 */
    public static List<ProvinceEntity> PROVINCE_DATA;
    /** 关注信息已选项 */
    public static Set<Integer> SELECTED_LIST;
}
