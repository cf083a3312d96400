/*
 * Serializable list of DatasBean items, each with a name, number, id, category, double retail
 * price and int stock count. selected is the only field with a setter.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class BoutiqueEntity implements Serializable {
    private List<BoutiqueEntity.DatasBean> datas;

    public List<BoutiqueEntity.DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private String fittingName;
        private String fittingNum;
        private String id;
        private String inventoryCategory;
        /**
         * retailPrice is a double, so decimal values may not be exact.
         */
        private double retailPrice;
        private int sotockCount;
        /**
         * selected starts false and is the one mutable field, so it can be toggled per row without
         * touching the other values.
         */
        private boolean selected;

        public String getFittingName() {
            return fittingName;
        }

        public String getFittingNum() {
            return fittingNum;
        }

        public String getId() {
            return id;
        }

        public String getInventoryCategory() {
            return inventoryCategory;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getSotockCount() {
            return sotockCount;
        }
    }
}
