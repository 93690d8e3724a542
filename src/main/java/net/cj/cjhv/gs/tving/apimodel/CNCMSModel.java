package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

/**
 * CNCMSModel 클래스
 *
 * @brief CMS 관련 Data Model
 **/
public class CNCMSModel extends CNModel {

    /**
     * The presenter is handed to CNModel. Every request in this class goes through the runTask
     * methods inherited from CNModel, each as a GET except the Facebook cache request.
     */
    public CNCMSModel(CNPresenter presenter) {
        super(presenter);
    }

    /**
     * 실시간으로 시청 가능한 채널 전체 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strScope
     * @param strNoClipCode
     */
    public void requestLiveTVGenius(int nReqId, Context context, boolean isBlock, int nPageNo,
                                    int nPageSize, String strFree, String strAdult, String strOrder, String strCategory, String strScope, String strNoClipCode) {
        // Only page, size, order and strNoClipCode reach the URL. The other filter arguments do
        // not affect this request.
        String strURL = CNAPI.liveTVGenius(nPageNo, nPageSize, strOrder, strNoClipCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 마이탑에서 시청 가능한 채널 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestLiveTVGeniusMyTop(int nReqId, Context context, boolean isBlock) {
        String strURL = CNAPI.liveTVGeniusMyTop();
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 실시간으로 시청 가능한 채널 전체 조회
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strScope
     */
    public void requestLiveTVAll(Context context, boolean isBlock, int nPageNo, int nPageSize,
                                 String strFree, String strAdult, String strOrder, String strCategory, String strScope) {
        // The last liveTVList argument is null here, which sets it apart from
        // requestLiveGroundWaveChannels, where a fixed code fills that slot.
        String strURL = CNAPI.liveTVList(nPageNo, nPageSize, strFree, strAdult, strOrder, strCategory, strScope, null);
        // Overloads without nReqId call the four-argument runTask, so no request id is attached to
        // the task.
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 실시간으로 시청 가능한 채널 전체 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strScope
     */
    public void requestLiveTVAll(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize,
                                 String strFree, String strAdult, String strOrder, String strCategory, String strScope) {
        // Same URL as the overload without nReqId. Only the tracking id handed to runTask differs.
        String strURL = CNAPI.liveTVList(nPageNo, nPageSize, strFree, strAdult, strOrder, strCategory, strScope, null);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 이용권, 쿠폰, F&A로 이용정보 확인이 가능한 실시간으로 시청 가능한 채널 전체 조회
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strScope
     */
    public void requestLiveTVUse(Context context, boolean isBlock, int nPageNo, int nPageSize,
                                 String strFree, String strAdult, String strOrder, String strCategory, String strScope) {
        String strURL = CNAPI.liveTVUseList(nPageNo, nPageSize, strFree, strAdult, strOrder, strCategory, strScope);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 이용권, 쿠폰, F&A로 이용정보 확인이 가능한 실시간으로 시청 가능한 채널 전체 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strScope
     */
    public void requestLiveTVUse(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize,
                                 String strFree, String strAdult, String strOrder, String strCategory, String strScope) {
        String strURL = CNAPI.liveTVUseList(nPageNo, nPageSize, strFree, strAdult, strOrder, strCategory, strScope);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 지상파 실시간 채널 조회
     *
     * @param nReqId
     * @param context
     */
    public void requestLiveGroundWaveChannels(int nReqId, Context context) {
        // Every argument is fixed here: page 1, 20 items, "all" for free and adult, order
        // "rating", a null category, scope "simple" and the code "CPSE0100" in the last slot. The
        // request is also always blocking, whatever the screen state.
        String strURL = CNAPI.liveTVList(1, 20, "all", "all", "rating", null, "simple", "CPSE0100");
        runTask(nReqId, context, true, "GET", strURL);
    }

    /**
     * 실시간으로 시청 가능한 채널 정보 조회
     *
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strScope
     * @param strOption
     */
    public void requestLiveTVChannelInfo(Context context, boolean isBlock, String strChannelCode,
                                         String strScope, String strOption) {
        String strURL = CNAPI.liveTVChannelInfo(strChannelCode, strScope, strOption);
        // Same URL as the nReqId overload. Only the runTask variant differs.
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 실시간으로 시청 가능한 채널 정보 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strScope
     * @param strOption
     */
    public void requestLiveTVChannelInfo(int nReqId, Context context, boolean isBlock, String strChannelCode,
                                         String strScope, String strOption) {
        String strURL = CNAPI.liveTVChannelInfo(strChannelCode, strScope, strOption);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 채널 리스트 조회
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCategoryCode
     * @param strFree
     * @param strAdult
     * @param strOrder
     */
    public void requestChannelList(Context context, boolean isBlock, int nPageNo, int nPageSize, String strCategoryCode,
                                   String strFree, String strAdult, String strOrder) {
        String strURL = CNAPI.channelList(nPageNo, nPageSize, strCategoryCode, strFree, strAdult, strOrder);
        // Six positional arguments, with page number and size first.
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 채널 리스트 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCategoryCode
     * @param strFree
     * @param strAdult
     * @param strOrder
     */
    public void requestChannelList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize,
                                   String strCategoryCode, String strFree, String strAdult, String strOrder) {
        String strURL = CNAPI.channelList(nPageNo, nPageSize, strCategoryCode, strFree, strAdult, strOrder);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 채널 정보 조회
     *
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strScope
     */
    public void requestChannelInfo(Context context, boolean isBlock, String strChannelCode, String strScope) {
        String strURL = CNAPI.channelInfo(strChannelCode, strScope);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 채널 정보 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strScope
     */
    public void requestChannelInfo(int nReqId, Context context, boolean isBlock, String strChannelCode, String strScope) {
        String strURL = CNAPI.channelInfo(strChannelCode, strScope);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 카테고리 전용 API
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCate
     */
    public void requestCategoryAPI(int nReqId, Context context, boolean isBlock,
                                   int nPageNo, int nPageSize, String strCate) {
        // The fourth categoryAPI argument is always null, so no exclusion codes are sent from
        // here.
        String strURL = CNAPI.categoryAPI(nPageNo, nPageSize, strCate, null);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Always blocking, because true is passed to runTask. notContainCodes is handed straight to
     * the URL builder.
     */
    public void requestCategoryCommonAPI(int nReqId, Context context, int nPageNo,
                                         int nPageSize, String strCate, String notContainCodes) {
        String strURL = CNAPI.categoryCommonAPI(nPageNo, nPageSize, strCate, notContainCodes);
        // The blocking flag is fixed here. Callers cannot ask for a non-blocking request.
        runTask(nReqId, context, true, "GET", strURL);
    }

    /**
     * VOD 카테고리 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCate
     */
    public void requestCategoryVODAPI(int nReqId, Context context, boolean isBlock,
                                      int nPageNo, int nPageSize, String strCate, String mOperatorListCode) {
        String strURL = CNAPI.categoryVODAPI(nPageNo, nPageSize, strCate, mOperatorListCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 영화 카테고리 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCate   ( 카테고리 코드 리스트 입니다.)
     * @param strAdult
     */
    public void requestCategoryMovieAPI(int nReqId, Context context, boolean isBlock,
                                        int nPageNo, int nPageSize, String strCate, String strAdult, String mOperatorListCode) {
        String strURL = CNAPI.categoryMovieAPI(nPageNo, nPageSize, strCate, strAdult, mOperatorListCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 라이브 카테고리 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCate
     */
    public void requestLiveCategoryAPI(int nReqId, Context context, boolean isBlock,
                                       int nPageNo, int nPageSize, String strCate, String strNotCode) {
        String strURL = CNAPI.categoryLiveAPI(nPageNo, nPageSize, strCate, strNotCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 클립 카테고리 조회
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strCate
     */
    public void requestClipCategoryAPI(int nReqId, Context context, boolean isBlock,
                                       int nPageNo, int nPageSize, String strCate, String strNotCode) {
        String strURL = CNAPI.categoryClipAPI(nPageNo, nPageSize, strCate, strNotCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 정보 리스트를 확인할 때 사용한다.
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strScope
     * @param strOrder
     */
    public void requestProgramList(Context context, boolean isBlock, int nPageNo, int nPageSize, String strScope, String strOrder) {
        String strURL = CNAPI.programList(nPageNo, nPageSize, strScope, strOrder);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 정보 리스트를 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strScope
     * @param strOrder
     */
    public void requestProgramList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String strScope, String strOrder) {
        String strURL = CNAPI.programList(nPageNo, nPageSize, strScope, strOrder);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * VOD  콘텐츠 정보 리스트를 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strLastFrequency
     * @param strProgramCode
     * @param strCategoryCode
     * @param strMultiCategoryCode
     * @param strSubCategory
     * @param strExceptions
     * @param strScope
     */
    public void requestVODAll(int nReqId, Context context, boolean isBlock,
                              int nPageNo, int nPageSize, String strFree, String strAdult, String strOrder, String strLastFrequency,
                              String strProgramCode, String strCategoryCode, String strMultiCategoryCode, String strSubCategory,
                              String strExceptions, String strScope, String mOperatorListCode) {
        // Frequency -1 and a null comparison are passed, so this list is never narrowed by an
        // episode frequency. Only requestNextEpisodeInfo passes a real frequency with a
        // comparison.
        String strURL = CNAPI.vodList(nPageNo, nPageSize, strFree, strAdult, strOrder, strLastFrequency, strProgramCode,
                strCategoryCode, strMultiCategoryCode, strSubCategory, -1, null, strExceptions, strScope, mOperatorListCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 신규 VOD 콘텐츠 정보 리스트를 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     */
    public void requestVODNew(int nReqId, Context context, boolean isBlock,
                              int nPageNo, int nPageSize, String mOperatorListCode) {
        String strURL = CNAPI.vodNewList(nPageNo, nPageSize, mOperatorListCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Free VOD list built from page number and size only.
     */
    public void requestVODFree(int nReqId, Context context, boolean isBlock,
                               int nPageNo, int nPageSize) {
        // No operator list code is passed, unlike requestVODNew.
        String strURL = CNAPI.vodFreeList(nPageNo, nPageSize);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 정보를 상세하게 확인할 때 사용한다.
     *
     * @param context
     * @param isBlock
     * @param strProgramCode
     * @param strScope
     */
    public void requestProgramInfo(Context context, boolean isBlock, String strProgramCode, String strScope) {
        String strURL = CNAPI.programInfo(strProgramCode, strScope);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 정보를 상세하게 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strProgramCode
     * @param strScope
     */
    public void requestProgramInfo(int nReqId, Context context, boolean isBlock, String strProgramCode, String strScope) {
        String strURL = CNAPI.programInfo(strProgramCode, strScope);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 콘텐츠를 상세하게 확인할 때 사용한다.
     *
     * @param context
     * @param isBlock
     * @param strEpisodeCode
     * @param strPlatForm
     */
    public void requestEpisodeInfo(Context context, boolean isBlock, String strEpisodeCode, String strPlatForm) {
        String strURL = CNAPI.episodeInfo(strEpisodeCode, strPlatForm);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * 방송 프로그램 콘텐츠를 상세하게 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strEpisodeCode
     * @param strPlatForm
     */
    public void requestEpisodeInfo(int nReqId, Context context, boolean isBlock, String strEpisodeCode, String strPlatForm) {
        String strURL = CNAPI.episodeInfo(strEpisodeCode, strPlatForm);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 다음 에피소드 정보 요청.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strProgramCode
     * @param nFreq
     */
    public void requestNextEpisodeInfo(int nReqId, Context context, boolean isBlock, String strProgramCode, int nFreq, String strScope) {
        // Asks for page 1 with a page size of 1, so at most one item comes back. nFreq is paired
        // with the comparison string "gt" and the order "new", so the single result is picked
        // relative to the given frequency. Changing the page size or the order changes which
        // episode is reported as the next one.
        String strURL = CNAPI.vodList(1, 1, "all", "all", "new", "all", strProgramCode, null, null, null, nFreq, "gt", null, strScope, "");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 마지막 에피소드 정보 요청.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strProgramCode
     */
    public void requestLastEpisodeInfo(int nReqId, Context context, boolean isBlock, String strProgramCode) {
        // Also page 1 with a page size of 1. Here "Y" fills the strLastFrequency slot and the
        // frequency is -1 with an empty comparison string. So the one result comes from the
        // last-frequency flag, not from a frequency comparison.
        String strURL = CNAPI.vodList(1, 1, "all", "all", "", "Y", strProgramCode, "", "", "", -1, "", null, "all", "");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 영화 콘텐츠 정보 리스트를 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strExceptions
     * @param strScope
     */
    public void requestMovieList(int nReqId, Context context, boolean isBlock,
                                 int nPageNo, int nPageSize, String strFree, String strAdult, String strOrder,
                                 String strExceptions, String strScope, String strScope2, String mOperatorListCode) {
        String strURL = CNAPI.movieList(nPageNo, nPageSize, strFree, strAdult, strOrder,
                strExceptions, "", strScope, mOperatorListCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * 영화 콘텐츠 정보 리스트를 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strFree
     * @param strAdult
     * @param strOrder
     * @param strCategory
     * @param strExceptions
     * @param strScope
     */
    public void requestMovieList(int nReqId, Context context, boolean isBlock,
                                 int nPageNo, int nPageSize, String strFree, String strAdult, String strOrder,
                                 String strCategory, String strExceptions, String strScope) {
        // An empty string fills the operator list code slot, so this overload never filters by
        // operator.
        String strURL = CNAPI.movieList(nPageNo, nPageSize, strFree, strAdult, strOrder,
                strCategory, strExceptions, strScope, "");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * 영화 정보를 상세하게 확인할 때 사용한다.
     *
     * @param context
     * @param isBlock
     * @param strMovieInfo
     * @param strScope
     * @param strSiteCode
     */
    public void requestMovieInfo(Context context, boolean isBlock, String strMovieInfo, String strScope, String strSiteCode) {
        String strURL = CNAPI.movieInfo(strMovieInfo, strScope, strSiteCode);
        runTask(context, isBlock, "GET", strURL);
    }


    /**
     * 영화 정보를 상세하게 확인할 때 사용한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strMovieCode
     * @param strCmsType
     */
    public void requestMovieInfo(int nReqId, Context context, boolean isBlock, String strMovieCode, String strCmsType, String strSiteCode) {
        String strURL = CNAPI.movieInfo(strMovieCode, strCmsType, strSiteCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 실시간 방송, VOD의  재생정보  요청시  사용한다 .GSCMS
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nRandomNum
     * @param strCode
     * @param strStreamCode
     * @param strStreamType
     * @param request4TimeShift
     */
    public void requestStreamingInfo(int nReqId, Context context, boolean isBlock,
                                     int nRandomNum, String strCode, String strStreamCode, String strStreamType, boolean request4TimeShift) {
        // Forwards to the full overload with is4ChromecastScreen fixed to false and a null option.
        // Only the time-shift flag is taken from the caller.
        requestStreamingInfo(nReqId, context, isBlock, nRandomNum,
                strCode, strStreamCode, strStreamType, false, request4TimeShift, null);
    }

    /**
     * 실시간 방송, VOD의  재생정보  요청시  사용한다 .GSCMS
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nRandomNum
     * @param strCode
     * @param strStreamCode
     * @param strStreamType
     * @param strOption
     */
    public void requestStreamingInfo(int nReqId, Context context, boolean isBlock,
                                     int nRandomNum, String strCode, String strStreamCode, String strStreamType, String strOption) {
        // Forwards to the full overload with both is4ChromecastScreen and request4TimeShift fixed
        // to false. Only strOption is taken from the caller.
        requestStreamingInfo(nReqId, context, isBlock, nRandomNum,
                strCode, strStreamCode, strStreamType, false, false, strOption);
    }

    /**
     * 실시간 방송, VOD의  재생정보  요청시  사용한다 .GSCMS
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nRandomNum
     * @param strCode
     * @param strStreamCode
     * @param strStreamType
     * @param is4ChromecastScreen   Chromecast screen 출력을 위한 call 이면 true.
     * @param request4TimeShift
     * @param strOption
     */
    public void requestStreamingInfo(int nReqId, Context context, boolean isBlock,
                                     int nRandomNum, String strCode, String strStreamCode, String strStreamType,
                                     boolean is4ChromecastScreen, boolean request4TimeShift, String strOption) {
        CNTrace.Debug(">> CNCMSModel::requestStreamingInfo()");
        // All three requestStreamingInfo overloads end up here, so CNAPI.streamingInfo builds
        // every streaming URL in this class. The flags and option are passed through unchanged.
        String strURL = CNAPI.streamingInfo(nRandomNum, strCode, strStreamCode, strStreamType, is4ChromecastScreen, request4TimeShift, strOption);
        // The complete request URL goes to the debug trace, including every parameter it carries.
        CNTrace.Debug("++ Request Streaming URL = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * VOD Drm 키 요청
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strStreamCode VOD의 정보
     * @param strDrmPkgKey  DRM 정보
     * @param nRandomNum
     */
    public void requestDrmInfo(int nReqId, Context context, boolean isBlock,
                               String strStreamCode, String strDrmPkgKey, int nRandomNum) {
        CNTrace.Debug(">> CNCMSModel::requestDrmInfo()");
        // The stream code, DRM package key and random number are all part of the request URL.
        String strURL = CNAPI.drmInfo(strStreamCode, strDrmPkgKey, nRandomNum);
        // The DRM request URL, key included, is written to the debug trace.
        CNTrace.Debug("++ Request Streaming URL = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request Streaming Info for Cloud DVD
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nRandomNum
     * @param strCode
     * @param strStreamCode
     * @param strStreamType
     * @param strAssetId
     */
    public void requestStreamingInfoCloudDVD(int nReqId, Context context, boolean isBlock, int nRandomNum, String strCode, String strStreamCode, String strStreamType, String strAssetId) {
        CNTrace.Debug(">> CNCMSModel::requestStreamingInfoCloudDVD()");
        // Same shape as requestStreamingInfo, with an asset id in place of the Chromecast and
        // time-shift flags.
        String strURL = CNAPI.streamingInfoCloudDVD(nRandomNum, strCode, strStreamCode, strStreamType, strAssetId);
        CNTrace.Debug("++ Request Streaming URL = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * 다운로드 준비 정보 요청
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nRandomNum
     * @param strMediaCode
     */
    public void requestPrepareDownload(int nReqId, Context context, boolean isBlock, int nRandomNum, String strMediaCode) {
        CNTrace.Debug(">> CNCMSModel::requestPrepareDownload()");
        // The random number and media code go into the URL.
        String strURL = CNAPI.prepareDownload(nRandomNum, strMediaCode);
        // The prepare-download URL is written to the debug trace before the task runs.
        CNTrace.Debug("++ Request Prepare Download URL = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /***
     * 다운로드 완료 메세지 전송
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strMediaCode
     */
    public void requestDownloadCompleteNotification(int nReqId, Context context, boolean isBlock, String strMediaCode) {
        CNTrace.Debug(">> CNCMSModel::requestDownloadCompleteNotification()");
        // Sends only the media code. It is still a GET request, even though it reports an event.
        String strURL = CNAPI.downloadCompleteNotification(strMediaCode);
        // The notification URL is written to the debug trace before the task runs.
        CNTrace.Debug(">> Request Download Complete Notification URL =  " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for TV Schedule List
     *
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strBroadcastDate
     * @param nPageNo
     * @param nPageSize
     * @param strOrder
     * @param strBroadTime
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestScheduleList(Context context, boolean isBlock, String strChannelCode, String strBroadcastDate,
                                    int nPageNo, int nPageSize, String strOrder, String strBroadTime, String strScope, String strBroadcastUrl) {
        // The URL builder is CNAPI.scheuleList, spelled as it stands. The arguments keep the same
        // order as this method's own parameters.
        String strURL = CNAPI.scheuleList(strChannelCode, strBroadcastDate, nPageNo, nPageSize, strOrder, strBroadTime, strScope, strBroadcastUrl);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for TV Schedule List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strChannelCode
     * @param strBroadcastDate
     * @param nPageNo
     * @param nPageSize
     * @param strOrder
     * @param strBroadTime
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestScheduleList(int nReqId, Context context, boolean isBlock, String strChannelCode, String strBroadcastDate,
                                    int nPageNo, int nPageSize, String strOrder, String strBroadTime, String strScope, String strBroadcastUrl) {
        String strURL = CNAPI.scheuleList(strChannelCode, strBroadcastDate, nPageNo, nPageSize, strOrder, strBroadTime, strScope, strBroadcastUrl);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for TV Schedule List on a broadcast time scope
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strOrder
     * @param strChannelCode
     * @param strBroadType
     * @param strCategoryCode
     * @param strFree
     * @param strAdult
     * @param strBroadDate
     * @param strStartBroadTime
     * @param strEndBroadTime
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestScheduleListOnTimeScope(Context context, boolean isBlock, int nPageNo, int nPageSize, String strOrder, String strChannelCode,
                                               String strBroadType, String strCategoryCode, String strFree, String strAdult, String strBroadDate,
                                               String strStartBroadTime, String strEndBroadTime, String strScope, String strBroadcastUrl) {
        // Thirteen positional String and int arguments. Several are adjacent Strings, so a swap
        // still compiles and only changes the query.
        String strURL = CNAPI.scheduleListOnTimeScope(nPageNo, nPageSize, strOrder, strChannelCode, strBroadType, strCategoryCode, strFree, strAdult,
                strBroadDate, strStartBroadTime, strEndBroadTime, strScope, strBroadcastUrl);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for TV Schedule List on a broadcast time scope
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strOrder
     * @param strChannelCode
     * @param strBroadType
     * @param strCategoryCode
     * @param strFree
     * @param strAdult
     * @param strBroadDate
     * @param strStartBroadTime
     * @param strEndBroadTime
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestScheduleListOnTimeScope(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String strOrder, String strChannelCode,
                                               String strBroadType, String strCategoryCode, String strFree, String strAdult, String strBroadDate,
                                               String strStartBroadTime, String strEndBroadTime, String strScope, String strBroadcastUrl) {
        String strURL = CNAPI.scheduleListOnTimeScope(nPageNo, nPageSize, strOrder, strChannelCode, strBroadType, strCategoryCode, strFree, strAdult,
                strBroadDate, strStartBroadTime, strEndBroadTime, strScope, strBroadcastUrl);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * TV Schedule List 예약 프로그램
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strReserveTime
     * @param strChannelCode
     * @param strChannelName
     * @param strProgramCode
     * @param strProgramName
     * @param strEpisodeCode
     * @param strEpisodeName
     */
    public void requestScheduleReservationProgram(int nReqId, Context context, boolean isBlock, String strReserveTime,
                                                  String strChannelCode,
                                                  String strChannelName,
                                                  String strProgramCode,
                                                  String strProgramName,
                                                  String strEpisodeCode,
                                                  String strEpisodeName) {
        // Channel, program and episode names travel with the codes in a GET URL.
        String strURL = CNAPI.scheduleReservationProgram(strReserveTime, strChannelCode, strChannelName, strProgramCode, strProgramName, strEpisodeCode, strEpisodeName);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * TV Schedule List 예약 취소
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strReserveTime
     * @param strChannelCode
     * @param strProgramCode
     * @param strEpisodeCode
     */
    public void requestScheduleReservationCancel(int nReqId, Context context, boolean isBlock, String strReserveTime,
                                                 String strChannelCode, String strProgramCode, String strEpisodeCode) {
        // Cancelling uses time and codes only, with no names, unlike the reservation request.
        String strURL = CNAPI.scheduleReservationCancel(strReserveTime, strChannelCode, strProgramCode, strEpisodeCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Check Reservation on TV Schedule List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strReserveTime
     * @param strChannelCode
     * @param strProgramCode
     */
    public void requestCheckingReservation(int nReqId, Context context, boolean isBlock,
                                           String strReserveTime, String strChannelCode, String strProgramCode) {
        // Checking a reservation uses reserve time, channel code and program code. No episode code
        // is sent.
        String strURL = CNAPI.checkingReservation(strReserveTime, strChannelCode, strProgramCode);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Clip List
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strIsFree
     * @param strIsAdult
     * @param strProgramCode
     * @param strOrder
     */
    public void requestClipList(Context context, boolean isBlock, int nPageNo, int nPageSize,
                                String strIsFree, String strIsAdult, String strProgramCode, String strOrder) {
        // The category code and the exclusion codes are always null in this overload. Use the
        // overload with nReqId to filter by them.
        String strURL = CNAPI.clipList(nPageNo, nPageSize, strIsFree, strIsAdult, strProgramCode, null, null, strOrder);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Clip List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strIsFree
     * @param strIsAdult
     * @param strProgramCode
     * @param strCategoryCode
     * @param strOrder
     */
    public void requestClipList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize,
                                String strIsFree, String strIsAdult, String strProgramCode, String strCategoryCode, String strNoClipCode, String strOrder) {
        // The arguments are forwarded in clipList's own order. strNoClipCode sits between
        // strCategoryCode and strOrder, which differs from the order the javadoc lists.
        String strURL = CNAPI.clipList(nPageNo, nPageSize, strIsFree, strIsAdult, strProgramCode, strCategoryCode, strNoClipCode, strOrder);
        runTask(nReqId, context, isBlock, "GET", strURL);

    }

    /**
     * Request for Special Clip List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param notClipCode
     */
    public void requestFreeClipList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String notClipCode) {
        // The fixed group code "SCDS0100" selects the clip group. notClipCode is passed through as
        // the exclusion list.
        String strURL = CNAPI.clipGroupList(nPageNo, nPageSize, notClipCode, "SCDS0100");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Special Clip List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param notClipCode
     */
    public void requestMovieClipList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String notClipCode) {
        // Two group codes are sent as one comma-separated string. Keep the comma and add no spaces
        // if codes are added.
        String strURL = CNAPI.clipGroupList(nPageNo, nPageSize, notClipCode, "SCDS0200,SCDS0800");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Special Clip List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param notClipCode
     */
    public void requestClip19List(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String notClipCode) {
        // Same clipGroupList call as the other clip lists, with the single group code "SCDS1300".
        String strURL = CNAPI.clipGroupList(nPageNo, nPageSize, notClipCode, "SCDS1300");
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Clip Info
     *
     * @param context
     * @param isBlock
     * @param strClipCode
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestClipInfo(Context context, boolean isBlock, String strClipCode, String strScope, String strBroadcastUrl) {
        String strURL = CNAPI.clipInfo(strClipCode, strScope, strBroadcastUrl);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Clip Info
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strClipCode
     * @param strScope
     * @param strBroadcastUrl
     */
    public void requestClipInfo(int nReqId, Context context, boolean isBlock, String strClipCode, String strScope, String strBroadcastUrl) {
        String strURL = CNAPI.clipInfo(strClipCode, strScope, strBroadcastUrl);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] VOD 추천 이미지 리스트
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestVODManageRecommedAD(int nReqId, Context context, boolean isBlock) {
        // hightList takes a layout key and a count. Every home list here asks for 5 items, so
        // changing the count changes how many entries those sections receive.
        String strURL = CNAPI.hightList("ANDROD_MAIN_RECOMMEND_AD", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] VOD WEEK TOP 50
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param mOperatorListCode
     */
    public void requestVODManageWeek50(int nReqId, Context context, boolean isBlock, String mOperatorListCode) {
        String strURL = CNAPI.hightList("ANDROID_MAIN_VOD_WEEK_TOP50", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] VOD 인기 이미지 리스트
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestVODManagePopular(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("ANDROID_MAIN_VOD_POPULAR", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] MOVIE WEEK TOP 50
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestMovieManageWeek50(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("ANDROID_MAIN_MOVIE_WEEK_TOP50", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] MOVIE POPULAR
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestMovieManagePopular(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("ANDROID_MAIN_MOVIE_POPULAR", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] FREE CLIP
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestFreeManageFreeClip(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("ANDROID_MAIN_FREE_CLIP", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] FREE VOD
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestFreeManageFreeVOD(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("ANDROID_MAIN_FREE_VOD", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * [CRM 동영상 > HOME] VOD 이벤트 Banner (App & Live shopping)
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestShoppingEventBanner(int nReqId, Context context, boolean isBlock) {
        // Same fixed count of 5 as the other hightList requests.
        String strURL = CNAPI.hightList("APP_AND_LIVE_SHOPPING_BANNER", 5);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for liveTV List user want to watch
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     */
    public void requestUsingMyLiveTVList(Context context, boolean isBlock, int nPageNo, int nPageSize) {
        String strURL = CNAPI.usingMyLiveTVList(nPageNo, nPageSize);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for liveTV List user want to watch
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     */
    public void requestUsingMyLiveTVList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize) {
        String strURL = CNAPI.usingMyLiveTVList(nPageNo, nPageSize);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for VOD List user want to watch
     *
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strVODType
     */
    public void requestUsingMyVODList(Context context, boolean isBlock, int nPageNo, int nPageSize, String strVODType) {
        // The VOD type is forwarded to CNAPI.usingMyVODList.
        String strURL = CNAPI.usingMyVODList(nPageNo, nPageSize, strVODType);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for VOD List user want to watch
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     * @param strVODType
     */
    public void requestUsingMyVODList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String strVODType) {
        String strURL = CNAPI.usingMyVODList(nPageNo, nPageSize, strVODType);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Contents List user has watched
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nPageNo
     * @param nPageSize
     */
    public void requestUsingMyContentList(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize) {
        // The content type is fixed to "vod". No other type can be asked for through this method.
        String strURL = CNAPI.usingMyContentsList(nPageNo, nPageSize, "vod");
        runTask(nReqId, context, isBlock, "GET", strURL);

    }

    /**
     * Request for user want to resume watching Contents player finished before
     *
     * @param context
     * @param isBlock
     */
    public void requestContinuesWatchLastContent(Context context, boolean isBlock) {
        // Takes no parameters, so every call produces the same URL.
        String strURL = CNAPI.continuesWatchLastContent();
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for user want to resume watching Contents player finished before
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestContinuesWatchLastContent(int nReqId, Context context, boolean isBlock) {
        String strURL = CNAPI.continuesWatchLastContent();
        runTask(nReqId, context, isBlock, "GET", strURL);

    }

    /**
     * Request for Lasts Contents Data
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param contentType
     * @param startDate
     * @param nPageNo
     * @param nPageSize
     */
    public void requestContinuesWatchLastContentList(int nReqId, Context context, boolean isBlock, String contentType, String startDate, int nPageNo, int nPageSize) {
        CNTrace.Debug(">> CNCMSModel::requestContinuesWatchLastContentList()");
        // contentType and startDate go to the URL builder unchanged, followed by the paging
        // values.
        String strURL = CNAPI.continuesWatchLastContentList(contentType, startDate, nPageNo, nPageSize);
        // The built URL is written to the debug trace before the task runs.
        CNTrace.Debug("++ LastsContent = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);

    }

    /**
     * 광고 시청 정보에 대한 통계 요청
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strStatisticsServerUrl
     */
    public void requestADWatchStatistics(int nReqId, Context context, boolean isBlock, String strStatisticsServerUrl) {

        // The caller's URL is sent exactly as given, with no CNAPI builder in between. The caller
        // must supply a complete request URL.
        runTask(nReqId, context, isBlock, "GET", strStatisticsServerUrl);
    }


    /**
     * AD SDK 정보를 요청한다.
     *
     * @param nReqId
     * @param context
     * @param isBlock
     */
    public void requestADSDKInfo(int nReqId, Context context, boolean isBlock) {
        CNTrace.Debug(">> CNCMSModel::requestContinuesWatchLastContentList()");
        // The AD SDK URL comes from CNAPI.requestADSDKInfo, which takes no arguments.
        String strURL = CNAPI.requestADSDKInfo();
        CNTrace.Debug("++ LastsContent = " + strURL);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Tvingshow's category list
     *
     * @param context
     * @param isBlock
     * @param strStepType
     */
    public void requestTvingShowCategoryList(Context context, boolean isBlock, String strStepType) {
        // The step type is the only input to the category URL.
        String strURL = CNAPI.tvingShowCategoryList(strStepType);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Tvingshow's category list
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strStepType
     */
    public void requestTvingShowCategoryList(int nReqId, Context context, boolean isBlock, String strStepType) {
        String strURL = CNAPI.tvingShowCategoryList(strStepType);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Tvingshow's live list
     *
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowLiveList(Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                         String strSortOption, String strAdultType,
                                         String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        // Forwarded in the same order as this method's parameters. nCategorySeq and nLastSeq are
        // adjacent ints, so swapping them still compiles.
        String strURL = CNAPI.tvingShowLiveList(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Tvingshow's live list
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowLiveList(int nReqId, Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                         String strSortOption, String strAdultType,
                                         String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        String strURL = CNAPI.tvingShowLiveList(strBroadcastType, strSortType, strSortOption, strAdultType, strViewType,
                nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Best Tving Show Contents List
     *
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowBestContents(Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                             String strSortOption, String strAdultType,
                                             String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        // The argument order matches requestTvingShowLiveList, so both builders receive the same
        // parameter layout.
        String strURL = CNAPI.tvingShowBestContents(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Best Tving Show Contents List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowBestContents(int nReqId, Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                             String strSortOption, String strAdultType,
                                             String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        String strURL = CNAPI.tvingShowBestContents(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for Music and Entertainment Tving Show Contents List
     *
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowMusicNEntertainments(Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                                     String strSortOption, String strAdultType,
                                                     String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        // Same parameter layout as the other Tving Show list builders.
        String strURL = CNAPI.tvingShowMusicNEntertainments(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for Music and Entertainment Tving Show Contents List
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nCategorySeq
     * @param nLastSeq
     */
    public void requestTvingShowMusicNEntertainments(int nReqId, Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                                     String strSortOption, String strAdultType,
                                                     String strViewType, int nListCount, String strBroadDevice, int nCategorySeq, int nLastSeq) {
        String strURL = CNAPI.tvingShowMusicNEntertainments(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nCategorySeq, nLastSeq);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * Request for VOD detail info of Tving Show Contents
     *
     * @param context
     * @param isBlock
     * @param nContentSeq
     * @param nProfileWidth
     */
    public void requestTvingShowVODDetailInfo(Context context, boolean isBlock, int nContentSeq, int nProfileWidth) {
        // Only the content sequence and profile width are sent.
        String strURL = CNAPI.tvingShowVODDetailInfo(nContentSeq, nProfileWidth);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for VOD detail info of Tving Show Contents
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param nContentSeq
     * @param nProfileWidth
     */
    public void requestTvingShowVODDetailInfo(int nReqId, Context context, boolean isBlock, int nContentSeq, int nProfileWidth) {
        String strURL = CNAPI.tvingShowVODDetailInfo(nContentSeq, nProfileWidth);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }


    /**
     * Request for New VOD List' Contents of Tving Show
     *
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nTvingShowSeq
     * @param nLastSeq
     */
    public void requestTvingShowNewVODLists(Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                            String strSortOption, String strAdultType,
                                            String strViewType, int nListCount, String strBroadDevice, int nTvingShowSeq, int nLastSeq) {
        // nTvingShowSeq takes the slot that the other Tving Show lists use for a category
        // sequence.
        String strURL = CNAPI.tvingShowNewVODLists(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nTvingShowSeq, nLastSeq);
        runTask(context, isBlock, "GET", strURL);
    }

    /**
     * Request for New VOD List' Contents of Tving Show
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strBroadcastType
     * @param strSortType
     * @param strSortOption
     * @param strAdultType
     * @param strViewType
     * @param nListCount
     * @param strBroadDevice
     * @param nTvingShowSeq
     * @param nLastSeq
     */
    public void requestTvingShowNewVODLists(int nReqId, Context context, boolean isBlock, String strBroadcastType, String strSortType,
                                            String strSortOption, String strAdultType,
                                            String strViewType, int nListCount, String strBroadDevice, int nTvingShowSeq, int nLastSeq) {
        String strURL = CNAPI.tvingShowNewVODLists(strBroadcastType, strSortType, strSortOption,
                strAdultType, strViewType, nListCount, strBroadDevice, nTvingShowSeq, nLastSeq);
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    /**
     * Request for clearing the Facebook cache of the target URL
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strTargetUrl
     */
    public void requestFacebookCacheClear(int nReqId, Context context, boolean isBlock, String strTargetUrl) {
        // CNAPI.facebookCacheClear returns two strings instead of one URL. Element 0 is the
        // request URL and element 1 is the request body. The array must hold at least two
        // elements, or indexing it throws ArrayIndexOutOfBoundsException before any task starts.
        String[] urlAndPayload = CNAPI.facebookCacheClear(strTargetUrl);
        // This is the only request in this class that uses POST with a body, through the
        // six-argument runTask overload. Keep the payload as the last argument so it is sent as
        // the body and not mixed into the URL.
        runTask(nReqId, context, isBlock, "POST", urlAndPayload[0], urlAndPayload[1]);
    }

    /**
     * Request for the recommend URL of the target URL
     *
     * @param nReqId
     * @param context
     * @param isBlock
     * @param strTargetUrl
     */
    /** A list at the address a category names (the older channel list's tabs). */
    public void requestCategoryList(int nReqId, Context context, boolean isBlock, String strURL) {
        runTask(nReqId, context, isBlock, "GET", strURL);
    }

    public void requestRecommendTicketUrl(int nReqId, Context context, boolean isBlock, String strTargetUrl) {
        // The caller's target URL is converted by CNAPI.recommanUrl and then fetched with GET.
        String urlRecommend = CNAPI.recommanUrl(strTargetUrl);
        runTask(nReqId, context, isBlock, "GET", urlRecommend);
    }

    /**
     * Always blocking, because true is passed to runTask. Only paging values reach the URL
     * builder.
     */
    public void requestPurchaseVodsInHelloTV(int nReqId, Context context, int nPageNo, int nPageSize) {
        String strURL = CNAPI.getPurchaseVodsInHelloTV(nPageNo, nPageSize);
        runTask(nReqId, context, true, "GET", strURL);
    }

}
