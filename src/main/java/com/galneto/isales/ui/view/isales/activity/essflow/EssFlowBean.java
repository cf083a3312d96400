/*
 * Holds one flow record as parsed from the fetch response. An empty createDate means no flow
 * exists.
 */
package com.galneto.isales.ui.view.isales.activity.essflow;

public class EssFlowBean {

  public String id;
  public String createDate;
  public String createByName;
  public String flowMessage;
  public String personApproveName;
  public String personPhoneNumber;
  public String personApproveTime;
  public String signUrl;
  public String contractUrl;
  public String errMessage;
}
