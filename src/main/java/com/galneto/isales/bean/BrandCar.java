/*
 * Public-field structure with no accessors: data lists Brand entries, and each Brand has a name,
 * an image string and a list of Series id/name pairs.
 */
package com.galneto.isales.bean;

import java.util.List;

public class BrandCar {
    public List<Brand> data;

    public static class Series {
        public String seriesId;
        public String seriesName;
    }

    public static class Brand {
        public String brandName;
        public String image;
        public List<Series> lstSeriesReportPojo;
    }
}
