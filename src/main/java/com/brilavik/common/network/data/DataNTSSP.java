/*
 * Holds one ad response as string fields layered on AdBase's common fields, and moves it between
 * Android components through a Parcel. writeToParcel writes the base fields first and then this
 * class's fields in a fixed order, and readFromParcel, reached through the Parcel constructor and
 * CREATOR, reads them back in that same order, so the two lists must change together. reset
 * returns every field to an empty or "0" default so an instance can be reused. The short getters
 * near the end expose the same fields under a second set of names.
 */
package com.brilavik.common.network.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DataNTSSP extends AdBase implements AdItem, Parcelable {

	private String	adPdAttr;
	private String  codeType;
	private String  imgPath;					// 배너 이미지 소스 경로
	private String  landingUrl;					// 타켓 랜딩페이지
	/**
	 * Sizes are kept as numeric strings, and reset restores "0" rather than an empty string, so
	 * reset never leaves a size empty.
	 */
	private String  width = "0";				// 이미지 배너의 기본 가로 길이
	private String  height = "0";				// 이미지 배너의 기본 세로 길이
	private String  sspImp;						// SSP IMP 트래커
	/**
	 * Holds Toggle's "1" or "0"; it starts at Toggle.OFF, and reset writes the literal "0", which
	 * is the same value.
	 */
	private String	chkSspClick = Toggle.OFF;	// SSP CLICK 트래커 발송 유무 (1: 발송, 0: 미발송)
	private String  dspImp;						// DSP IMP 트래커
	private String  sspClick;					// SSP CLICK 트래커
	private String  dspClick;					// DSP CLICK 트래커
	private String  html;
	private String  bgColor;
	private String  adm;
	
	public DataNTSSP() {
	}
	
	public DataNTSSP(Parcel src) {
		readFromParcel(src);
	}
	
	/**
	 * Clears the base fields through resetBase, then sets the text fields to empty strings and the
	 * size and click-flag fields to "0", unlike a fresh instance, whose other fields start as
	 * null.
	 */
	public void reset() {
		super.resetBase();
		setAdPdAttr("");
		setCodeType("");
		setImgPath("");
		setLandingUrl("");
		setWidth("0");
		setHeight("0");
		setSspImp("");
		setChkSspClick("0");
		setDspImp("");
		setSspClick("");
		setDspClick("");
		setHtml("");
		setBgColor("");
		setAdm("");
	}
	
	@Override
	public String toString() {
		// Appends one "name : value" line per field to AdBase's text, and null fields print as
		// "null". The display order differs from the parcel order, since chk_ssp_click comes right
		// after ssp_imp here.
		String myValues = new StringBuilder(super.toString())
		.append(" ad_pd_attr : " + adPdAttr + "\n")
		.append(" code_type : " + codeType + "\n")
		.append(" img_path : " + imgPath + "\n")
		.append(" landing_url : " + landingUrl + "\n")
		.append(" width : " + width + "\n")
		.append(" height : " + height + "\n")
		.append(" ssp_imp : " + sspImp + "\n")
		.append(" chk_ssp_click : " + getChkSspClick() + "\n")
		.append(" dsp_imp : " + dspImp + "\n")
		.append(" ssp_click : " + sspClick + "\n")
		.append(" dsp_click : " + dspClick + "\n")
		.append(" html : " + html + "\n")
		.append(" bg_color : " + bgColor + "\n")
		.append(" adm : " + adm + "\n")
		.toString();
		
		return myValues;
	}

	public String getAdPdAttr() {
		return adPdAttr;
	}

	public void setAdPdAttr(String adPdAttr) {
		this.adPdAttr = adPdAttr;
	}

	public String getCodeType() {
		return codeType;
	}
	
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	
	public String getImgPath() {
		return imgPath;
	}
	
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	
	public String getLandingUrl() {
		return landingUrl;
	}
	
	public void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}
	
	public String getWidth() {
		return width;
	}
	
	public void setWidth(String width) {
		this.width = width;
	}
	
	public String getHeight() {
		return height;
	}
	
	public void setHeight(String height) {
		this.height = height;
	}
	
	public String getSspImp() {
		return sspImp;
	}

	public void setSspImp(String sspImp) {
		this.sspImp = sspImp;
	}

	public String getDspImp() {
		return dspImp;
	}

	public void setDspImp(String dspImp) {
		this.dspImp = dspImp;
	}

	public String getSspClick() {
		return sspClick;
	}

	public void setSspClick(String sspClick) {
		this.sspClick = sspClick;
	}

	public String getDspClick() {
		return dspClick;
	}

	public void setDspClick(String dspClick) {
		this.dspClick = dspClick;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	@Override
	public int describeContents() {
		// No file descriptors or other special objects are flattened, so the contents bitmask is
		// 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields go first, so readFromParcel must consume them first as well. chkSspClick is
		// written after sspClick, not next to sspImp. Every slot is written even when null,
		// because writeString accepts null and readString returns it.
		super.writeBaseToParcel(dest);
		
		dest.writeString(getAdPdAttr());
		dest.writeString(getCodeType());
		dest.writeString(getImgPath());
		dest.writeString(getLandingUrl());
		dest.writeString(getWidth());
		dest.writeString(getHeight());
		dest.writeString(getSspImp());
		dest.writeString(getDspImp());
		dest.writeString(getSspClick());
		dest.writeString(getChkSspClick());
		dest.writeString(getDspClick());
		dest.writeString(getHtml());
		dest.writeString(getBgColor());
		dest.writeString(getAdm());
	}

	// Reads the fields in the same order writeToParcel writes them
	public void readFromParcel(Parcel src) {
		super.readBaseFromParcel(src);
		setAdPdAttr(src.readString());
		setCodeType(src.readString());
		setImgPath(src.readString());
		setLandingUrl(src.readString());
		setWidth(src.readString());
		setHeight(src.readString());
		setSspImp(src.readString());
		setDspImp(src.readString());
		setSspClick(src.readString());
		setChkSspClick(src.readString());
		setDspClick(src.readString());
		setHtml(src.readString());
		setBgColor(src.readString());
		setAdm(src.readString());
	}
	
	/**
	 * Typed as AdItem so a parcelled instance can be read back through the interface. Each call
	 * builds a new DataNTSSP from the parcel's current read position.
	 */
	public static final Parcelable.Creator<AdItem> CREATOR = new Parcelable.Creator<AdItem>()
	{
		public AdItem createFromParcel(Parcel in)
		{
			return new DataNTSSP(in);
		}
		
		public AdItem[] newArray(int size)
		{
			return new DataNTSSP[size];
		}
	};

	public String getAdm() {
		return adm;
	}

	public void setAdm(String adm) {
		this.adm = adm;
	}

	public String getChkSspClick() {
		return chkSspClick;
	}

	public void setChkSspClick(String chkSspClick) {
		this.chkSspClick = chkSspClick;
	}
	
	/**
	 * getImageUrl, getSspImpressionUrl, getDspImpressionUrl and getDspClickUrl return imgPath,
	 * sspImp, dspImp and dspClick. getClickState and setClickState share chkSspClick with
	 * getChkSspClick. getInternalHtml returns adm, and getContentType returns adPdAttr.
	 */
	public String getImageUrl() { return imgPath; }
	public String getSspImpressionUrl() { return sspImp; }
	public String getDspImpressionUrl() { return dspImp; }
	public String getDspClickUrl() { return dspClick; }
	public String getClickState() { return chkSspClick; }
	public void setClickState(String state) { chkSspClick = state; }
	public String getInternalHtml() { return adm; }
	public String getContentType() { return adPdAttr; }
	/**
	 * Both return AdBase's result code unchanged.
	 */
	public String getResult() { return getResultCode(); }
	public String getReturnCode() { return getResultCode(); }

	/**
	 * Values for chkSspClick; per the field comment, ON means the SSP click tracker is sent.
	 */
	public static class Toggle {
		public static String ON = "1";
		public static String OFF = "0";
	}
}
