package net.cj.cjhv.gs.tving;

import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/** What the older screens keep while the app runs (CNApplication.dataHolder): the latest notice list answer, whose first notice the footers show, and the home info (the homes' sections). */
public class AppDataHolder {
    private CNNoticeInfo noticeInfo;
    private net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo exposures;

    /** Keeps the first notice of a notice list answer. */
    public void saveNoticeData(String json) {
        noticeInfo = null;
        new CNJsonParser().requestNotices(json, result -> {
            if (result instanceof List && !((List<?>) result).isEmpty()) noticeInfo = (CNNoticeInfo) ((List<?>) result).get(0);
        });
    }

    /** Keeps the home info answer (the sections each home shows), as the older intro saves it. */
    public void saveHomeInfo(String json) {
        exposures = json == null ? null : new CNJsonParser().parseResult(json, net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo.class);
    }

    /** The sections of the saved home info (null when none is saved or it does not parse). */
    public net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo getExposures() {
        return exposures;
    }

    /** The first notice of the saved answer (null when none is saved or it holds none). */
    public CNNoticeInfo getNoticeInfo() {
        return noticeInfo;
    }
}
