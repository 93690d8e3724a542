/*
 * Holds a lighter clip record with a linked program and a play time, and turns that play time into
 * a minutes-and-seconds string. Unlike CNSMRClipInfo, it reports no content code.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class CNSMRInfo extends CNBaseContentInfo implements Serializable {

    private String title;
    private CNSMRProgramInfo programInfo;
    private String contentImgUrl;
    private String clipID;
    private int playtime;
    private String programID;


    /**
     * Always null here, so base-class code that keys on the content code gets nothing from this
     * type.
     */
    @Override
    public String getContentCode() {
        return null;
    }

    @Override
    public ArrayList<String[]> getDetailInfoLines() {
        return null;
    }

    @Override
    public ArrayList<String[]> getPurchaseDetailInfoLines() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CNSMRProgramInfo getProgramInfo() { return programInfo; }

    public void setProgramInfo(CNSMRProgramInfo programInfo) { this.programInfo = programInfo; }

    public String getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(String contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public String getClipID() {
        return clipID;
    }

    public void setClipID(String clipID) {
        this.clipID = clipID;
    }

    public int getPlaytime() {
        return playtime;
    }

    public void setPlaytime(int playtime) {
        this.playtime = playtime;
    }

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * Treats playtime as seconds and splits it with integer division: 125 gives 2 and 5, formatted
     * as "02:05", while 3725 gives "62:05" because minutes are not wrapped into hours. The fixed
     * locale keeps the output independent of the device locale.
     */
    public String getDurationFormattedString() {
        int minutes = playtime / 60;
        int seconds = playtime%60;
        return String.format(Locale.KOREA, "%02d:%02d", minutes, seconds);
    }

}
