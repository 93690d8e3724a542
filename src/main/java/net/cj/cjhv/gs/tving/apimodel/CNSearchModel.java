/*
 * Turns search, recommended-search and autocomplete inputs into request URLs through CNAPI and
 * hands each one to the inherited runTask as a GET. Each request comes in two overloads. One has
 * no request id. The other takes nReqId first and forwards it as runTask's first argument, which
 * lets the presenter tell several outstanding searches apart. No state is kept here: the presenter
 * from the constructor goes up to CNModel, and every parameter is forwarded unchanged.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

public class CNSearchModel extends CNModel {

	/**
	 * The presenter is handed to CNModel unchanged, and this class declares no fields of its own.
	 */
	public CNSearchModel(CNPresenter presenter) {
		super(presenter);
	}

	public void requestSearch(Context context, boolean isBlock, String strUserID, String strKeyword, String strReKwd, String strCategory, int nPageNo, int nPageSize, String strXwd, String strIndexType, String strMethodType,
			String strPayFree, String strRunTime, String strGrade, String strGenre, String strSort1, String strSort2, String strSort3, String strType1, String strType2, String strType3, 
			String strFixedType, String strSpcMethod, String strSpcSize, int nSchReqCnt, int nVodBCReqCnt, int nVodMVReqCnt, int nShortClipReqCnt, int nBoardReqCnt, int nTalkReqCnt,
			int nCTalkReqCnt, int nCCaptureReqCnt, int nCSocialClipReqCnt) {
		// All thirty-one arguments are passed by position, in the same order as the parameter
		// list. Almost all are Strings or ints, so swapping two of them still compiles and shows
		// up only as a wrong query.
		String strURL = CNAPI.search(strUserID, strKeyword, strReKwd, strCategory, nPageNo, nPageSize, strXwd, strIndexType, strMethodType, strPayFree, strRunTime,
				strGrade, strGenre, strSort1, strSort2, strSort3, strType1, strType2, strType3, strFixedType, strSpcMethod, strSpcSize, nSchReqCnt, nVodBCReqCnt, nVodMVReqCnt, nShortClipReqCnt, nBoardReqCnt, nTalkReqCnt,
				nCTalkReqCnt, nCCaptureReqCnt, nCSocialClipReqCnt);
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestSearch(int nReqId, Context context, boolean isBlock, String strUserID, String strKeyword, String strReKwd, String strCategory, int nPageNo, int nPageSize, String strXwd, String strIndexType, String strMethodType,
			String strPayFree, String strRunTime, String strGrade, String strGenre, String strSort1, String strSort2, String strSort3, String strType1, String strType2, String strType3,
			String strFixedType, String strSpcMethod, String strSpcSize, int nSchReqCnt, int nVodBCReqCnt, int nVodMVReqCnt, int nShortClipReqCnt, int nBoardReqCnt, int nTalkReqCnt,
			int nCTalkReqCnt, int nCCaptureReqCnt, int nCSocialClipReqCnt) {
		// The URL is built exactly as in the overload above. Only the dispatch differs, because it
		// carries nReqId into runTask.
		String strURL = CNAPI.search(strUserID, strKeyword, strReKwd, strCategory, nPageNo, nPageSize, strXwd, strIndexType, strMethodType, strPayFree, strRunTime,
				strGrade, strGenre, strSort1, strSort2, strSort3, strType1, strType2, strType3, strFixedType, strSpcMethod, strSpcSize, nSchReqCnt, nVodBCReqCnt, nVodMVReqCnt, nShortClipReqCnt, nBoardReqCnt, nTalkReqCnt,
				nCTalkReqCnt, nCCaptureReqCnt, nCSocialClipReqCnt);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestSearchRecommended(Context context, boolean isBlock, int nPageSize) {
		// Page size is the only input that varies for recommended search, and CNAPI supplies the
		// rest of the URL.
		String strURL = CNAPI.searchRecommended(nPageSize);
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestSearchRecommended(int nReqId, Context context, boolean isBlock, int nPageSize) {
		String strURL = CNAPI.searchRecommended(nPageSize);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	/**
	 * 자동완성
	 * 
	 * @param strKwd : 검색어
	 */
	public void requestSearchAutoComplete(Context context, boolean isBlock, String strKwd, String strSpeed, String strType, String strCategory, String strFixed, String strGradeCd) {
		// The keyword and the five option strings go to CNAPI in declaration order. Nothing is
		// checked here, so whatever CNAPI builds is sent as is.
		String strURL = CNAPI.searchAutoComplete(strKwd, strSpeed, strType, strCategory, strFixed, strGradeCd);
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestSearchAutoComplete(int nReqId, Context context, boolean isBlock, String strKwd, String strSpeed, String strType, String strCategory, String strFixed, String strGradeCd) {
		String strURL = CNAPI.searchAutoComplete(strKwd, strSpeed, strType, strCategory, strFixed, strGradeCd);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
}
