/*
 * Groups test-drive data types. The outer class holds a public list of TestDrive records, while
 * TestDriveCar, TestDriveLine and TestDriveResult are separate nested types with no link to that
 * list. All nested fields are read-only here, with no setters or constructors, so values start as
 * null.
 */
package com.galneto.isales.bean;

import java.util.List;

public class TestDriveEntity {
    /**
     * datas is public and has no getter, so callers read and replace it directly; it stays null
     * until assigned.
     */
    public List<TestDriveEntity.TestDrive> datas;

    /**
     * driveFrontImgUrl and driveBackImgUrl are independent strings, and nothing here requires one
     * to be set when the other is.
     */
    public static class TestDrive {
        private String driveBackImgUrl;
        private String driveFrontImgUrl;
        private String drivingLicense;
        private String licensePlate;
        private String modename;
        private String remark;
        private String testCarNum;
        private String testDriveResultName;
        private String testdrivePath;
        private String testdrivedate;

        public String getDriveBackImgUrl() {
            return driveBackImgUrl;
        }

        public String getDriveFrontImgUrl() {
            return driveFrontImgUrl;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getModename() {
            return modename;
        }

        public String getRemark() {
            return remark;
        }

        public String getTestCarNum() {
            return testCarNum;
        }

        public String getTestDriveResultName() {
            return testDriveResultName;
        }

        public String getTestdrivePath() {
            return testdrivePath;
        }

        public String getTestdrivedate() {
            return testdrivedate;
        }
    }

    /**
     * Being static, this type can be created without a TestDriveEntity instance. sno is a separate
     * field from licensePlate and modeId.
     */
    public static class TestDriveCar {
        private String brandId;
        private String licensePlate;
        private String modeId;
        private String modeName;
        private String seriesId;
        private String sno;

        public String getBrandId() {
            return brandId;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getModeId() {
            return modeId;
        }

        public String getModeName() {
            return modeName;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSno() {
            return sno;
        }
    }

    /**
     * TestDriveLine and TestDriveResult have the same id-and-name shape but are different types,
     * so one cannot be passed where the other is expected.
     */
    public static class TestDriveLine {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TestDriveResult {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
