/*
 * Sends push log reports to caller-supplied URLs, the boot information call, a 1:1 question post,
 * and list and detail lookups for events, highlights, themes, theaters, notices, FAQs, popups and
 * categories. Each method asks a static CNAPI builder for the URL and hands it to CNModel.runTask.
 * Responses reach the presenter through onUpdate, tagged with nReqId, or -1 where the method takes
 * no id. All calls are GET except two. requestBootInfo posts a body built alongside the URL, and
 * requestQnaWrite posts with an empty body parameter.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

public class CNOperatorModel extends CNModel
{
	public CNOperatorModel(CNPresenter presenter)
	{
		super(presenter);
	}

	/**
	 * The three push log pairs share one builder, CNAPI.sendGCMLog, which unlike the other
	 * builders also receives the Context. Only the log URL the caller passes decides whether
	 * arrival, acceptance or error is reported.
	 */
	public void requestGCMArriveLog(Context context, boolean isBlock, String strArriveLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strArriveLogURL, strPushType);
		
		runTask(context, isBlock, "GET", strURL);
	}

	/**
	 * Id-taking form of the arrival log, whose response comes back to onUpdate with nReqId instead
	 * of -1.
	 */
	public void requestGCMArriveLog(int nReqId, Context context, boolean isBlock, String strArriveLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strArriveLogURL, strPushType);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Does the same work as the arrival log: the acceptance URL is the only difference, and it
	 * comes from the caller.
	 */
	public void requestGCMAcceptLog(Context context, boolean isBlock, String strAcceptLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strAcceptLogURL, strPushType);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestGCMAcceptLog(int nReqId, Context context, boolean isBlock, String strAcceptLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strAcceptLogURL, strPushType);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Same builder and GET again; the caller's strErrorLogURL alone makes this an error report.
	 */
	public void requestGCMErrorLog(Context context, boolean isBlock, String strErrorLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strErrorLogURL, strPushType);
		
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestGCMErrorLog(int nReqId, Context context, boolean isBlock, String strErrorLogURL, String strPushType)
	{
		String strURL = CNAPI.sendGCMLog(context, strErrorLogURL, strPushType);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * The location goes in as two doubles, dLatitude and dLogitude, and the version as an int, all
	 * passed to CNAPI.boot in declared order.
	 */
	public void requestBootInfo(Context context, boolean isBlock, String strAppID, String strFingerPrint, String strUUID, String strZoneCode, String strPocCode, double dLatitude, double dLogitude, int nVersion, String strAppVersion)
	{
		String[] strURL = CNAPI.boot(strAppID, strFingerPrint, strUUID, strZoneCode, strPocCode, dLatitude, dLogitude, nVersion, strAppVersion);
		
		// Uses index 0 of the array returned by CNAPI.boot as the URL and index 1 as the POST body
		// parameter. The array must hold at least two entries, or this line throws
		// ArrayIndexOutOfBoundsException.
		runTask(context, isBlock, "POST", strURL[0], strURL[1]);
	}
	public void requestBootInfo(int nReqId, Context context, boolean isBlock, String strAppID, String strFingerPrint, String strUUID, String strZoneCode, String strPocCode, double dLatitude, double dLogitude, int nVersion, String strAppVersion)
	{
		String[] strURL = CNAPI.boot(strAppID, strFingerPrint, strUUID, strZoneCode, strPocCode, dLatitude, dLogitude, nVersion, strAppVersion);
		
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}

	/**
	 * The paged lists for events, notices, FAQs and popups all pass page number, size and scale
	 * straight to their builders. No range check is made here, so zero or negative values reach
	 * CNAPI unchanged.
	 */
	public void requestEventList(Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.eventList(strPocCode, nPageNo, nPageSize, nPageScale);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestEventList(int nReqId, Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.eventList(strPocCode, nPageNo, nPageSize, nPageScale);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Like the notice, FAQ and popup detail calls, this lookup takes a single int key and nothing
	 * else.
	 */
	public void requestEventDetail(Context context, boolean isBlock, int nEventKey)
	{
		String strURL = CNAPI.eventDetail(nEventKey);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestEventDetail(int nReqId, Context context, boolean isBlock, int nEventKey)
	{
		String strURL = CNAPI.eventDetail(nEventKey);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Lets the caller choose nCacheTime, unlike the id-taking form below.
	 */
	public void requestHiLightList(Context context, boolean isBlock, String strPositionKey, int nCacheTime)
	{
		String strURL = CNAPI.hightList(strPositionKey, nCacheTime);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestHiLightList(int nReqId, Context context, boolean isBlock, String strPositionKey)
	{
		// Hard-codes the cache time to 5. To pass a different value, use the overload above,
		// though that one takes no request id.
		String strURL = CNAPI.hightList(strPositionKey, 5);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * themeList and theaterList take the same two inputs and exist only in the id-taking form.
	 */
	public void requestThemeList(int nReqId, Context context, boolean isBlock, String strPocCode, int nCacheTime)
	{
		String strURL = CNAPI.themeList(strPocCode, nCacheTime);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestTheaterList(int nReqId, Context context, boolean isBlock, String strPocCode, int nCacheTime)
	{
		String strURL = CNAPI.theaterList(strPocCode, nCacheTime);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestThemeSection(Context context, boolean isBlock, String strPocCode, String strThemeSeq, int nCacheTime)
	{
		String strURL = CNAPI.themeSection(strPocCode, strThemeSeq, nCacheTime);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestThemeSection(int nReqId, Context context, boolean isBlock, String strPocCode, String strThemeSeq, int nCacheTime)
	{
		String strURL = CNAPI.themeSection(strPocCode, strThemeSeq, nCacheTime);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Puts nCacheTime before nPageNo and nPageSize, and has no page-scale value, unlike the
	 * notice, FAQ, event and popup lists.
	 */
	public void requestThemeSectionManualContents(Context context, boolean isBlock, String strPocCode, String strThemeSeq, String strSectionSeq,int nCacheTime, int nPageNo, int nPageSize)
	{
		String strURL = CNAPI.themeSectionManualContents(strPocCode, strThemeSeq, strSectionSeq, nCacheTime, nPageNo, nPageSize);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestThemeSectionManualContents(int nReqId, Context context, boolean isBlock, String strPocCode, String strThemeSeq, String strSectionSeq, int nCacheTime,  int nPageNo, int nPageSize)
	{
		String strURL = CNAPI.themeSectionManualContents(strPocCode, strThemeSeq, strSectionSeq, nCacheTime, nPageNo, nPageSize);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestNoticeList(Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.noticeList(strPocCode, nPageNo, nPageSize, nPageScale);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestNoticeList(int nReqId, Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.noticeList(strPocCode, nPageNo, nPageSize, nPageScale);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestNoticeDetail(Context context, boolean isBlock, int nNoticeSeqNo)
	{
		String strURL = CNAPI.noticeDetail(nNoticeSeqNo);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestNoticeDetail(int nReqId, Context context, boolean isBlock,int nNoticeSeqNo)
	{
		String strURL = CNAPI.noticeDetail(nNoticeSeqNo);
		
		runTask(nReqId, context, isBlock, "GET", strURL);		
	}

	public void requestFAQList(Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.faqList(strPocCode, nPageNo, nPageSize, nPageScale);
		
		runTask(context, isBlock, "GET", strURL);		
	}

	public void requestFAQList(int nReqId, Context context, boolean isBlock, String strPocCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.faqList(strPocCode, nPageNo, nPageSize, nPageScale);

		runTask(nReqId, context, isBlock, "GET", strURL);		
	}

	/** Writes the signed-in user's 1:1 question (category, title, contents, e-mail, phone parts). */
	public void requestQnaWrite(int nReqId, Context context, boolean isBlock, String strCategoryId, String strTitle, String strContents, String strEmail, String strTel1, String strTel2, String strTel3)
	{
		String strURL = CNAPI.qnaWrite(strCategoryId, strTitle, strContents, strEmail, strTel1, strTel2, strTel3);

		// Sends the question as a POST through the five-argument runTask, so the body parameter is
		// empty. Every form value is passed only to qnaWrite, and the URL it returns is the whole
		// request.
		runTask(nReqId, context, isBlock, "POST", strURL);
	}

	public void requestFAQDetail(Context context, boolean isBlock, int nFAQSeqNo)
	{
		String strURL = CNAPI.faqDetail(nFAQSeqNo);
		
		runTask(context, isBlock, "GET", strURL);
	}
	public void requestFAQDetail(int nReqId, Context context, boolean isBlock, int nFAQSeqNo)
	{
		String strURL = CNAPI.faqDetail(nFAQSeqNo);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Takes strDisplayCategoryCode where the other paged lists take a POC code, and has no cache
	 * time.
	 */
	public void requestPopupList(Context context, boolean isBlock, String strDisplayCategoryCode, int nPageNo,int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.popupList(strDisplayCategoryCode, nPageNo, nPageSize, nPageScale);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestPopupList(int nReqId, Context context, boolean isBlock, String strDisplayCategoryCode, int nPageNo, int nPageSize, int nPageScale)
	{
		String strURL = CNAPI.popupList(strDisplayCategoryCode, nPageNo, nPageSize, nPageScale);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestPopupDetail(Context context, boolean isBlock, int nPopupSeqNo)
	{
		String strURL = CNAPI.popupDetail(nPopupSeqNo);
		
		runTask(context, isBlock, "GET", strURL);
	}
	public void requestPopupDetail(int nReqId, Context context, boolean isBlock, int nPopupSeqNo)
	{
		String strURL = CNAPI.popupDetail(nPopupSeqNo);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Puts page number and size ahead of the category strings, the reverse of the other list
	 * methods, where a code string comes first. strNotClipCode is forwarded as given.
	 */
	public void requestCategoryAPI(int nReqId, Context context, boolean isBlock, int nPageNo, int nPageSize, String strCate, String strNotClipCode)
	{
		String strURL = CNAPI.categoryAPI(nPageNo, nPageSize, strCate, strNotClipCode);

		runTask(nReqId, context, isBlock, "GET", strURL);
	}
}
