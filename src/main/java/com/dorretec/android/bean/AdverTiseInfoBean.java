/*
 * Holds eleven strings describing one banner, each with a plain getter and setter. Nothing in the
 * class fills, parses or checks them, so a field stays null until its setter runs.
 */
package com.dorretec.android.bean;

/** One banner ad as the ad server describes it. */
public class AdverTiseInfoBean {
	/**
	 * Values such as rotatetime and enddatetime are kept as raw strings; no conversion to numbers
	 * or dates happens here.
	 */
	private String version, rotatetime, adsno, imgno, ad_type, imgpath, randingurl, clicktype, filename, enddatetime, house;

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }

	public String getRotatetime() { return rotatetime; }
	public void setRotatetime(String rotatetime) { this.rotatetime = rotatetime; }

	public String getAdsno() { return adsno; }
	public void setAdsno(String adsno) { this.adsno = adsno; }

	public String getImgno() { return imgno; }
	public void setImgno(String imgno) { this.imgno = imgno; }

	/**
	 * This accessor pair keeps the underscore of ad_type, unlike the other pairs.
	 */
	public String getAd_type() { return ad_type; }
	public void setAd_type(String ad_type) { this.ad_type = ad_type; }

	public String getImgpath() { return imgpath; }
	public void setImgpath(String imgpath) { this.imgpath = imgpath; }

	public String getRandingurl() { return randingurl; }
	public void setRandingurl(String randingurl) { this.randingurl = randingurl; }

	public String getClicktype() { return clicktype; }
	public void setClicktype(String clicktype) { this.clicktype = clicktype; }

	public String getFilename() { return filename; }
	public void setFilename(String filename) { this.filename = filename; }

	public String getEnddatetime() { return enddatetime; }
	public void setEnddatetime(String enddatetime) { this.enddatetime = enddatetime; }

	public String getHouse() { return house; }
	public void setHouse(String house) { this.house = house; }
}
