/*
 * Carries the fields of one push notification message: display skin, texts, images, buttons and
 * three logging URLs. setAppUrlScheme is the only setter with logic; it makes sure a non-null link
 * starts with the app's scheme prefix.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CNGCMMessageInfo implements Serializable {
	private static final long serialVersionUID = 6759347118312827820L;
	private String skinType;  //뷰타입
	private String title;
	private String contents;
	private String imageUrl;
	private String appUrlScheme;
	private String subTitle;
	private String subContents;
	private String barImage;
	private String noticeType;
	/**
	 * Each button is a map of string keys to string values; the list stays null until set.
	 */
	private ArrayList<Map<String,String>> arrButtons;
	/**
	 * Logging URLs for when the message arrives, is accepted, or fails; this class only stores
	 * them.
	 */
	private String arriveLogUrl;
	private String acceptLogUrl;
	private String errorLogUrl;
	
	public String getSkinType() {
		return skinType;
	}
	public void setSkinType(String skinType) {
		this.skinType = skinType;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getAppUrlScheme() {
		return appUrlScheme;
	}
	public void setAppUrlScheme(String appUrlScheme) {
		if (appUrlScheme != null) {
			if (!appUrlScheme.startsWith("tvingapp://")) {
				this.appUrlScheme = "tvingapp://"+appUrlScheme;
			} else {
				this.appUrlScheme = appUrlScheme;
			} 
		} else {
			this.appUrlScheme = appUrlScheme;
		}
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getSubContents() {
		return subContents;
	}
	public void setSubContents(String subContents) {
		this.subContents = subContents;
	}
	public String getBarImage() {
		return barImage;
	}
	public void setBarImage(String barImage) {
		this.barImage = barImage;
	}
	public String getNoticeType() {
		return noticeType;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}
	public ArrayList<Map<String, String>> getArrButtons() {
		return arrButtons;
	}
	public void setArrButtons(ArrayList<Map<String, String>> arrButtons) {
		this.arrButtons = arrButtons;
	}
	public String getArriveLogUrl() {
		return arriveLogUrl;
	}
	public void setArriveLogUrl(String arriveLogUrl) {
		this.arriveLogUrl = arriveLogUrl;
	}
	public String getAcceptLogUrl() {
		return acceptLogUrl;
	}
	public void setAcceptLogUrl(String acceptLogUrl) {
		this.acceptLogUrl = acceptLogUrl;
	}
	public String getErrorLogUrl() {
		return errorLogUrl;
	}
	public void setErrorLogUrl(String errorLogUrl) {
		this.errorLogUrl = errorLogUrl;
	}
}
