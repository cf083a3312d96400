/*
 * Holds a day string with an int id and an isKey flag, set through the constructors or setters
 * without any checks.
 */
package com.galneto.isales.bean;

public class DateEntity {

	private int id;
	private boolean isKey=false;
	private String day;

	public DateEntity() {
	}

	public DateEntity(int id, String day) {
		this.id = id;
		this.day = day;
	}
	
	/**
	 * id stays 0 here, so all entities built this way share that id.
	 */
	public DateEntity(String day, boolean isKey){
		this.day = day;
		this.isKey=isKey;
	}
	
	public DateEntity(int id, String day, boolean isKey){
		this.id = id;
		this.day = day;
		this.isKey=isKey;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public boolean isKey() {
		return isKey;
	}

	public void setKey(boolean isKey) {
		this.isKey = isKey;
	}
}
