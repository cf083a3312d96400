/*
 * Wraps a list of FollowUpGroupEntity rows together with grand totals. The totals are stored
 * fields, not sums recomputed from the list, so they reflect whatever was last set, even if the
 * rows later change.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FollowUpGroupTotalEntity implements Serializable{

	/**
	 * Null until set. The setter stores the given list reference, so later edits to that list show
	 * through the getter.
	 */
	private List<FollowUpGroupEntity> lstTaskStatSalePojo;
	/**
	 * This total is separate from each row's own allDoneCount and is never updated when rows are
	 * added or changed.
	 */
	private int allDoneCount;
	private int allFluxToICCount;
	private int allNotFluxToICCount;
	private int allToDoCount;

	public List<FollowUpGroupEntity> getLstTaskStatSalePojo() {
		return lstTaskStatSalePojo;
	}
	public void setLstTaskStatSalePojo(
			List<FollowUpGroupEntity> lstTaskStatSalePojo) {
		this.lstTaskStatSalePojo = lstTaskStatSalePojo;
	}
	public int getAllDoneCount() {
		return allDoneCount;
	}
	public void setAllDoneCount(int allDoneCount) {
		this.allDoneCount = allDoneCount;
	}
	public int getAllFluxToICCount() {
		return allFluxToICCount;
	}
	public void setAllFluxToICCount(int allFluxToICCount) {
		this.allFluxToICCount = allFluxToICCount;
	}
	public int getAllNotFluxToICCount() {
		return allNotFluxToICCount;
	}
	public void setAllNotFluxToICCount(int allNotFluxToICCount) {
		this.allNotFluxToICCount = allNotFluxToICCount;
	}
	public int getAllToDoCount() {
		return allToDoCount;
	}
	public void setAllToDoCount(int allToDoCount) {
		this.allToDoCount = allToDoCount;
	}
	
}
