/*
 * Two lists of TypeBean name and value pairs, acountType and collectType, each null until filled
 * and read-only here.
 */
package com.galneto.isales.bean.statement;

import java.util.List;

public class FinancialTwoEntity {
    private List<FinancialTwoEntity.TypeBean> acountType;
    private List<FinancialTwoEntity.TypeBean> collectType;

    public List<FinancialTwoEntity.TypeBean> getAcountType() {
        return acountType;
    }

    public List<FinancialTwoEntity.TypeBean> getCollectType() {
        return collectType;
    }

    /**
     * One columnName with its double columnValue, which is 0.0 when unset.
     */
    public static class TypeBean {
        private String columnName;
        private double columnValue;

        public String getColumnName() {
            return columnName;
        }

        public double getColumnValue() {
            return columnValue;
        }
    }
}
