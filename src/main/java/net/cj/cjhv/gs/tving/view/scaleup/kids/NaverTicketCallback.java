package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.view.scaleup.vo.NaverValidTicketListVo;

import helper.LinkUtils;

import api.ApiClient;

class NaverTicketCallback extends ApiClient.ApiCallback {
	final TicketCheckCallback outer;

	NaverTicketCallback(TicketCheckCallback callback) {
		this.outer = callback;
	}

	@Override
	public void onResponse(Object result) {
		if (result instanceof NaverValidTicketListVo) {
			LinkUtils.handleNaverTickets((NaverValidTicketListVo) result, outer.callback);
		} else if (outer.callback != null) {
			outer.callback.onResult(true);
		}
	}
}
