package net.cj.cjhv.gs.tving.network;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;

/**
 * The older SNS settings screen's requests, sent through the user API: the signed-in user's linked SNS accounts
 * and the removal of one link; the answer (the response's JSON) reaches the callback with its request id.
 */
public class SnsApiRequest {
	private final CNUserPresenter m_userPresenter;

	public SnsApiRequest(Context context, final ResultCallback<String> callback) {
		m_userPresenter = new CNUserPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
	}

	/** The user's linked SNS accounts. */
	public void requestList() {
		m_userPresenter.requestCheckSNSLink(0);
	}

	/** Removes the link of the SNS type (1 Twitter, 2 Facebook) whose access token is given. */
	public void disconnect(int nReqId, int nSNSType, String strAccessToken) {
		m_userPresenter.requestDisconnectSNSLinkOld(nReqId, nSNSType, strAccessToken);
	}
}
