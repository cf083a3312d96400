/*
 * Generic response envelope: text code and message, with payload typed by T.
 */
package com.galneto.isales.bean;

/**
 * description：请求返回结果
 */

public class Result<T> {

    public String code;

    public String message;

    public T data;

}
