/*
 * Holds one banner's texts, with up to three lines each of title and subtitle, and its images. It
 * also keeps the link its image opens and how that link is followed, the content it stands for,
 * its left background colour and its place in its list. Each field is a plain getter and setter
 * pair with no checks, so any String may be null and position reads 0 until set. Every field is a
 * String or an int, which keeps the class serializable as it declares.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/** A banner of the older home and menu screens, as the banner list parsers fill it. */
public class CNBannerInfo implements Serializable {
	/**
	 * Serialized copies are matched by this number, so while it stays 1, an added field reads back
	 * as null or 0 instead of failing.
	 */
	private static final long serialVersionUID = 1L;

	/** 배너 제목 */
	private String bannerTitle;
	/**
	 * The second and third title lines are held apart from bannerTitle; nothing here joins them.
	 */
	private String bannerTitle2;
	private String bannerTitle3;
	/** 배너 부제목 */
	private String bannerSubTitle;
	/**
	 * Likewise the second and third subtitle lines, kept apart from bannerSubTitle.
	 */
	private String bannerSubTitle2;
	private String bannerSubTitle3;
	/** 배너 이미지 경로 */
	private String bannerImageUrl;
	/** 매핑 이미지 경로 */
	private String mappingImageUrl;
	/** 이미지에 매칭되어 있는 링크 정보 */
	private String bannerLinkUrl;
	/** 이미지 링크의 url타입 */
	private String bannerLinkMoveType;
	/**
	 * Code of the content the banner points to, read together with contentType.
	 */
	private String contentCode;
	/** "banner" for a banner, otherwise the type of the content it shows */
	private String contentType;
	/** the left background colour, as "#RRGGBB" */
	private String background_color_left;
	/** the banner's place in its list */
	private int position;

	public String getBannerTitle() {
		return bannerTitle;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	public String getBannerTitle2() {
		return bannerTitle2;
	}

	public void setBannerTitle2(String bannerTitle2) {
		this.bannerTitle2 = bannerTitle2;
	}

	public String getBannerTitle3() {
		return bannerTitle3;
	}

	public void setBannerTitle3(String bannerTitle3) {
		this.bannerTitle3 = bannerTitle3;
	}

	public String getBannerSubTitle() {
		return bannerSubTitle;
	}

	public void setBannerSubTitle(String bannerSubTitle) {
		this.bannerSubTitle = bannerSubTitle;
	}

	public String getBannerSubTitle2() {
		return bannerSubTitle2;
	}

	public void setBannerSubTitle2(String bannerSubTitle2) {
		this.bannerSubTitle2 = bannerSubTitle2;
	}

	public String getBannerSubTitle3() {
		return bannerSubTitle3;
	}

	public void setBannerSubTitle3(String bannerSubTitle3) {
		this.bannerSubTitle3 = bannerSubTitle3;
	}

	public String getBannerImageUrl() {
		return bannerImageUrl;
	}

	public void setBannerImageUrl(String bannerImageUrl) {
		this.bannerImageUrl = bannerImageUrl;
	}

	public String getMappingImageUrl() {
		return mappingImageUrl;
	}

	public void setMappingImageUrl(String mappingImageUrl) {
		this.mappingImageUrl = mappingImageUrl;
	}

	public String getBannerLinkUrl() {
		return bannerLinkUrl;
	}

	public void setBannerLinkUrl(String bannerLinkUrl) {
		this.bannerLinkUrl = bannerLinkUrl;
	}

	public String getBannerLinkMoveType() {
		return bannerLinkMoveType;
	}

	public void setBannerLinkMoveType(String bannerLinkMoveType) {
		this.bannerLinkMoveType = bannerLinkMoveType;
	}

	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Returned as stored, with no check of its form, and null until set.
	 */
	public String getBackground_color_left() {
		return background_color_left;
	}

	public void setBackground_color_left(String background_color_left) {
		this.background_color_left = background_color_left;
	}

	/**
	 * Zero until set, so a banner never given a place reads as the first in its list.
	 */
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
