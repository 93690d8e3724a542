package net.cj.cjhv.gs.tving.network;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;

/**
 * The purchase offer's requests on the older billing API: a content's offered products (package and product) and
 * whether it can be gifted; the answer (the response's JSON) reaches the callback with its request id.
 */
public class EpisodeRequest {
	private final CNBillPresenter m_billPresenter;

	public EpisodeRequest(Context context, final ResultCallback<String> callback) {
		m_billPresenter = new CNBillPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
	}

	/** The products offered for the content (sContentId), of its same-content group (sStructId). */
	public void requestContentInfo(int nReqId, String sContentId, String sStructId) {
		m_billPresenter.requestPlayerOfferProduct(nReqId, sContentId, sStructId);
	}

	/** Drops the callbacks of the requests still under way. */
	public void release() {
		m_billPresenter.exit();
	}

	public void requestGiftInfo(int nReqId, String sContentId) {
		m_billPresenter.requestAvailableGifting(nReqId, sContentId);
	}
}
