/*
 * Builds a fixed list of four numbered insurance-attribution options, and maps an id back to its
 * label by scanning a freshly built copy of that list.
 */
package com.galneto.isales.utils.agency;

import com.galneto.isales.bean.MapEntity;

import java.util.ArrayList;
import java.util.List;

public class InsuranceUtils {

    //保险归属
    public static List<MapEntity> getInsuranceCondition(){
        List<MapEntity> insuranceConditions = new ArrayList<>();
        insuranceConditions.add(new MapEntity(1, "本店客户续保"));
        insuranceConditions.add(new MapEntity(2, "本店客户新保"));
        insuranceConditions.add(new MapEntity(3, "他店客户新保"));
        insuranceConditions.add(new MapEntity(4, "他店客户续保"));
        return insuranceConditions;
    }

    public static String getInsuranceConditionText(int id){
        for (MapEntity mapEntity:getInsuranceCondition()){
            if(id==mapEntity.getId()){
                return mapEntity.getValue();
            }
        }
        // Ids outside 1 to 4, such as 0 or 5, give an empty string rather than null.
        return "";
    }
}
