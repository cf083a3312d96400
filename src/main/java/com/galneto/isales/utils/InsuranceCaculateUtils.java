package com.galneto.isales.utils;

import com.galneto.isales.library.utils.NumberUtils;

/**
 * 车险保费计算，费率均为百分数（如 1.2 表示 1.2%），结果保留两位小数
 */
public class InsuranceCaculateUtils {

    private static double percent(double value, double rate) {
        return NumberUtils.round(value * rate / 100, 2);
    }

    /** 车辆损失险 = 基础保费 + 车价 × 费率 */
    public static double caculateCheLiangSunShiXian(double basePremium, double carPrice, double rate) {
        return NumberUtils.round(basePremium + carPrice * rate / 100, 2);
    }

    /** 车损险不计免赔 = 车辆损失险 × 费率 */
    public static double caculateCheSunXianBuJiMianPei(double carLoss, double rate) {
        return percent(carLoss, rate);
    }

    /** 三者险不计免赔 = 第三者责任险 × 费率 */
    public static double caculateSanZheXianBuJiMianPei(double thirdParty, double rate) {
        return percent(thirdParty, rate);
    }

    /** 全车盗抢险 = 基础保费 + 车价 × 费率 */
    public static double caculateQuanCheDaoQiangXian(double basePremium, double carPrice, double rate) {
        return NumberUtils.round(basePremium + carPrice * rate / 100, 2);
    }

    /** 盗抢险不计免赔 = 全车盗抢险 × 费率 */
    public static double caculateDaoQiangXianBuJiMianPei(double robbery, double rate) {
        return percent(robbery, rate);
    }

    /** 司机责任险 = 保额 × 费率 */
    public static double caculateSiJiZeRenXian(double amount, double rate) {
        return percent(amount, rate);
    }

    /** 乘客责任险 = 保额 × 费率 × 乘客座位数（座位数减司机） */
    public static double caculateChengKeZeRenXian(double amount, int siteNumber, double rate) {
        return percent(amount * Math.max(siteNumber - 1, 0), rate);
    }

    /** 车上人员责任险不计免赔 = （司机责任险 + 乘客责任险）× 费率 */
    public static double caculateCheZeXianBuMianPei(double driver, double passenger, double rate) {
        return percent(driver + passenger, rate);
    }

    /** 玻璃破碎险 = 车价 × 费率 */
    public static double caculateBoLiPoSuiXian(double carPrice, double rate) {
        return percent(carPrice, rate);
    }

    /** 自燃损失险 = 车价 × 费率 */
    public static double caculateZiRanSunShiXian(double carPrice, double rate) {
        return percent(carPrice, rate);
    }

    /** 涉水险 = 车辆损失险 × 费率 */
    public static double caculateSheShuiXian(double carLoss, double rate) {
        return percent(carLoss, rate);
    }

    /** 附加险不计免赔 = （划痕险 + 自燃险 + 涉水险）× 费率 */
    public static double caculateFuJiaBuJiMianPei(double scratch, double selfIgnition, double wading, double rate) {
        return percent(scratch + selfIgnition + wading, rate);
    }
}
