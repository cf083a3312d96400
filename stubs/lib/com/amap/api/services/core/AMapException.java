/*
 * Stand-in for com.amap.api.services.core.AMapException (amap search needs amap's servers, which
 * can't be had): the result code of a successful search.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
