package com.galneto.isales.ui.event.agency;

/**
 * 代增后刷新业务界面
 */

public class MatterEvent {
}
