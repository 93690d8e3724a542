/*
 * Handles the raw Naver ticket response. A success is parsed asynchronously into
 * NaverValidTicketListVo and passed to NaverTicketCallback, which reads this object's callback.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import helper.LinkUtils;
import net.cj.cjhv.gs.tving.view.scaleup.vo.NaverValidTicketListVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

class TicketCheckCallback implements ResultCallback<String> {
	final LinkUtils.TicketCallback callback;

	TicketCheckCallback(KidsMovieDetailActivity activity, LinkUtils.TicketCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(int resultCode, String reason) {
		CNJsonParser apiClient = new CNJsonParser();
		if (apiClient.isSuccess(reason)) {
			apiClient.parseResultAsync(reason, NaverValidTicketListVo.class, new NaverTicketCallback(this));
		} else if (callback != null) {
			callback.onResult(true);
		}
	}
}
