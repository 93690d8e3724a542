package net.cj.cjhv.gs.tving.data;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.apimodel.CNModel;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;

import unnamed.ServiceDomain;

/**
 * The older screens' list requests, sent through the CMS API; the answer (the response's JSON) reaches the callback
 * with its request id.
 */
public class BannerDataManager {
    private final CNCMSPresenter cmsPresenter;
    private final Context context;
    private final net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter operatorPresenter;

    public BannerDataManager(Context context, final ResultCallback<String> callback) {
        this.context = context;
        cmsPresenter = new CNCMSPresenter(context, (reqId, json) -> callback.onResult(reqId, json));
        operatorPresenter = new net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter(context, (reqId, json) -> callback.onResult(reqId, json));
    }

    /** The drawer's banner slot of the type (0 the TVING TV channel, 1 the mall banner); the type is the answer's request id. */
    public void requestBanner(int type) {
        operatorPresenter.requestHiLightList(type, type == 0 ? "AND_LNB_TVINGTV" : "AND_LNB_MALL_BNR");
    }

    /** A page of the list at the address a banner names (its API address), pageSize long. */
    public void requestUrl(int reqId, String url, int pageNo, int pageSize) {
        String pageUrl = url + (url.contains("?") ? "&" : "?") + "pageNo=" + pageNo + "&pageSize=" + pageSize;
        new CNModel(cmsPresenter) {
            void send() {
                runTask(reqId, context, true, "GET", ServiceDomain.rebase(pageUrl));
            }
        }.send();
    }

    /** A page of a channel's schedule on a broadcast date (yyyyMMdd), in the order and broadcast time, scope and address given. */
    public void requestProgramList(int reqId, String channelCode, String broadcastDate, int pageNo, int pageSize, String order,
                                   String broadTime, String scope, String broadcastUrl) {
        cmsPresenter.requestScheduleList(reqId, channelCode, broadcastDate, pageNo, pageSize, order, broadTime, scope, broadcastUrl);
    }

    /** The channels' schedules in a time window (date yyyyMMdd, start and end HHmmss), by channels, service, genres and grade. */
    public void requestSchedule(int reqId, int pageNo, int pageSize, String order, String channelCodes, String serviceCode, String genreCodes,
                                String free, String adult, String date, String startTime, String endTime, String scope, String broadcastUrl) {
        cmsPresenter.requestScheduleListOnTimeScope(reqId, pageNo, pageSize, order, channelCodes, serviceCode, genreCodes, free, adult, date,
                startTime, endTime, scope, broadcastUrl);
    }

    /** The terrestrial (ground wave) channels. */
    public void requestGroundWaveChannels(int reqId) {
        cmsPresenter.requestLiveGroundWaveChannels(reqId);
    }

    /** A channel's info (the live TV channel info API) in the scope and option given, e.g. "next" for its next program. */
    public void request(String channelCode, String scope, String option) {
        cmsPresenter.requestLiveTVChannelInfo(channelCode, scope, option);
    }

    public void cancel() {
        cmsPresenter.exit();
        operatorPresenter.exit();
    }
}
