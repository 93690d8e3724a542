/*
 * Forwards logging and trace requests from the view layer to a CNLogModel that each constructor
 * creates, adding the shared context from CNPresenter and a literal true to every call. Most
 * request kinds come in pairs: one overload takes a caller-chosen int id and passes it first, and
 * the other omits it and calls the model's id-less overload. Nothing is checked or defaulted on
 * the way through. exit must be the last call, because it shuts the model down and nulls the field
 * that every request method dereferences.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNLogModel;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNLogPresenter extends CNPresenter {
	/**
	 * Public string constants callers can pass. requestActiveLog forwards its string unchanged, so
	 * any value reaches the model as given.
	 */
	public static final String ACTIVATE_TYPE_EXE = "exe";
	public static final String ACTIVATE_TYPE_LOGIN = "login";
	public static final String ACTIVATE_TYPE_WIDGET = "widget";

	/**
	 * Set in both constructors and nulled by exit. The request methods use it without a null
	 * check, so it must be non-null whenever they run.
	 */
	private CNLogModel m_mdlLog = null;

	/**
	 * This constructor leaves the inherited callback null, so onUpdate falls back to the context
	 * when it is a CNActivity, unless setCallback supplies a callback later.
	 */
	public CNLogPresenter(Context ctx) {
		super(ctx);

		// The model is handed this presenter, so the two reference each other until exit drops the
		// link from this side.
		this.m_mdlLog = new CNLogModel(this);
	}

	public CNLogPresenter(Context ctx, IProcessable<String> cb) {
		super(ctx, cb);

		this.m_mdlLog = new CNLogModel(this);
	}

	/**
	 * The model is shut down before its reference is dropped and before super.exit clears the
	 * context and callback. A second exit would throw, because the field is already null.
	 */
	@Override
	public void exit() {

		this.m_mdlLog.exit();
		this.m_mdlLog = null;

		super.exit();
	}

	/**
	 * Passes the stored context, a literal true and all eleven arguments through unchanged and in
	 * the same order, so nulls and empty strings reach the model as given.
	 */
	public void requestArriveGCM(String strMediaCode, String strServiceName,
			String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestArriveGCM(this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	/**
	 * Same forwarding as the overload above, but the caller's id goes first, ahead of the context,
	 * to match the model's id-taking overload.
	 */
	public void requestArriveGCM(int id, String strMediaCode,
			String strServiceName, String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestArriveGCM(id, this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	/**
	 * Takes the same eleven fields as requestArriveGCM and forwards them the same way. The many
	 * String parameters are matched by position, so swapping two of them here still compiles but
	 * sends the wrong values.
	 */
	public void requestAcceptGCM(String strMediaCode, String strServiceName,
			String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestAcceptGCM(this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	public void requestAcceptGCM(int id, String strMediaCode,
			String strServiceName, String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestAcceptGCM(id, this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	/**
	 * Adds strErrorType and strErrorMessage after the eleven shared fields, and they are appended
	 * last in the forwarded call as well.
	 */
	public void requestErrorGCM(String strMediaCode, String strServiceName,
			String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup, String strErrorType,
			String strErrorMessage) {

		this.m_mdlLog.requestErrorGCM(this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup, strErrorType,
				strErrorMessage);
	}

	public void requestErrorGCM(int id, String strMediaCode,
			String strServiceName, String strUseType, String strMediaDetailCode,
			String strEventMediaID, String strEventSubGroup,
			String strEventGroup, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup, String strErrorType,
			String strErrorMessage) {

		this.m_mdlLog.requestErrorGCM(id, this.m_context, true,
				strMediaCode, strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, strEventSubGroup, strEventGroup, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup, strErrorType,
				strErrorMessage);
	}

	/**
	 * Unlike the arrive, accept and error calls, this one takes no event sub-group or group, so
	 * nine fields follow the context and the flag.
	 */
	public void requestGCMTokenClean(String strMediaCode, String strServiceName,
			String strUseType, String strMediaDetailCode,
			String strEventMediaID, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestGCMTokenClean(this.m_context, true, strMediaCode,
				strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	public void requestGCMTokenClean(int id, String strMediaCode,
			String strServiceName, String strUseType, String strMediaDetailCode,
			String strEventMediaID, int nPeopleID, String strTrackID,
			int nGenderCode, String strAgeGroup) {

		this.m_mdlLog.requestGCMTokenClean(id, this.m_context, true,
				strMediaCode, strServiceName, strUseType, strMediaDetailCode,
				strEventMediaID, nPeopleID,
				strTrackID, nGenderCode, strAgeGroup);
	}

	/**
	 * Only an id-taking form exists for this log. The two long watch times and the trailing int
	 * and String parameters are forwarded untouched, with no conversion or range check here.
	 */
	public void requestWatchLog(int id, String strCPId, String strEventPath,
			String strContentCode, String strRelatedContentCode,
			String strContentType, String strDays, String strIsBroad,
			String strChannelServiceCode, String strQuality,
			long nTotalWatchTime, long nWatchTime, int nDlvryId,
			String strUserId, String strPocCode, String strUseRecmdCode,
			int nCoreCount, int nCpuFreq, int nCpuUsage, int nRssi, String strSSID) {

		this.m_mdlLog.requestWatchLog(id, this.m_context, true, strCPId,
				strEventPath, strContentCode, strRelatedContentCode,
				strContentType, strDays, strIsBroad, strChannelServiceCode,
				strQuality, nTotalWatchTime, nWatchTime, nDlvryId, strUserId,
				strPocCode, strUseRecmdCode, nCoreCount, nCpuFreq, nCpuUsage,
				nRssi, strSSID);
	}

	/**
	 * Also id-only. The start and end times are passed as received, so any ordering between them
	 * is left to the caller and the model.
	 */
	public void requestTraceBuffering(int id, String strContentCode,
			String strContentType, String strQuality, String strIsBroad,
			long nGUTCPlayStartTime, long nGUTCPlayEndTime, int nDlvryId,
			String strAppVer, String strOSVerCode, String strPocCode,
			int nCoreCount, int nCpuFreq, int nCpuUsage, int nRssi, String strSSID) {

		this.m_mdlLog.requestTraceBuffering(id, this.m_context, true,
				strContentCode, strContentType, strQuality, strIsBroad,
				nGUTCPlayStartTime, nGUTCPlayEndTime, nDlvryId, strAppVer,
				strOSVerCode, strPocCode, nCoreCount, nCpuFreq, nCpuUsage, nRssi,
				strSSID);
	}

	/**
	 * Carries no data of its own: only the context and the true flag reach the model.
	 */
	public void requestTraceError() {

		this.m_mdlLog.requestTraceError(this.m_context, true);
	}

	public void requestTraceError(int id) {

		this.m_mdlLog.requestTraceError(id, this.m_context, true);
	}

	/**
	 * nExcpLin is the one int among the crash fields. The rest, including the whole stack trace
	 * string, are forwarded as given.
	 */
	public void requestTraceAppCrash(String strOSVerCode, String strAppVer,
			String strOSType, String strOSVer, String strExcpTyp,
			String strExcpCause, String strExcpMthd, int nExcpLin, String strStackTrace) {

		this.m_mdlLog.requestTraceAppCrash(this.m_context, true, strOSVerCode,
				strAppVer, strOSType, strOSVer, strExcpTyp,
				strExcpCause, strExcpMthd, nExcpLin, strStackTrace);
	}

	public void requestTraceAppCrash(int id, String strOSVerCode, String strAppVer,
			String strOSType, String strOSVer, String strExcpTyp,
			String strExcpCause, String strExcpMthd, int nExcpLin, String strStackTrace) {

		this.m_mdlLog.requestTraceAppCrash(id, this.m_context, true, strOSVerCode,
				strAppVer, strOSType, strOSVer, strExcpTyp,
				strExcpCause, strExcpMthd, nExcpLin, strStackTrace);
	}

	/**
	 * strTime_stamp is a String, not a number, so whatever format the caller builds is what the
	 * model receives.
	 */
	public void requestTraceResponseTimeOrTimeout(String strReqInfo,
			String strReqPrmtr, String strErrCode, int nErrCnt, int nPackCnt,
			String strAppVer, String strOSVer, String strOSDetlVer,
			String strOSVerCode, String strTime_stamp) {

		this.m_mdlLog.requestTraceResponseTimeOrTimeout(this.m_context, true,
				strReqInfo, strReqPrmtr, strErrCode, nErrCnt,
				nPackCnt, strAppVer, strOSVer, strOSDetlVer,
				strOSVerCode, strTime_stamp);
	}

	public void requestTraceResponseTimeOrTimeout(int id, String strReqInfo,
			String strReqPrmtr, String strErrCode, int nErrCnt, int nPackCnt,
			String strAppVer, String strOSVer, String strOSDetlVer,
			String strOSVerCode, String strTime_stamp) {

		this.m_mdlLog.requestTraceResponseTimeOrTimeout(id, this.m_context,
				true, strReqInfo, strReqPrmtr, strErrCode,
				nErrCnt, nPackCnt, strAppVer, strOSVer, strOSDetlVer,
				strOSVerCode, strTime_stamp);
	}

	/**
	 * This is the only method here that writes a debug trace before forwarding. strActiveType is
	 * not compared against the constants above.
	 */
	public void requestActiveLog(int id, String strActiveType) {
		CNTrace.Debug(">> requestActiveLog()");
		this.m_mdlLog.requestActiveLog(id, this.m_context, true, strActiveType);
	}
}
