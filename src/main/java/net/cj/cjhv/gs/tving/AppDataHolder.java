package net.cj.cjhv.gs.tving;

import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** What the older screens keep while the app runs (CNApplication.dataHolder): the latest notice list answer, whose first notice the footers show. */
public class AppDataHolder {
    private String noticeData;
    private String homeInfo;

    public void saveNoticeData(String json) {
        noticeData = json;
    }

    /** The first notice of the saved answer (null when none is saved or it holds none). */
    public CNNoticeInfo getNoticeInfo() {
        if (noticeData == null) return null;
        Object[] notice = new Object[1];
        new CNJsonParser().requestNotices(noticeData, result -> {
            if (result instanceof List && !((List<?>) result).isEmpty()) notice[0] = ((List<?>) result).get(0);
        });
        return (CNNoticeInfo) notice[0];
    }

    /** Keeps the home exposures answer (the older intro's home info). */
    public void saveHomeInfo(String json) {
        homeInfo = json;
    }

    /** The home's exposure lists of the saved answer (its body.result, or the answer itself); null when none is saved or it does not parse. */
    public ExposuresVo getExposures() {
        if (homeInfo == null) return null;
        try {
            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            JsonNode root = mapper.readTree(homeInfo);
            JsonNode result = root.path("body").path("result");
            return mapper.treeToValue(result.isObject() ? result : root, ExposuresVo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
