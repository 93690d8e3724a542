/*
 * Holds one popup banner's data: a sequence number, category and popup type codes, image and link
 * details, a title, content, a start date and a stop-view period. It is serializable with a fixed
 * serialVersionUID and declares Comparable. However, compareTo treats all banners as equal, so a
 * stable sort such as Collections.sort leaves them in their existing order.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * 팝업 배너 정보 담고 있는 class
 * */
public class CNPopupBannerInfo implements Serializable, Comparable<CNPopupBannerInfo> {
    /**
     * Instances deserialize only while this value matches the one they were written with. Changing
     * it makes data stored or passed earlier fail to deserialize.
     */
    private static final long serialVersionUID = 156407418057174659L;

    private int popupSeq;

    /** CP CODE */
    private String poc_code;

    /** (합성) PC, CPC, CPE, PE, PTV. (EBIS은 팝업 정보 없음) */
    private String displayCategoryCode;

    private String imageType;

    /** 이미지 경로 */
    private String image;

    /** 시작 일시 */
    private String startDate;

    /** (합성) PCN, CPCN, CPEN, CPE, PTVN. (EBIS은 팝업 정보 없음) */
    private String popupType;

    /** 이미지에 매칭되어 있는 링크 정보 */
    private String linkUrl;

    /** 이미지 링크의 url타입 */
    private String linkMoveType;

    private String title;
    private String content;

    /**
     * Stored as given with no range check, so zero or negative values pass through to callers
     * unchanged.
     */
    private int stopViewPeriod;

    /**
     * Returns 0 for every argument, so any two banners compare equal. A TreeSet, or a TreeMap
     * keyed by this ordering, would keep only one of them.
     */
    @Override
    public int compareTo(CNPopupBannerInfo another) {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public String getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

    public String getLinkMoveType() {
        return linkMoveType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPoc_code() {
        return poc_code;
    }

    public int getPopupSeq() {
        return popupSeq;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStopViewPeriod() {
        return stopViewPeriod;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLinkMoveType(String linkMoveType) {
        this.linkMoveType = linkMoveType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPoc_code(String poc_code) {
        this.poc_code = poc_code;
    }

    public void setPopupSeq(int popupSeq) {
        this.popupSeq = popupSeq;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStopViewPeriod(int stopViewPeriod) {
        this.stopViewPeriod = stopViewPeriod;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
