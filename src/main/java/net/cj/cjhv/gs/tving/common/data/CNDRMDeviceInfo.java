/*
 * Serializable description of one registered DRM device: name, count, sequence, registration date,
 * deletion month, model, user number and UUID, all kept as strings exactly as set.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNDRMDeviceInfo implements Serializable {
	/**
	 * Version 1; changing it breaks reading objects serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String m_strName;
	/**
	 * Count and sequence are strings, so comparing them as numbers needs parsing by the caller.
	 * Unset fields are null.
	 */
	private String m_strCount;
	private String m_strSeq;
	private String m_strRegdate;
	private String m_strDeleteMonth;
	private String m_strModel;
	private String m_strUserNo;
	private String m_strUUID;

	public String getCount() { return m_strCount; }
	public String getDeleteMonth() { return m_strDeleteMonth; }
	public String getModel() { return m_strModel; }
	public String getName() { return m_strName; }
	public String getRegdate() { return m_strRegdate; }
	public String getSeq() { return m_strSeq; }
	public String getUUID() { return m_strUUID; }
	public String getUserNo() { return m_strUserNo; }

	public void setCount(String strCount) { m_strCount = strCount; }
	public void setDeleteMonth(String strDeleteMonth) { m_strDeleteMonth = strDeleteMonth; }
	public void setModel(String strModel) { m_strModel = strModel; }
	public void setName(String strName) { m_strName = strName; }
	public void setRegdate(String strRegdate) { m_strRegdate = strRegdate; }
	public void setSeq(String strSeq) { m_strSeq = strSeq; }
	/**
	 * The UUID is stored unchanged; no format check is made.
	 */
	public void setUUID(String strUUID) { m_strUUID = strUUID; }
	public void setUserNo(String strUserNo) { m_strUserNo = strUserNo; }
}
