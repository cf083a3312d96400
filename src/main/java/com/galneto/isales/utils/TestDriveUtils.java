/*
 * Turns test-drive cars, lines and results into MapEntity pairs of an id and a display string,
 * keeping the input order. Lines and results keep their own ids. Cars get their list index as id,
 * so a car id only points to the right car within the same list it came from.
 */
package com.galneto.isales.utils;

import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.TestDriveEntity;

import java.util.ArrayList;
import java.util.List;

public class TestDriveUtils {
    /**
     * 体验车列表，以下标作为id
     */
    public static List<MapEntity> handleCarListData(List<TestDriveEntity.TestDriveCar> testDriveCarList) {
        List<MapEntity> mapEntityList = new ArrayList<>();
        for (int i = 0; i < testDriveCarList.size(); i++) {
            // The index is the id, so the third car gets id 2 with its sno as text.
            MapEntity mapEntity = new MapEntity(i, testDriveCarList.get(i).getSno());
            mapEntityList.add(mapEntity);
        }
        return mapEntityList;
    }
    /**
     * 体验线路数据转为MapEntity列表
     */
    public static List<MapEntity> handleLineData(List<TestDriveEntity.TestDriveLine> testDriveLineList) {
        List<MapEntity> mapEntityList = new ArrayList<>();
        for (TestDriveEntity.TestDriveLine line : testDriveLineList) {
            MapEntity mapEntity = new MapEntity(line.getId(), line.getName());
            mapEntityList.add(mapEntity);
        }
        return mapEntityList;
    }

    /**
     * 体验结果数据转为MapEntity列表
     */
    public static List<MapEntity> handleResultData(List<TestDriveEntity.TestDriveResult> testDriveResultList) {
        List<MapEntity> mapEntityList = new ArrayList<>();
        for (TestDriveEntity.TestDriveResult result : testDriveResultList) {
            MapEntity mapEntity = new MapEntity(result.getId(), result.getName());
            mapEntityList.add(mapEntity);
        }
        return mapEntityList;
    }

}
