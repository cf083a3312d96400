/*
 * Holds one insurance or fee line tied to an order: its provider, its type code, its amounts and
 * whether it is selected. All state is private and reached through getters and setters that store
 * values unchanged. There is no validation of type codes or amounts and no arithmetic between
 * them. A new instance starts selected, with every amount at 0 and every string null.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class InsuranceAgencyEntity implements Serializable{
	/**
	 * id
	 */
	private String id;
	/**
	 * orderId 订单id
	 */
	private String orderId;
	/**
	 * InsuranceCompId保险公司id
	 */
	private String insuranceCompId;
	/**
	 * InsuranceCompName保险公司名称
	 */
	private String insuranceCompName;
	/**
	 * InsuranceName 保险名称
	 */
	private String insuranceName;
	/**
	 * policyAmount 保险金额
	 */
	private double policyAmount;
	/**
	 * remark 保险备注
	 */
	private String remark;
	/**
	 * insuranceType
	 * 	1、商业车险 2、交强 3、车船税 4、固定级别 5、固定保费6、保额/级别 7、无赔款优待系数8、新车费用 9、上牌杂费 10、服务费用 11、其他
	 * 13、挂靠费用 14代收代办费用 15临牌费用 16三者险 17车损险
	 */
	private int insuranceType;
	/**
	 * 保险折扣
	 */
	private double discountAmount;
	/**
	 * insuranceEnd 保险截止日期
	 */
	private String insuranceEnd;
	/**
	 * CommercialInsurance 商业保险
	 */
	private String commercialInsurance;
	/**
	 * CreateTime 创建时间
	 */
	private String createTime;
	/**
	 * creator 创建者
	 */
	private String creator;
	/**
	 * 实收金额
	 */
	private double paidAmount;
	/**
	 * 应收金额
	 */
	private double receivableAmount =0.00;
	/**
	 * This field is separate from policyAmount, paidAmount and receivableAmount, and no setter
	 * copies a value between them.
	 */
	private double thirdPartyLiabilityAmount;//三者险金额 16
	/**
	 * 选中状态
	 */
	private boolean isSelected = true;
	
	public double getThirdPartyLiabilityAmount() {
		return thirdPartyLiabilityAmount;
	}

	public void setThirdPartyLiabilityAmount(double thirdPartyLiabilityAmount) {
		this.thirdPartyLiabilityAmount = thirdPartyLiabilityAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	

	/**
	 * insuranceEnd, like createTime, is a raw string, and no date parsing or comparison happens
	 * here.
	 */
	public String getInsuranceEnd() {
		return insuranceEnd;
	}

	public void setInsuranceEnd(String insuranceEnd) {
		this.insuranceEnd = insuranceEnd;
	}

	/**
	 * Returns the raw code. Nothing here maps it to a name or rejects a code outside the listed
	 * ones, so a value such as 99 is stored and returned unchanged.
	 */
	public int getInsuranceType() {
		return insuranceType;
	}

	public void setInsuranceType(int insuranceType) {
		this.insuranceType = insuranceType;
	}

	public double getPaidAmount() {
		return paidAmount;
	}

	/**
	 * paidAmount and receivableAmount are stored independently. No balance is derived from them,
	 * and a paid amount larger than the receivable is accepted.
	 */
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * isSelected starts true, so an entity never passed to setSelected counts as selected.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Bean-style pair: isSelected() and setSelected(boolean) read and write the field named
	 * isSelected.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getInsuranceCompId() {
		return insuranceCompId;
	}

	public void setInsuranceCompId(String insuranceCompId) {
		this.insuranceCompId = insuranceCompId;
	}

	public String getInsuranceCompName() {
		return insuranceCompName;
	}

	public void setInsuranceCompName(String insuranceCompName) {
		this.insuranceCompName = insuranceCompName;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	/**
	 * The discount is stored as given and is not subtracted from policyAmount or receivableAmount
	 * here.
	 */
	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getCommercialInsurance() {
		return commercialInsurance;
	}

	public void setCommercialInsurance(String commercialInsurance) {
		this.commercialInsurance = commercialInsurance;
	}

	public double getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(double receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Amounts are doubles, so they hold binary approximations. For example, 0.1 + 0.2 evaluates to
	 * 0.30000000000000004, not 0.3.
	 */
	public double getPolicyAmount() {
		return policyAmount;
	}

	public void setPolicyAmount(double policyAmount) {
		this.policyAmount = policyAmount;
	}

	
}
