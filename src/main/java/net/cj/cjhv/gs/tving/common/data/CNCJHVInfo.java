/*
 * Serializable record of a customer's subscription status: a numeric user status, permission and
 * payment flags, and strings such as customer numbers, dates, product name and message. Each value
 * is stored exactly as its setter receives it.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNCJHVInfo implements Serializable {
	/**
	 * Constant version 1; changing it breaks reading instances serialized under the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starts at -1 rather than Java's default of 0, so getUserStatus returns -1 until
	 * setUserStatus runs.
	 */
	private int m_nUserStatus = -1;
	private boolean m_hasPermission;
	private boolean m_isPayment;
	private String m_strCustNumber;
	private String m_strCJHVCustomerNum;
	/**
	 * Dates and durations are kept as raw strings; this class does no parsing or format checking.
	 */
	private String m_strRegistDate;
	private String m_strAvailableDuration;
	private String m_strProductName;
	private String m_strCancelProductNumber;
	private String m_strMessage;

	public String getAvailableDuration() {
		return m_strAvailableDuration;
	}

	public String getCJHVCustomerNum() {
		return m_strCJHVCustomerNum;
	}

	public String getCancelProductNumber() {
		return m_strCancelProductNumber;
	}

	public String getCustNumber() {
		return m_strCustNumber;
	}

	public String getMessage() {
		return m_strMessage;
	}

	public String getProductName() {
		return m_strProductName;
	}

	public String getRegistDate() {
		return m_strRegistDate;
	}

	public int getUserStatus() {
		return m_nUserStatus;
	}

	public boolean hasPermission() {
		return m_hasPermission;
	}

	public boolean isPayment() {
		return m_isPayment;
	}

	public void setAvailableDuration(String strAvailableDuration) {
		m_strAvailableDuration = strAvailableDuration;
	}

	public void setCJHVCustomerNum(String strCJHVCustomerNum) {
		m_strCJHVCustomerNum = strCJHVCustomerNum;
	}

	public void setCancelProductNumber(String strNumber) {
		m_strCancelProductNumber = strNumber;
	}

	public void setCustNumber(String strCustNumber) {
		m_strCustNumber = strCustNumber;
	}

	public void setHasPermission(boolean hasPermission) {
		m_hasPermission = hasPermission;
	}

	public void setMessage(String strMessage) {
		m_strMessage =strMessage;
	}

	public void setProductName(String strProductName) {
		m_strProductName = strProductName;
	}

	public void setRegistDate(String strRegistDate) {
		m_strRegistDate = strRegistDate;
	}

	public void setUserStatus(int nUserStatus) {
		m_nUserStatus = nUserStatus;
	}

	/**
	 * The only setter for m_isPayment. Both booleans start false, so isPayment and hasPermission
	 * read false until set.
	 */
	public void setisPayment(boolean ispayment) {
		m_isPayment = ispayment;
	}
}
