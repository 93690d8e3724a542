/*
 * Builds community requests for talk lists and posts, fan lists and registrations, activity logs,
 * push notices and favorites, and passes each one to the inherited runTask. Read calls use a
 * single URL string from CNAPI with "GET". Write and delete calls get a String array from CNAPI
 * and pass its first two entries as separate trailing arguments to runTask with "POST" or
 * "DELETE". Many endpoints have one overload that forwards an int request value first and one that
 * does not. A few methods log the built URL through CNTrace before sending.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

/**
 * Declares no fields, so each call builds its URL afresh from CNAPI.
 */
public class CNCommunityModel extends CNModel {

    public CNCommunityModel(CNPresenter presenter) {
        super(presenter);
    }

    /**
     * The whole CNVodInfo object goes to CNAPI.tvingTalkList, which decides which of its fields
     * end up in the URL.
     */
    public void requestTvingTalkList(int request, Context context, boolean block, CNVodInfo content, int pagenum, int pagesize) {
        String strURL = CNAPI.tvingTalkList(content, pagenum, pagesize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Takes no content argument: CNAPI.tvingMyTalkList gets paging only.
     */
    public void requestMyTvingTalkList(int request, Context context, boolean block, int pagenum, int pagesize) {
        String strURL = CNAPI.tvingMyTalkList(pagenum, pagesize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * CNAPI returns a String array here. Entries 0 and 1 become separate arguments to the
     * six-argument runTask with "POST". sns_yn and the comment text are passed to CNAPI unchanged.
     */
    public void requestTvingTalkSend(int request, Context context, boolean block, CNBaseContentInfo content, int sns_yn, String comment) {
        String[] strURL = CNAPI.tvingTalkSend(content, sns_yn, comment);
        runTask(request, context, block, "POST", strURL[0], strURL[1]);
    }

    /**
     * Uses the same two-entry array pattern as posting, but sends it with "DELETE" and is keyed
     * only by talkseq.
     */
    public void requestTvingTalkDelete(int request, Context context, boolean block, int talkseq) {
        String[] strURL = CNAPI.tvingTalkDelete(talkseq);
        runTask(request, context, block, "DELETE", strURL[0], strURL[1]);
    }

    /**
     * Records the method entry and the built URL through CNTrace.Debug before sending.
     */
    public void requestRecommentFanList(int request, Context context, boolean block, String codeType, int pageNo, int pageSize) {
        CNTrace.Debug(">> requestRecommentFanList()");
        String strURL = CNAPI.recommendFanList(codeType, pageNo, pageSize);
        CNTrace.Debug("++ request RecommendFanList URL = " + strURL);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * myCustNo is a long and goes to CNAPI.fanContentList between the code type and the paging
     * values.
     */
    public void requestFanContentList(int request, Context context, boolean block, String strCodeType, long myCustNo, int nPageNo, int nPageSize) {
        CNTrace.Debug(">> CNCommunityModel::requestFanContentList()");
        String strURL = CNAPI.fanContentList(strCodeType, myCustNo, nPageNo, nPageSize);
        CNTrace.Debug("++ request FanContent List URL = " + strURL);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * The URL is logged after it is built; the int overload below logs the same message.
     */
    public void requestFanChannelList(Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanChannelList(nPageNo, nPageSize);
        CNTrace.Debug(">> requestFanChannelList() " + strURL);
        runTask(context, block, "GET", strURL);
    }

    public void requestFanChannelList(int request, Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanChannelList(nPageNo, nPageSize);
        CNTrace.Debug(">> requestFanChannelList() " + strURL);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Plain paging request with no logging, unlike the channel list above.
     */
    public void requestFanProgramList(Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanProgramList(nPageNo, nPageSize);
        runTask(context, block, "GET", strURL);
    }

    public void requestFanProgramList(int request, Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanProgramList(nPageNo, nPageSize);
        runTask(request, context, block, "GET", strURL);
    }

    public void requestFanMovieList(Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanMovieList(nPageNo, nPageSize);
        runTask(context, block, "GET", strURL);
    }

    public void requestFanMovieList(int request, Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanMovieList(nPageNo, nPageSize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * The fourth argument to CNAPI.categoryAPI is always null here, so only the paging and the
     * category string vary.
     */
    public void requestFanCategoryAPI(int request, Context context, boolean block, int nPageNo, int nPageSize, String strCate) {
        String strURL = CNAPI.categoryAPI(nPageNo, nPageSize, strCate, null);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * The code string picks which fan list CNAPI.fanListWithCode targets; paging follows it.
     */
    public void requestFanListWithCode(Context context, boolean block, String strCode, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanListWithCode(strCode, nPageNo, nPageSize);
        runTask(context, block, "GET", strURL);
    }

    public void requestFanListWithCode(int request, Context context, boolean block, String strCode, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanListWithCode(strCode, nPageNo, nPageSize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Registration takes only a code. The array's first two entries become runTask's trailing
     * arguments with "POST".
     */
    public void requestFanRegistration(Context context, boolean block, String strCode) {
        String[] strURL = CNAPI.fanRegistration(strCode);
        runTask(context, block, "POST", strURL[0], strURL[1]);
    }

    public void requestFanRegistration(int request, Context context, boolean block, String strCode) {
        String[] strURL = CNAPI.fanRegistration(strCode);
        runTask(request, context, block, "POST", strURL[0], strURL[1]);
    }

    /**
     * Mirrors registration with the same array pattern, but sends it with "DELETE".
     */
    public void requestFanDelete(Context context, boolean block, String strCode) {
        String[] strURL = CNAPI.fanDelete(strCode);
        runTask(context, block, "DELETE", strURL[0], strURL[1]);
    }

    public void requestFanDelete(int request, Context context, boolean block, String strCode) {
        String[] strURL = CNAPI.fanDelete(strCode);
        runTask(request, context, block, "DELETE", strURL[0], strURL[1]);
    }

    /**
     * Reads the activity log page by page; the matching delete methods below remove single
     * entries.
     */
    public void requestFanActivityLogList(Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanActivityLogList(nPageNo, nPageSize);
        runTask(context, block, "GET", strURL);
    }

    public void requestFanActivityLogList(int request, Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.fanActivityLogList(nPageNo, nPageSize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * nSeqNo selects the log entry to delete; the array pattern matches requestFanDelete.
     */
    public void requestFanActivityLogDelete(Context context, boolean block, int nSeqNo) {
        String[] strURL = CNAPI.fanActivityLogDelete(nSeqNo);
        runTask(context, block, "DELETE", strURL[0], strURL[1]);
    }

    public void requestFanActivityLogDelete(int request, Context context, boolean block, int nSeqNo) {
        String[] strURL = CNAPI.fanActivityLogDelete(nSeqNo);
        runTask(request, context, block, "DELETE", strURL[0], strURL[1]);
    }

    /**
     * A single code drives the URL, with no paging.
     */
    public void requestFansOtherLikeList(Context context, boolean block, String strCode) {
        String strURL = CNAPI.fansOtherLikeList(strCode);
        runTask(context, block, "GET", strURL);
    }

    public void requestFansOtherLikeList(int request, Context context, boolean block, String strCode) {
        String strURL = CNAPI.fansOtherLikeList(strCode);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Paged read of push notices, which requestPushNoticeDelete removes one sequence number at a
     * time.
     */
    public void requestPushNoticeListInMyTving(Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.pushNoticeListInMyTving(nPageNo, nPageSize);
        runTask(context, block, "GET", strURL);
    }

    public void requestPushNoticeListInMyTving(int request, Context context, boolean block, int nPageNo, int nPageSize) {
        String strURL = CNAPI.pushNoticeListInMyTving(nPageNo, nPageSize);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Unlike the other deletions in this class, push notice removal is sent with "POST", not
     * "DELETE".
     */
    public void requestPushNoticeDelete(int request, Context context, boolean block, int nSeqNo) {
        String[] strURL = CNAPI.pushNoticeDelete(nSeqNo);
        runTask(request, context, block, "POST", strURL[0], strURL[1]);
    }

    /**
     * Fixes the code type to "movie". The user number is a long passed after the paging values.
     */
    public void requestFavoriteMovieList(int request
            , Context context
            , boolean block
            , int nPageNo
            , int nPageSize
            , long lUserNum) {
        String strURL = CNAPI.favoriteList(nPageNo, nPageSize, lUserNum, "movie");
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Same as the movie list but with the code type "channel".
     */
    public void requestFavoriteChannelList(int request
            , Context context
            , boolean block
            , int nPageNo
            , int nPageSize
            , long lUserNum) {
        String strURL = CNAPI.favoriteList(nPageNo, nPageSize, lUserNum, "channel");
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * The program list asks CNAPI for the code type "episode".
     */
    public void requestFavoriteProgramList(int request
            , Context context
            , boolean block
            , int nPageNo
            , int nPageSize
            , long lUserNum) {
        String strURL = CNAPI.favoriteList(nPageNo, nPageSize, lUserNum, "episode");
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * General form of the three methods above: the caller supplies the code type string, which is
     * passed unchanged to CNAPI.favoriteList.
     */
    public void requestFavoriteList(int request
            , Context context
            , boolean block
            , int nPageNo
            , int nPageSize
            , long lUserNum
            , String strCodeTYpe) {
        String strURL = CNAPI.favoriteList(nPageNo, nPageSize, lUserNum, strCodeTYpe);
        runTask(request, context, block, "GET", strURL);
    }

    /**
     * Register and delete build the same strings from favoriteContentRegisterOrDelUrl, and only
     * the verb differs, "POST" here. The blocking flag is always true.
     */
    public void requestFavoriteRegister(int request, Context context, String strCode) {
        String[] strURL = CNAPI.favoriteContentRegisterOrDelUrl(strCode);
        runTask(request, context, true, "POST", strURL[0], strURL[1]);
    }

    /**
     * Sends the same strings as registration, but with "DELETE".
     */
    public void requestFavoriteDelete(int request, Context context, String strCode) {
        String[] strURL = CNAPI.favoriteContentRegisterOrDelUrl(strCode);
        runTask(request, context, true, "DELETE", strURL[0], strURL[1]);
    }
}
