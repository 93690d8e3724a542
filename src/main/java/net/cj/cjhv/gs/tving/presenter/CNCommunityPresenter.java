/*
 * Routes community requests to one CNCommunityModel built with this presenter: talk messages, fan
 * lists, registration, activity logs, notices and favorites. Id-less overloads either delegate to
 * an id-taking overload with -1 or call a model overload that has no id. The channel, program and
 * movie helpers reuse the model's requestFanContentList with a fixed FAN_CONTENT_TYPE_* value and
 * -1 for lForeignerSearch. exit() shuts the model down and clears it. After that, only the
 * id-taking fan-list-with-code, registration and delete methods skip the call quietly; the others
 * dereference a null model.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNCommunityModel;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNCommunityPresenter extends CNPresenter {
	
	/**
	 * Content-type codes that the channel, program and movie helpers send as strCodeType; callers
	 * may also pass them to requestFanContentList directly.
	 */
	public static final String FAN_CONTENT_TYPE_CHANNEL = "channel";
	public static final String FAN_CONTENT_TYPE_MOVIE = "movie" ;
	public static final String FAN_CONTENT_TYPE_PROGRAM = "program";
	
	/**
	 * Set in both constructors and cleared by exit(); three id-taking methods below test it for
	 * null.
	 */
	private CNCommunityModel m_mdlCommunity = null;
	
	public CNCommunityPresenter(Context context) {
		super(context);
		m_mdlCommunity = new CNCommunityModel(this);
	}
	
	public CNCommunityPresenter(Context context, IProcessable<String> processCallBack) {
		super(context, processCallBack);
		m_mdlCommunity = new CNCommunityModel(this);
	}
	
	/**
	 * The model exits before the reference is dropped, and CNPresenter's exit runs last.
	 */
	@Override
	public void exit() {
		m_mdlCommunity.exit();
		m_mdlCommunity = null;
		
		super.exit();
	}

	/**
	 * vodInfo is forwarded whole. nStartNum and nSize are a start and a size, not the start and
	 * end taken by the fan content lists.
	 */
	public void requestTvingTalkList(int nReqId, CNVodInfo vodInfo, final int nStartNum, final int nSize) {
		m_mdlCommunity.requestTvingTalkList(nReqId, m_context, true, vodInfo, nStartNum, nSize);
	}
	
	public void requestMyTvingTalkList(int nReqId, final int nStartNum, final int nSize) {
		m_mdlCommunity.requestMyTvingTalkList(nReqId, m_context, true, nStartNum, nSize);
	}
	
	/**
	 * nSnsType and strMsg are forwarded as given; no length or empty check happens here.
	 */
	public void requestTvingTalkSend(int nReqId, CNBaseContentInfo contentInfo, int nSnsType, final String strMsg) {
		m_mdlCommunity.requestTvingTalkSend(nReqId, m_context, true, contentInfo, nSnsType, strMsg);
	}
	
	public void requestTvingTalkDelete(int nReqId, final int nSeqNo) {
		m_mdlCommunity.requestTvingTalkDelete(nReqId, m_context, true, nSeqNo);
	}
	
	/**
	 * Forwards to the model's requestRecommentFanList, whose spelling differs from this method's.
	 */
	public void requestRecommendFanList(int nReqId, final String strVideoCode, final int nStart, final int nSize) {
		m_mdlCommunity.requestRecommentFanList(nReqId, m_context, true, strVideoCode, nStart, nSize);
	}
	
	/**
	 * Fills both the request id and lForeignerSearch with -1, so ("movie", 0, 20) becomes
	 * requestFanContentList(-1, "movie", -1, 0, 20).
	 */
	public void requestFanContentList(final String strCodeType, final int nStartNum, final int nEndNum) {
		requestFanContentList(-1,  strCodeType, -1, nStartNum, nEndNum);
	}
	
	/**
	 * The caller supplies lForeignerSearch, and the request id defaults to -1.
	 */
	public void requestFanContentList(final String strCodeType, long lForeignerSearch, final int nStartNum, final int nEndNum) {
		requestFanContentList(-1,  strCodeType, lForeignerSearch, nStartNum, nEndNum);
	}
	
	/**
	 * The caller supplies the id, and lForeignerSearch defaults to -1, widened from int to long.
	 */
	public void requestFanContentList(int nReqId, final String strCodeType, final int nStartNum, final int nEndNum) {
		requestFanContentList(nReqId, strCodeType, -1, nStartNum, nEndNum);
	}
	
	/**
	 * All four overloads end here, and it is the only one of them that calls the model.
	 */
	public void requestFanContentList(int nReqId, final String strCodeType, long lForeignerSearch, final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanContentList(nReqId, m_context, true, strCodeType, lForeignerSearch, nStartNum, nEndNum);
	}
	
	/**
	 * Equivalent to requestFanContentList(-1, FAN_CONTENT_TYPE_CHANNEL, -1, start, end), though
	 * the id-taking form reaches the model directly instead of going through that overload.
	 */
	public void requestFanChannelList(final int nStartNum, final int nEndNum) {
		requestFanChannelList(-1, nStartNum, nEndNum);
	}
	
	public void requestFanChannelList(int nReqId, final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanContentList(nReqId, m_context, true, FAN_CONTENT_TYPE_CHANNEL, -1, nStartNum, nEndNum);
	}
	
	/**
	 * Same pattern as the channel helper, with FAN_CONTENT_TYPE_PROGRAM; the method keeps the
	 * reqeust spelling.
	 */
	public void reqeustFanProgramList(final int nStartNum, final int nEndNum) {
		reqeustFanProgramList(-1, nStartNum, nEndNum);
	}
	
	public void reqeustFanProgramList(int nReqId, final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanContentList(nReqId, m_context, true, FAN_CONTENT_TYPE_PROGRAM, -1, nStartNum, nEndNum);
	}
	
	 /**
	  * Paged by page number and page size rather than a start/end range. strCategoryCode passes
	  * through unchanged.
	  */
	 public void requestFanCategoryAPI(int nReqId, final int nPage, final int nPgSize, final String strCategoryCode )
	 {
		 m_mdlCommunity.requestFanCategoryAPI(nReqId, m_context, true, nPage, nPgSize, strCategoryCode );
	 }
	
	/**
	 * Movie counterpart of the channel helper, with FAN_CONTENT_TYPE_MOVIE and -1 for
	 * lForeignerSearch.
	 */
	public void requestFanMovies(final int nStartNum, final int nEndNum) {
		requestFanMovies(-1, nStartNum, nEndNum);
	}
	
	public void requestFanMovies(int nReqId, final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanContentList(nReqId, m_context, true, FAN_CONTENT_TYPE_MOVIE, -1, nStartNum, nEndNum);
	}
    
	/**
	 * Calls a model overload without an id. strCode moves ahead of the range when it is passed on,
	 * so (0, 10, code) reaches the model as (context, true, code, 0, 10).
	 */
	public void requestFanListWithCode(final int nStartNum, final int nSize, final String strCode) {
		m_mdlCommunity.requestFanListWithCode(m_context, true, strCode, nStartNum, nSize);
	}
	
	/**
	 * Once exit() has cleared the model, this returns without doing anything, so a late call
	 * produces no request and no error.
	 */
	public void requestFanListWithCode(int nReqId, final int nStartNum, final int nSize, final String strCode) {
		if(m_mdlCommunity != null) { 
			m_mdlCommunity.requestFanListWithCode(nReqId, m_context, true, strCode, nStartNum, nSize);
		}
	}
	
	/**
	 * Id-less registration calls the model directly; it has no null test.
	 */
	public void requestFanRegistration(final String strCode) {
		m_mdlCommunity.requestFanRegistration(m_context, true, strCode);
	}

	/**
	 * Skipped without error after exit(), like the id-taking fan-list-with-code call.
	 */
	public void requestFanRegistration(int nReqId, final String strCode) {
		if(m_mdlCommunity != null) { 
			m_mdlCommunity.requestFanRegistration(nReqId, m_context, true, strCode);
		}
	}
	
	/**
	 * Id-less removal of the fan entry for strCode.
	 */
	public void requestFanDelete(final String strCode) {
		m_mdlCommunity.requestFanDelete(m_context, true, strCode);
	}
	
	/**
	 * Guarded in the same way: nothing is sent once the model is cleared.
	 */
	public void requestFanDelete(int nReqId, final String strCode) {
		if(m_mdlCommunity != null) { 
			m_mdlCommunity.requestFanDelete(nReqId, m_context, true, strCode);
		}
	}
	
	/**
	 * Forwards to the model's requestFanActivityLogList; nStartNum and nEndNum give the range.
	 */
	public void requestFanActivityList(final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanActivityLogList(m_context, true, nStartNum, nEndNum);
	}
	
	public void requestFanActivityList(int nReqId, final int nStartNum, final int nEndNum) {
		m_mdlCommunity.requestFanActivityLogList(nReqId, m_context, true, nStartNum, nEndNum);
	}

	/**
	 * Id-less delete through requestFanActivityLogDelete for the entry nSeqNo.
	 */
	public void requestFanActivityDelete(final int nSeqNo) {
		m_mdlCommunity.requestFanActivityLogDelete(m_context, true, nSeqNo);
	}
	
	/**
	 * Id-taking counterpart of requestFanActivityDelete, which also calls the model's
	 * requestFanActivityLogDelete for nSeqNo.
	 */
	public void requestFanActivity(int nReqId, final int nSeqNo) {
		m_mdlCommunity.requestFanActivityLogDelete(nReqId, m_context, true, nSeqNo);
	}
	
	/**
	 * strCode is forwarded as given, in an id-less and an id-taking form.
	 */
	public void requestFansOtherLikeList(final String strCode) {
		m_mdlCommunity.requestFansOtherLikeList(m_context, true, strCode);
	}
	
	public void requestFansOtherLikeList(int nReqId, final String strCode) {
		m_mdlCommunity.requestFansOtherLikeList(nReqId, m_context, true, strCode);
	}
	
	/**
	 * Notice lists come from the model's requestPushNoticeListInMyTving, paged by start and size.
	 */
	public void requestNoticeList(final int nStartNum, final int nSize) {
		m_mdlCommunity.requestPushNoticeListInMyTving(m_context, true, nStartNum, nSize);
	}
	
	public void requestNoticeList(int nReqId, final int nStartNum, final int nSize) {
		m_mdlCommunity.requestPushNoticeListInMyTving(nReqId, m_context, true, nStartNum, nSize);
	}
	
	/**
	 * Deletes the notice numbered nSeqNo; only an id-taking form exists.
	 */
	public void requestPushNoticeDelete(int nReqId, final int nSeqNo) {
		m_mdlCommunity.requestPushNoticeDelete(nReqId, m_context, true, nSeqNo);
	}
	
	/**
	 * lUserCustNo is forwarded unchanged alongside the start and size, as in the channel and
	 * program variants below.
	 */
	public void requestFavoriteMovieList(final int nReqId, final int nStartNum, final int nSize, final long lUserCustNo) {
		m_mdlCommunity.requestFavoriteMovieList(nReqId, m_context, true, nStartNum, nSize, lUserCustNo);
	}
	
	public void requestFavoriteChannelList(final int nReqId, final int nStartNum, final int nSize, final long lUserCustNo) {
		m_mdlCommunity.requestFavoriteChannelList(nReqId, m_context, true, nStartNum, nSize, lUserCustNo);
	}
	
	public void requestFavoriteProgramList(final int nReqId, final int nStartNum, final int nSize, final long lUserCustNo) {
		m_mdlCommunity.requestFavoriteProgramList(nReqId, m_context, true, nStartNum, nSize, lUserCustNo);
	}

	/**
	 * General form of the three typed favorite lists, with strSrcOption forwarded as given.
	 */
	public void requestFavoriteList(final int nReqId, final int nStartNum, final int nSize, final long lUserCustNo, final String strSrcOption) {
		m_mdlCommunity.requestFavoriteList(nReqId, m_context, true, nStartNum, nSize, lUserCustNo, strSrcOption);
	}

	/**
	 * Register and delete pass no literal true to the model, unlike the favorite list requests.
	 */
	public void requestFavoriteRegister(final int nReqId, final String strCode) {
		m_mdlCommunity.requestFavoriteRegister(nReqId, m_context, strCode);
	}
	
	public void requestFavoriteDelete(final int nReqId, final String strCode) {
		m_mdlCommunity.requestFavoriteDelete(nReqId, m_context, strCode);
	}
}
