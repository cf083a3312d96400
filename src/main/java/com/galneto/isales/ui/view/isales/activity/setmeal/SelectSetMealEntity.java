/*
 * Models the server's JSON response for Gson: a datas list of entries, each with an id, name,
 * number and discounted amount. Both classes are Serializable so that checked entries can travel
 * in the result Bundle.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import java.io.Serializable;
import java.util.List;

public class SelectSetMealEntity implements Serializable{

    private List<SelectSetMeal> datas;

    public List<SelectSetMeal> getDatas() {
        return datas;
    }

    public static class SelectSetMeal implements Serializable {
        private String id;
        private String name;
        private String number;
        private double discountAfterAmount;
        /**
         * Client-side tick state, false for each new entry unless the JSON sets it. It is written
         * by the adapter's checkbox listener and by calculationData.
         */
        private boolean isSelected = false;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public double getDiscountAfterAmount() {
            return discountAfterAmount;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
