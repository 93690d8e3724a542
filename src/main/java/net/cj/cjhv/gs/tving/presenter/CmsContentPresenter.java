/*
 * Turns each screen's call into one GET through the inner ListModel. Keyed calls pass a path name
 * and alternating key/value pairs to ListModel.request, which hands them to CNAPI.api. Exposure
 * calls pass an address string to requestExpose instead. Both routes check the shared detached
 * flag first, so once detach or release has run, every later call returns without starting a task.
 * Many overloads share a method name but reach different paths or send different keys, so the path
 * literal in each body, not the method name, tells which request runs.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import net.cj.cjhv.gs.tving.apimodel.CNModel;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

/**
 * The CMS presenter (CNCMSPresenter) of the older screens, which take their answer as a
 * ResultCallback: each answer reaches the callback with its request id (-1 where the call names
 * none). Its lists, feeds, reservations, fan marks and histories are GETs on the API host, each
 * under its own path with the caller's parameters; an exposure's request carries the path and
 * query that the exposure names (api_param_app).
 */
public class CmsContentPresenter extends CNCMSPresenter {
    /**
     * Every public request method ends in this model's request or requestExpose, so the detached
     * check and the GET live in one place. The field is created with the presenter and never
     * replaced.
     */
    private ListModel cms = new ListModel();
    /**
     * False until the first detach or release. Both ListModel routes read it and return before any
     * task runs, so calls after detaching are dropped with no answer rather than failing.
     */
    private boolean detached;

    public CmsContentPresenter(Context context, ResultCallback<? super String> callback) {
        // A method reference on a null receiver throws NullPointerException where it is written,
        // so a null callback is passed on as null instead of as callback::onResult.
        super(context, callback == null ? null : callback::onResult);
    }

    public void addFan(int idLikeAdd, String arg1, String playlistId) {
        // Keys and values alternate in the varargs: addFan(7, "a", "p") reaches the path "addFan"
        // with arg1=a and playlistId=p under request id 7. requestAddFan uses the same path with
        // movieCode where this one has playlistId.
        cms.request(idLikeAdd, "addFan", "arg1", arg1, "playlistId", playlistId);
    }

    public void deleteLiveReservations(int nReqId, String reserve_seq, String ch_code, String arg3, String arg4) {
        // Each value goes in beside its key even when null or empty. Nothing here drops a pair, so
        // what a null value becomes is left to CNAPI.api.
        cms.request(nReqId, "deleteLiveReservations", "reserve_seq", reserve_seq, "ch_code", ch_code, "arg3", arg3, "arg4", arg4);
    }

    public void deleteMovieReservations(int nReqId, String cgvCodes) {
        cms.request(nReqId, "deleteMovieReservations", "cgvCodes", cgvCodes);
    }

    public void deletePurchase(int loadTypeDelete, String chargnos) {
        cms.request(loadTypeDelete, "deletePurchase", "chargnos", chargnos);
    }

    public void deletePurchases(int loadTypeDelete, String chargnos) {
        cms.request(loadTypeDelete, "deletePurchases", "chargnos", chargnos);
    }

    public void deleteWatchHistory(int nReqId, String seqs) {
        cms.request(nReqId, "deleteWatchHistory", "seqs", seqs);
    }

    public void load(int viewType, int curationOrdNo, int columnCount, String arg3, String arg4, String arg5) {
        // Four load overloads share the "load" path and differ only in the keys they send, so the
        // argument types pick the keys. Three ints and three strings send curationOrdNo and
        // columnCount.
        cms.request(viewType, "load", "curationOrdNo", curationOrdNo, "columnCount", columnCount, "arg3", arg3, "arg4", arg4, "arg5", arg5);
    }

    public void load(int nReqId, String arg1, String arg2, String arg3, String arg4, String episodeCodes, int page, int arg7) {
        // Eight arguments, with episodeCodes fifth, pick this overload. Without episodeCodes the
        // seven-argument form below runs, and it sends arg6 instead of arg7 for the last int.
        cms.request(nReqId, "load", "arg1", arg1, "arg2", arg2, "arg3", arg3, "arg4", arg4, "episodeCodes", episodeCodes, "page", page, "arg7", arg7);
    }

    public void load(int nReqId, String arg1, String arg2, String arg3, String arg4, int page, int arg6) {
        // The same first four strings as the overload above, then page and arg6, with no
        // episodeCodes key.
        cms.request(nReqId, "load", "arg1", arg1, "arg2", arg2, "arg3", arg3, "arg4", arg4, "page", page, "arg6", arg6);
    }

    public void load(int nReqId, String curationPosition, int page) {
        // A curation position and a page only. The position goes under curationPosition on the
        // shared "load" path, not on a path of its own.
        cms.request(nReqId, "load", "curationPosition", curationPosition, "page", page);
    }

    public void loadPage(int nReqId, int currentPage, int pageSize, String arg3, String cpId, String arg5, String arg6, String arg7, int brandCode) {
        // Delegates unchanged to the nine-argument requestClips. A loadPage call is therefore the
        // "clips" request, with currentPage sent as pageNumber, arg3 as sortType and arg5 as
        // programId.
        requestClips(nReqId, currentPage, pageSize, arg3, cpId, arg5, arg6, arg7, brandCode);
    }

    public void removeFan(int idLikeRemove, String arg1, String playlistId) {
        cms.request(idLikeRemove, "removeFan", "arg1", arg1, "playlistId", playlistId);
    }

    public void request(int nReqId, int pageNo, int pageSize, String channelTag, String channelId) {
        // The request overloads reach different paths by argument types alone. Two ints then two
        // strings ask channelBrands, while a string, a string and two ints ask programVods.
        cms.request(nReqId, "channelBrands", "pageNo", pageNo, "pageSize", pageSize, "channelTag", channelTag, "channelId", channelId);
    }

    public void request(int nReqId, String programCode, String order, int pageNo, int pageSize) {
        cms.request(nReqId, "programVods", "programCode", programCode, "order", order, "pageNo", pageNo, "pageSize", pageSize);
    }

    public void request(int nReqId, String programCode) {
        // A single string after the id asks the "program" path with programCode as its only pair.
        cms.request(nReqId, "program", "programCode", programCode);
    }

    public void request(String apiParam) {
        // A lone string is an exposure's address, not a key. It goes to requestExpose with id -1,
        // as do load(String), requestContents and the other single-string calls below, so their
        // answers cannot be told apart by id.
        cms.requestExpose(-1, apiParam);
    }

    public void request(int contentType, int page, int arg2, String arg3, String arg4, boolean arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String diversityYn) {
        // Twelve arguments reach the path literally named "request". The boolean arg5 is boxed
        // into the Object varargs and sent like any other value.
        cms.request(contentType, "request", "page", page, "arg2", arg2, "arg3", arg3, "arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7", arg7, "arg8", arg8, "arg9", arg9, "arg10", arg10, "diversityYn", diversityYn);
    }

    public void request(int nReqId, int requestId, String contentCode) {
        // Two ints and a string send requestId and contentCode on the "request" path. The nReqId
        // tags the answer, while requestId travels as a value, so the two may differ.
        cms.request(nReqId, "request", "requestId", requestId, "contentCode", contentCode);
    }

    public void request(int nReqId, int arg1, int arg2, String playlist_id) {
        // Two ints then playlist_id: arg1, arg2 and playlist_id go on the same "request" path as
        // the overloads above.
        cms.request(nReqId, "request", "arg1", arg1, "arg2", arg2, "playlist_id", playlist_id);
    }

    public void requestAddFan(int fanAddCode, String arg1, String movieCode) {
        cms.request(fanAddCode, "addFan", "arg1", arg1, "movieCode", movieCode);
    }

    public void requestAddReservation(String arg0, String startTime, String channelID, String channelName, String broadcastID, String targetID, String episodeID, String episodeTitle) {
        // Adding and cancelling a reservation carry no caller id. Both answer as -1, the same id
        // that banners, genres and the other id-less calls use.
        cms.request(-1, "addReservation", "arg0", arg0, "startTime", startTime, "channelID", channelID, "channelName", channelName, "broadcastID", broadcastID, "targetID", targetID, "episodeID", episodeID, "episodeTitle", episodeTitle);
    }

    public void requestAlarmCancel(int cancelUploadCode, String kofic_code, String cgv_code) {
        // The alarm register, cancel and status calls send the same two codes to three different
        // paths. Only the path and the id the caller passes tell their answers apart.
        cms.request(cancelUploadCode, "alarmCancel", "kofic_code", kofic_code, "cgv_code", cgv_code);
    }

    public void requestAlarmRegister(int uploadCode, String kofic_code, String cgv_code) {
        cms.request(uploadCode, "alarmRegister", "kofic_code", kofic_code, "cgv_code", cgv_code);
    }

    public void requestAlarmStatus(int notifyCheckCode, String kofic_code, String cgv_code) {
        cms.request(notifyCheckCode, "alarmStatus", "kofic_code", kofic_code, "cgv_code", cgv_code);
    }

    /** The clips an area (channel or brand home) of the channel cpId and station shows, in sortType's order, range "count" or "offset,count". */
    public void requestAreaClips(int nReqId, String areaCode, String cpId, int stationNo, String sortType, String range) {
        // stationNo is boxed as an Integer. Range is sent as given, for example "20" or "40,20",
        // with no check here.
        cms.request(nReqId, "areaClips", "areaCode", areaCode, "cpId", cpId, "stationNo", stationNo, "sortType", sortType, "range", range);
    }

    public void requestBanners(String positionKey, int count) {
        // No id is taken, so the banner answer arrives as -1. A screen that asks for two position
        // keys gets both answers under that one id.
        cms.request(-1, "banners", "positionKey", positionKey, "count", count);
    }

    public void requestCancelReservation(String arg0, String startTime, String channelID, String broadcastID, String episodeID) {
        cms.request(-1, "cancelReservation", "arg0", arg0, "startTime", startTime, "channelID", channelID, "broadcastID", broadcastID, "episodeID", episodeID);
    }

    public void requestCategoryMovies(int nReqId, int page, int arg2, String order, String categoryCode, String arg5, String arg6, String diversityYn) {
        // The request id comes first, then page and arg2. The remaining strings, ending in
        // diversityYn, are sent in this order.
        cms.request(nReqId, "categoryMovies", "page", page, "arg2", arg2, "order", order, "categoryCode", categoryCode, "arg5", arg5, "arg6", arg6, "diversityYn", diversityYn);
    }

    public void requestChannelList(int nReqId, int page, int arg2, String sortOrder, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String content_code, String cate_cd) {
        // This twelve-argument channelList ends in content_code and cate_cd. The eight-argument
        // form below sends channelCodes as its sixth value instead.
        cms.request(nReqId, "channelList", "page", page, "arg2", arg2, "sortOrder", sortOrder, "arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7", arg7, "arg8", arg8, "arg9", arg9, "content_code", content_code, "cate_cd", cate_cd);
    }

    public void requestChannelList(int nReqId, int page, int arg2, String sortOrder, String arg4, String channelCodes, String arg6, String arg7) {
        cms.request(nReqId, "channelList", "page", page, "arg2", arg2, "sortOrder", sortOrder, "arg4", arg4, "channelCodes", channelCodes, "arg6", arg6, "arg7", arg7);
    }

    public void requestChannels(int nReqId, int arg1, int arg2, String arg3, String managedChannelCodes) {
        cms.request(nReqId, "channels", "arg1", arg1, "arg2", arg2, "arg3", arg3, "managedChannelCodes", managedChannelCodes);
    }

    public void requestCharacterContents(int contentType, int page, int pageSize, String categoryCode, String sort) {
        // The first int tags the answer even though it is named contentType. The character,
        // creators, theme and movie contents calls pass their first int the same way.
        cms.request(contentType, "characterContents", "page", page, "pageSize", pageSize, "categoryCode", categoryCode, "sort", sort);
    }

    public void requestClipList(int nReqId, int page, int pageSize) {
        // This call, the nine-argument one below and the one further down all hit the same
        // "clipList" path. The three-int form sends only page and pageSize.
        cms.request(nReqId, "clipList", "page", page, "pageSize", pageSize);
    }

    public void requestClipList(int secondPage, int page, int pageSize, String arg3, String code, String programCode, String arg6, String arg7, int arg8) {
        cms.request(secondPage, "clipList", "page", page, "pageSize", pageSize, "arg3", arg3, "code", code, "programCode", programCode, "arg6", arg6, "arg7", arg7, "arg8", arg8);
    }

    public void requestClips(int clipRequestType, int pageNumber, int pageSize, String sortType, String cpId, String programId, String arg6, String arg7, int brandCode) {
        cms.request(clipRequestType, "clips", "pageNumber", pageNumber, "pageSize", pageSize, "sortType", sortType, "cpId", cpId, "programId", programId, "arg6", arg6, "arg7", arg7, "brandCode", brandCode);
    }

    public void requestClips(int nReqId, int page, int arg2) {
        // Three ints pick this "clips" form, which sends page and arg2 only. The other
        // requestClips overloads send their own keys (pageNumber or page, and more) to the same
        // path.
        cms.request(nReqId, "clips", "page", page, "arg2", arg2);
    }

    public void requestCreatorsContents(int contentType, int page, int pageSize, String categoryCode, String sort) {
        cms.request(contentType, "creatorsContents", "page", page, "pageSize", pageSize, "categoryCode", categoryCode, "sort", sort);
    }

    public void requestCuration(int nReqId, String curationCode) {
        cms.request(nReqId, "curation", "curationCode", curationCode);
    }

    public void requestCurations(int nReqId, int page, int pageSize, String arg3, String curationSection, String movieCode, String arg6) {
        cms.request(nReqId, "curations", "page", page, "pageSize", pageSize, "arg3", arg3, "curationSection", curationSection, "movieCode", movieCode, "arg6", arg6);
    }

    public void requestCurationFeeds(int nReqId, int page, int arg2, String code, String categoryType) {
        cms.request(nReqId, "curationFeeds", "page", page, "arg2", arg2, "code", code, "categoryType", categoryType);
    }

    public void requestCurationFeedsSorted(int nReqId, int page, int arg2, String code, String categoryType, String arg5) {
        // The curationFeeds pairs plus one more string, arg5, sent on a path of its own.
        cms.request(nReqId, "curationFeedsSorted", "page", page, "arg2", arg2, "code", code, "categoryType", categoryType, "arg5", arg5);
    }

    public void requestCurationList(int pageStart, int page, int pageSize, String arg3, String arg4, String arg5) {
        cms.request(pageStart, "curationList", "page", page, "pageSize", pageSize, "arg3", arg3, "arg4", arg4, "arg5", arg5);
    }

    public void requestDelete(int nReqId, String arg1, String arg2) {
        cms.request(nReqId, "delete", "arg1", arg1, "arg2", arg2);
    }

    public void requestExposeContents(int contentType, String expose_api_param_app) {
        // Unlike the single-string exposure calls, this one takes the keyed route. api_param_app
        // travels as a value under expose_api_param_app on the "exposeContents" path, not as the
        // address, and an empty value still sends a request.
        cms.request(contentType, "exposeContents", "expose_api_param_app", expose_api_param_app);
    }

    public void requestFileLiveList(int nReqId, int page, int arg2, String sortOrder, String arg4, String channelCodes, String arg6, String arg7) {
        // fileLiveList has the same eight- and twelve-argument shapes as channelList. Its longer
        // form ends in themeCode.
        cms.request(nReqId, "fileLiveList", "page", page, "arg2", arg2, "sortOrder", sortOrder, "arg4", arg4, "channelCodes", channelCodes, "arg6", arg6, "arg7", arg7);
    }

    public void requestFileLiveList(int nReqId, int page, int arg2, String sortOrder, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String themeCode) {
        cms.request(nReqId, "fileLiveList", "page", page, "arg2", arg2, "sortOrder", sortOrder, "arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7", arg7, "arg8", arg8, "arg9", arg9, "arg10", arg10, "themeCode", themeCode);
    }

    public void requestGenreCategories() {
        // With no pairs the varargs array is empty, so only the path reaches CNAPI.api.
        cms.request(-1, "genreCategories");
    }

    public void requestChannelMappings() {
        cms.request(-1, "channelMappings");
    }

    public void requestGenreList(String categoryCode) {
        cms.request(-1, "genreList", "categoryCode", categoryCode);
    }

    public void requestList(int nReqId, int page, int arg2, String arg3) {
        // The four-argument list sends page. The twelve-argument form below sends arg1 in that
        // place, together with viewDay and a boxed boolean.
        cms.request(nReqId, "list", "page", page, "arg2", arg2, "arg3", arg3);
    }

    public void requestList(int nReqId, int arg1, int arg2, String arg3, String viewDay, boolean arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11) {
        cms.request(nReqId, "list", "arg1", arg1, "arg2", arg2, "arg3", arg3, "viewDay", viewDay, "arg5", arg5, "arg6", arg6, "arg7", arg7, "arg8", arg8, "arg9", arg9, "arg10", arg10, "arg11", arg11);
    }

    public void requestLiveReservations(int nReqId, int arg1, int arg2) {
        cms.request(nReqId, "liveReservations", "arg1", arg1, "arg2", arg2);
    }

    public void requestMovieChannels(int nReqId, int arg1, int arg2, String arg3, String arg4, String arg5, String arg6) {
        cms.request(nReqId, "movieChannels", "arg1", arg1, "arg2", arg2, "arg3", arg3, "arg4", arg4, "arg5", arg5, "arg6", arg6);
    }

    public void requestMovieContents(int contentType, int page, int pageSize, String sort) {
        cms.request(contentType, "movieContents", "page", page, "pageSize", pageSize, "sort", sort);
    }

    public void requestMovieFeed(int nReqId, int pageNumber, int arg2, String arg3, String arg4, String categoryId, String subCategoryId) {
        // This call sends pageNumber, where the plural movieFeeds below sends page. Both send
        // their remaining strings as given.
        cms.request(nReqId, "movieFeed", "pageNumber", pageNumber, "arg2", arg2, "arg3", arg3, "arg4", arg4, "categoryId", categoryId, "subCategoryId", subCategoryId);
    }

    public void requestMovieFeeds(int nReqId, int page, int arg2, String arg3, String arg4, String arg5, String arg6) {
        cms.request(nReqId, "movieFeeds", "page", page, "arg2", arg2, "arg3", arg3, "arg4", arg4, "arg5", arg5, "arg6", arg6);
    }

    public void requestMovieInfo(int infoCode, String movieCode) {
        cms.request(infoCode, "movieInfo", "movieCode", movieCode);
    }

    public void requestMovieCategories() {
        cms.request(-1, "movieCategories");
    }

    public void requestMovieCharges() {
        cms.request(-1, "movieCharges");
    }

    public void requestMovieList(int nReqId, int currentPage, int pageSize, String arg3, String arg4, String arg5) {
        cms.request(nReqId, "movieList", "currentPage", currentPage, "pageSize", pageSize, "arg3", arg3, "arg4", arg4, "arg5", arg5);
    }

    public void requestMovieRecommend(int nReqId) {
        cms.request(nReqId, "movieRecommend");
    }

    public void requestMovieReservations(int nReqId) {
        cms.request(nReqId, "movieReservations");
    }

    public void requestMovieTypes(int privateType) {
        // privateType is sent as a value, while the request id is fixed at -1.
        cms.request(-1, "movieTypes", "privateType", privateType);
    }

    public void requestMovies(int nReqId, int page, int arg2, String order, String free, String arg5) {
        cms.request(nReqId, "movies", "page", page, "arg2", arg2, "order", order, "free", free, "arg5", arg5);
    }

    public void requestMusicCategory(int nReqId, int page, int pageSize, String id) {
        cms.request(nReqId, "musicCategory", "page", page, "pageSize", pageSize, "id", id);
    }

    public void requestMusicTheme(int nReqId, int page, int pageSize, String id) {
        cms.request(nReqId, "musicTheme", "page", page, "pageSize", pageSize, "id", id);
    }

    public void requestMyClips(int idMyPlaylist, int page, int pageSize, String arg3) {
        cms.request(idMyPlaylist, "myClips", "page", page, "pageSize", pageSize, "arg3", arg3);
    }

    public void requestPage(int nReqId, int currentPage, int arg2, String arg3) {
        // Three requestPage overloads share the "page" path. This one sends currentPage with an
        // id. The two-int one sends page and pageSize with id -1, and the string one sends a
        // category code and code with id -1.
        cms.request(nReqId, "page", "currentPage", currentPage, "arg2", arg2, "arg3", arg3);
    }

    public void requestPage(int page, int pageSize) {
        cms.request(-1, "page", "page", page, "pageSize", pageSize);
    }

    public void requestPage(String categoryCode, String code, int arg2) {
        cms.request(-1, "page", "categoryCode", categoryCode, "code", code, "arg2", arg2);
    }

    public void requestPaymentCuration(int nReqId, String curationCode, String movieCodes) {
        cms.request(nReqId, "paymentCuration", "curationCode", curationCode, "movieCodes", movieCodes);
    }

    public void requestPaymentMovies(int nReqId, int page, int arg2, String order, String free, String movieCodes, String arg6) {
        // The seven-argument form adds movieCodes before arg6. With six arguments, arg5 takes that
        // last place.
        cms.request(nReqId, "paymentMovies", "page", page, "arg2", arg2, "order", order, "free", free, "movieCodes", movieCodes, "arg6", arg6);
    }

    public void requestPaymentMovies(int nReqId, int page, int arg2, String order, String free, String arg5) {
        cms.request(nReqId, "paymentMovies", "page", page, "arg2", arg2, "order", order, "free", free, "arg5", arg5);
    }

    public void requestPickClips(int pickRequestType, int pageNumber, int pageSize, String sortType, String arg4, String arg5, String programId) {
        cms.request(pickRequestType, "pickClips", "pageNumber", pageNumber, "pageSize", pageSize, "sortType", sortType, "arg4", arg4, "arg5", arg5, "programId", programId);
    }

    public void requestPipStreamInfo(int nReqId, int requestId, String mediaCode, String arg3, String type, boolean usePortal) {
        // usePortal is boxed as a Boolean value. requestId travels as a value while nReqId tags
        // the answer.
        cms.request(nReqId, "pipStreamInfo", "requestId", requestId, "mediaCode", mediaCode, "arg3", arg3, "type", type, "usePortal", usePortal);
    }

    public void requestPlaylistClips(int idPlaylist, int page, int pageSize, String playlistId) {
        cms.request(idPlaylist, "playlistClips", "page", page, "pageSize", pageSize, "playlistId", playlistId);
    }

    public void requestPopularChannels(int nReqId, int page, int arg2, String arg3, String arg4) {
        cms.request(nReqId, "popularChannels", "page", page, "arg2", arg2, "arg3", arg3, "arg4", arg4);
    }

    public void requestPopularList(int nReqId, int page, int arg2) {
        cms.request(nReqId, "popularList", "page", page, "arg2", arg2);
    }

    public void requestPopularMovies(int nReqId, int page, int arg2, String arg3, String arg4, String arg5) {
        cms.request(nReqId, "popularMovies", "page", page, "arg2", arg2, "arg3", arg3, "arg4", arg4, "arg5", arg5);
    }

    public void requestPrograms(int requestType, int pageNumber, int arg2, String cpId, String brandId, int brandCode, String sortType) {
        cms.request(requestType, "programs", "pageNumber", pageNumber, "arg2", arg2, "cpId", cpId, "brandId", brandId, "brandCode", brandCode, "sortType", sortType);
    }

    public void requestPurchaseList(int loadTypeFirst, int arg1, String arg2, int page, int pageSize) {
        // The id comes first as loadTypeFirst. Page and pageSize come last in this call's argument
        // order and in its pairs.
        cms.request(loadTypeFirst, "purchaseList", "arg1", arg1, "arg2", arg2, "page", page, "pageSize", pageSize);
    }

    public void requestRealtimeList(int nReqId, int page, int arg2, String arg3, String channelCodes) {
        cms.request(nReqId, "realtimeList", "page", page, "arg2", arg2, "arg3", arg3, "channelCodes", channelCodes);
    }

    public void requestRecommend(String categoryCode, String code, String arg2, int arg3, int pageSize) {
        // requestRecommend and requestRecommendFromUrl both answer as -1. The URL variant sends
        // recommendApiUrl as a value on its own path rather than requesting that URL as the
        // address.
        cms.request(-1, "recommend", "categoryCode", categoryCode, "code", code, "arg2", arg2, "arg3", arg3, "pageSize", pageSize);
    }

    public void requestRecommendFromUrl(String recommendApiUrl, String categoryCode, String code, int arg3, int pageSize) {
        cms.request(-1, "recommendFromUrl", "recommendApiUrl", recommendApiUrl, "categoryCode", categoryCode, "code", code, "arg3", arg3, "pageSize", pageSize);
    }

    public void requestRemoveFan(int fanCancelCode, String arg1, String movieCode) {
        cms.request(fanCancelCode, "removeFan", "arg1", arg1, "movieCode", movieCode);
    }

    public void requestReservations(String arg0, int arg1, int arg2) {
        cms.request(-1, "reservations", "arg0", arg0, "arg1", arg1, "arg2", arg2);
    }

    public void requestReviewList(int nReqId, String programId, String arg2, int arg3, int arg4) {
        cms.request(nReqId, "reviewList", "programId", programId, "arg2", arg2, "arg3", arg3, "arg4", arg4);
    }

    public void requestSchedule(int requestID, String currentChannelCode, String term, int arg3, int arg4, String arg5, String arg6, String arg7, String arg8) {
        // requestID tags the answer. currentChannelCode and term are sent first, then six more
        // values in the given order.
        cms.request(requestID, "schedule", "currentChannelCode", currentChannelCode, "term", term, "arg3", arg3, "arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7", arg7, "arg8", arg8);
    }

    public void requestThemeContents(int contentType, int page, int pageSize, String categoryCode, String sort) {
        cms.request(contentType, "themeContents", "page", page, "pageSize", pageSize, "categoryCode", categoryCode, "sort", sort);
    }

    public void requestTogether(int nReqId, int arg1, String userId, String contentGenre, int arg4, int arg5) {
        cms.request(nReqId, "together", "arg1", arg1, "userId", userId, "contentGenre", contentGenre, "arg4", arg4, "arg5", arg5);
    }

    public void requestUseList(int nReqId, int contentType, String arg2, int currentPage, int arg4) {
        cms.request(nReqId, "useList", "contentType", contentType, "arg2", arg2, "currentPage", currentPage, "arg4", arg4);
    }

    public void requestVodList(int nReqId, String arg1, String arg2, int page, int arg4) {
        cms.request(nReqId, "vodList", "arg1", arg1, "arg2", arg2, "page", page, "arg4", arg4);
    }

    public void requestVodList(int nReqId, String cate_cd, String content_code, String episodeCodes, String arg4, int arg5, int pageSize) {
        // The seven-argument vodList sends category, content and episode codes where the
        // five-argument form sends arg1, arg2 and page.
        cms.request(nReqId, "vodList", "cate_cd", cate_cd, "content_code", content_code, "episodeCodes", episodeCodes, "arg4", arg4, "arg5", arg5, "pageSize", pageSize);
    }

    public void requestWatchHistory(int nReqId, int filterType, String arg2, int pageNumber, int arg4) {
        // filterType and pageNumber are ints boxed into the pairs, and the answer is tagged with
        // nReqId.
        cms.request(nReqId, "watchHistory", "filterType", filterType, "arg2", arg2, "pageNumber", pageNumber, "arg4", arg4);
    }

    public void load(String api_param_app) {
        // Same route as request(String): an exposure address sent with id -1 and dropped if empty.
        cms.requestExpose(-1, api_param_app);
    }

    public void requestContents(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestEventList(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestLastViewList(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    /** The page of the style feeds that api_param_app names, of the category code when one is given. */
    public void requestStyleFeeds(String api_param_app, int page, String code) {
        // TextUtils.isEmpty is true for null as well, so this return keeps contains below from
        // throwing on a null address. requestExpose would drop an empty one anyway.
        if (TextUtils.isEmpty(api_param_app)) return;
        // The page joins with ? when the address has no query yet, and with & when it has one.
        // "/style/feeds" with page 2 becomes "/style/feeds?page=2", and "/style/feeds?type=a"
        // becomes "/style/feeds?type=a&page=2".
        String param = api_param_app + (api_param_app.contains("?") ? "&" : "?") + "page=" + page;
        // Uri.encode escapes the code, so a code "a b" adds "&code=a%20b". A null or empty code
        // adds nothing, and the int page needs no escaping.
        cms.requestExpose(-1, TextUtils.isEmpty(code) ? param : param + "&code=" + Uri.encode(code));
    }

    /** The category screen's VOD genres, as the exposure's api_param_app names them. */
    public void requestVod(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestMusic(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestStyle(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestUserContents(String api_param_app) {
        cms.requestExpose(-1, api_param_app);
    }

    public void requestClipList(int nReqId, int page, int pageSize, String order, String cpId, String brandCode, String programCode, String arg7, String pickProgramCode) {
        // This nine-argument clipList takes brandCode as a String and adds pickProgramCode, unlike
        // the earlier one whose last value is an int.
        cms.request(nReqId, "clipList", "page", page, "pageSize", pageSize, "order", order, "cpId", cpId, "brandCode", brandCode, "programCode", programCode, "arg7", arg7, "pickProgramCode", pickProgramCode);
    }

    public void requestProgramList(int nReqId, int page, int pageSize) {
        cms.request(nReqId, "programList", "page", page, "pageSize", pageSize);
    }

    public void requestValidTickets() {
        // The ticket and bill-user calls take no arguments and answer as -1.
        // requestMigrationTicket is the one of them that carries a caller id.
        cms.request(-1, "validTickets");
    }

    public void requestNaverValidTickets() {
        cms.request(-1, "naverValidTickets");
    }

    public void requestMigrationTicket(int nReqId) {
        cms.request(nReqId, "migrationTicket");
    }

    public void requestBillUserInfo() {
        cms.request(-1, "billUserInfo");
    }

    public void requestProfileList(int nReqId, String custNo) {
        cms.request(nReqId, "profileList", "custNo", custNo);
    }

    public void requestProfile(int nReqId, String profileNo) {
        cms.request(nReqId, "profile", "profileNo", profileNo);
    }

    /** The page of the user's alarm box (newest first). */
    public void requestAlarmList(int page, int pageSize) {
        cms.request(-1, "alarmList", "page", page, "pageSize", pageSize);
    }

    public void load(int nReqId, int page, int pageSize) {
        // Despite the name, this load asks the "styleHistory" path. Three ints pick it over the
        // other load overloads.
        cms.request(nReqId, "styleHistory", "page", page, "pageSize", pageSize);
    }

    /** Takes the saved style feeds of those ids off the user's list (the answer reaches the callback with id -1). */
    public void delete(String[] styleFeedIds) {
        // The ids go as one comma-joined value: {"a", "b"} becomes styleFeedIds=a,b, and an empty
        // array sends an empty value.
        cms.request(-1, "styleHistoryDelete", "styleFeedIds", TextUtils.join(",", styleFeedIds));
    }

    public void requestThemeDetail(int themeCode) {
        cms.request(-1, "themeDetail", "themeCode", themeCode);
    }

    /** The contents an operator placed in one section of a theme, a page of pageSize. */
    public void requestThemeSectionManualContents(int themeSeq, int sectionSeq, int pageNo, int pageSize) {
        // All four ints are boxed values. pageNo is the key here, where the alarm list sends page.
        cms.request(-1, "themeSectionManualContents", "themeSeq", themeSeq, "sectionSeq", sectionSeq, "pageNo", pageNo, "pageSize", pageSize);
    }

    /** The VOD latest section's head list, shown before its pages. */
    public void request() {
        cms.request(-1, "headVodList");
    }

    public void requestThemeList() {
        cms.request(-1, "themeList");
    }

    public void requestSearchRank(int nReqId, int count) {
        cms.request(nReqId, "searchRank", "count", count);
    }

    public void delete(int nReqId, String reserveTime, String channelCodes, String programCode, String episodeCode) {
        // This delete reaches "reservationDelete" with the reservation's time, channel, program
        // and episode. The one-argument delete above reaches "styleHistoryDelete".
        cms.request(nReqId, "reservationDelete", "reserveTime", reserveTime, "channelCodes", channelCodes, "programCode", programCode, "episodeCode", episodeCode);
    }

    public void request(int page, int pageSize) {
        // Two ints with no id pick this overload, which asks "recommendList". It does not clash
        // with request(int, String) because the second argument's type differs.
        cms.request(-1, "recommendList", "page", page, "pageSize", pageSize);
    }

    /** A search of the keyword in the category (TOTAL for every section), the page of pageSize results. */
    public void requestSearch(int nReqId, String userId, String keyword, String category, String payFree, int page, int pageSize) {
        // Key names differ from the parameter names: userId goes as userID and page as pageNo, so
        // page 2 arrives as pageNo=2.
        cms.request(nReqId, "search", "userID", userId, "keyword", keyword, "category", category, "payFree", payFree, "pageNo", page, "pageSize", pageSize);
    }

    public void requestAutoComplete(int nReqId, String keyword, String speed, String type, String category, String fixed, String gradeCode) {
        // Here too some keys are short forms, with keyword sent as kwd and gradeCode as gradeCd.
        // The other values keep their names.
        cms.request(nReqId, "searchAutoComplete", "kwd", keyword, "speed", speed, "type", type, "category", category, "fixed", fixed, "gradeCd", gradeCode);
    }

    public void requestClips(int nReqId, int page, int pageSize, String order, String cpId, String programCode, String clipCode, String linkClipCount) {
        // This eight-argument requestClips ends in clipCode and linkClipCount, both strings, on
        // the same "clips" path.
        cms.request(nReqId, "clips", "page", page, "pageSize", pageSize, "order", order, "cpId", cpId, "programCode", programCode, "clipCode", clipCode, "linkClipCount", linkClipCount);
    }

    /** The picked clips of the program cut from its episode frequency. */
    public void requestFrequencyClips(int nReqId, String programId, int frequency) {
        // Shares the "pickClips" path with requestPickClips but sends only programId and
        // frequency, not the page and sort values.
        cms.request(nReqId, "pickClips", "programId", programId, "frequency", frequency);
    }

    public void requestProgramClipList(int nReqId, int page, int pageSize, String order, String code, String brandCode, String programCode) {
        cms.request(nReqId, "programClipList", "page", page, "pageSize", pageSize, "order", order, "code", code, "brandCode", brandCode, "programCode", programCode);
    }

    /** Answers still on their way no longer reach the callback; the presenter takes no more requests. */
    public void detach() {
        // The flag makes a second detach skip cms.exit, so the model is exited once. exit on the
        // presenter itself runs on every call.
        if (!detached) {
            cms.exit();
            detached = true;
        }
        exit();
    }

    public void release() {
        // release and detach do the same thing, and calling either more than once is allowed.
        detach();
    }

    /**
     * Inner (non-static) so both routes can read the presenter's detached flag. It is the
     * presenter's only model.
     */
    private class ListModel extends CNModel {
        ListModel() {
            super(CmsContentPresenter.this);
        }

        /**
         * keyValues alternate key then value, for example ("page", 2, "pageSize", 20), with ints
         * and booleans arriving boxed. Values are not checked, so nulls and empty strings reach
         * CNAPI.api as given.
         */
        void request(int nReqId, String path, Object... keyValues) {
            if (detached) return;
            // Every request is a GET run under the caller's id, so that id, or -1, is the one the
            // answer carries.
            runTask(nReqId, m_context, true, "GET", CNAPI.api(path, keyValues));
        }

        void requestExpose(int nReqId, String apiParam) {
            // A dropped empty address starts no task, so no answer for it ever reaches the
            // callback.
            if (detached || TextUtils.isEmpty(apiParam)) return;
            // Only one leading slash is removed: "/v3/feeds?page=2" becomes "v3/feeds?page=2", and
            // "//x" becomes "/x". The rest is passed to CNAPI.api as one path with no pairs.
            String param = apiParam.startsWith("/") ? apiParam.substring(1) : apiParam;
            runTask(nReqId, m_context, true, "GET", CNAPI.api(param));
        }
    }
}
