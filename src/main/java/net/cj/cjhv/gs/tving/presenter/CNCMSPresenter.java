/*
 * Forwards screen-level content requests to a single CNCMSModel, filling in the page sizes, filter
 * values, sort orders and code lists that each screen uses so callers only pass what varies. Most
 * requests come in pairs: one overload takes a caller request id and forwards it, the other calls
 * a model overload without one, and a few pass 0 instead. The model is created in either
 * constructor and released by exit(), and every request reads the context held by the CNPresenter
 * superclass. exit() must be the last call, because later requests find the model reference null.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNCMSModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNCMSPresenter extends CNPresenter {
	public final static String                   LIST_ORDER_FREQ_DESC    = "frequencyDesc";
	public final static String                   LIST_ORDER_FREQ_ASC     = "frequencyAsc";
	public final static String                   LIST_ORDER_NEW     	 = "new";
	
	/**
	 * The one model every request goes through; it is set in both constructors and cleared in
	 * exit(), after which only requestLastEpisodeInfo checks for null before using it.
	 */
	private CNCMSModel                           m_mdlCMS                = null;
	
	/**
	 * Passes this presenter to the model it builds, so the model is tied to this presenter for its
	 * lifetime.
	 */
	public CNCMSPresenter (Context context) {
		super (context);
		
		m_mdlCMS = new CNCMSModel (this);
	}
	
	/**
	 * Same as the one-argument constructor, but hands the callback to the superclass before the
	 * model is built.
	 */
	public CNCMSPresenter (Context context, IProcessable<String> callback) {
		super (context, callback);
		
		m_mdlCMS = new CNCMSModel (this);
	}
	
	/**
	 * Exits the model before nulling it and before the superclass exits. Calling a request method
	 * afterwards throws NullPointerException, and calling exit() twice throws on the first line.
	 */
	public void exit () {
		m_mdlCMS.exit ();
		m_mdlCMS = null;
		
		super.exit ();
	}
	
	/**
	 * Fixed at 20 items per page, "all" in both filter slots and "chno" as the order, with an
	 * empty category; the scope and the clip code to exclude come from the caller.
	 */
	public void requestLiveTVGenius (int nReqId, int nPageNo, String strScope,String strNoClipCode) {		
		m_mdlCMS.requestLiveTVGenius(nReqId, m_context, true, nPageNo, 20, "all", "all", "chno", "" , strScope,strNoClipCode); 
	}
	public void requestLiveTVGeniusMyTop(int nReqId) {		
		m_mdlCMS.requestLiveTVGeniusMyTop(nReqId, m_context, true); 
	}

	/**
	 * The live list overloads share 20 items per page, "all" in both filter slots, "rating" order
	 * and an empty category; only this one sends no request id.
	 */
	public void requestLiveTVAll (int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVAll (m_context, true, nPageNo, 20, "all", "all", "rating", "", strScope);
	}
	public void requestLiveTVAll (int nReqId, int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVAll (nReqId, m_context, true, nPageNo, 20, "all", "all", "rating", "", strScope);
	}
	
	/**
	 * The only live-list overload that lets the caller pick the page size.
	 */
	public void requestLiveTVAll (int nReqId, int nPageNo, int nPageSize, String strScope) {		
		m_mdlCMS.requestLiveTVAll (nReqId, m_context, true, nPageNo, nPageSize, "all", "all", "rating", "", strScope);
	}

	
	public void requestLiveTVUse (int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVUse (m_context, true, nPageNo, 20, "all", "all", "rating", "", strScope);
	}
	
	/**
	 * Unlike the overload without an id, this one sends "n" rather than "all" in the second filter
	 * slot, so the two can return different lists.
	 */
	public void requestLiveTVUse (int nReqId, int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVUse(nReqId, m_context, true, nPageNo, 20, "all", "n", "rating", "", strScope);
	}
	
	public void requestLiveGroundWaveChannels (int nReqId) {		
		m_mdlCMS.requestLiveGroundWaveChannels(nReqId, m_context);
	}
	
	/**
	 * Uses the same model call as requestLiveTVAll and differs only by sending "y" in the first
	 * filter slot.
	 */
	public void requestLiveTVFree (int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVAll (m_context, true, nPageNo, 20, "y", "all", "rating", "", strScope);
	}
	
	public void requestLiveTVFree (int nReqId, int nPageNo, String strScope) {		
		m_mdlCMS.requestLiveTVAll (nReqId, m_context, true, nPageNo, 20, "y", "all", "rating", "", strScope);
	}
	
	public void requestLiveTVChannelInfo (String strChannelCode, String strScope, String strOption) {
		m_mdlCMS.requestLiveTVChannelInfo (m_context, true, strChannelCode, strScope, strOption);
	}
	
	public void requestLiveTVChannelInfo (int nReqId, String strChannelCode, String strScope, String strOption) {
		m_mdlCMS.requestLiveTVChannelInfo (nReqId, m_context, true, strChannelCode, strScope, strOption);
	}
	
	public void requestChannelList (int nPageNo, int nPageSize, String strCategoryCode, String strFree, String strAdult, String strOrder) {
		m_mdlCMS.requestChannelList (m_context, true, nPageNo, nPageSize, strCategoryCode, strFree, strAdult, strOrder);
	}
	
	public void requestChannelList (int nReqId, int nPageNo, int nPageSize, String strCategoryCode, String strFree, String strAdult, String strOrder) {
		m_mdlCMS.requestChannelList (nReqId, m_context, true, nPageNo, nPageSize, strCategoryCode, strFree, strAdult, strOrder);
	}
	
	public void requestChannelInfo (String strChannelCode, String strScope) {
		m_mdlCMS.requestChannelInfo (m_context, true, strChannelCode, strScope);
	}
	
	public void requestChannelInfo (int nReqId, String strChannelCode, String strScope) {
		m_mdlCMS.requestChannelInfo (nReqId, m_context, true, strChannelCode, strScope);
	}
	
	/**
	 * The literal "strAdult" is a marker value: it sends "y" in the second filter slot and an
	 * empty category. Any other value is sent as the category with "all" filters. Both branches
	 * use request id 0, and a null strCategory throws NullPointerException at equals.
	 */
	public void requestLiveCategory (int nPageNo, String strCategory, String strScope) {	
		if (strCategory.equals("strAdult")) {
			m_mdlCMS.requestLiveTVAll (0, m_context, true, nPageNo, 20, "all", "y", "rating", "", strScope);
		}
	    else {
			m_mdlCMS.requestLiveTVAll (0, m_context, true, nPageNo, 20, "all", "all", "rating", strCategory, strScope);
		}
	}
	
	/**
	 * Calls the model's requestCategoryAPI, while the four-argument overload below calls a
	 * different method, requestLiveCategoryAPI, that also takes a clip code to exclude.
	 */
	public void requestLiveCategoryAPI (int nReqId, int nPageNo, String strCate) {		
		m_mdlCMS.requestCategoryAPI(nReqId, m_context, true, nPageNo, 20, strCate);
	}
	
	public void requestLiveCategoryAPI (int nReqId, int nPageNo, String strCate, String strNoClipCode) {		
		m_mdlCMS.requestLiveCategoryAPI(nReqId, m_context, true, nPageNo, 20, strCate, strNoClipCode);
	}
	
	public void requestProgramList (int nPageNo, int nPageSize, String strScope, String strOrder) {
		m_mdlCMS.requestProgramList (m_context, true, nPageNo, nPageSize, strScope, strOrder);
	}
	
	public void requestProgramList (int nReqId, int nPageNo, int nPageSize, String strScope, String strOrder) {
		m_mdlCMS.requestProgramList (nReqId, m_context, true, nPageNo, nPageSize, strScope, strOrder);
	}

	public void requestProgramInfo (String strProgramCode, String strScope) {
		m_mdlCMS.requestProgramInfo (m_context, true, strProgramCode, strScope);
	}
	
	public void requestProgramInfo (int nReqId, String strProgramCode, String strScope) {
		m_mdlCMS.requestProgramInfo (nReqId, m_context, true, strProgramCode, strScope);
	}
	
	/**
	 * Page size 26, "saleDay" order, and two fixed comma-separated code lists in the main and sub
	 * category slots; the scope and operator list code are passed through.
	 */
	public void requestVODSaleDayBest(int nReqId, int nPageNo, String strScope, String mOperatorListCode) {
		m_mdlCMS.requestVODAll (0, m_context, true, nPageNo, 26, "all", "all", "saleDay", "y", "", "PCA,PCD,PCE,PCG,PCJ,PCK,PCN", "PCGW,PCEM,PCGS", "", null, strScope, mOperatorListCode);
	}
	
	public void requestVODNewBest(int nReqId, int nPageNo, String mOperatorListCode) {
		m_mdlCMS.requestVODNew(nReqId, m_context, true, nPageNo, 26, mOperatorListCode);
	}
	
	public void requestVODFreeBest (int nReqId, int nPageNo) {
		m_mdlCMS.requestVODFree(nReqId, m_context, true, nPageNo, 26);				
	}
	
	/**
	 * Puts the sub category in its own slot, leaves the main category empty and sorts by "new"
	 * with request id 0.
	 */
	public void requestVODCategory(int nPageNo, String strSubCategory, String strScope) {
		m_mdlCMS.requestVODAll(0, m_context, true, nPageNo, 26, "all", "all", "new", "y", "", "", "", strSubCategory, null, strScope, "");
	}

	/**
	 * Places the main category code in the slot that requestVODCategory leaves empty, with 26 per
	 * page and null exceptions.
	 */
	public void requestVODGenre (int nReqId, int nPageNo, String strMainCategoryCode, String strScope) {
		m_mdlCMS.requestVODAll (nReqId, m_context, true, nPageNo, 26, "all", "all", "new", "y", "", strMainCategoryCode, "", "", null, strScope, "");
	}
	/**
	 * The wider overload adds a page size and an exceptions string, passed where the shorter one
	 * sends null.
	 */
	public void requestVODGenre (int nReqId, int nPageNo, int nPageSize, String strMainCategoryCode, String strExceptinos, String strScope) {
	    m_mdlCMS.requestVODAll (nReqId, m_context, true, nPageNo, nPageSize, "all", "all", "new", "y", "", strMainCategoryCode, "", "", strExceptinos, strScope, "");
	}
	
	public void requestVODCategoryAPI (int nReqId, int nPageNo, String strCate, String mOperatorListCode) {
		m_mdlCMS.requestCategoryVODAPI(nReqId, m_context, true, nPageNo, 26, strCate, mOperatorListCode);

	}
		
	/**
	 * The episode overloads form a chain that ends in the seven-argument one. A call with (id,
	 * code, 1, scope) becomes order "new", then page size 26, then null exceptions, and reaches
	 * requestVODAll with those values.
	 */
	public void requestEpisodeList (int nReqId, String strProgramCode, int nPageNo, String strScope) {
		requestEpisodeList (nReqId, strProgramCode, nPageNo, "new", strScope);
	}
	
	public void requestEpisodeList (int nReqId, String strProgramCode, int nPageNo, int nPageSize, String strScope) {
		requestEpisodeList (nReqId, strProgramCode, nPageNo, nPageSize, "new", strScope);
	}
	
	public void requestEpisodeList (int nReqId, String strProgramCode, int nPageNo, String strOrder, String strScope) {
		requestEpisodeList (nReqId, strProgramCode, nPageNo, 26, strOrder, strScope);
	}
	
	public void requestEpisodeList (int nReqId, String strProgramCode, int nPageNo, int nPageSize, String strOrder, String strScope) {
		requestEpisodeList(nReqId, strProgramCode, nPageNo, nPageSize, strOrder, null, strScope);
	}
	
	/**
	 * An episode list is a VOD list filtered by program code: the program code goes in the slot
	 * the genre methods leave empty, and "all" replaces the "y" they send.
	 */
	public void requestEpisodeList (int nReqId, String strProgramCode, int nPageNo, int nPageSize, String strOrder, String strExceptions, String strScope) {
		m_mdlCMS.requestVODAll (nReqId, m_context, true, nPageNo, nPageSize, "all", "all", strOrder, "all", strProgramCode, "", "", "", strExceptions, strScope, "");
	}
	public void requestEpisodeInfo (int nReqId, String strEpisodeCode, String strSiteCode) {
		m_mdlCMS.requestEpisodeInfo (nReqId, m_context, true, strEpisodeCode, strSiteCode);
	}
	
	public void requestNextEpisodeInfo(int nReqId, String strProgramCode, int nFreq, String strScope) {
		m_mdlCMS.requestNextEpisodeInfo(nReqId, m_context, true, strProgramCode, nFreq, strScope);
	}
	
	/**
	 * The one request that checks for a null model, so it is silently skipped after exit() instead
	 * of throwing.
	 */
	public void requestLastEpisodeInfo(int nReqId, String strProgramCode) {
		if (m_mdlCMS != null) {
			m_mdlCMS.requestLastEpisodeInfo(nReqId, m_context, true, strProgramCode);
		}
	}
	
	/**
	 * Movie lists use 18 items per page. This one sends "n" in the first filter slot and
	 * "viewWeek" order, and uses request id 0 rather than nReqId.
	 */
	public void requestMovieWeekBest(int nReqId, int nPageNo, String strScope, String mOperatorListCode) {
		m_mdlCMS.requestMovieList(0, m_context, true, nPageNo, 18, "n", "all", "viewWeek", "", "", strScope, mOperatorListCode);
	}
	
	/**
	 * Same filters as requestMovieWeekBest but sorted by "new", and it forwards the caller's
	 * request id.
	 */
	public void requestMovieNewBest(int nReqId, int nPageNo, String strScope, String mOperatorListCode) {
		m_mdlCMS.requestMovieList(nReqId, m_context, true, nPageNo, 18, "n", "all", "new", "", "" , strScope, mOperatorListCode);
	}
	
	/**
	 * Differs from the weekly list by sending "y" in the first filter slot, with no operator list
	 * code.
	 */
	public void requestMovieFreeBest(int nPageNo, String strScope) {
		m_mdlCMS.requestMovieList(0, m_context, true, nPageNo, 18, "y", "all", "viewWeek", "", "", strScope, "");
	}
	
	public void requestMovieCategories (int nPageNo, String strCategory, String strScope) {
		m_mdlCMS.requestMovieList (0, m_context, true, nPageNo, 18, "all", "all", "new", strCategory, "", strScope, "");
	}

	/**
	 * Delegates with 18 per page and an empty exceptions string.
	 */
	public void requestMovieGenre (int nReqid, int nPageNo, String strCategory, String strScope) {
		requestMovieGenre (nReqid, nPageNo, 18, strCategory, "", strScope);
	}
	public void requestMovieGenre (int nReqid, int nPageNo, int nPageSize, String strCategory, String strExceptions, String strScope) {
		// 카테고리가 있으면 "categoryCode=" 형태로 전달
		if (strCategory != null && strCategory.isEmpty() == false) {
			strCategory = "categoryCode=" + strCategory;
		}
		m_mdlCMS.requestMovieList(nReqid, m_context, true, nPageNo, nPageSize, "all", "all", "new" , strCategory, strExceptions, strScope, "");
	}
	
	public void requestMovieInfo (String strMovieInfo, String strScope,String strSiteCode) {
		m_mdlCMS.requestMovieInfo(m_context, true, strMovieInfo, strScope, strSiteCode);
	}
	
	public void requestMovieInfo (int nReqId, String strMovieCode, String strScope, String strSiteCode) {
		m_mdlCMS.requestMovieInfo (nReqId, m_context, true, strMovieCode, strScope, strSiteCode);
	}
	
	public void requestMovieCategoryAPI(int nReqId, int nPageNo, String strCate, String mOperatorListCode) {
		m_mdlCMS.requestCategoryMovieAPI(nReqId, m_context, true, nPageNo, 18, strCate, "all", mOperatorListCode);
	}
	
	/**
	 * Clip lists use 26 items per page by default. Here the program code is empty, the category
	 * and exclusions are null, and the order is "viewDay".
	 */
	public void requestClipFreeBest (int nReqid, int nPageNo) {
		m_mdlCMS.requestClipList (nReqid, m_context, true, nPageNo, 26, "y", "all", "", null, null, "viewDay");
	}
	
	/**
	 * @param notClipCode 제외할 clipCode
	 */
	public void requestClipFreeList (int nReqid, int nPageNo, String notClipCode) {
		m_mdlCMS.requestFreeClipList (nReqid, m_context, true, nPageNo, 26, notClipCode);
	}
	
	/**
	 * Delegates to the five-argument overload with 26 per page and no exclusion.
	 */
	public void requestClipListProgramRelated (int nReqid, int nPageNo, String strProgramCode) {
		requestClipListProgramRelated(nReqid, nPageNo, 26, strProgramCode, null);
	}

	/**
	 * @param strNoClipCode 제외할 clipCode
	 */
	public void requestClipListProgramRelated (int nReqid, int nPageNo, String strProgramCode, String strNoClipCode) {
		requestClipListProgramRelated(nReqid, nPageNo, 26, strProgramCode, strNoClipCode);
	}
	/**
	 * Puts the program code in its slot, leaves the category null and sorts by "new"; the
	 * category-related lists below do the reverse and sort by "viewDay".
	 */
	public void requestClipListProgramRelated (int nReqid, int nPageNo, int nPageSize, String strProgramCode, String strNoClipCode) {		
		m_mdlCMS.requestClipList (nReqid, m_context, true, nPageNo, nPageSize, "y", "all", strProgramCode, null, strNoClipCode, "new");
	}
	
	/**
	 * 영화 클립 리스트
	 */	
	public void requestClipListMovie(int nReqid, int nPageNo, int nPageSize, String strNoClipCode) {
		m_mdlCMS.requestMovieClipList(nReqid, m_context, true, nPageNo, nPageSize, strNoClipCode);
	}
	
	/**
	 * 성인 클립 리스트
	 */
	public void requestClip19List(int nReqid, int nPageNo, int nPageSize, String strNoClipCode) {
		m_mdlCMS.requestClip19List(nReqid, m_context, true, nPageNo, nPageSize, strNoClipCode);
	}
	
	public void requestClipInfo (int nReqId, String strClipCode, String strScope, String strBroadcastUrl) {
		m_mdlCMS.requestClipInfo (nReqId, m_context, true, strClipCode, strScope, strBroadcastUrl );
	}
	
	/**
	 * @param strNoClipCode 제외할 clipCode
	 */	
	public void requestClipListCategoryRelated (int nReqid, int nPageNo, String strCategoryCode, String strNoClipCode) {		
		// Program slot null, category set, order "viewDay"; the next overload differs only by
		// taking the page size.
		m_mdlCMS.requestClipList (nReqid, m_context, true, nPageNo, 26, "y", "all", null, strCategoryCode, strNoClipCode, "viewDay");
	}
	
	public void requestClipListCategoryRelated (int nReqid, int nPageNo, int nPageSize, String strCategoryCode, String strNoClipCode) {		
		m_mdlCMS.requestClipList (nReqid, m_context, true, nPageNo, nPageSize, "y", "all", null, strCategoryCode, strNoClipCode, "viewDay");
	}
	
	public void requestClipCategoryAPI (int nReqId, int nPageNo, String strCate, String strNoClipCode) {
		m_mdlCMS.requestClipCategoryAPI(nReqId, m_context, true, nPageNo, 26, strCate, strNoClipCode);
	}
	
	/**
	 * Delegates with a null stream type and false for the time-shift flag.
	 */
	public void requestStreamingInfo (int nReqId, int nRandomNum, String strCode, String streamCode) {
		requestStreamingInfo(nReqId, nRandomNum, strCode, streamCode, null, false);
	}
	
	public void requestStreamingInfo (int nReqId, int nRandomNum, String strCode, String strStreamCode, String strStreamType, boolean request4TimeShift) {
		m_mdlCMS.requestStreamingInfo(nReqId, m_context, true, nRandomNum, strCode, strStreamCode, strStreamType, request4TimeShift);
	}
	
	public void requestDrmInfo(int nReqId, String strCode, String strDrmPkgKey, int nRandomNum) {
		m_mdlCMS.requestDrmInfo(nReqId, m_context, true, strCode, strDrmPkgKey, nRandomNum);
	}

	/**
	 * Uses a different model overload that takes "next" in the last slot instead of the time-shift
	 * boolean, with null stream code and stream type.
	 */
	public void requestNextScheduledStreamingInfo (int nReqId, int nRandomNum, String strCode) {
		m_mdlCMS.requestStreamingInfo(nReqId, m_context, true, nRandomNum, strCode, null, null, "next");
	}
	
	/**
	 * Calls a ten-argument model overload with a null stream code, true and false flags, and a
	 * trailing null.
	 */
	public void requestStreamingInfo4ChromecastScreen (int nReqId, int nRandomNum, String strCode, String strStreamType) {
		m_mdlCMS.requestStreamingInfo(nReqId, m_context, true, nRandomNum, strCode, null, strStreamType, true, false, null);
	}
	
	public void requestStreamingInfoCloudDVD (int nReqId, int nRandomNum, String strCode, String strStreamCode, String strStreamType, String strAssetId) {
		m_mdlCMS.requestStreamingInfoCloudDVD(nReqId, m_context, true, nRandomNum, strCode, strStreamCode, strStreamType, strAssetId);
	}
	
	public void requestPrepareDownload(int nReqId, int nRandomNum, String strCode) {
		m_mdlCMS.requestPrepareDownload (nReqId, m_context, true, nRandomNum, strCode);		
	}
	
	public void requestDownloadCompleteNotification(int nReqId, String strCode) {
		m_mdlCMS.requestDownloadCompleteNotification(nReqId, m_context, true, strCode);
	}
	
	public void requestScheduleList(String strChannelCode, String strBroadcastDate, int nPageNo, int nPageSize, String strOrder, String strBroadTime,String strScope,String strBroadcastUrl) {
		m_mdlCMS.requestScheduleList(m_context, true, strChannelCode, strBroadcastDate, nPageNo, nPageSize, strOrder, strBroadTime, strScope, strBroadcastUrl);
	}
	
	public void requestScheduleList(int nReqId, String strChannelCode, String strBroadcastDate, int nPageNo, int nPageSize, String strOrder, String strBroadTime,String strScope,String strBroadcastUrl) {
		m_mdlCMS.requestScheduleList(nReqId, m_context, true, strChannelCode, strBroadcastDate, nPageNo, nPageSize, strOrder, strBroadTime, strScope, strBroadcastUrl);
	}

	public void requestScheduleListOnTimeScope(int nPageNo, int nPageSize, String strOrder, String strChannelCode, String strBroadType, String strCategoryCode, String strFree, String strAdult, String strBroadDate, String strStartBroadTime, String strEndBroadTime,String strScope,String strBroadcastUrl) {
		m_mdlCMS.requestScheduleListOnTimeScope(m_context, true, nPageNo, nPageSize, strOrder, strChannelCode, strBroadType, strCategoryCode,strFree, strAdult, strBroadDate, strStartBroadTime, strEndBroadTime,strScope, strBroadcastUrl);
	}
	
	public void requestScheduleListOnTimeScope(int nReqId, int nPageNo, int nPageSize, String strOrder, String strChannelCode, String strBroadType, String strCategoryCode, String strFree, String strAdult, String strBroadDate, String strStartBroadTime, String strEndBroadTime,String strScope,String strBroadcastUrl) {		
		m_mdlCMS.requestScheduleListOnTimeScope(nReqId, m_context, true, nPageNo, nPageSize, strOrder, strChannelCode, strBroadType, strCategoryCode,strFree, strAdult, strBroadDate, strStartBroadTime, strEndBroadTime,strScope,strBroadcastUrl);
	}
	
	public void requestScheduleReservationProgram (int nReqId, String strReserveTime, String strChannelCode, String strChannelName, String strProgramCode, String strProgramName, String strEpisodeCode, String strEpisodeName) {
		m_mdlCMS.requestScheduleReservationProgram (nReqId, m_context, true, strReserveTime, strChannelCode, strChannelName, strProgramCode, strProgramName, strEpisodeCode, strEpisodeName );
	}
	
	public void requestScheduleReservationCancel (int nReqId, String strReserveTime, String strChannelCode, String strProgramCode, String strEpisodeCode) {
		m_mdlCMS.requestScheduleReservationCancel (nReqId, m_context, true, strReserveTime, strChannelCode, strProgramCode, strEpisodeCode);
	}
	
	public void requestCheckingReservation (int nReqId, String strReserveTime, String strChannelCode, String strProgramCode) {
		m_mdlCMS.requestCheckingReservation (nReqId, m_context, true, strReserveTime, strChannelCode, strProgramCode);
	}
	
	/**
	 * The no-argument overload sends request id 0; requestVODManagePopular() and
	 * requestMovieManagePopular() do the same by delegating with 0.
	 */
	public void requestVODManageRecommedAD () {
		m_mdlCMS.requestVODManageRecommedAD(0, m_context, true);						
	}
		
	public void requestVODManageRecommedAD (int nReqId) {
		m_mdlCMS.requestVODManageRecommedAD(nReqId, m_context, true);				
	}
	
	public void requestShoppingEventBanner(int nReqId) {
		m_mdlCMS.requestShoppingEventBanner (nReqId, m_context, true);
	}
	
	public void requestVODManageWeek50(String mOperatorListCode) {
		m_mdlCMS.requestVODManageWeek50(0, m_context, true, mOperatorListCode);
	}

	public void requestVODManagePopular () {
		requestVODManagePopular(0);		
	}
	
	public void requestVODManagePopular (int nReqId) {
		m_mdlCMS.requestVODManagePopular(nReqId, m_context, true);		
	}
	
	public void requestMovieManageWeek50() {
		m_mdlCMS.requestMovieManageWeek50(0, m_context, true);
	}

	public void requestMovieManagePopular () {	
		requestMovieManagePopular(0);
	}
	
	public void requestMovieManagePopular (int nReqId) {	
		m_mdlCMS.requestMovieManagePopular(nReqId, m_context, true);
	}
	
	public void requestFreeManageFreeClip () {	
		m_mdlCMS.requestFreeManageFreeClip(0, m_context, true);
	}
	
	public void requestFreeManageFreeVOD () {	
		m_mdlCMS.requestFreeManageFreeVOD(0, m_context, true);
	}
	
	public void requestUsingMyLiveTVList (int nPageNo, int nPageSize) {	
		m_mdlCMS.requestUsingMyLiveTVList(m_context, true, nPageNo, nPageSize);
	}
	
	public void requestUsingMyLiveTVList (int nReqId, int nPageNo, int nPageSize) {	
		m_mdlCMS.requestUsingMyLiveTVList(nReqId, m_context, true, nPageNo, nPageSize);
	}
	
	public void requestUsingMyVODList (int nPageNo, int nPageSize, String strVODType) {	
		m_mdlCMS.requestUsingMyVODList(m_context, true, nPageNo, nPageSize, strVODType);
	}
	
	public void requestUsingMyVODList (int nReqId, int nPageNo, int nPageSize, String strVODType) {	
		m_mdlCMS.requestUsingMyVODList(nReqId, m_context, true, nPageNo, nPageSize, strVODType);
	}
	
	public void requestUsingMyContentList (int nReqId, int nPageNo, int nPageSize) {	
		m_mdlCMS.requestUsingMyContentList(nReqId, m_context, true, nPageNo, nPageSize);
	}
	
	public void requestContinuesWatchLastContent () {	
		m_mdlCMS.requestContinuesWatchLastContent(m_context, true);
	}
	
	public void requestContinuesWatchLastContent (int nReqId) {	
		m_mdlCMS.requestContinuesWatchLastContent(nReqId, m_context, true);
	}

	/**
	 * Converts the numeric content type into the string the model expects before forwarding the
	 * date and paging values.
	 */
	public void requestContinuesWatchLastContentList (int nReqId, int nContentType, String startDate, int nPageNo,int nPageSize) {
		
		String strReqParam = "";
		
		// 콘텐츠 타입을 요청 파라미터로 변환
		switch(nContentType) {
		// Only 0, 1, 2 and 100 are mapped; any other value, such as 3, leaves the parameter as the
		// empty string it starts as.
		case 0:
			strReqParam = "live";
			break;
		case 1:
			strReqParam = "episode";
			break;
		case 2:
			strReqParam = "movie";
			break;
		case 100:
			strReqParam = "vod";
			break;
		}
		
		m_mdlCMS.requestContinuesWatchLastContentList(nReqId, m_context, true, strReqParam, startDate, nPageNo, nPageSize);
		
	}
	
	public void requestADWatchStatistics (int nReqId, String strStatisticsServerUrl) {
		m_mdlCMS.requestADWatchStatistics(nReqId, m_context, true, strStatisticsServerUrl);
	}
	
	public void requestADSDKInfo (int nReqId) {
		m_mdlCMS.requestADSDKInfo(nReqId, m_context, true);
	}
	
	public void requestTvingShowCategoryList(String strStepType) {
		m_mdlCMS.requestTvingShowCategoryList (m_context, true, strStepType);
	}
	
	public void requestTvingShowCategoryList(int nReqId, String strStepType) {
		m_mdlCMS.requestTvingShowCategoryList (nReqId, m_context, true, strStepType);
	}

	/**
	 * All show requests fill the remaining query fields from fixed local values. This overload
	 * sends "F", "P" and "W" as type, sort and date.
	 */
	public void requestTvingShowLiveList(String adultYn, int listCount, int lastSeq) {
		
		String broadType = "F";
		String broadSort = "P";
		String broadDate = "W";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 0;
		
		m_mdlCMS.requestTvingShowLiveList(m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
		
	}
	
	/**
	 * Unlike the overload without an id, this one sends "I" and "N" with an empty date, so
	 * choosing an overload also changes the query.
	 */
	public void requestTvingShowLiveList(int nReqId, String adultYn, int listCount, int lastSeq) {
		
		String broadType = "I";
		String broadSort = "N";
		String broadDate = "";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 0;
		
		m_mdlCMS.requestTvingShowLiveList(nReqId, m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
	}
	
	/**
	 * The caller chooses the sort and the fixed values match the first live-list overload;
	 * category sequence 0 is sent here, while the music lists send 20203.
	 */
	public void requestTvingShowBestContents(String broadSort, String adultYn, int listCount, int lastSeq) {
		
		String broadType = "F";
		String broadDate = "W";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 0;
		
		m_mdlCMS.requestTvingShowBestContents(m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
	}
	
	public void requestTvingShowBestContents(int nReqId, String broadSort, String adultYn, int listCount, int lastSeq) {
		
		String broadType = "F";
		String broadDate = "W";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 0;
		
		m_mdlCMS.requestTvingShowBestContents(nReqId, m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
	}

	/**
	 * Same fixed values as requestTvingShowBestContents except for category sequence 20203.
	 */
	public void requestTvingShowMusicNEntertainments(String broadSort, String adultYn, int listCount, int lastSeq) {
		
		String broadType = "F";
		String broadDate = "W";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 20203;
		
		m_mdlCMS.requestTvingShowMusicNEntertainments(m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
	}
	
	public void requestTvingShowMusicNEntertainments(int nReqId, String broadSort, String adultYn, int listCount, int lastSeq) {
		
		String broadType = "F";
		String broadDate = "W";
		String broadDevice = "";
		String viewType = "S";
		int categorySeq = 20203;
		
		m_mdlCMS.requestTvingShowMusicNEntertainments(nReqId, m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, categorySeq, lastSeq);
	}

	public void requestTvingShowVODDetailInfo(int nContentSeq, int nProfileWidth) {
		m_mdlCMS.requestTvingShowVODDetailInfo(m_context, true , nContentSeq, nProfileWidth);
	}
	
	public void requestTvingShowVODDetailInfo(int nReqId, int nContentSeq, int nProfileWidth) {
		m_mdlCMS.requestTvingShowVODDetailInfo(nReqId, m_context, true, nContentSeq, nProfileWidth);
	}
	
	/**
	 * Sort "N" with an empty date; the show sequence and last sequence are passed through to the
	 * model in that order.
	 */
	public void requestTvingShowNewVODLists(String adultYn, int listCount, int tvingShowSeq, int lastSequence) {
		
		String broadType = "F"; 
		String broadSort = "N";
		String broadDate = "";
		String broadDevice = "";
		String viewType = "S";

		m_mdlCMS.requestTvingShowNewVODLists(m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, tvingShowSeq, lastSequence);
		
	}
	
	/**
	 * Takes lastSequence before tvingShowSeq, the reverse of the overload above; both still hand
	 * them to the model as show sequence then last sequence, so callers must match this order.
	 */
	public void requestTvingShowNewVODLists(int nReqId, String adultYn, int listCount, int lastSequence, int tvingShowSeq) {
		
		String broadType = "F"; 
		String broadSort = "N"; 
		String broadDate = "";
		String broadDevice = "";
		String viewType = "S";

		m_mdlCMS.requestTvingShowNewVODLists(nReqId, m_context, true, broadType, broadSort, broadDate, adultYn, viewType, listCount, broadDevice, tvingShowSeq, lastSequence);
	}
	
	//Facebook 공유 캐시 초기화
	public void requestFacebookCacheClear (int nReqId, String strTargetUrl) {
		m_mdlCMS.requestFacebookCacheClear(nReqId, m_context, true, strTargetUrl);
	}
	
	//티케팅 이용권
	public void reqeustRecommendTicketUrl(int nReqId, String strTargetUrl){
		m_mdlCMS.requestRecommendTicketUrl(nReqId, m_context, true, strTargetUrl);
	}

	/** The list at a category's address (the tving.server setting points its host at this machine). */
	public void requestCategoryList(int nReqId, String strUrl) {
		// The caller's URL is passed through unnamed.ServiceDomain.rebase, and the model receives
		// only its result.
		m_mdlCMS.requestCategoryList(nReqId, m_context, true, unnamed.ServiceDomain.rebase(strUrl));
	}

	//[MY TVING] 구입한 VOD
	public void requestPurchaseVodsInHelloTV(int nReqId, int pageNo, int pageSize) {
		// Unlike the other forwards, this one passes no boolean flag to the model, only the
		// context and paging values.
		m_mdlCMS.requestPurchaseVodsInHelloTV(nReqId, m_context, pageNo, pageSize);
	}

}
