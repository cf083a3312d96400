/*
 * Holds task counters for one salesperson, identified by salesId and salesName, through getters
 * and setters that store values unchanged. No count is derived from another: finishCount,
 * notFinishCount and allDoneCount are each set on their own. A caller that needs them to agree
 * must set them together. All counts start at 0 and both strings start at null.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class FollowUpGroupEntity implements Serializable {

	/**
	 * fluxToICCount and notFluxToICCount are independent counters, and neither setter touches the
	 * other.
	 */
	private int fluxToICCount;
	private int notFinishCount;
	private String salesId;
	private String salesName;
	private int notFluxToICCount;
	/**
	 * notFinishODCount and notFinishTDCount are stored beside notFinishCount but are never added
	 * into it here.
	 */
	private int notFinishODCount;
	private int notFinishTDCount;
	private int finishCount;
	private int allDoneCount;

	public int getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public int getFluxToICCount() {
		return fluxToICCount;
	}

	public void setFluxToICCount(int fluxToICCount) {
		this.fluxToICCount = fluxToICCount;
	}

	public int getNotFinishCount() {
		return notFinishCount;
	}

	public void setNotFinishCount(int notFinishCount) {
		this.notFinishCount = notFinishCount;
	}

	public int getNotFinishODCount() {
		return notFinishODCount;
	}

	public void setNotFinishODCount(int notFinishODCount) {
		this.notFinishODCount = notFinishODCount;
	}

	public int getNotFinishTDCount() {
		return notFinishTDCount;
	}

	public void setNotFinishTDCount(int notFinishTDCount) {
		this.notFinishTDCount = notFinishTDCount;
	}

	public int getNotFluxToICCount() {
		return notFluxToICCount;
	}

	public void setNotFluxToICCount(int notFluxToICCount) {
		this.notFluxToICCount = notFluxToICCount;
	}

	public String getSalesId() {
		return salesId;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public int getAllDoneCount() {
		return allDoneCount;
	}

	public void setAllDoneCount(int allDoneCount) {
		this.allDoneCount = allDoneCount;
	}

}
