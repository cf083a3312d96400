/*
 * Holds one car brand (id, name, logo and series list) and orders brands by the upper-cased first
 * letter that StringUtils.getFirstLetters gives for the name, folding anything outside A–Z into
 * "#". compareTo relies on getFirstLetter, and getFirstChar applies the same rule but returns a
 * char.
 */
package com.galneto.isales.bean.common;

import com.galneto.isales.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 汽车品牌信息
 */

public class CarBrand implements Serializable,Comparable<CarBrand> {
    /****品牌id****/
    private String id;
    /****品牌名称****/
    private String name;
    /****品牌logo****/
    private String logo;
    /**
     * May stay null; ModelUtil.getFilterData1 turns a null list into an empty one.
     */
    private List<CarSeries> seriesList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CarSeries> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<CarSeries> seriesList) {
        this.seriesList = seriesList;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String getFirstLetter() {
        // substring(0, 1) needs getFirstLetters to return at least one character, or it throws.
        String sortString = StringUtils.getFirstLetters(name).toUpperCase().substring(0, 1);
        // 判断首字母是否是英文字母
        if (sortString.compareTo("A") >= 0 && sortString.compareTo("Z") <= 0) {
            // A one-letter string such as "B" lies between "A" and "Z" and is kept, while "3"
            // falls outside the range and becomes "#".
            return sortString;
        } else {
            return "#";
        }
    }
    /**
     * @Description:  char类型的首字母
     */
    public char getFirstChar() {
        String sortString = StringUtils.getFirstLetters(name).toUpperCase().substring(0, 1);
        if (sortString.compareTo("A") >= 0 && sortString.compareTo("Z") <= 0) {
            // Copies the single letter out of sortString, so the result equals the first char of
            // getFirstLetter.
            char [] res=new char[1];
            sortString.getChars(0,1,res,0);
            return res[0];
        } else {
            return '#';
        }

    }
    @Override
    public int compareTo(CarBrand another) {
        String l = this.getFirstLetter();
        String r = another.getFirstLetter();
        // '#' sorts before 'A', so "#" brands come first; brands sharing a letter compare as 0,
        // which leaves their relative order to the sort routine.
        return l.compareTo(r);
    }
}
