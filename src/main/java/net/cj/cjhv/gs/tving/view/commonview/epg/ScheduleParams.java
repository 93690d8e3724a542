package net.cj.cjhv.gs.tving.view.commonview.epg;

/**
 * What the channel schedule screen asks for: the channel, the broadcast date (yyyyMMdd), the page and the list's order and filter;
 * the TV guide asks for a time window (date, startTime, endTime as HHmmss) of the channels its category names.
 */
public class ScheduleParams {
    public String channelCode;
    public String broadcastDate;
    public int page;
    public String sortType;
    public String filterType;

    public int pageNo = 1;
    public String sort = "";
    public String channelCodes = "";
    public String serviceCode = "";
    public String genreCodes = "";
    public String ageGrade = "all";
    public String adultFlag = "n";
    public String date = "";
    public String startTime = "";
    public String endTime = "";
    public String scope = "simple";

    /** Restores every field to its first value, for a new request. */
    public void clear() {
        channelCode = null;
        broadcastDate = null;
        page = 0;
        sortType = null;
        filterType = null;
        pageNo = 1;
        sort = "";
        channelCodes = "";
        serviceCode = "";
        genreCodes = "";
        ageGrade = "all";
        adultFlag = "n";
        date = "";
        startTime = "";
        endTime = "";
        scope = "simple";
    }
}
