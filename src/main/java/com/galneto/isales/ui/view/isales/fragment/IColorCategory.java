/*
 * Callback through which a finished color pick delivers the chosen CarColorEntity.
 */
package com.galneto.isales.ui.view.isales.fragment;

import com.galneto.isales.bean.CarColorEntity;

public interface IColorCategory {
    //完成选色操作
    void selectColor(CarColorEntity colorEntity);
}
