/*
 * A pair of strings, name and value, set together by the only constructor.
 */
package com.galneto.isales.bean;

public class TableEntity {

    public TableEntity(String name, String value){
        this.name = name;
        this.value = value;
    }


    public String name;
    public String value;


}
