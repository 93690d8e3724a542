/*
 * Holds one alert notice for a user as a serializable bean in which most fields are plain getters
 * and setters. The notice time arrives as a 14-digit text stamp and is kept as a Date.
 * setNoticedate turns that stamp into the Date, and getNoticeTimeString renders it as text
 * relative to the current clock, so the string it returns changes each time it is asked for.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.text.format.DateUtils;

import util.StringHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;

public class CNTvingAlertMessage implements Serializable , Comparable<CNTvingAlertMessage> {
    /**
     * An explicit value keeps earlier serialized instances loadable as long as the field layout
     * stays compatible; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 7710898073178573201L;
    private boolean hasMore;
    private String userId;
    private int userNo;
    private int seq;

    private String title;
    private String contents;
    private String code;
    private Date noticedate;
    private String insertDate;
    private String noticeImage;
    private String appUrlSchema;

    /**
     * Reports every pair of messages as equal, so sorting a list of them by natural order leaves
     * it in its existing order.
     */
    @Override
    public int compareTo(CNTvingAlertMessage cnTvingAlertMessage) {
        return 0;
    }

    public String getAppUrlSchema() {
        return appUrlSchema;
    }

    public void setAppUrlSchema(String appUrlSchema) {
        this.appUrlSchema = appUrlSchema;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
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

    public String getCode() {

        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getNoticedate() {
        return noticedate;
    }

    /**
     * Accepts only a 14-character text laid out as four year digits, then two digits each for
     * month, day, hour, minute and second. Null or any other length leaves the previous Date in
     * place, and non-digit characters make Integer.parseInt throw NumberFormatException.
     */
    public void setNoticedate(String noticedate) {
        if(noticedate != null && noticedate.length() == 14) {
            int year = Integer.parseInt(noticedate.substring(0, 4));
            int month = Integer.parseInt(noticedate.substring(4, 6));
            int day = Integer.parseInt(noticedate.substring(6, 8));

            int hour = Integer.parseInt(noticedate.substring(8, 10));
            int minute = Integer.parseInt(noticedate.substring(10, 12));
            int second = Integer.parseInt(noticedate.substring(12, 14));

            // The Calendar starts from the current instant in the default time zone. The fields
            // are therefore read as local time, and the milliseconds of the moment of the call are
            // kept. Its month is zero-based, hence month - 1: text month 03 becomes Calendar month
            // 2.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month - 1, day, hour, minute, second);

            this.noticedate = cal.getTime();
        }
    }

    public String getNoticeTimeString(){
        String noticeTimeString = "";

        // A null noticedate, for instance when no valid stamp was ever set, yields the empty
        // string.
        if(noticedate != null){
            noticeTimeString = DateUtils.getRelativeTimeSpanString(
                    noticedate.getTime(),
                    System.currentTimeMillis(),
                    DateUtils.FORMAT_ABBREV_RELATIVE).toString();

            // 1분 미만 시간대는 방금 전으로 출력
            if(noticeTimeString.startsWith("0")) noticeTimeString = StringHelper.getString(null, R.string.a_moment_ago);
        }

        return noticeTimeString;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getNoticeImage() {
        return noticeImage;
    }

    public void setNoticeImage(String noticeImage) {
        this.noticeImage = noticeImage;
    }
}
