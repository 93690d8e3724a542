/*
 * Forwards operator requests for push logs, boot info, events, highlights, themes, theaters,
 * notices, FAQs, Q&A posts, popups and a category query to a CNOperatorModel built in the
 * constructor, adding the shared context and a literal true to every call. Several list calls fix
 * paging or code arguments as literals instead of taking them from the caller. Overloads with a
 * leading int id pass it through, and those without it call the model's id-less overload. exit
 * must come last, because it nulls the model field that every request uses.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNOperatorModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNOperatorPresenter extends CNPresenter {
	/**
	 * Created in both constructors and nulled by exit. No request method checks it for null.
	 */
	private CNOperatorModel m_mdlOperator = null;

	public CNOperatorPresenter(Context ctx) {
		super(ctx);
		// The model receives this presenter, so each holds a reference to the other until exit.
		this.m_mdlOperator = new CNOperatorModel(this);
	}

	public CNOperatorPresenter(Context ctx, IProcessable<String> cb) {
		super(ctx, cb);
		this.m_mdlOperator = new CNOperatorModel(this);
	}

	@Override
	public void exit() {

		// The model is shut down before its reference is cleared and before super.exit drops the
		// context and callback.
		this.m_mdlOperator.exit();
		this.m_mdlOperator = null;

		super.exit();
	}

	/**
	 * The log URL comes from the caller and is forwarded as is, together with the push type.
	 */
	public void requestGCMArriveLog(String strArriveLogURL, String strPushType) {

		this.m_mdlOperator.requestGCMArriveLog(this.m_context, true,
				strArriveLogURL, strPushType);
	}

	public void requestGCMArriveLog(int id, String strArriveLogURL,
			String strPushType) {

		this.m_mdlOperator.requestGCMArriveLog(id, this.m_context, true,
				strArriveLogURL, strPushType);
	}

	public void requestGCMAcceptLog(String strAcceptLogURL, String strPushType) {

		this.m_mdlOperator.requestGCMAcceptLog(this.m_context, true,
				strAcceptLogURL, strPushType);
	}

	public void requestGCMAcceptLog(int id, String strAcceptLogURL,
			String strPushType) {

		this.m_mdlOperator.requestGCMAcceptLog(id, this.m_context, true,
				strAcceptLogURL, strPushType);
	}

	public void requestGCMErrorLog(String strErrorLogURL, String strPushType) {

		this.m_mdlOperator.requestGCMErrorLog(this.m_context, true,
				strErrorLogURL, strPushType);
	}

	public void requestGCMErrorLog(int id, String strErrorLogURL,
			String strPushType) {

		this.m_mdlOperator.requestGCMErrorLog(id, this.m_context, true,
				strErrorLogURL, strPushType);
	}

	/**
	 * Latitude and longitude are doubles passed through unchanged, with no bounds check here.
	 */
	public void requestBootInfo(String strCPId, String strDeviceKey,
			String strUserKey, String strZoneCode, String strPocCode,
			double dLatitude, double dLongitude, int nProdNo, String strUserDefinedData) {

		this.m_mdlOperator.requestBootInfo(this.m_context, true, strCPId,
				strDeviceKey, strUserKey, strZoneCode, strPocCode,
				dLatitude, dLongitude, nProdNo, strUserDefinedData);
	}

	public void requestBootInfo(int id, String strCPId, String strDeviceKey,
			String strUserKey, String strZoneCode, String strPocCode,
			double dLatitude, double dLongitude, int nProdNo, String strUserDefinedData) {

		this.m_mdlOperator.requestBootInfo(id, this.m_context, true, strCPId,
				strDeviceKey, strUserKey, strZoneCode, strPocCode,
				dLatitude, dLongitude, nProdNo, strUserDefinedData);
	}

	/**
	 * The literal 10 is appended after the category, so callers choose the page number and
	 * category but not the last argument.
	 */
	public void requestEventList(String strPocCode, int nPageNo, int nCategory) {

		this.m_mdlOperator.requestEventList(this.m_context, true, strPocCode,
				nPageNo, nCategory, 10);
	}

	public void requestEventList(int id, String strPocCode, int nPageNo,
			int nCategory) {

		this.m_mdlOperator.requestEventList(id, this.m_context, true,
				strPocCode, nPageNo, nCategory, 10);
	}

	public void requestEventDetail(int nBannerURLId) {

		this.m_mdlOperator.requestEventDetail(this.m_context, true, nBannerURLId);
	}

	public void requestEventDetail(int id, int nBannerURLId) {

		this.m_mdlOperator.requestEventDetail(id, this.m_context, true,
				nBannerURLId);
	}

	/**
	 * The two overloads differ beyond the id: this one takes nProdNo and the id form below does
	 * not, so they reach different model overloads.
	 */
	public void requestHiLightList(String strPocCode, int nProdNo) {

		this.m_mdlOperator.requestHiLightList(this.m_context, true, strPocCode,
				nProdNo);
	}

	public void requestHiLightList(int id, String strPocCode) {

		this.m_mdlOperator.requestHiLightList(id, this.m_context, true,
				strPocCode);
	}

	/**
	 * Takes no code or size from the caller: the model always gets the literal "POCD0100" and 5.
	 */
	public void requestThemeList(int id) {

		this.m_mdlOperator.requestThemeList(id, this.m_context, true,
				"POCD0100", 5);
	}

	public void requestTheaterList(int id) {

		this.m_mdlOperator.requestTheaterList(id, this.m_context, true,
				"POCD0100", 5);
	}

	/**
	 * Like requestEventList, this fixes the trailing argument at 10.
	 */
	public void requestNoticeList(String strPocCode, int nPageNo, int nCategory) {

		this.m_mdlOperator.requestNoticeList(this.m_context, true, strPocCode,
				nPageNo, nCategory, 10);
	}

	public void requestNoticeList(int id, String strPocCode, int nPageNo,
			int nCategory) {

		this.m_mdlOperator.requestNoticeList(id, this.m_context, true,
				strPocCode, nPageNo, nCategory, 10);
	}

	public void requestNoticeDetail(int nNoticeId) {

		this.m_mdlOperator.requestNoticeDetail(this.m_context, true, nNoticeId);
	}

	public void requestNoticeDetail(int id, int nNoticeId) {

		this.m_mdlOperator.requestNoticeDetail(id, this.m_context, true,
				nNoticeId);
	}

	/**
	 * Both trailing 20s are fixed literals that the caller cannot change.
	 */
	public void requestFAQList(String strPocCode, int nMenuId) {

		this.m_mdlOperator.requestFAQList(this.m_context, true, strPocCode,
				nMenuId, 20, 20);
	}

	public void requestFAQList(int id, String strPocCode, int nMenuId) {

		this.m_mdlOperator.requestFAQList(id, this.m_context, true, strPocCode,
				nMenuId, 20, 20);
	}

	/**
	 * Id-only. Title, contents, email and the three phone parts are forwarded in this order
	 * without validation.
	 */
	public void requestQnaWrite(int id, String strCategoryId, String strTitle, String strContents, String strEmail,
			String strTel1, String strTel2, String strTel3) {

		this.m_mdlOperator.requestQnaWrite(id, this.m_context, true, strCategoryId, strTitle, strContents, strEmail,
				strTel1, strTel2, strTel3);
	}

	public void requestFAQDetail(int nSupportId) {

		this.m_mdlOperator.requestFAQDetail(this.m_context, true, nSupportId);
	}

	public void requestFAQDetail(int id, int nSupportId) {

		this.m_mdlOperator.requestFAQDetail(id, this.m_context, true, nSupportId);
	}

	public void requestPopupList(String strPocCode, int nPageNo, int nCategory) {

		this.m_mdlOperator.requestPopupList(this.m_context, true, strPocCode,
				nPageNo, nCategory, 10);
	}

	public void requestPopupList(int id, String strPocCode, int nPageNo,
			int nCategory) {

		this.m_mdlOperator.requestPopupList(id, this.m_context, true,
				strPocCode, nPageNo, nCategory, 10);
	}

	public void requestPopupDetail(int nServiceId) {

		this.m_mdlOperator.requestPopupDetail(this.m_context, true, nServiceId);
	}

	public void requestPopupDetail(int id, int nServiceId) {

		this.m_mdlOperator.requestPopupDetail(id, this.m_context, true,
				nServiceId);
	}

	/**
	 * Calls the model's requestCategoryAPI and inserts the literal 26 between the category id and
	 * classLevel1.
	 */
	public void requestClipCategoryAPI(int id, int nCategoryId, String classLevel1, String notCode) {

		this.m_mdlOperator.requestCategoryAPI(id, this.m_context, true, nCategoryId, 26, classLevel1, notCode);
	}

}
