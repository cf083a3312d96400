/*
 * Holds fixed pick lists for job positions and identification document types. It also gives a
 * reverse lookup from a document type id to its label, and splits a comma-joined image path string
 * into a list.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;

import com.galneto.isales.bean.MapEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    public static List<MapEntity> getPositionData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity(1, "总经理"));
        list.add(new MapEntity(2, "销售经理"));
        list.add(new MapEntity(3, "售后经理"));
        list.add(new MapEntity(4, "市场经理"));
        list.add(new MapEntity(5, "销售顾问"));
        list.add(new MapEntity(6, "市场专员"));
        list.add(new MapEntity(7, "服务顾问"));
        list.add(new MapEntity(8, "其他"));
        return list;
    }
    public static List<MapEntity> getDocumentType() {
        List<MapEntity> list = new ArrayList<>();
        // Document ids start at 0, unlike the position list, whose ids start at 1.
        list.add(new MapEntity(0, "身份证"));
        list.add(new MapEntity(1, "军官证"));
        list.add(new MapEntity(2, "护照"));
        list.add(new MapEntity(3, "营业执照"));
        list.add(new MapEntity(4, "其他"));
        return list;
    }

    /**
     * The loop scans every entry without breaking, so with duplicate ids the last match wins, and
     * an unknown id returns an empty string. For example, 2 returns 护照.
     */
    public static String getDocumentType(int value){
        List<MapEntity> types=getDocumentType();
        String type="";
        for(int i=0;i<types.size();i++){
            if(value==types.get(i).getId()){
                type=types.get(i).getValue();
            }
        }

        return type;
    }

    public static ArrayList<String> getImages(String path){
        if(TextUtils.isEmpty(path)){
            return new ArrayList<>();
        }else{
            ArrayList<String> list=new ArrayList<>();
            // split drops trailing empty strings, so "a.jpg,b.jpg," yields two entries. An empty
            // or null path returns an empty list before any splitting.
            String[] images=path.split(",");
            for (String str:images){
                list.add(str);
            }
            return list;
        }
    }
}
