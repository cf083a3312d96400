/*
 * Common parent of the Api interfaces (LoginApi, MessageApi, InsuranceApi); those declare their own
 * URL constants, so it declares none.
 */
package com.galneto.isales.config;

/**
 * 接口地址公共配置
 */
public interface KPConfig {
}
