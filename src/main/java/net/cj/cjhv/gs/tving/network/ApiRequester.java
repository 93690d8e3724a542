package net.cj.cjhv.gs.tving.network;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter;

/**
 * The older settings screens' list requests, sent through the operator API; the answer (the
 * response's JSON) reaches the callback with its request id.
 */
public class ApiRequester {
	private final CNOperatorPresenter m_operatorPresenter;

	public ApiRequester(Context context, final ResultCallback<String> callback) {
		m_operatorPresenter = new CNOperatorPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
	}

	/** A page of the service's FAQ list. */
	public void request(String strPocCode, int nPageNo) {
		m_operatorPresenter.requestFAQList(strPocCode, nPageNo);
	}

	/** A page of the service's event list, nPageSize events long. */
	public void requestEventList(String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestEventList(strPocCode, nPageNo, nPageSize);
	}

	/** A page of the service's notice list, nPageSize notices long. */
	public void requestList(String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestNoticeList(strPocCode, nPageNo, nPageSize);
	}
}
