/*
 * Forwards search, recommended-search and autocomplete requests to a CNSearchModel built in the
 * constructor, adding the shared context and a literal true to every call. Each request has two
 * overloads: one passes a caller-chosen id ahead of the context, and the other calls the model's
 * id-less overload. Arguments are copied through in the same order, with no checks or defaults.
 * exit shuts the model down and nulls its field, so no request may follow it.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNSearchModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNSearchPresenter extends CNPresenter {
	/**
	 * Set in both constructors and nulled by exit, and used by the request methods without a null
	 * check.
	 */
	private CNSearchModel m_mdlSearch = null;

	public CNSearchPresenter(Context ctx) {
		super(ctx);
		// The model is given this presenter, so they reference each other until exit.
		this.m_mdlSearch = new CNSearchModel(this);
	}

	public CNSearchPresenter(Context ctx, IProcessable<String> cb) {
		super(ctx, cb);
		this.m_mdlSearch = new CNSearchModel(this);
	}

	/**
	 * The model is shut down first, then its field is cleared, and only then does super.exit drop
	 * the context and callback.
	 */
	@Override
	public void exit() {

		this.m_mdlSearch.exit();
		this.m_mdlSearch = null;

		super.exit();
	}

	/**
	 * Thirty-one parameters are forwarded by position. Many are adjacent Strings or ints, so a
	 * reordering here or in the model still compiles but puts values in the wrong slots.
	 */
	public void requestSearch(String strUserID,
			String strKeyword,
			String strReKwd,
			String strCategory,
			int nPageNo, int nPageSize,
			String strXwd,
			String strIndexType,
			String strMethodType,
			String strPayFree,
			String strRunTime,
			String strGrade,
			String strGenre,
			String strSort1,
			String strSort2,
			String strSort3,
			String strType1,
			String strType2,
			String strType3,
			String strFixedType,
			String strSpcMethod,
			String strSpcSize,
			int nSchReqCnt,
			int nVodBCReqCnt,
			int nVodMVReqCnt,
			int nShortClipReqCnt,
			int nBoardReqCnt,
			int nTalkReqCnt,
			int nCTalkRegCnt,
			int nCCapReqCnt,
			int nCSocReqCnt
			) {

		// The model receives the context and true first, then the 31 arguments exactly as listed
		// above.
		this.m_mdlSearch.requestSearch(this.m_context, true, strUserID,
			strKeyword,
			strReKwd,
			strCategory,
			nPageNo, nPageSize,
			strXwd,
			strIndexType,
			strMethodType,
			strPayFree,
			strRunTime,
			strGrade,
			strGenre,
			strSort1,
			strSort2,
			strSort3,
			strType1,
			strType2,
			strType3,
			strFixedType,
			strSpcMethod,
			strSpcSize,
			nSchReqCnt,
			nVodBCReqCnt,
			nVodMVReqCnt,
			nShortClipReqCnt,
			nBoardReqCnt,
			nTalkReqCnt,
			nCTalkRegCnt,
			nCCapReqCnt,
			nCSocReqCnt
			);
	}

	/**
	 * Identical to the overload above, except that id comes before the context in the forwarded
	 * call.
	 */
	public void requestSearch(int id, String strUserID,
			String strKeyword,
			String strReKwd,
			String strCategory,
			int nPageNo, int nPageSize,
			String strXwd,
			String strIndexType,
			String strMethodType,
			String strPayFree,
			String strRunTime,
			String strGrade,
			String strGenre,
			String strSort1,
			String strSort2,
			String strSort3,
			String strType1,
			String strType2,
			String strType3,
			String strFixedType,
			String strSpcMethod,
			String strSpcSize,
			int nSchReqCnt,
			int nVodBCReqCnt,
			int nVodMVReqCnt,
			int nShortClipReqCnt,
			int nBoardReqCnt,
			int nTalkReqCnt,
			int nCTalkRegCnt,
			int nCCapReqCnt,
			int nCSocReqCnt
			) {

		this.m_mdlSearch.requestSearch(id, this.m_context, true, strUserID,
			strKeyword,
			strReKwd,
			strCategory,
			nPageNo, nPageSize,
			strXwd,
			strIndexType,
			strMethodType,
			strPayFree,
			strRunTime,
			strGrade,
			strGenre,
			strSort1,
			strSort2,
			strSort3,
			strType1,
			strType2,
			strType3,
			strFixedType,
			strSpcMethod,
			strSpcSize,
			nSchReqCnt,
			nVodBCReqCnt,
			nVodMVReqCnt,
			nShortClipReqCnt,
			nBoardReqCnt,
			nTalkReqCnt,
			nCTalkRegCnt,
			nCCapReqCnt,
			nCSocReqCnt
			);
	}

	/**
	 * Only the page size comes from the caller, and it is passed without a range check.
	 */
	public void requestSearchRecommended(int nPageSize) {

		this.m_mdlSearch.requestSearchRecommended(this.m_context, true,
				nPageSize);
	}

	public void requestSearchRecommended(int id, int nPageSize) {

		this.m_mdlSearch.requestSearchRecommended(id, this.m_context, true,
				nPageSize);
	}

	/**
	 * The six strings, keyword first, go through unchanged. An empty or null keyword is not
	 * filtered here.
	 */
	public void requestSearchAutoComplete(String strKwd,
			String strSpeed,
			String strType,
			String strCategory,
			String strFixed,
			String strGradeCd
			) {

		this.m_mdlSearch.requestSearchAutoComplete(this.m_context, true, strKwd,
				strSpeed,
				strType,
				strCategory,
				strFixed,
				strGradeCd
				);
	}

	/**
	 * The same six strings follow the id and context, in the same order as the id-less form.
	 */
	public void requestSearchAutoComplete(int id, String strKwd,
			String strSpeed,
			String strType,
			String strCategory,
			String strFixed,
			String strGradeCd
			) {

		this.m_mdlSearch.requestSearchAutoComplete(id, this.m_context, true,
				strKwd,
				strSpeed,
				strType,
				strCategory,
				strFixed,
				strGradeCd
				);
	}

}
