/*
 * Holds seventeen independent yes/no flags, one per insurance or fee item, and all are false on a
 * new instance. Each flag is a public field with a matching isX()/setX() pair that only reads or
 * writes it. Setting one flag never changes another, and nothing limits how many may be true at
 * once.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

/**
 * 保险类型
 * 
 */
public class IlnsuranceEntity implements Serializable {
	/**交强险   */
	public boolean isCBSI;
	/**商业车险   */
	public boolean isSI;
	/**车船税   */
	public boolean isTTAX;
	/**固定级别   */
	public boolean isFCRATI;
	/**固定保费   */
	public boolean isBOGI;
	/**保险额度  */
	public boolean isSLOI;
	/**无赔款优待   */
	public boolean isNDSI;
	/**新车负担费用   */
	public boolean isNLI;
	/**车牌号费用   */
	public boolean isLFEES;
	/**服务费用   */
	public boolean isCFEE;
	/**其他费用   */
	public boolean isLOTHER;
	/**挂靠费用   */
	public boolean isPTAX;
	/**代收代办费用   */
	public boolean isCPLI;
	/**三者险   */
	public boolean isTPLI;
	/**车损险*/
	public boolean isVDI;
	/** 其他1  */
	public boolean isOTHER;
	/**其他2  */
	public boolean isNOTHER;

	/**
	 * The field and the method share the name isTPLI. Java keeps fields and methods in separate
	 * namespaces, so isTPLI() returns the field of the same name. Every flag below follows this
	 * pattern.
	 */
	public boolean isTPLI() {
		return isTPLI;
	}
	/**
	 * The setter drops the "is" prefix: setTPLI(true) writes the field isTPLI. As a result, the
	 * accessor pair names the property TPLI, not isTPLI.
	 */
	public void setTPLI(boolean tpli) {
		this.isTPLI = tpli;
	}
	public boolean isVDI() {
		return isVDI;
	}
	public void setVDI(boolean vdi) {
		this.isVDI = vdi;
	}
	public boolean isFCRATI() {
		return isFCRATI;
	}
	public void setFCRATI(boolean fcrati) {
		this.isFCRATI = fcrati;
	}
	public boolean isBOGI() {
		return isBOGI;
	}
	public void setBOGI(boolean bogi) {
		this.isBOGI = bogi;
	}
	public boolean isSLOI() {
		return isSLOI;
	}
	public void setSLOI(boolean sloi) {
		this.isSLOI = sloi;
	}
	public boolean isNDSI() {
		return isNDSI;
	}
	public void setNDSI(boolean ndsi) {
		this.isNDSI = ndsi;
	}
	public boolean isNLI() {
		return isNLI;
	}
	public void setNLI(boolean nli) {
		this.isNLI = nli;
	}
	public boolean isCPLI() {
		return isCPLI;
	}
	public void setCPLI(boolean cpli) {
		this.isCPLI = cpli;
	}
	public boolean isCBSI() {
		return isCBSI;
	}
	public void setCBSI(boolean cbsi) {
		this.isCBSI = cbsi;
	}
	/**
	 * isOTHER, isNOTHER and isLOTHER are three separate flags, and setting one leaves the other
	 * two as they were.
	 */
	public boolean isOTHER() {
		return isOTHER;
	}
	public void setOTHER(boolean other) {
		this.isOTHER = other;
	}
	public boolean isPTAX() {
		return isPTAX;
	}
	public void setPTAX(boolean ptax) {
		this.isPTAX = ptax;
	}
	public boolean isLFEES() {
		return isLFEES;
	}
	public void setLFEES(boolean lfees) {
		this.isLFEES = lfees;
	}
	public boolean isTTAX() {
		return isTTAX;
	}
	public void setTTAX(boolean ttax) {
		this.isTTAX = ttax;
	}
	public boolean isSI() {
		return isSI;
	}
	public void setSI(boolean si) {
		this.isSI = si;
	}
	public boolean isNOTHER() {
		return isNOTHER;
	}
	public void setNOTHER(boolean nother) {
		this.isNOTHER = nother;
	}
	public boolean isCFEE() {
		return isCFEE;
	}
	public void setCFEE(boolean cfee) {
		this.isCFEE = cfee;
	}
	public boolean isLOTHER() {
		return isLOTHER;
	}
	public void setLOTHER(boolean lother) {
		this.isLOTHER = lother;
	}
	
	
	
}
