/*
 * Sends log and trace reports as GET requests, one method for each CNAPI URL builder it uses: push
 * arrival, acceptance and error, push-token cleanup, watch, buffering, error, crash, response-time
 * and activity logs. Every method takes the same two steps. A static CNAPI builder turns the
 * arguments into a URL, then the inherited runTask issues it with an empty body parameter. Most
 * reports come as a pair. In the form without a request id, CNModel fills in -1. The other form
 * takes nReqId, which comes back with the response in the presenter's onUpdate so callers can tell
 * responses apart.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

/**
 * Holds no state of its own. The presenter that receives responses is stored by CNModel, and once
 * exit() clears it, later responses are dropped.
 */
public class CNLogModel extends CNModel
{
	public CNLogModel(CNPresenter presenter)
	{
		super(presenter);
	}

	/**
	 * The push and user fields reach CNAPI.arriveGCM in the order received. Since most of them are
	 * Strings, swapping two arguments here would still compile but would send the wrong values.
	 * Without a request id, the response reaches onUpdate tagged -1.
	 */
	public void requestArriveGCM(Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode, int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.arriveGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);

		runTask(context, isBlock, "GET", strURL);
	}

	/**
	 * Builds the same request as above, but the caller's nReqId travels with the task and comes
	 * back in onUpdate, so several reports in flight can be told apart.
	 */
	public void requestArriveGCM(int nReqId, Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode, int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.arriveGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);

		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	/**
	 * Has a parameter list identical to requestArriveGCM, and only the builder differs, so both
	 * reports carry the same fields to their own URLs.
	 */
	public void requestAcceptGCM(Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode, int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.acceptGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);

		runTask(context, isBlock, "GET", strURL);
	}

	public void requestAcceptGCM(int nReqId, Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode,int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.acceptGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Adds strErrorCode and strErrorMessage to the usual push field list; they are appended last
	 * in the builder call.
	 */
	public void requestErrorGCM(Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode,int nUserNo, String strUserType, int nAge, String strGender, String strErrorCode, String strErrorMessage)
	{
		String strURL = CNAPI.errorGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender, strErrorCode, strErrorMessage);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestErrorGCM(int nReqId, Context context, boolean isBlock, String strDeviceName, String strPushToken, String strMessageTime, String strSchemeSeqCode, String strAppId, String strAppVersion, String strOSDetailCode,int nUserNo, String strUserType, int nAge, String strGender, String strErrorCode, String strErrorMessage)
	{
		String strURL = CNAPI.errorGCM(strDeviceName, strPushToken, strMessageTime, strSchemeSeqCode, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender, strErrorCode, strErrorMessage);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Omits message time and scheme sequence code. The remaining fields are passed through in the
	 * same order the other push reports use.
	 */
	public void requestGCMTokenClean(Context context, boolean isBlock, String strDeviceName, String strPushToken, String strAppId, String strAppVersion, String strOSDetailCode, int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.gcmTokenClean(strDeviceName, strPushToken, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestGCMTokenClean(int nReqId, Context context, boolean isBlock, String strDeviceName, String strPushToken, String strAppId, String strAppVersion, String strOSDetailCode, int nUserNo, String strUserType, int nAge, String strGender)
	{
		String strURL = CNAPI.gcmTokenClean(strDeviceName, strPushToken, strAppId, strAppVersion, strOSDetailCode, nUserNo, strUserType, nAge, strGender);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Passes twenty playback and device fields to CNAPI.watchLog unchanged and in declared order.
	 * The total and last play times are longs, while CPU count, clock, usage and RSSI are ints.
	 * This report exists only in the id-taking form.
	 */
	public void requestWatchLog(int nReqId, Context context, boolean isBlock, String strLogType, String strContentCode, String strRelatedContentCode, String strVodType, String strPlayerType, String strStreamType, String strStreamCode, String strAuthType, String strPrerollYN, long lTotalPlayTime, long lLastPlayTime, int nUserNumber, String strUserId, String strPocType, String strDeviceName, int nCpuCount, int nCpuClock, int nCpuUsage, int nRssi, String strSsid)
	{
		String strURL = CNAPI.watchLog(strLogType,strContentCode,strRelatedContentCode, strVodType,strPlayerType,strStreamType,strStreamCode,strAuthType,strPrerollYN,lTotalPlayTime,lLastPlayTime,nUserNumber,strUserId,strPocType,strDeviceName,nCpuCount,nCpuClock,nCpuUsage,nRssi,strSsid);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Sends the buffering window as the two long timestamps exactly as given. Nothing here
	 * computes a duration or compares the two, so an end earlier than the start is passed on
	 * unchanged.
	 */
	public void requestTraceBuffering(int nReqId, Context context, boolean isBlock, String strContentCode, String strPlayerType, String strStreamType, String strStreamCode, long lBufferingStartTime, long lBufferingEndTime, int nUserNumber, String strOsVersion, String strDeviceName, String strPocType, int nCpuCount, int nCpuClock, int nCpuUsage, int nRssi, String strSsid)
	{
		String strURL = CNAPI.traceBuffering(strContentCode, strPlayerType, strStreamType, strStreamCode, lBufferingStartTime, lBufferingEndTime, nUserNumber, strOsVersion, strDeviceName, strPocType, nCpuCount, nCpuClock, nCpuUsage, nRssi, strSsid);

		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Takes no report data, because CNAPI.traceError() builds its URL from nothing passed here.
	 * The two overloads differ only in whether a request id is supplied.
	 */
	public void requestTraceError(Context context, boolean isBlock)
	{
		String strURL = CNAPI.traceError();
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestTraceError(int nReqId, Context context, boolean isBlock)
	{
		String strURL = CNAPI.traceError();
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Among the crash fields, nErrorLine is the only int. Class, cause, method and message all go
	 * through as Strings.
	 */
	public void requestTraceAppCrash(Context context, boolean isBlock, String strDeviceName, String strAppId, String strAppVersion, String strOSDetailCode, String strErrorClass, String strErrorCause, String strErrorMethod, int nErrorLine, String strErrorMessage)
	{
		String strURL = CNAPI.traceAppCrash(strDeviceName, strAppId, strAppVersion, strOSDetailCode, strErrorClass, strErrorCause, strErrorMethod, nErrorLine, strErrorMessage);
		
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestTraceAppCrash(int nReqId, Context context, boolean isBlock, String strDeviceName, String strAppId, String strAppVersion, String strOSDetailCode, String strErrorClass, String strErrorCause, String strErrorMethod, int nErrorLine, String strErrorMessage)
	{
		String strURL = CNAPI.traceAppCrash(strDeviceName, strAppId, strAppVersion, strOSDetailCode, strErrorClass, strErrorCause, strErrorMethod, nErrorLine, strErrorMessage);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Measures no time itself. The caller supplies nElapsedTime and nResponseTime as ints,
	 * together with the called API name, its full parameter string and the status code, all
	 * forwarded in this order.
	 */
	public void requestTraceResponseTimeOrTimeout(Context context, boolean isBlock, String strAPI, String strApiParamAll, String strStatusCode, int nElapsedTime, int nResponseTime, String strMessage, String strAppId, String strAppVersion, String strDeviceName, String strOSDetailCode)
	{
		String strURL = CNAPI.traceResponseTimeOrTimeout(strAPI, strApiParamAll, strStatusCode, nElapsedTime, nResponseTime, strMessage, strAppId, strAppVersion, strDeviceName, strOSDetailCode);
		
		runTask(context, isBlock, "GET", strURL);
	}


	public void requestTraceResponseTimeOrTimeout(int nReqId, Context context, boolean isBlock, String strAPI, String strApiParamAll, String strStatusCode, int nElapsedTime, int nResponseTime, String strMessage, String strAppId, String strAppVersion, String strDeviceName, String strOSDetailCode)
	{
		String strURL = CNAPI.traceResponseTimeOrTimeout(strAPI, strApiParamAll, strStatusCode, nElapsedTime, nResponseTime, strMessage, strAppId, strAppVersion, strDeviceName, strOSDetailCode);
		
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	/**
	 * Passes strActiveType as the only value to CNAPI.activeLog, and only an id-taking form
	 * exists.
	 */
	public void requestActiveLog(int nReqId, Context context, boolean isBlock, String strActiveType)
	{
		String strURL = CNAPI.activeLog(strActiveType);

		runTask(nReqId, context, isBlock, "GET", strURL);
	}
}
