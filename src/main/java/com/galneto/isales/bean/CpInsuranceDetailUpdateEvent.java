package com.galneto.isales.bean;

/**
 * 保险计算表更新
 */
public class CpInsuranceDetailUpdateEvent {
}
