package com.galneto.isales.widgets.pop;

import android.widget.PopupWindow;

/**
 * 客户分析帮助弹窗（客户报表界面只声明、未使用）
 */
public class CustomerAnalysisHelp extends PopupWindow {
}
