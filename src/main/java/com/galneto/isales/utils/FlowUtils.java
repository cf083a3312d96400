/*
 * Holds the fixed code-to-label tables for customer traffic records: traffic type, process state,
 * information channel, party size and traffic state. Each table appears in two places, as a
 * MapEntity list and as a switch or lookup that turns one stored code back into its label, so both
 * must change together when a code is added. Process states use one shared numbering: 0 to 5 are
 * store-visit states and 6 to 10 are phone-call states. The narrower lists pick subsets of those
 * codes.
 */
package com.galneto.isales.utils;

import com.galneto.isales.bean.MapEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowUtils {

    /**
     * Codes 0, 1 and 2 match the ones getFlowType(int) decodes.
     */
    public static List<MapEntity> getFlowType(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(0,"到店"));
        maps.add(new MapEntity(1,"来电"));
        maps.add(new MapEntity(2,"活动"));
        return maps;
    }

    /**
     * Returns the same three entries as getFlowType(). Each call builds a new list, so a caller
     * may modify its copy.
     */
    public static List<MapEntity> getFlowTypeTow(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(0,"到店"));
        maps.add(new MapEntity(1,"来电"));
        maps.add(new MapEntity(2,"活动"));
        return maps;
    }

    /**
     * Unknown codes, including negative ones, give an empty string.
     */
    public static String getFlowType(int type){
        String state = "";
        switch (type){
            case 0:
                state = "到店";
                break;
            case 1:
                state = "来电";
                break;
            case 2:
                state = "活动";
                break;
        }
        return state;
    }

    /**
     * Decodes every process-state code 0 to 10, from both the store list and the call list. Any
     * other code gives an empty string.
     */
    public static String getState(int type){
        String state = "";
        switch (type){
            case 0:
                state = "首次进入";
                break;
            case 1:
                state = "再回展厅";
                break;
            case 2:
                state = "来电潜客首次到店";
                break;
            case 3:
                state = "维修服务到店";
                break;
            case 4:
                state = "订单后到店";
                break;
            case 5:
                state = "非购车客户到店";
                break;
            case 6:
                state = "首次来电";
                break;
            case 7:
                state = "再次来电";
                break;
            case 8:
                state = "非购车客户来电";
                break;
            case 9:
                state = "维修服务来电";
                break;
            case 10:
                state = "订单后来电";
                break;
        }
        return state;
    }

    /**
     * 到店客流，流程状态list
     * @return
     */
    public static List<MapEntity> getStoreState(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(0,"首次进入"));
        maps.add(new MapEntity(1,"再回展厅"));
        maps.add(new MapEntity(2,"来电潜客首次到店"));
        maps.add(new MapEntity(3,"维修服务到店"));
        maps.add(new MapEntity(4,"订单后到店"));
        maps.add(new MapEntity(5,"非购车客户到店"));
        return maps;
    }

    /**
     * Codes 3 to 5. Together with the codes 0 to 2 from getStoreStateCustomer, it covers each
     * entry of getStoreState exactly once.
     */
    public static List<MapEntity> getStoreStateInvalid(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(3,"维修服务到店"));
        maps.add(new MapEntity(4,"订单后到店"));
        maps.add(new MapEntity(5,"非购车客户到店"));
        return maps;
    }

    public static List<MapEntity> getStoreStateCustomer(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(0,"首次进入"));
        maps.add(new MapEntity(1,"再回展厅"));
        maps.add(new MapEntity(2,"来电潜客首次到店"));
        return maps;
    }


    /**
     * 来电客流，流程状态list
     * @return
     */
    public static List<MapEntity> getPurpose(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(6,"首次来电"));
        maps.add(new MapEntity(7,"再次来电"));
        maps.add(new MapEntity(8,"非购车客户来电"));
        maps.add(new MapEntity(9,"维修服务来电"));
        maps.add(new MapEntity(10,"订单后来电"));
        return maps;
    }

    /**
     * Codes 8 to 10. Together with codes 6 and 7 from getPurposeCustomer, it covers each entry of
     * getPurpose exactly once.
     */
    public static List<MapEntity> getPurposeInvalid(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(8,"非购车客户来电"));
        maps.add(new MapEntity(9,"维修服务来电"));
        maps.add(new MapEntity(10,"订单后来电"));
        return maps;
    }

    public static List<MapEntity> getPurposeCustomer(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(6,"首次来电"));
        maps.add(new MapEntity(7,"再次来电"));
        return maps;
    }

    /**
     * 信息渠道
     * @return
     */
    public static List<MapEntity> getInformationChannel(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity("HLW","互联网"));
        maps.add(new MapEntity("BYKH","保有客户"));
        maps.add(new MapEntity("ZS","展示/活动"));
        maps.add(new MapEntity("PMMT","平面媒体"));
        maps.add(new MapEntity("PYJS","朋友介绍"));
        maps.add(new MapEntity("DT","电台"));
        maps.add(new MapEntity("DS","电视"));
        maps.add(new MapEntity("ZY","直邮"));
        maps.add(new MapEntity("LG","路过"));
        maps.add(new MapEntity("WZ","未知"));
        return maps;
    }

    /**
     * Searches a freshly built list, the first matching key wins, and an unknown code gives an
     * empty string. type must not be null, because equals is called on it.
     */
    public static String getInformationChannel(String type){
        String value = "";
        for (MapEntity entity:getInformationChannel()){
            if (type.equals(entity.getKey())){
                value = entity.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * Codes 0 to 4 stand for code + 1 people, and code 5 means more than five. Any other code
     * gives an empty string.
     */
    public static String getStoreNumber(int type){
        String state = "";
        switch (type){
            case 0:
                state = "1人";
                break;
            case 1:
                state = "2人";
                break;
            case 2:
                state = "3人";
                break;
            case 3:
                state = "4人";
                break;
            case 4:
                state = "5人";
                break;
            case 5:
               state = "5人以上";
               break;
        }
        return state;
    }

    public static List<MapEntity> getStoreNumber(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(0,"1人"));
        maps.add(new MapEntity(1,"2人"));
        maps.add(new MapEntity(2,"3人"));
        maps.add(new MapEntity(3,"4人"));
        maps.add(new MapEntity(4,"5人"));
        maps.add(new MapEntity(5,"5人以上"));
        return maps;
    }

    /**
     * Uses -1 for the undecided state, so codes are not list positions: index 0 of this list holds
     * code -1.
     */
    public static List<MapEntity> getFlowState(){
        List<MapEntity> maps = new ArrayList<>();
        maps.add(new MapEntity(-1,"待确定"));
        maps.add(new MapEntity(0,"无效"));
        maps.add(new MapEntity(1,"潜客"));
        return maps;
    }

    /**
     * Decodes -1, 0 and 1 exactly as getFlowState() lists them. Anything else gives an empty
     * string.
     */
    public static String getFlowState(int type){
        String state = "";
        switch (type){
            case -1:
                state = "待确定";
                break;
            case 0:
                state = "无效";
                break;
            case 1:
                state = "潜客";
                break;
        }
        return state;
    }
}
