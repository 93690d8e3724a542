package net.cj.cjhv.gs.tving.view.commonview.epg;

/** What the channel schedule screen asks for: the channel, the broadcast date (yyyyMMdd), the page and the list's order and filter. */
public class ScheduleParams {
    public String channelCode;
    public String broadcastDate;
    public int page;
    public String sortType;
    public String filterType;
}
