package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * Holds one brand record. The field comments give each column's meaning.
 */
public class CNSMRBrandInfo implements Serializable {
	private String id;							// 사용자아이디
	private String brandid;						// 브랜드아이디
	private String brandname;					// 브랜드명
	private String cpid; 						// CP 아이디
	private String channelid; 					// 채널 업태 아이디(수신)
	private String pcbgimgurl; 					// PC 추천 상단 브랜드 이미지 url
	private String mobilebgimgurl; 			// 모바일 추천 상단 브랜드 이미지 url
	private String homepageurl; 				// 브랜드 관련 홈페이지 URL
	/**
	 * Stored as an int. It is 0 until it is set.
	 */
	private int stationno; 					// 수신 architecting 국사 번호
	/**
	 * Kept as the raw String. No boolean conversion is done here.
	 */
	private String isuse; 						// 브랜드 사용 유무
	/**
	 * The registration and modification dates stay as Strings. They are not parsed or checked.
	 */
	private String regdate; 					// 등록일
	private String modifydate; 				// 수정일

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the brandid
	 */
	public String getBrandId() {
		return brandid;
	}
	
	/**
	 * @param brandid the brandid to set
	 */
	public void setBrandId(String brandid) {
		this.brandid = brandid;
	}

	/**
	 * @return the brandname
	 */
	public String getBrandName() {
		return brandname;
	}

	/**
	 * @param brandname the brandname to set
	 */
	public void setBrandName(String brandname) {
		this.brandname = brandname;
	}

	/**
	 * @return the cpid
	 */
	public String getCpId() {
		return cpid;
	}

	/**
	 * @param cpid the cpid to set
	 */
	public void setCpId(String cpid) {
		this.cpid = cpid;
	}

	/**
	 * @return the channelid
	 */
	public String getChannelId() {
		return channelid;
	}

	/**
	 * @param channelid the channelid to set
	 */
	public void setChannelId(String channelid) {
		this.channelid = channelid;
	}

	/**
	 * @return the pcbgimgurl
	 */
	public String getPcBgImgUrl() {
		return pcbgimgurl;
	}

	/**
	 * @param pcbgimgurl the pcbgimgurl to set
	 */
	public void setPcBgImgUrl(String pcbgimgurl) {
		this.pcbgimgurl = pcbgimgurl;
	}

	/**
	 * @return the mobilebgimgurl
	 */
	public String getMobileBgImgUrl() {
		return mobilebgimgurl;
	}

	/**
	 * @param mobilebgimgurl the mobilebgimgurl to set
	 */
	public void setMobileBgImgUrl(String mobilebgimgurl) {
		this.mobilebgimgurl = mobilebgimgurl;
	}

	/**
	 * @return the homepageurl
	 */
	public String getHomepageUrl() {
		return homepageurl;
	}

	/**
	 * @param homepageurl the homepageurl to set
	 */
	public void setHomepageUrl(String homepageurl) {
		this.homepageurl = homepageurl;
	}

	/**
	 * @return the stationno
	 */
	public int getStationNo() {
		return stationno;
	}

	/**
	 * @param stationno the stationno to set
	 */
	public void setStationNo(int stationno) {
		this.stationno = stationno;
	}

	/**
	 * @return the isuse
	 */
	public String getIsUse() {
		return isuse;
	}

	/**
	 * @param isuse the isuse to set
	 */
	public void setIsUse(String isuse) {
		this.isuse = isuse;
	}

	/**
	 * @return the regdate
	 */
	public String getRegDate() {
		return regdate;
	}

	/**
	 * @param regdate the regdate to set
	 */
	public void setRegDate(String regdate) {
		this.regdate = regdate;
	}

	/**
	 * @return the modifydate
	 */
	public String getModifyDate() {
		return modifydate;
	}

	/**
	 * @param modifydate the modifydate to set
	 */
	public void setModifyDate(String modifydate) {
		this.modifydate = modifydate;
	}



}
