package net.cj.cjhv.gs.tving;

import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/** What the older screens keep while the app runs (CNApplication.dataHolder): the latest notice list answer, whose first notice the footers show. */
public class AppDataHolder {
    private CNNoticeInfo noticeInfo;

    /** Keeps the first notice of a notice list answer. */
    public void saveNoticeData(String json) {
        noticeInfo = null;
        new CNJsonParser().requestNotices(json, result -> {
            if (result instanceof List && !((List<?>) result).isEmpty()) noticeInfo = (CNNoticeInfo) ((List<?>) result).get(0);
        });
    }

    /** The first notice of the saved answer (null when none is saved or it holds none). */
    public CNNoticeInfo getNoticeInfo() {
        return noticeInfo;
    }
}
