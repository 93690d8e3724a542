/*
 * Holds one shopping broadcast slot as a serializable value: program id, title and link, start and
 * end times, contact numbers, benefit texts, one main CNShoppingItem and an optional list of other
 * items aired in the same slot. Every field is filled through a setter and read back through a
 * getter, with no checks or conversions beyond Java's own widening and unboxing. The list of other
 * items is the only state that builds up over calls: the first addSubProductInfo creates it, and
 * setSubProductInfoList replaces it whole.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * TV・ショッピング番組リスト
 */
public class CNShoppingSchedule implements Serializable {
	/**
	 * Fixed serialization id; data serialized under one value fails to read back after it changes.
	 */
	private static final long serialVersionUID = 8932381886416862274L;

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Field Members
	private String			m_strProgramId;					// 番組ID 
	private String			m_strProgramTitle;				// 商品AD名 
	private String			m_strProgramLinkUrl;			// 番組リンクURL 
	/**
	 * Start and end are plain longs that stay 0 until set, and nothing checks that end comes after
	 * start.
	 */
	private long			m_nBroadcastStart		= 0L;	// 放送開始日時 
	private long			m_nBroadcastEnd			= 0L;	// 放送終了日時 
	private String			m_strInquiryCallNumber;			// 問い合せの電話番号 
	private String			m_strARSCallNumber;				// ARS電話番号 
	private String			m_strBroadcastName;				// 放送局名 
	private String			m_strProgramImageUrl;			// 番組イメージURL 
	private String			m_strBenefit;					// ベネフィット 
	private String			m_strBenefitOfARS;				// ARSベネフィット 
	private String			m_strBnefitTotalOfMobile;		// 携帯のベネフィット 
	private CNShoppingItem	m_itemMainProductInfo;			// メイン商品 
	
	/**
	 * Both ints default to 0, so an unset date or running time reads the same as a real zero.
	 */
	private int	m_nBroadcastDate = 0;	// 放送日時 
	private int m_nRunningTime = 0;		// 番組実行時間 
	
	/**
	 * Null, not empty, until the first item is added or a list is handed in.
	 */
	private ArrayList<CNShoppingItem> m_arrSubProductInfo = null;	// 同じ時間に放送する他の商品 
	

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Setter / Getter
	public void addSubProductInfo(CNShoppingItem item) {
		// Created on first use, so a schedule with no other items carries no list at all.
		if (m_arrSubProductInfo == null) {
			m_arrSubProductInfo = new ArrayList<CNShoppingItem>();
		}
		
		m_arrSubProductInfo.add(item);
	}
	
	public String getBenefit() {
		return m_strBenefit;
	}
	public String getBenefitOfARS() {
		return m_strBenefitOfARS;
	}
	public String getBenefitOfTotalMobile() {
		return m_strBnefitTotalOfMobile;
	}
	/**
	 * The int field is widened to long on return, so the value never leaves the int range.
	 */
	public long getBroadcastDate() {
		return m_nBroadcastDate;
	}
	public long getBroadcastEndDateTime() {
		return m_nBroadcastEnd;
	}
	public String getBroadcastName() {
		return m_strBroadcastName;
	}
	public long getBroadcastStartdDateTime() {
		return m_nBroadcastStart;
	}
	public String getCallNumberARS() {
		return m_strARSCallNumber;
	}
	public String getCallNumberInquiry() {
		return m_strInquiryCallNumber;
	}
	public CNShoppingItem getMainProductInfo() {
		return m_itemMainProductInfo;
	}
	public String getProgramId() {
		return m_strProgramId;
	}
	public String getProgramImageUrl() {
		return m_strProgramImageUrl;
	}
	public String getProgramLinkUrl() {
		return m_strProgramLinkUrl;
	}
	public String getProgramTitle() {
		return m_strProgramTitle;
	}
	public int getRunningTime() {
		return m_nRunningTime;
	}
	/**
	 * Returns null when no item was ever added, and otherwise the live list: changes made through
	 * it change this schedule.
	 */
	public ArrayList<CNShoppingItem> getSubProductInfoList() {
		return m_arrSubProductInfo;
	}

	public void setBenefit(String m_strBenefit) {
		this.m_strBenefit = m_strBenefit;
	}
	public void setBenefitOfARS(String m_strBenefitOfARS) {
		this.m_strBenefitOfARS = m_strBenefitOfARS;
	}
	public void setBenefitOfTotalMobile(String m_strBnefitTotalOfMobile) {
		this.m_strBnefitTotalOfMobile = m_strBnefitTotalOfMobile;
	}

	public void setBroadcastDate(int m_strBroadcastDate) {
		this.m_nBroadcastDate = m_strBroadcastDate;
	}
	/**
	 * The boxed argument is unboxed on assignment, so passing null throws NullPointerException
	 * instead of clearing the time.
	 */
	public void setBroadcastEndDateTime(Long m_strProgramBroadEnd) {
		this.m_nBroadcastEnd = m_strProgramBroadEnd;
	}

	public void setBroadcastName(String m_strBroadcastName) {
		this.m_strBroadcastName = m_strBroadcastName;
	}
	public void setBroadcastStartdDateTime(long m_strProgramBroadStart) {
		this.m_nBroadcastStart = m_strProgramBroadStart;
	}

    public void setCallNumberARS(String m_strARSNumber) {
    	this.m_strARSCallNumber = m_strARSNumber;
    }
    public void setCallNumberInquiry(String m_strNumberCall) {
    	this.m_strInquiryCallNumber = m_strNumberCall;
    }
    public void setMainProductInfo(CNShoppingItem m_itemMainProductInfo) {
    	this.m_itemMainProductInfo = m_itemMainProductInfo;
    }

    public void setProgramId(String m_strProgramId) {
    	this.m_strProgramId = m_strProgramId;
    }
    public void setProgramImageUrl(String m_strProgramImage) {
    	this.m_strProgramImageUrl = m_strProgramImage;
    }
    public void setProgramLinkUrl(String m_strProgramLinkUrl) {
    	this.m_strProgramLinkUrl = m_strProgramLinkUrl;
    }
    public void setProgramTitle(String m_strProgramTitle) {
    	this.m_strProgramTitle = m_strProgramTitle;
    }
    public void setRunningTime(int m_nRunningTime) {
    	this.m_nRunningTime = m_nRunningTime;
    }
    /**
     * Keeps the caller's list itself, so a later addSubProductInfo appends to that same list; null
     * puts the schedule back to having no list.
     */
    public void setSubProductInfoList(ArrayList<CNShoppingItem> m_strProductRelList) {
    	this.m_arrSubProductInfo = m_strProductRelList;
    }
}
