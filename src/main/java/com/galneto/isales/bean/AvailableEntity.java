/*
 * The outer class has no fields and serves only as a namespace for Model and Series. A Series
 * carries its own count alongside a list of Model, and each Model has a count too.
 */
package com.galneto.isales.bean;

import java.util.List;

public class AvailableEntity {

    public static class Model {
        private int count;
        private String modelId;
        private String modelName;

        public int getCount() {
            return count;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }
    }

    public static class Series {
        private List<Model> carModels;
        /**
         * count is a stored value, not computed from carModels, so it need not equal the sum of
         * the model counts.
         */
        private int count;
        private String seriesId;
        private String seriesName;

        public List<Model> getCarModels() {
            return carModels;
        }

        public int getCount() {
            return count;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }
}
