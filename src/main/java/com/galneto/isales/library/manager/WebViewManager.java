/*
 * Web page helper of the contract screen; ContractActivity only declares one, so it has no members.
 */
package com.galneto.isales.library.manager;

public class WebViewManager {
}
