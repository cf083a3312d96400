package com.galneto.isales.ui.event.finance;

/**
 * 代收费别后刷新界面债务
 */

public class AddCollectionEvent {
}
