/*
 * Holds one page of insurance rows: paging figures (current page, begin and end indexes, page
 * size, counts) plus a list of DatasBean rows. Each row is a flat record of identifiers, names,
 * date strings and status values. Every paging number is set from outside and returned unchanged,
 * and none is computed from another or from datas. The figures agree only if whoever fills the
 * object keeps them so. All ints start at 0 and all references at null.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class InsuranceEntity implements Serializable {

	private String compid;
	private int curPage;
	/**
	 * beginIndex and endIndex are stored as given. Nothing checks that beginIndex <= endIndex or
	 * that their gap matches perPageSize.
	 */
	private int beginIndex;
	private int endIndex;
	private int perPageSize;
	/**
	 * size is not recomputed from datas.size(), and totalSize is not a sum over pages; each holds
	 * whatever was set.
	 */
	private int size;
	/**
	 * totalPages is not derived from totalSize and perPageSize. For example, totalSize 45 with
	 * perPageSize 10 fits in 5 pages, but the field holds whatever value was set.
	 */
	private int totalPages;
	private int totalSize;
	/**
	 * Null until setDatas is called. The setter stores the list reference, so later changes to
	 * that list are visible through getDatas.
	 */
	private List<DatasBean> datas;


	public int getBeginIndex() {
		return beginIndex;
	}

	public void setBeginIndex(int beginIndex) {
		this.beginIndex = beginIndex;
	}

	public String getCompid() {
		return compid;
	}

	public void setCompid(String compid) {
		this.compid = compid;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public int getPerPageSize() {
		return perPageSize;
	}

	public void setPerPageSize(int perPageSize) {
		this.perPageSize = perPageSize;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public List<DatasBean> getDatas() {
		return datas;
	}

	public void setDatas(List<DatasBean> datas) {
		this.datas = datas;
	}

	/**
	 * As a non-static inner class, DatasBean carries a hidden reference to its InsuranceEntity, so
	 * new rows are created as page.new DatasBean(). Serializing a row also serializes that
	 * enclosing page, which is itself Serializable.
	 */
	public class DatasBean implements Serializable {

		private String id;
		private String compId;
		private String salesNumber;
		private String insuredName;
		private String salesName;
		private String lastTrackRemark;
		/**
		 * salesDate, insuranceStart, insuranceEnd, recordDate, planDate and finishTime are raw
		 * strings with no parsing, so callers must do any ordering or range check.
		 */
		private String salesDate;
		private String modeName;
		private int financeComplete;
		private String insuranceNumber;
		private String insuranceConsultant;
		private String insuranceStart;
		private String insuranceEnd;
		/**
		 * insuranceCompany and insuranceCompanyName are independent strings, and setting one never
		 * fills the other.
		 */
		private String insuranceCompany;
		private String insuranceCondition;
		private String recordDate;
		/**
		 * latelyRecord and lastTrackRemark are separate fields, each set on its own.
		 */
		private String latelyRecord;
		private String chassisNumber;
		/**
		 * Declared as Integer rather than int, so it can hold null and starts null on a new row.
		 * The int field financeComplete, by contrast, starts at 0.
		 */
		private Integer delStatus;
		private String tel;
		private String insuranceCompanyName;
		/**
		 * status is a free-form string, not an int code, and no values are checked.
		 */
		private String status;
		private String planDate;
		private String finishTime;

		public String getFinishTime() {
			return finishTime;
		}

		public void setFinishTime(String finishTime) {
			this.finishTime = finishTime;
		}

		/**
		 * Unboxes delStatus to int, returning 0 while delStatus is still null, the same start
		 * value as the int fields.
		 */
		public int getDelStatus() {
			return delStatus == null ? 0 : delStatus;
		}

		/**
		 * Overloads setDelStatus(Integer) below. An int argument binds here by exact match, and
		 * both overloads write the same field.
		 */
		public void setDelStatus(int delStatus) {
			this.delStatus = delStatus;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}


		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getCompId() {
			return compId;
		}

		public void setCompId(String compId) {
			this.compId = compId;
		}

		public String getSalesNumber() {
			return salesNumber;
		}

		public void setSalesNumber(String salesNumber) {
			this.salesNumber = salesNumber;
		}

		public String getInsuredName() {
			return insuredName;
		}

		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}

		public String getSalesName() {
			return salesName;
		}

		public void setSalesName(String salesName) {
			this.salesName = salesName;
		}

		public String getLastTrackRemark() {
			return lastTrackRemark;
		}

		public void setLastTrackRemark(String lastTrackRemark) {
			this.lastTrackRemark = lastTrackRemark;
		}

		public String getSalesDate() {
			return salesDate;
		}

		public void setSalesDate(String salesDate) {
			this.salesDate = salesDate;
		}

		public String getModeName() {
			return modeName;
		}

		public void setModeName(String modeName) {
			this.modeName = modeName;
		}

		public int getFinanceComplete() {
			return financeComplete;
		}

		public void setFinanceComplete(int financeComplete) {
			this.financeComplete = financeComplete;
		}

		public String getInsuranceNumber() {
			return insuranceNumber;
		}

		public void setInsuranceNumber(String insuranceNumber) {
			this.insuranceNumber = insuranceNumber;
		}

		public String getInsuranceConsultant() {
			return insuranceConsultant;
		}

		public void setInsuranceConsultant(String insuranceConsultant) {
			this.insuranceConsultant = insuranceConsultant;
		}

		public String getInsuranceStart() {
			return insuranceStart;
		}

		public void setInsuranceStart(String insuranceStart) {
			this.insuranceStart = insuranceStart;
		}

		public String getInsuranceEnd() {
			return insuranceEnd;
		}

		public void setInsuranceEnd(String insuranceEnd) {
			this.insuranceEnd = insuranceEnd;
		}

		public String getInsuranceCompany() {
			return insuranceCompany;
		}

		public void setInsuranceCompany(String insuranceCompany) {
			this.insuranceCompany = insuranceCompany;
		}

		public String getInsuranceCondition() {
			return insuranceCondition;
		}

		public void setInsuranceCondition(String insuranceCondition) {
			this.insuranceCondition = insuranceCondition;
		}

		public String getRecordDate() {
			return recordDate;
		}

		public void setRecordDate(String recordDate) {
			this.recordDate = recordDate;
		}

		public String getLatelyRecord() {
			return latelyRecord;
		}

		public void setLatelyRecord(String latelyRecord) {
			this.latelyRecord = latelyRecord;
		}

		public String getChassisNumber() {
			return chassisNumber;
		}

		public void setChassisNumber(String chassisNumber) {
			this.chassisNumber = chassisNumber;
		}

		/**
		 * Accepts null, which clears delStatus so that getDelStatus returns 0 until an int is set
		 * again. An Integer variable passed as the argument binds to this overload, not the int
		 * one.
		 */
		public void setDelStatus(Integer delStatus) {
			this.delStatus = delStatus;
		}

		public String getInsuranceCompanyName() {
			return insuranceCompanyName;
		}

		public void setInsuranceCompanyName(String insuranceCompanyName) {
			this.insuranceCompanyName = insuranceCompanyName;
		}

		public String getPlanDate() {
			return planDate;
		}

		public void setPlanDate(String planDate) {
			this.planDate = planDate;
		}
	}
}
