/*
 * The outer class holds no fields of its own; only the nested DatasBean carries data.
 */
package com.galneto.isales.bean.mission;

public class TodayStoreListEntity {

    /**
     * Read-only row with accessdate and accesstime kept as two separate strings, the ints count
     * and fluxType, which are 0 when unset, and the creatername and salesname strings.
     */
    public static class DatasBean {
        private String accessdate;
        private String accesstime;
        private int count;
        private String creatername;
        private int fluxType;
        private String salesname;

        public String getAccessdate() {
            return accessdate;
        }

        public String getAccesstime() {
            return accesstime;
        }

        public int getCount() {
            return count;
        }

        public String getCreatername() {
            return creatername;
        }

        public int getFluxType() {
            return fluxType;
        }

        public String getSalesname() {
            return salesname;
        }
    }
}
