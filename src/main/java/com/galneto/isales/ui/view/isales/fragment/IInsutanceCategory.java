/*
 * Callback through which a finished insurance pick delivers the chosen InsuranceCategory list.
 */
package com.galneto.isales.ui.view.isales.fragment;

import com.galneto.isales.bean.InsuranceCategory;

import java.util.List;

public interface IInsutanceCategory {
    //完成保险选择操作
    void selectInsutance(List<InsuranceCategory> insuranceCategories);
}
