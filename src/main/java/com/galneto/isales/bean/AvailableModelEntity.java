/*
 * Serializable, read-only wrapper around a list of DatasBean rows. Each row has string fields for
 * brand, series, model, colors, certificate and several dates, plus a double price and an int
 * status.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class AvailableModelEntity implements Serializable {
    /**
     * Null on a new instance and returned without copying.
     */
    private List<AvailableModelEntity.DatasBean> datas;

    public List<AvailableModelEntity.DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private String brand;
        private String carColor;
        private String carNumber;
        private String certificate;
        /**
         * expectDate, factoryShipDate and makedate are plain strings; no date parsing or ordering
         * happens here.
         */
        private String expectDate;
        private String factoryShipDate;
        private String interiorColor;
        private String makedate;
        private String modelName;
        /**
         * price is a double, so decimal prices may not be exact. status is an int code that this
         * class does not explain.
         */
        private double price;
        private String seriesName;
        private int status;

        public String getBrand() {
            return brand;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public String getFactoryShipDate() {
            return factoryShipDate;
        }

        public String getInteriorColor() {
            return interiorColor;
        }

        public String getMakedate() {
            return makedate;
        }

        public String getModelName() {
            return modelName;
        }

        public double getPrice() {
            return price;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public int getStatus() {
            return status;
        }
    }
}
