/*
 * Holds one visit record as a Serializable bean, mixing public fields with private ones, and gives
 * accessors that read and write each field directly. Most snake_case fields can be reached through
 * two accessor pairs, a camelCase one and an underscore one, and both pairs touch the same field.
 * A value set through either pair is therefore seen through the other and through the public field
 * itself. Nothing is validated, converted or derived: times stay as Strings and the int codes
 * accept any value.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

/**
 * 回访实体类
 */
public class VisitEntity implements Serializable{
	/**
	 * These fields are public, so code can bypass the accessors. The private fields below, from
	 * amount to visitImgs, can be reached only through their getters and setters.
	 */
	public String id;
	public String executor_ids;
	public String executor_names;
	public String salesid;
	public String customerId;
	public String customerName;
	public String createDate;
	public String plan_time;
	public String visit_pattern_id;
	public String visit_pattern_name;
	public int visit_type;
	public String customer_suggestion;
	public int is_processed;
	public String exec_time;
	public int visit_result;
	private double amount;
	private String color;
	private String toGiveCarDate;
	private String visitImgs;
	/**
	 * Starts at 0 until set. Only the int itself is stored, with no range check.
	 */
	public int visitMode;//回访方式

	public int getVisitMode() {
		return visitMode;
	}

	public void setVisitMode(int visitMode) {
		this.visitMode = visitMode;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Works on the same field as getExecutor_ids and setExecutor_ids further down. Both pairs act
	 * as aliases, so renaming or retyping the field means updating both pairs.
	 */
	public String getExecutorIds() {
		return executor_ids;
	}

	public void setExecutorIds(String executor_ids) {
		this.executor_ids = executor_ids;
	}

	public String getExecutorNames() {
		return executor_names;
	}

	public void setExecutorNames(String executor_names) {
		this.executor_names = executor_names;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPlanTime() {
		return plan_time;
	}

	public void setPlanTime(String plan_time) {
		this.plan_time = plan_time;
	}

	public String getSalesid() {
		return salesid;
	}

	public void setSalesid(String salesid) {
		this.salesid = salesid;
	}

	/**
	 * Despite the shorter name, getSuggestion and setSuggestion work on customer_suggestion, the
	 * same field as getCustomer_suggestion and setCustomer_suggestion.
	 */
	public String getSuggestion() {
		return customer_suggestion;
	}

	public void setSuggestion(String customer_suggestion) {
		this.customer_suggestion = customer_suggestion;
	}

	public String getVisitPatternId() {
		return visit_pattern_id;
	}

	public void setVisitPatternId(String visit_pattern_id) {
		this.visit_pattern_id = visit_pattern_id;
	}

	public String getVisitPatternName() {
		return visit_pattern_name;
	}

	public void setVisitPatternName(String visit_pattern_name) {
		this.visit_pattern_name = visit_pattern_name;
	}

	public int getVisitResult() {
		return visit_result;
	}

	public void setVisitResult(int visit_result) {
		this.visit_result = visit_result;
	}

	public int getVisitType() {
		return visit_type;
	}

	public void setVisitType(int visit_type) {
		this.visit_type = visit_type;
	}

	/**
	 * getIsProcessed and getIs_processed both read is_processed. It is an int starting at 0, and
	 * any value is accepted.
	 */
	public int getIsProcessed() {
		return is_processed;
	}

	public void setIsProcessed(int is_processed) {
		this.is_processed = is_processed;
	}

	public String getExecutor_ids() {
		return executor_ids;
	}

	public void setExecutor_ids(String executor_ids) {
		this.executor_ids = executor_ids;
	}

	public String getExecutor_names() {
		return executor_names;
	}

	public void setExecutor_names(String executor_names) {
		this.executor_names = executor_names;
	}

	public String getPlan_time() {
		return plan_time;
	}

	public void setPlan_time(String plan_time) {
		this.plan_time = plan_time;
	}

	public String getCustomer_suggestion() {
		return customer_suggestion;
	}

	public void setCustomer_suggestion(String customer_suggestion) {
		this.customer_suggestion = customer_suggestion;
	}

	public String getVisit_pattern_id() {
		return visit_pattern_id;
	}

	public void setVisit_pattern_id(String visit_pattern_id) {
		this.visit_pattern_id = visit_pattern_id;
	}

	public String getVisit_pattern_name() {
		return visit_pattern_name;
	}

	public void setVisit_pattern_name(String visit_pattern_name) {
		this.visit_pattern_name = visit_pattern_name;
	}

	public int getVisit_result() {
		return visit_result;
	}

	public void setVisit_result(int visit_result) {
		this.visit_result = visit_result;
	}

	public int getVisit_type() {
		return visit_type;
	}

	public void setVisit_type(int visit_type) {
		this.visit_type = visit_type;
	}

	public int getIs_processed() {
		return is_processed;
	}

	public void setIs_processed(int is_processed) {
		this.is_processed = is_processed;
	}

	/**
	 * exec_time has only the underscore accessor pair, unlike the other snake_case fields, so code
	 * using the camelCase style has no getter for it.
	 */
	public String getExec_time() {
		return exec_time;
	}

	public void setExec_time(String exec_time) {
		this.exec_time = exec_time;
	}

	public String getToGiveCarDate() {
		return toGiveCarDate;
	}

	public void setToGiveCarDate(String toGiveCarDate) {
		this.toGiveCarDate = toGiveCarDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getVisitImgs() {
		return visitImgs;
	}

	/**
	 * Stores the String as given. Its content is not split or checked here.
	 */
	public void setVisitImgs(String visitImgs) {
		this.visitImgs = visitImgs;
	}
}
