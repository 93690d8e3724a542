/*
 * Builds the request addresses for the older API. Each public call method pairs a fixed path name
 * with its arguments and passes them to get or post, which join a host constant, the path and a
 * string made by query. GET calls return one URL with the parameters after "?". POST calls return
 * a two-element array holding the bare URL and the form-encoded body, and nothing is sent here.
 * Hosts are fixed when the class loads and every member is static, so most results depend only on
 * the arguments; getAppVersion, isTstore, setCookie and getTelecomType4LogReport also read the
 * package manager, preferences or cookie store.
 */
package net.cj.cjhv.gs.tving.apimodel.provider;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lw.DeviceCodes;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;
import unnamed.ServiceDomain;

/** The old API's request addresses: each call's path and parameters on the API, user, bill and web hosts of ServiceDomain (the tving.server setting points them at this machine); a POST gives {url, body}. */
public final class CNAPI {
    /**
     * The image hosts are resolved once, at class initialisation, through ServiceDomain.rebase. A
     * later change to what rebase would return does not reach these static final values.
     */
    public static final String IMAGE_HOST = ServiceDomain.rebase(DeviceCodes.BASE_URL);
    /**
     * Holds the same value as IMAGE_HOST, so code reading either constant gets one address.
     */
    public static final String IMAGE_ORIGIN_HOST = IMAGE_HOST;
    public static final String STILLSHOT_IMAGE_HOST = ServiceDomain.rebase("https://images.example");
    /**
     * Ends in "/v1/", so a path is appended with no separator: API + "boot" is the boot call's
     * address.
     */
    private static final String API = ServiceDomain.TVING.baseUrl + "/v1/";
    /**
     * Calls on the user host land under "/v1/user/", so the login call becomes that base plus
     * "login".
     */
    private static final String USER = ServiceDomain.USER.baseUrl + "/v1/user/";
    private static final String BILL = ServiceDomain.BILL.baseUrl;
    /**
     * Ends in "/", so web page paths append directly. setCookie also uses this value as the
     * cookie's URL, which scopes the token cookie to this address.
     */
    private static final String WEB = ServiceDomain.M.baseUrl + "/";
    /**
     * The installer package name that isTstore compares with whatever the package manager reports
     * as this app's installer.
     */
    private static final String TSTORE_INSTALLER = "com.skt.skaf.A000Z00040";

    /**
     * Only static members exist, and the private constructor stops any instance from being made.
     */
    private CNAPI() {}

    /**
     * Turns alternating key and value arguments into one form-encoded string, used both for GET
     * query strings and for POST bodies. Keys are written as they are, while values go through
     * String.valueOf and then URLEncoder with UTF-8, so a space becomes "+" and "&" becomes "%26".
     * For example, query("a", 1, "b", null, "c", "x y") gives "a=1&c=x+y".
     */
    private static String query(Object... keyValues) {
        StringBuilder sb = new StringBuilder();
        // Steps through the arguments two at a time. The i + 1 bound means a trailing key with no
        // value is ignored rather than read past the array end.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value drops its key too. Boxed int, long, boolean and double arguments are
            // never null, so primitive parameters always appear.
            if (keyValues[i + 1] == null) continue;
            try {
                // The separator depends on whether anything has been written yet, not on the
                // index. Skipping the first pair therefore still leaves no leading "&": query("a",
                // null, "b", 2) gives "b=2".
                sb.append(sb.length() == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                // Rethrowing the exception unchecked spares every caller a throws clause.
                throw new IllegalStateException(e);
            }
        }
        // The result is an empty string when there are no pairs or every value is null. get and
        // post rely on this to decide whether a "?" or a body is needed.
        return sb.toString();
    }

    /**
     * Joins host, path and the encoded parameters. For example, activeLog("open") yields API +
     * "activeLog?activeType=open".
     */
    private static String get(String host, String path, Object... keyValues) {
        String q = query(keyValues);
        // A "?" is added only for a non-empty query. A call such as serviceNow(), which sends no
        // parameters, therefore gives API + "serviceNow" with nothing after it.
        return host + path + (q.isEmpty() ? "" : "?" + q);
    }

    /** A GET on the API host: path and parameters as the older screens' presenter names them. */
    public static String api(String path, Object... keyValues) {
        // Always targets the API host and follows the same alternating key and value convention as
        // query, so null values vanish and an unpaired trailing key is ignored.
        return get(API, path, keyValues);
    }

    /**
     * Builds a form POST without sending it. The URL carries no query, and the body is the encoded
     * pairs with no leading "?". The body is an empty string when every value is null.
     */
    private static String[] post(String host, String path, Object... keyValues) {
        // The order is fixed: index 0 holds the URL and index 1 holds the body, and callers read
        // them by position.
        return new String[] {host + path, query(keyValues)};
    }

    /**
     * Reads versionName for the context's own package. Any exception, such as the checked
     * package-not-found one, returns "" instead, so headers and log addresses are still built.
     */
    public static String getAppVersion(Context context) {
        try {
            // Flags of 0 ask for no extra package details; only versionName is read from the
            // result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes the application context from CNApplication rather than a caller's context, so it needs
     * no argument and can run wherever that context is available.
     */
    public static boolean isTstore() {
        Context context = CNApplication.getContext();
        // The constant sits on the left because getInstallerPackageName can return null, for
        // example for an app installed from a development machine. equals then gives false instead
        // of throwing NullPointerException.
        return TSTORE_INSTALLER.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /**
     * Returns a new map on each call with two entries: appVersion from getAppVersion, which is ""
     * on failure, and osVersion from CNUtilSystem. A caller can add headers to it without
     * affecting other callers.
     */
    public static Map<String, String> getWebHttpHeader(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appVersion", getAppVersion(context));
        headers.put("osVersion", CNUtilSystem.getOSVersion());
        return headers;
    }

    /**
     * Builds a log address and sends nothing. It appends pushType and appVersion to the address it
     * is given, choosing the separator by whether a "?" is already present: "log?id=3" becomes
     * "log?id=3&pushType=...", while "log" becomes "log?pushType=...". A null pushType leaves that
     * parameter out.
     */
    public static String sendGCMLog(Context context, String logUrl, String pushType) {
        return logUrl + (logUrl.contains("?") ? "&" : "?") + query("pushType", pushType, "appVersion", getAppVersion(context));
    }

    /**
     * Copies the stored token into the WebView cookie store as the "_tving_token" cookie for the
     * web host, so WebView requests to that address carry it. A null or empty token sets nothing
     * and leaves any earlier cookie in place. The token value is appended without encoding.
     */
    public static void setCookie() {
        String token = CNUtilPreference.get("TVING_TOKEN");
        if (token != null && !token.isEmpty()) CookieManager.getInstance().setCookie(WEB, "_tving_token=" + token);
    }

    /**
     * Asks CNCodes for the telecom value of the application context and returns that value's code
     * string. No caller context is needed.
     */
    public static String getTelecomType4LogReport() {
        return CNCodes.getTelecomCode(CNApplication.getContext()).getCode();
    }

    /**
     * themeSeq is an int, so it is always sent: getTheaterLinkUrl(12) gives WEB +
     * "theater?themeSeq=12".
     */
    public static String getTheaterLinkUrl(int themeSeq) { return get(WEB, "theater", "themeSeq", themeSeq); }
    /**
     * content must not be null, because its content code is read before the URL is built. A null
     * code only drops contentCode, while pageNo and pageSize, being ints, are always present.
     */
    public static String tvingTalkList(CNBaseContentInfo content, int pageNo, int pageSize) { return get(API, "tvingTalkList", "contentCode", content.getContentCode(), "pageNo", pageNo, "pageSize", pageSize); }
    /**
     * A POST, so the comment text goes in the body instead of the URL, encoded like any value.
     * snsYn is an int, so 1 becomes "snsYn=1".
     */
    public static String[] tvingTalkSend(CNBaseContentInfo content, int snsYn, String comment) { return post(API, "tvingTalkSend", "contentCode", content.getContentCode(), "snsYn", snsYn, "comment", comment); }
    /**
     * Sends eleven parameters in argument order. userNo and age are ints and always present, so an
     * age of 0 appears as "age=0" rather than being left out. Null strings drop out.
     */
    public static String acceptGCM(String deviceName, String pushToken, String messageTime, String schemeSeqCode, String appId, String appVersion, String oSDetailCode, int userNo, String userType, int age, String gender) { return get(API, "acceptGCM", "deviceName", deviceName, "pushToken", pushToken, "messageTime", messageTime, "schemeSeqCode", schemeSeqCode, "appId", appId, "appVersion", appVersion, "oSDetailCode", oSDetailCode, "userNo", userNo, "userType", userType, "age", age, "gender", gender); }
    public static String activeLog(String activeType) { return get(API, "activeLog", "activeType", activeType); }
    /**
     * Uses the same eleven parameters as acceptGCM and differs only in the path name.
     */
    public static String arriveGCM(String deviceName, String pushToken, String messageTime, String schemeSeqCode, String appId, String appVersion, String oSDetailCode, int userNo, String userType, int age, String gender) { return get(API, "arriveGCM", "deviceName", deviceName, "pushToken", pushToken, "messageTime", messageTime, "schemeSeqCode", schemeSeqCode, "appId", appId, "appVersion", appVersion, "oSDetailCode", oSDetailCode, "userNo", userNo, "userType", userType, "age", age, "gender", gender); }
    public static String askIncludeChannelLists(String channelCode) { return get(API, "askIncludeChannelLists", "channelCode", channelCode); }
    public static String askIncludeVodLists(String epiosdeCode) { return get(API, "askIncludeVodLists", "epiosdeCode", epiosdeCode); }
    /**
     * A null productCode leaves just the host and path, with no "?".
     */
    public static String availableGifting(String productCode) { return get(BILL, "availableGifting", "productCode", productCode); }
    public static String availableTransfer(String ci, String ct) { return get(USER, "availableTransfer", "ci", ci, "ct", ct); }
    /**
     * This web page call takes no parameters, so it returns WEB + "billChargeCash" exactly.
     */
    public static String billChargeCash() { return get(WEB, "billChargeCash"); }
    /**
     * The boolean always appears, as "gift=true" or "gift=false". code is dropped when it is null.
     */
    public static String billChargeProduct(boolean gift, String code) { return get(WEB, "billChargeProduct", "gift", gift, "code", code); }
    public static String billProductList() { return get(WEB, "billProductList"); }
    /**
     * A POST, so the device details travel in the body. The doubles go through String.valueOf:
     * 37.5 gives "latitude=37.5", while a very small value such as 0.00001 gives "1.0E-5". The key
     * is spelled "logitude" as written.
     */
    public static String[] boot(String appID, String fingerPrint, String uuid, String zoneCode, String pocCode, double latitude, double logitude, int version, String appVersion) { return post(API, "boot", "appID", appID, "fingerPrint", fingerPrint, "uuid", uuid, "zoneCode", zoneCode, "pocCode", pocCode, "latitude", latitude, "logitude", logitude, "version", version, "appVersion", appVersion); }
    public static String cancelPayment(String purchaseNumber) { return get(BILL, "cancelPayment", "purchaseNumber", purchaseNumber); }
    /**
     * pageNo and pageSize are always sent. Filters such as cate and notClipCode appear only when
     * they are non-null.
     */
    public static String categoryAPI(int pageNo, int pageSize, String cate, String notClipCode) { return get(API, "categoryAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "notClipCode", notClipCode); }
    public static String categoryClipAPI(int pageNo, int pageSize, String cate, String notCode) { return get(API, "categoryClipAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "notCode", notCode); }
    public static String categoryCommonAPI(int pageNo, int pageSize, String cate, String notContainCodes) { return get(API, "categoryCommonAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "notContainCodes", notContainCodes); }
    public static String categoryLiveAPI(int pageNo, int pageSize, String cate, String notCode) { return get(API, "categoryLiveAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "notCode", notCode); }
    /**
     * Only adult and operatorListCode set this call apart from categoryVODAPI; a null adult
     * produces the same query shape as that call.
     */
    public static String categoryMovieAPI(int pageNo, int pageSize, String cate, String adult, String operatorListCode) { return get(API, "categoryMovieAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "adult", adult, "operatorListCode", operatorListCode); }
    public static String categoryVODAPI(int pageNo, int pageSize, String cate, String operatorListCode) { return get(API, "categoryVODAPI", "pageNo", pageNo, "pageSize", pageSize, "cate", cate, "operatorListCode", operatorListCode); }
    public static String channelInfo(String channelCode, String scope) { return get(API, "channelInfo", "channelCode", channelCode, "scope", scope); }
    /**
     * The optional string filters appear only when they are given, so a call with all of them null
     * sends only pageNo and pageSize.
     */
    public static String channelList(int pageNo, int pageSize, String categoryCode, String free, String adult, String order) { return get(API, "channelList", "pageNo", pageNo, "pageSize", pageSize, "categoryCode", categoryCode, "free", free, "adult", adult, "order", order); }
    public static String checkID(String ccID) { return get(USER, "checkID", "ccID", ccID); }
    public static String checkJoinHelloProduct() { return get(BILL, "checkJoinHelloProduct"); }
    public static String checkingReservation(String reserveTime, String channelCode, String programCode) { return get(API, "checkingReservation", "reserveTime", reserveTime, "channelCode", channelCode, "programCode", programCode); }
    public static String clipGroupList(int pageNo, int pageSize, String notClipCode, String clipType) { return get(API, "clipGroupList", "pageNo", pageNo, "pageSize", pageSize, "notClipCode", notClipCode, "clipType", clipType); }
    /**
     * broadcastUrl is encoded as a value, so ":" becomes "%3A" and "/" becomes "%2F", and the
     * nested address stays a single parameter.
     */
    public static String clipInfo(String clipCode, String scope, String broadcastUrl) { return get(API, "clipInfo", "clipCode", clipCode, "scope", scope, "broadcastUrl", broadcastUrl); }
    public static String clipList(int pageNo, int pageSize, String isFree, String isAdult, String programCode, String categoryCode, String noClipCode, String order) { return get(API, "clipList", "pageNo", pageNo, "pageSize", pageSize, "isFree", isFree, "isAdult", isAdult, "programCode", programCode, "categoryCode", categoryCode, "noClipCode", noClipCode, "order", order); }
    public static String continuesWatchLastContent() { return get(API, "continuesWatchLastContent"); }
    public static String continuesWatchLastContentList(String contentType, String startDate, int pageNo, int pageSize) { return get(API, "continuesWatchLastContentList", "contentType", contentType, "startDate", startDate, "pageNo", pageNo, "pageSize", pageSize); }
    public static String downloadCompleteNotification(String mediaCode) { return get(API, "downloadCompleteNotification", "mediaCode", mediaCode); }
    /**
     * randomNum is an int and always sent; drmPkgKey is percent-encoded like any value.
     */
    public static String drmInfo(String streamCode, String drmPkgKey, int randomNum) { return get(API, "drmInfo", "streamCode", streamCode, "drmPkgKey", drmPkgKey, "randomNum", randomNum); }
    public static String episodeInfo(String episodeCode, String platForm) { return get(API, "episodeInfo", "episodeCode", episodeCode, "platForm", platForm); }
    /**
     * Takes acceptGCM's eleven parameters plus errorCode and errorMessage at the end. The message
     * text is encoded, so its spaces become "+".
     */
    public static String errorGCM(String deviceName, String pushToken, String messageTime, String schemeSeqCode, String appId, String appVersion, String oSDetailCode, int userNo, String userType, int age, String gender, String errorCode, String errorMessage) { return get(API, "errorGCM", "deviceName", deviceName, "pushToken", pushToken, "messageTime", messageTime, "schemeSeqCode", schemeSeqCode, "appId", appId, "appVersion", appVersion, "oSDetailCode", oSDetailCode, "userNo", userNo, "userType", userType, "age", age, "gender", gender, "errorCode", errorCode, "errorMessage", errorMessage); }
    public static String eventDetail(int eventKey) { return get(API, "eventDetail", "eventKey", eventKey); }
    public static String eventList(String pocCode, int pageNo, int pageSize, int pageScale) { return get(API, "eventList", "pocCode", pocCode, "pageNo", pageNo, "pageSize", pageSize, "pageScale", pageScale); }
    /**
     * A POST, so targetUrl is encoded into the body rather than the address.
     */
    public static String[] facebookCacheClear(String targetUrl) { return post(API, "facebookCacheClear", "targetUrl", targetUrl); }
    public static String[] fanActivityLogDelete(int seqNo) { return post(API, "fanActivityLogDelete", "seqNo", seqNo); }
    public static String fanActivityLogList(int pageNo, int pageSize) { return get(API, "fanActivityLogList", "pageNo", pageNo, "pageSize", pageSize); }
    public static String fanChannelList(int pageNo, int pageSize) { return get(API, "fanChannelList", "pageNo", pageNo, "pageSize", pageSize); }
    /**
     * myCustNo is a long and String.valueOf keeps all its digits, so 12345678901 becomes
     * "myCustNo=12345678901".
     */
    public static String fanContentList(String codeType, long myCustNo, int pageNo, int pageSize) { return get(API, "fanContentList", "codeType", codeType, "myCustNo", myCustNo, "pageNo", pageNo, "pageSize", pageSize); }
    public static String[] fanDelete(String code) { return post(API, "fanDelete", "code", code); }
    public static String fanListWithCode(String code, int pageNo, int pageSize) { return get(API, "fanListWithCode", "code", code, "pageNo", pageNo, "pageSize", pageSize); }
    public static String fanMovieList(int pageNo, int pageSize) { return get(API, "fanMovieList", "pageNo", pageNo, "pageSize", pageSize); }
    public static String fanProgramList(int pageNo, int pageSize) { return get(API, "fanProgramList", "pageNo", pageNo, "pageSize", pageSize); }
    public static String[] fanRegistration(String code) { return post(API, "fanRegistration", "code", code); }
    public static String fansOtherLikeList(String code) { return get(API, "fansOtherLikeList", "code", code); }
    /**
     * The key "fAQSeqNo" keeps its mixed case; query writes keys exactly as given.
     */
    public static String faqDetail(int fAQSeqNo) { return get(API, "faqDetail", "fAQSeqNo", fAQSeqNo); }
    public static String faqList(String pocCode, int pageNo, int pageSize, int pageScale) { return get(API, "faqList", "pocCode", pocCode, "pageNo", pageNo, "pageSize", pageSize, "pageScale", pageScale); }
    /** A 1:1 question to the operator API: a POST whose fields go as query parameters, as the operator API takes them. */
    public static String qnaWrite(String categoryId, String title, String contents, String email, String tel1, String tel2, String tel3) { return get(ServiceDomain.TVING.baseUrl + "/v2/operator/", "qnas", "categoryId", categoryId, "title", title, "contents", contents, "email", email, "tel1", tel1, "tel2", tel2, "tel3", tel3); }
    /**
     * A POST despite the name, so the code goes in the body and the returned array has two items.
     */
    public static String[] favoriteContentRegisterOrDelUrl(String code) { return post(API, "favoriteContentRegisterOrDelUrl", "code", code); }
    /**
     * userNum is a long and always sent. The key is spelled "codeTYpe" as written.
     */
    public static String favoriteList(int pageNo, int pageSize, long userNum, String codeTYpe) { return get(API, "favoriteList", "pageNo", pageNo, "pageSize", pageSize, "userNum", userNum, "codeTYpe", codeTYpe); }
    public static String findFacebookFriendForMVoIP(String accessToken) { return get(API, "findFacebookFriendForMVoIP", "accessToken", accessToken); }
    /**
     * Matches acceptGCM's list without messageTime and schemeSeqCode, giving nine parameters.
     */
    public static String gcmTokenClean(String deviceName, String pushToken, String appId, String appVersion, String oSDetailCode, int userNo, String userType, int age, String gender) { return get(API, "gcmTokenClean", "deviceName", deviceName, "pushToken", pushToken, "appId", appId, "appVersion", appVersion, "oSDetailCode", oSDetailCode, "userNo", userNo, "userType", userType, "age", age, "gender", gender); }
    public static String getDRMDevices() { return get(API, "getDRMDevices"); }
    public static String getDRMRegisteredDeviceCount(String uuid) { return get(API, "getDRMRegisteredDeviceCount", "uuid", uuid); }
    /**
     * Always ends in "?gift=true" or "?gift=false", because a boolean is never dropped.
     */
    public static String getGiftBoxUrl(boolean gift) { return get(WEB, "getGiftBoxUrl", "gift", gift); }
    public static String getGiftCount() { return get(BILL, "getGiftCount"); }
    public static String getImageUpload() { return get(API, "getImageUpload"); }
    /**
     * This call names its page key "page" rather than "pageNo"; the key string is sent exactly as
     * written.
     */
    public static String getIncludedVodsInPackage(long productPackageCode, int page, int pageSize) { return get(BILL, "getIncludedVodsInPackage", "productPackageCode", productPackageCode, "page", page, "pageSize", pageSize); }
    public static String getPurchaseVodsInHelloTV(int pageNo, int pageSize) { return get(BILL, "getPurchaseVodsInHelloTV", "pageNo", pageNo, "pageSize", pageSize); }
    public static String getUsableMyPackage() { return get(BILL, "getUsableMyPackage"); }
    public static String hightList(String positionKey, int cacheTime) { return get(API, "hightList", "positionKey", positionKey, "cacheTime", cacheTime); }
    /**
     * The bill inquiry calls use the lowercase key "pageno". Changing it to "pageNo" would change
     * the request.
     */
    public static String inquiryCash(String searchFlag, String prodid, String startDate, String endDate, int pageno, int pageSize) { return get(BILL, "inquiryCash", "searchFlag", searchFlag, "prodid", prodid, "startDate", startDate, "endDate", endDate, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryCashOrONEPoint() { return get(BILL, "inquiryCashOrONEPoint"); }
    public static String inquiryCloseRecurPay() { return get(BILL, "inquiryCloseRecurPay"); }
    public static String inquiryDownloadedPackage() { return get(BILL, "inquiryDownloadedPackage"); }
    public static String inquiryDownloadedProduct(String expired, String startDate, String endDate, int pageno, int pageSize) { return get(BILL, "inquiryDownloadedProduct", "expired", expired, "startDate", startDate, "endDate", endDate, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryItemListInDownloadedPackage(String changeNo, String expired, String startDate, String endDate, int pageno, int pageSize) { return get(BILL, "inquiryItemListInDownloadedPackage", "changeNo", changeNo, "expired", expired, "startDate", startDate, "endDate", endDate, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryProductCount() { return get(BILL, "inquiryProductCount"); }
    /**
     * inquiryProductEpisode, Movie, Ticket and VOD share this nine-parameter list and differ only
     * in the path name.
     */
    public static String inquiryProductEpisode(String searchFlag, String channelCode, String prodid, String startDate, String endDate, String contentCode, String contentType, int pageno, int pageSize) { return get(BILL, "inquiryProductEpisode", "searchFlag", searchFlag, "channelCode", channelCode, "prodid", prodid, "startDate", startDate, "endDate", endDate, "contentCode", contentCode, "contentType", contentType, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryProductMovie(String searchFlag, String channelCode, String prodid, String startDate, String endDate, String contentCode, String contentType, int pageno, int pageSize) { return get(BILL, "inquiryProductMovie", "searchFlag", searchFlag, "channelCode", channelCode, "prodid", prodid, "startDate", startDate, "endDate", endDate, "contentCode", contentCode, "contentType", contentType, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryProductTicket(String searchFlag, String channelCode, String prodid, String startDate, String endDate, String contentCode, String contentType, int pageno, int pageSize) { return get(BILL, "inquiryProductTicket", "searchFlag", searchFlag, "channelCode", channelCode, "prodid", prodid, "startDate", startDate, "endDate", endDate, "contentCode", contentCode, "contentType", contentType, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryProductVOD(String searchFlag, String channelCode, String prodid, String startDate, String endDate, String contentCode, String contentType, int pageno, int pageSize) { return get(BILL, "inquiryProductVOD", "searchFlag", searchFlag, "channelCode", channelCode, "prodid", prodid, "startDate", startDate, "endDate", endDate, "contentCode", contentCode, "contentType", contentType, "pageno", pageno, "pageSize", pageSize); }
    public static String inquiryUserInfo(String custNo) { return get(USER, "inquiryUserInfo", "custNo", custNo); }
    public static String inquiryUserProfile() { return get(USER, "inquiryUserProfile"); }
    public static String inviteFacebookFriend(String facebookUserNo) { return get(API, "inviteFacebookFriend", "facebookUserNo", facebookUserNo); }
    public static String joinHelloVisionService(String purchaseNumber) { return get(BILL, "joinHelloVisionService", "purchaseNumber", purchaseNumber); }
    public static String liveTVChannelInfo(String channelCode, String scope, String option) { return get(API, "liveTVChannelInfo", "channelCode", channelCode, "scope", scope, "option", option); }
    public static String liveTVGenius(int pageNo, int pageSize, String order, String noClipCode) { return get(API, "liveTVGenius", "pageNo", pageNo, "pageSize", pageSize, "order", order, "noClipCode", noClipCode); }
    public static String liveTVGeniusMyTop() { return get(API, "liveTVGeniusMyTop"); }
    public static String liveTVList(int pageNo, int pageSize, String free, String adult, String order, String category, String scope, String channelType) { return get(API, "liveTVList", "pageNo", pageNo, "pageSize", pageSize, "free", free, "adult", adult, "order", order, "category", category, "scope", scope, "channelType", channelType); }
    public static String liveTVUseList(int pageNo, int pageSize, String free, String adult, String order, String category, String scope) { return get(API, "liveTVUseList", "pageNo", pageNo, "pageSize", pageSize, "free", free, "adult", adult, "order", order, "category", category, "scope", scope); }
    /**
     * A POST, so id and pw travel in the body rather than the URL. Each is percent-encoded like
     * any value.
     */
    public static String[] login(String id, String pw, int loginType, String pocType) { return post(USER, "login", "id", id, "pw", pw, "loginType", loginType, "pocType", pocType); }
    public static String[] loginAsCJSsoq(String cJSsoq) { return post(USER, "loginAsCJSsoq", "cJSsoq", cJSsoq); }
    /**
     * A POST on the user host. A null pocType leaves only the token in the body.
     */
    public static String[] loginWithToken(String token, String pocType) { return post(USER, "loginWithToken", "token", token, "pocType", pocType); }
    public static String migrationInfomation() { return get(USER, "migrationInfomation"); }
    /**
     * The argument named movieInfo is sent under the key "movieInfo". siteCode appears only when
     * it is non-null.
     */
    public static String movieInfo(String movieInfo, String scope, String siteCode) { return get(API, "movieInfo", "movieInfo", movieInfo, "scope", scope, "siteCode", siteCode); }
    /**
     * exceptions and exceptions7 are separate keys, and each one is dropped on its own when null.
     */
    public static String movieList(int pageNo, int pageSize, String free, String adult, String order, String exceptions, String exceptions7, String scope, String operatorListCode) { return get(API, "movieList", "pageNo", pageNo, "pageSize", pageSize, "free", free, "adult", adult, "order", order, "exceptions", exceptions, "exceptions7", exceptions7, "scope", scope, "operatorListCode", operatorListCode); }
    public static String myCouponList() { return get(WEB, "myCouponList"); }
    public static String noticeDetail(int noticeSeqNo) { return get(API, "noticeDetail", "noticeSeqNo", noticeSeqNo); }
    public static String noticeList(String pocCode, int pageNo, int pageSize, int pageScale) { return get(API, "noticeList", "pocCode", pocCode, "pageNo", pageNo, "pageSize", pageSize, "pageScale", pageScale); }
    /**
     * OAuthRequest.getLoginUrl returns this address. oauthLogin("twitter", "myapp") gives WEB +
     * "oauthLogin?target=twitter&scheme=myapp", and a scheme containing "://" is percent-encoded.
     */
    public static String oauthLogin(String target, String scheme) { return get(WEB, "oauthLogin", "target", target, "scheme", scheme); }
    /**
     * includePackage always appears as true or false. contentCode is dropped when it is null.
     */
    public static String offeringProduct(String contentCode, boolean includePackage) { return get(BILL, "offeringProduct", "contentCode", contentCode, "includePackage", includePackage); }
    /**
     * The boolean channel is always sent. The key is spelled "epiosodeID" as written.
     */
    public static String playerOfferingProduct(String contentCode, String epiosodeID, boolean channel) { return get(BILL, "playerOfferingProduct", "contentCode", contentCode, "epiosodeID", epiosodeID, "channel", channel); }
    public static String popupDetail(int popupSeqNo) { return get(API, "popupDetail", "popupSeqNo", popupSeqNo); }
    public static String popupList(String displayCategoryCode, int pageNo, int pageSize, int pageScale) { return get(API, "popupList", "displayCategoryCode", displayCategoryCode, "pageNo", pageNo, "pageSize", pageSize, "pageScale", pageScale); }
    /**
     * Parameters keep argument order, so randomNum comes before mediaCode in the query.
     */
    public static String prepareDownload(int randomNum, String mediaCode) { return get(API, "prepareDownload", "randomNum", randomNum, "mediaCode", mediaCode); }
    public static String programInfo(String programCode, String scope) { return get(API, "programInfo", "programCode", programCode, "scope", scope); }
    public static String programList(int pageNo, int pageSize, String scope, String order) { return get(API, "programList", "pageNo", pageNo, "pageSize", pageSize, "scope", scope, "order", order); }
    public static String[] pushNoticeDelete(int seqNo) { return post(API, "pushNoticeDelete", "seqNo", seqNo); }
    public static String pushNoticeListInMyTving(int pageNo, int pageSize) { return get(API, "pushNoticeListInMyTving", "pageNo", pageNo, "pageSize", pageSize); }
    /**
     * targetUrl is percent-encoded, so its own "?" and "&" cannot split the outer query.
     */
    public static String recommanUrl(String targetUrl) { return get(WEB, "recommanUrl", "targetUrl", targetUrl); }
    public static String recommendFanList(String codeType, int pageNo, int pageSize) { return get(API, "recommendFanList", "codeType", codeType, "pageNo", pageNo, "pageSize", pageSize); }
    public static String recurProduct(String prodID, String useState, int pageno, int pageSize) { return get(BILL, "recurProduct", "prodID", prodID, "useState", useState, "pageno", pageno, "pageSize", pageSize); }
    public static String requestADSDKInfo() { return get(API, "requestADSDKInfo"); }
    /**
     * Thirteen parameters, in argument order. Only pageNo and pageSize are sure to appear; each
     * null string is left out.
     */
    public static String scheduleListOnTimeScope(int pageNo, int pageSize, String order, String channelCode, String broadType, String categoryCode, String free, String adult, String broadDate, String startBroadTime, String endBroadTime, String scope, String broadcastUrl) { return get(API, "scheduleListOnTimeScope", "pageNo", pageNo, "pageSize", pageSize, "order", order, "channelCode", channelCode, "broadType", broadType, "categoryCode", categoryCode, "free", free, "adult", adult, "broadDate", broadDate, "startBroadTime", startBroadTime, "endBroadTime", endBroadTime, "scope", scope, "broadcastUrl", broadcastUrl); }
    public static String scheduleReservationCancel(String reserveTime, String channelCode, String programCode, String episodeCode) { return get(API, "scheduleReservationCancel", "reserveTime", reserveTime, "channelCode", channelCode, "programCode", programCode, "episodeCode", episodeCode); }
    public static String scheduleReservationProgram(String reserveTime, String channelCode, String channelName, String programCode, String programName, String episodeCode, String episodeName) { return get(API, "scheduleReservationProgram", "reserveTime", reserveTime, "channelCode", channelCode, "channelName", channelName, "programCode", programCode, "programName", programName, "episodeCode", episodeCode, "episodeName", episodeName); }
    public static String scheuleList(String channelCode, String broadcastDate, int pageNo, int pageSize, String order, String broadTime, String scope, String broadcastUrl) { return get(API, "scheuleList", "channelCode", channelCode, "broadcastDate", broadcastDate, "pageNo", pageNo, "pageSize", pageSize, "order", order, "broadTime", broadTime, "scope", scope, "broadcastUrl", broadcastUrl); }
    /**
     * Sends thirty-one parameters. The eleven ints, pageNo, pageSize and the nine counts from
     * schReqCnt to cSocialClipReqCnt, are always present, so the query stays long even when every
     * string is null. A non-ASCII keyword is written as its UTF-8 bytes, each as %XX.
     */
    public static String search(String userID, String keyword, String reKwd, String category, int pageNo, int pageSize, String xwd, String indexType, String methodType, String payFree, String runTime, String grade, String genre, String sort1, String sort2, String sort3, String type1, String type2, String type3, String fixedType, String spcMethod, String spcSize, int schReqCnt, int vodBCReqCnt, int vodMVReqCnt, int shortClipReqCnt, int boardReqCnt, int talkReqCnt, int cTalkReqCnt, int cCaptureReqCnt, int cSocialClipReqCnt) { return get(API, "search", "userID", userID, "keyword", keyword, "reKwd", reKwd, "category", category, "pageNo", pageNo, "pageSize", pageSize, "xwd", xwd, "indexType", indexType, "methodType", methodType, "payFree", payFree, "runTime", runTime, "grade", grade, "genre", genre, "sort1", sort1, "sort2", sort2, "sort3", sort3, "type1", type1, "type2", type2, "type3", type3, "fixedType", fixedType, "spcMethod", spcMethod, "spcSize", spcSize, "schReqCnt", schReqCnt, "vodBCReqCnt", vodBCReqCnt, "vodMVReqCnt", vodMVReqCnt, "shortClipReqCnt", shortClipReqCnt, "boardReqCnt", boardReqCnt, "talkReqCnt", talkReqCnt, "cTalkReqCnt", cTalkReqCnt, "cCaptureReqCnt", cCaptureReqCnt, "cSocialClipReqCnt", cSocialClipReqCnt); }
    public static String searchAutoComplete(String kwd, String speed, String type, String category, String fixed, String gradeCd) { return get(API, "searchAutoComplete", "kwd", kwd, "speed", speed, "type", type, "category", category, "fixed", fixed, "gradeCd", gradeCd); }
    public static String searchRecommended(int pageSize) { return get(API, "searchRecommended", "pageSize", pageSize); }
    public static String searchTvingFriendForMVOIP(String userId) { return get(API, "searchTvingFriendForMVOIP", "userId", userId); }
    public static String serviceNow() { return get(API, "serviceNow"); }
    public static String setCheckLinkSNS() { return get(USER, "setCheckLinkSNS"); }
    /**
     * A POST whose int sNSType always appears in the body. accessToken is dropped when it is null.
     */
    public static String[] setDeleteSNSLink(int sNSType, String accessToken) { return post(USER, "setDeleteSNSLink", "sNSType", sNSType, "accessToken", accessToken); }
    /**
     * A web page address; the snsType string is omitted when it is null.
     */
    public static String setLinkSNS(String snsType) { return get(WEB, "setLinkSNS", "snsType", snsType); }
    public static String smartShopping(String channelCode, String option) { return get(API, "smartShopping", "channelCode", channelCode, "option", option); }
    /**
     * A POST, so the three strings go in the body; an all-null call yields an empty body.
     */
    public static String[] smartShoppingStatistics(String itemId, String broadName, String selectedItem) { return post(API, "smartShoppingStatistics", "itemId", itemId, "broadName", broadName, "selectedItem", selectedItem); }
    public static String smartShoppingVod(String videoId) { return get(API, "smartShoppingVod", "videoId", videoId); }
    public static String smartShoppingVodList(int page, int pageSize, String notVideoId, String channelCode, String order, String categoryCode) { return get(API, "smartShoppingVodList", "page", page, "pageSize", pageSize, "notVideoId", notVideoId, "channelCode", channelCode, "order", order, "categoryCode", categoryCode); }
    public static String smartTag(String tagId) { return get(API, "smartTag", "tagId", tagId); }
    /**
     * The two booleans always appear as "true" or "false", and randomNum always appears; option is
     * optional.
     */
    public static String streamingInfo(int randomNum, String code, String streamCode, String streamType, boolean is4ChromecastScreen, boolean request4TimeShift, String option) { return get(API, "streamingInfo", "randomNum", randomNum, "code", code, "streamCode", streamCode, "streamType", streamType, "is4ChromecastScreen", is4ChromecastScreen, "request4TimeShift", request4TimeShift, "option", option); }
    public static String streamingInfoCloudDVD(int randomNum, String code, String streamCode, String streamType, String assetId) { return get(API, "streamingInfoCloudDVD", "randomNum", randomNum, "code", code, "streamCode", streamCode, "streamType", streamType, "assetId", assetId); }
    public static String theaterList(String pocCode, int cacheTime) { return get(API, "theaterList", "pocCode", pocCode, "cacheTime", cacheTime); }
    public static String themeList(String pocCode, int cacheTime) { return get(API, "themeList", "pocCode", pocCode, "cacheTime", cacheTime); }
    /**
     * themeSeq is a String here, while getTheaterLinkUrl takes an int; a digit string is encoded
     * to the same text either way.
     */
    public static String themeSection(String pocCode, String themeSeq, int cacheTime) { return get(API, "themeSection", "pocCode", pocCode, "themeSeq", themeSeq, "cacheTime", cacheTime); }
    public static String themeSectionManualContents(String pocCode, String themeSeq, String sectionSeq, int cacheTime, int pageNo, int pageSize) { return get(API, "themeSectionManualContents", "pocCode", pocCode, "themeSeq", themeSeq, "sectionSeq", sectionSeq, "cacheTime", cacheTime, "pageNo", pageNo, "pageSize", pageSize); }
    /**
     * errorLine is an int and always sent. errorMessage and errorCause are encoded, so stack text
     * with spaces or "&" stays inside one value.
     */
    public static String traceAppCrash(String deviceName, String appId, String appVersion, String oSDetailCode, String errorClass, String errorCause, String errorMethod, int errorLine, String errorMessage) { return get(API, "traceAppCrash", "deviceName", deviceName, "appId", appId, "appVersion", appVersion, "oSDetailCode", oSDetailCode, "errorClass", errorClass, "errorCause", errorCause, "errorMethod", errorMethod, "errorLine", errorLine, "errorMessage", errorMessage); }
    /**
     * The buffering times are longs written as decimals. The ints are always present, and a
     * negative rssi such as -67 gives "rssi=-67", since URLEncoder leaves "-" as it is.
     */
    public static String traceBuffering(String contentCode, String playerType, String streamType, String streamCode, long bufferingStartTime, long bufferingEndTime, int userNumber, String osVersion, String deviceName, String pocType, int cpuCount, int cpuClock, int cpuUsage, int rssi, String ssid) { return get(API, "traceBuffering", "contentCode", contentCode, "playerType", playerType, "streamType", streamType, "streamCode", streamCode, "bufferingStartTime", bufferingStartTime, "bufferingEndTime", bufferingEndTime, "userNumber", userNumber, "osVersion", osVersion, "deviceName", deviceName, "pocType", pocType, "cpuCount", cpuCount, "cpuClock", cpuClock, "cpuUsage", cpuUsage, "rssi", rssi, "ssid", ssid); }
    public static String traceError() { return get(API, "traceError"); }
    /**
     * apiParamAll may hold a query string of its own. Its "&" and "=" become %26 and %3D, so it
     * stays a single value.
     */
    public static String traceResponseTimeOrTimeout(String api, String apiParamAll, String statusCode, int elapsedTime, int responseTime, String message, String appId, String appVersion, String deviceName, String oSDetailCode) { return get(API, "traceResponseTimeOrTimeout", "api", api, "apiParamAll", apiParamAll, "statusCode", statusCode, "elapsedTime", elapsedTime, "responseTime", responseTime, "message", message, "appId", appId, "appVersion", appVersion, "deviceName", deviceName, "oSDetailCode", oSDetailCode); }
    public static String transferService(String dtid, String origUserID, String origTmemNo, String origUserNo) { return get(USER, "transferService", "dtid", dtid, "origUserID", origUserID, "origTmemNo", origTmemNo, "origUserNo", origUserNo); }
    /**
     * This call uses the lowercase keys "pagenum" and "pagesize", unlike most list calls.
     */
    public static String tvingMyTalkList(int pagenum, int pagesize) { return get(API, "tvingMyTalkList", "pagenum", pagenum, "pagesize", pagesize); }
    public static String tvingShoppingDetailUrl() { return get(WEB, "tvingShoppingDetailUrl"); }
    /**
     * The tvingShow list calls share a nine-parameter shape, with listCount, categorySeq and
     * lastSeq as ints that are always sent.
     */
    public static String tvingShowBestContents(String broadcastType, String sortType, String sortOption, String adultType, String viewType, int listCount, String broadDevice, int categorySeq, int lastSeq) { return get(API, "tvingShowBestContents", "broadcastType", broadcastType, "sortType", sortType, "sortOption", sortOption, "adultType", adultType, "viewType", viewType, "listCount", listCount, "broadDevice", broadDevice, "categorySeq", categorySeq, "lastSeq", lastSeq); }
    public static String tvingShowCategoryList(String stepType) { return get(API, "tvingShowCategoryList", "stepType", stepType); }
    public static String tvingShowLiveList(String broadcastType, String sortType, String sortOption, String adultType, String viewType, int listCount, String broadDevice, int categorySeq, int lastSeq) { return get(API, "tvingShowLiveList", "broadcastType", broadcastType, "sortType", sortType, "sortOption", sortOption, "adultType", adultType, "viewType", viewType, "listCount", listCount, "broadDevice", broadDevice, "categorySeq", categorySeq, "lastSeq", lastSeq); }
    public static String tvingShowMusicNEntertainments(String broadcastType, String sortType, String sortOption, String adultType, String viewType, int listCount, String broadDevice, int categorySeq, int lastSeq) { return get(API, "tvingShowMusicNEntertainments", "broadcastType", broadcastType, "sortType", sortType, "sortOption", sortOption, "adultType", adultType, "viewType", viewType, "listCount", listCount, "broadDevice", broadDevice, "categorySeq", categorySeq, "lastSeq", lastSeq); }
    /**
     * Same shape as the other tvingShow lists, except that tvingShowSeq takes the place of
     * categorySeq.
     */
    public static String tvingShowNewVODLists(String broadcastType, String sortType, String sortOption, String adultType, String viewType, int listCount, String broadDevice, int tvingShowSeq, int lastSeq) { return get(API, "tvingShowNewVODLists", "broadcastType", broadcastType, "sortType", sortType, "sortOption", sortOption, "adultType", adultType, "viewType", viewType, "listCount", listCount, "broadDevice", broadDevice, "tvingShowSeq", tvingShowSeq, "lastSeq", lastSeq); }
    /**
     * Both ints are always sent, so the result always has contentSeq and profileWidth.
     */
    public static String tvingShowVODDetailInfo(int contentSeq, int profileWidth) { return get(API, "tvingShowVODDetailInfo", "contentSeq", contentSeq, "profileWidth", profileWidth); }
    public static String tvingSmartShoppingTotalVodList() { return get(WEB, "tvingSmartShoppingTotalVodList"); }
    public static String tvingSmartShoppingUrl() { return get(WEB, "tvingSmartShoppingUrl"); }
    /**
     * A POST whose body holds the single key "talkseq", always present because it is an int.
     */
    public static String[] tvingTalkDelete(int talkseq) { return post(API, "tvingTalkDelete", "talkseq", talkseq); }
    public static String tvingTalkPlusGetKey(String userID, String loginType) { return get(API, "tvingTalkPlusGetKey", "userID", userID, "loginType", loginType); }
    public static String tvingTalkPlusGetKeyWithPhone(String phoneNumber) { return get(API, "tvingTalkPlusGetKeyWithPhone", "phoneNumber", phoneNumber); }
    /**
     * A POST on the API host. userNo is a String here, so a null value drops it, unlike the int
     * userNo in the push calls.
     */
    public static String[] tvingTalkPlusPutKey(String userNo, String tvingTalkPlusKey, String clientBin) { return post(API, "tvingTalkPlusPutKey", "userNo", userNo, "tvingTalkPlusKey", tvingTalkPlusKey, "clientBin", clientBin); }
    public static String unregisteredMnetCoupons() { return get(BILL, "unregisteredMnetCoupons"); }
    /**
     * A POST on the user host. A null oldToken is dropped, leaving the new token and the receive
     * flags in the body.
     */
    public static String[] updatePushInfo(String pnsToken, String receiveYN, String receiveEventYN, String receiveLiveYN, String receiveVODYN, String oldToken) { return post(USER, "updatePushInfo", "pnsToken", pnsToken, "receiveYN", receiveYN, "receiveEventYN", receiveEventYN, "receiveLiveYN", receiveLiveYN, "receiveVODYN", receiveVODYN, "oldToken", oldToken); }
    /**
     * A web page address carrying clientId only when clientId is non-null.
     */
    public static String userAuthorize(String clientId) { return get(WEB, "userAuthorize", "clientId", clientId); }
    public static String usingMyContentsList(int pageNo, int pageSize, String contentType) { return get(API, "usingMyContentsList", "pageNo", pageNo, "pageSize", pageSize, "contentType", contentType); }
    public static String usingMyLiveTVList(int pageNo, int pageSize) { return get(API, "usingMyLiveTVList", "pageNo", pageNo, "pageSize", pageSize); }
    public static String usingMyVODList(int pageNo, int pageSize, String vODType) { return get(API, "usingMyVODList", "pageNo", pageNo, "pageSize", pageSize, "vODType", vODType); }
    public static String vodFreeList(int pageNo, int pageSize) { return get(API, "vodFreeList", "pageNo", pageNo, "pageSize", pageSize); }
    /**
     * Sends fifteen parameters. Only pageNo, pageSize and freq are ints and sure to appear; the
     * others depend on being non-null.
     */
    public static String vodList(int pageNo, int pageSize, String free, String adult, String order, String lastFrequency, String programCode, String categoryCode, String multiCategoryCode, String subCategory, int freq, String frequencyOperator, String exceptions, String scope, String operatorListCode) { return get(API, "vodList", "pageNo", pageNo, "pageSize", pageSize, "free", free, "adult", adult, "order", order, "lastFrequency", lastFrequency, "programCode", programCode, "categoryCode", categoryCode, "multiCategoryCode", multiCategoryCode, "subCategory", subCategory, "freq", freq, "frequencyOperator", frequencyOperator, "exceptions", exceptions, "scope", scope, "operatorListCode", operatorListCode); }
    public static String vodNewList(int pageNo, int pageSize, String operatorListCode) { return get(API, "vodNewList", "pageNo", pageNo, "pageSize", pageSize, "operatorListCode", operatorListCode); }
    /**
     * A GET with twenty parameters, so every non-null value, including userId, ends up in the URL.
     * The play times are longs and are always sent, along with the cpu and rssi ints.
     */
    public static String watchLog(String logType, String contentCode, String relatedContentCode, String vodType, String playerType, String streamType, String streamCode, String authType, String prerollYN, long totalPlayTime, long lastPlayTime, int userNumber, String userId, String pocType, String deviceName, int cpuCount, int cpuClock, int cpuUsage, int rssi, String ssid) { return get(API, "watchLog", "logType", logType, "contentCode", contentCode, "relatedContentCode", relatedContentCode, "vodType", vodType, "playerType", playerType, "streamType", streamType, "streamCode", streamCode, "authType", authType, "prerollYN", prerollYN, "totalPlayTime", totalPlayTime, "lastPlayTime", lastPlayTime, "userNumber", userNumber, "userId", userId, "pocType", pocType, "deviceName", deviceName, "cpuCount", cpuCount, "cpuClock", cpuClock, "cpuUsage", cpuUsage, "rssi", rssi, "ssid", ssid); }
    /**
     * A POST; masterSeq is a String, so a null value leaves the body empty.
     */
    public static String[] watchVodDelete(String masterSeq) { return post(API, "watchVodDelete", "masterSeq", masterSeq); }
}
