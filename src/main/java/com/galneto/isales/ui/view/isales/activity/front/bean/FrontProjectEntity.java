/*
 * Serializable container whose nested PreCostEntity holds one pre-cost line: code, name, amount,
 * remarks and a selected flag. Code and name have only getters, while amount, remarks and
 * selection can be changed. Because both classes are Serializable, entries can be put into an
 * Intent or Bundle.
 */
package com.galneto.isales.ui.view.isales.activity.front.bean;

import java.io.Serializable;

public class FrontProjectEntity implements Serializable {

    public static class PreCostEntity implements Serializable {
        private double costAmount;
        private String preCostCode;
        private String preCostName;
        private String remarks;
        /**
         * Starts false until setSelected is called.
         */
        private boolean selected;

        public double getCostAmount() {
            return costAmount;
        }

        public void setCostAmount(double costAmount) {
            this.costAmount = costAmount;
        }

        public String getPreCostCode() {
            return preCostCode;
        }

        public String getPreCostName() {
            return preCostName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
