package net.cj.cjhv.gs.tving.view.scaleup.kids;

import helper.LinkUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import api.ApiClient;

class TicketCheckCallback implements ResultCallback<String> {
	final LinkUtils.TicketCallback callback;

	TicketCheckCallback(KidsMovieDetailActivity activity, LinkUtils.TicketCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(int resultCode, String reason) {
		ApiClient apiClient = new ApiClient();
		if (apiClient.isReady(reason)) {
			apiClient.requestNaverTickets(reason, new NaverTicketCallback(this));
		} else if (callback != null) {
			callback.onResult(true);
		}
	}
}
