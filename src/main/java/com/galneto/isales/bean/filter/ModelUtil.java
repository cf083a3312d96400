/*
 * Builds filter option lists from the data returned by FilterDataUtil.getInstance(context),
 * turning brands, series, customer levels and sales consultants into FilterEntity and
 * FilterTwoEntity items. Each call creates a new list, and the car, level and adviser lists put a
 * "全部" entry first, followed by source items in source order.
 */
package com.galneto.isales.bean.filter;

import android.content.Context;

import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.FilterDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选数据工具类
 */

public class ModelUtil {
    public static List<SalesConsultant>getSale(Context  mContext){
        List<SalesConsultant>sales=new ArrayList<>();
        List<SalesConsultant>all= FilterDataUtil.getInstance(mContext).getSale();
        if(all!=null){
            for(int i=0;i<all.size();i++){
                SalesConsultant sale=all.get(i);
                // Drops only a consultant whose name equals "无销售顾问" exactly, and every name must
                // be non-null because equals is called on it.
                if(!sale.getName().equals("无销售顾问")){
                    sales.add(sale);
                }
            }
        }

        return sales;

    }

    public static List<SalesConsultant>getAllSale(Context  mContext){
        // Returns a new list holding the same consultant objects, so callers may add or remove
        // items without touching the source list.
        List<SalesConsultant>sales=new ArrayList<>();
        List<SalesConsultant>all= FilterDataUtil.getInstance(mContext).getSale();
        if(all!=null){
            for(int i=0;i<all.size();i++){
                SalesConsultant sale=all.get(i);
                sales.add(sale);
            }
        }

        return sales;

    }

    /**
     * 获取购车信息数据
     */
    public static List<FilterTwoEntity>getCarData(Context  mContext){
        // Unlike the two consultant getters, this one, getLevelData and getAdviserData call size()
        // on the source directly and need it to be non-null.
        List<FilterTwoEntity>data=new ArrayList<>();
        // The leading "全部" entry carries an empty series list.
        FilterTwoEntity alls=new FilterTwoEntity("全部",new ArrayList<>());
        data.add(alls);

        List<CarBrand>carDatas=FilterDataUtil.getInstance(mContext).getCar();
        for(int i=0;i<carDatas.size();i++){
            CarBrand carBrand=carDatas.get(i);
            FilterTwoEntity filterTwoEntity=new FilterTwoEntity(carBrand.getName(),getFilterData1(carBrand.getSeriesList()));
            data.add(filterTwoEntity);
        }
        return data;
    }

    /**
     * A null series list yields an empty list, and each series becomes FilterEntity(id, name) in
     * the same order.
     */
    public static List<FilterEntity>getFilterData1(List<CarSeries>series){
        List<FilterEntity> filterData1=new ArrayList<>();

        if(series!=null){
            for(int i=0;i<series.size();i++){
                CarSeries car=series.get(i);
                FilterEntity filterEntity=new FilterEntity(car.getId(),car.getName());
                filterData1.add(filterEntity);
            }
        }
        return filterData1;
    }

    /**
     * 获取客户等级数据
     */
    public static List<FilterEntity>getLevelData(Context  mContext){
        List<FilterEntity>data=new ArrayList<>();
        // Uses the id "LevelX" with 0 as its third argument, while real levels get
        // CustomerUtils.getLevelIcon(level_code) there.
        data.add(new FilterEntity("LevelX","全部",0));
        List<CustomerLevel>customerLevels=FilterDataUtil.getInstance(mContext).getCustomerLevel();
        for(int i=0;i<customerLevels.size();i++){
            CustomerLevel customerLevel=customerLevels.get(i);
           FilterEntity entity= new FilterEntity(customerLevel.getLevel_code(),customerLevel.getLevel_name(),CustomerUtils.getLevelIcon(customerLevel.getLevel_code()));
            data.add(entity);
        }
       return data;
    }

    /**
     * 获取销售顾问数据（不含最后一项）
     */
    public static List<FilterEntity>getAdviserData(Context  mContext){
        List<FilterEntity>data=new ArrayList<>();
        // The "全部" entry uses an empty-string id.
        data.add(new FilterEntity("","全部"));
        List<SalesConsultant>all= FilterDataUtil.getInstance(mContext).getSale();
        // Stops one short of the end: with 5 consultants indices 0 to 3 are added, giving 5
        // entries with "全部", and an empty source adds nothing.
        for(int i=0;i<all.size()-1;i++){
            SalesConsultant consultant=all.get(i);
            FilterEntity filterEntity=new FilterEntity(consultant.getId(),consultant.getName());
            data.add(filterEntity);
        }
        return data;

    }

}
