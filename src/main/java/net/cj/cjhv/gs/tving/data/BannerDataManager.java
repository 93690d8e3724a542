package net.cj.cjhv.gs.tving.data;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;

/**
 * The older screens' list requests, sent through the CMS API; the answer (the response's JSON) reaches the callback
 * with its request id.
 */
public class BannerDataManager {
    private final CNCMSPresenter cmsPresenter;

    public BannerDataManager(Context context, final ResultCallback<String> callback) {
        cmsPresenter = new CNCMSPresenter(context, (reqId, json) -> callback.onResult(reqId, json));
    }

    /** A page of a channel's schedule on a broadcast date (yyyyMMdd), in the order and broadcast time, scope and address given. */
    public void requestProgramList(int reqId, String channelCode, String broadcastDate, int pageNo, int pageSize, String order,
                                   String broadTime, String scope, String broadcastUrl) {
        cmsPresenter.requestScheduleList(reqId, channelCode, broadcastDate, pageNo, pageSize, order, broadTime, scope, broadcastUrl);
    }

    /** A channel's info (the live TV channel info API) in the scope and option given, e.g. "next" for its next program. */
    public void request(String channelCode, String scope, String option) {
        cmsPresenter.requestLiveTVChannelInfo(channelCode, scope, option);
    }

    public void cancel() {
        cmsPresenter.exit();
    }
}
