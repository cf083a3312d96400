/*
 * Records one needs assessment for an intention customer: the targeted brand, series and model, a
 * follow-up note, a remark, and several int-coded answers such as budget, purchase type and
 * purchase way. All fields are public with matching getters and setters that store and return
 * values unchanged. The class implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class DemandEvaluationEntity implements Serializable {
    public String brandId;                    //品牌的Id
    /**
     * carBuyingDate, decisionMaker, purchaseType, purchaseWay and purposeType are int codes. The
     * class gives no meaning to the numbers and checks no range, and each defaults to 0, so 0
     * cannot be told apart from a missing answer.
     */
    public int carBuyingDate;                     //购车时间
    public int decisionMaker;                     //决策人
    public String followInformation;          //跟进信息
    public String id;                         //自身的Id
    /**
     * This field shares its name with fields in CustomerEntity and DeliverEntity, but nothing here
     * checks that the id refers to an existing record.
     */
    public String intentionCustomerId;        //客户Id
    public String modelId;                    //车型Id
    public String modelName;                  //车型名称
    /**
     * A plain int with no unit or range check; any value the caller sets, including a negative
     * one, is kept.
     */
    public int purchaseBudget;                //购车预算
    public int purchaseType;                      //购车类型
    public int purchaseWay;                      //购车方式
    public int purposeType;                    //购车用途
    public String remark;                             //额外备注
    public String seriesId;                   //系列Id

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getCarBuyingDate() {
        return carBuyingDate;
    }

    public void setCarBuyingDate(int carBuyingDate) {
        this.carBuyingDate = carBuyingDate;
    }

    public int getDecisionMaker() {
        return decisionMaker;
    }

    public void setDecisionMaker(int decisionMaker) {
        this.decisionMaker = decisionMaker;
    }

    public String getFollowInformation() {
        return followInformation;
    }

    public void setFollowInformation(String followInformation) {
        this.followInformation = followInformation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getPurchaseBudget() {
        return purchaseBudget;
    }

    public void setPurchaseBudget(int purchaseBudget) {
        this.purchaseBudget = purchaseBudget;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public int getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(int purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public int getPurposeType() {
        return purposeType;
    }

    public void setPurposeType(int purposeType) {
        this.purposeType = purposeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

}
