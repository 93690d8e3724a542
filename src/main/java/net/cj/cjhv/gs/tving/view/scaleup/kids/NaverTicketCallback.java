/*
 * Receives the parsed Naver ticket list for TicketCheckCallback and hands it, together with that
 * object's TicketCallback, to LinkUtils.handleNaverTickets. Any other parse result reports
 * ownership as true.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.NaverValidTicketListVo;

import helper.LinkUtils;

class NaverTicketCallback extends CNJsonParser.ResultHandler {
	final TicketCheckCallback outer;

	NaverTicketCallback(TicketCheckCallback callback) {
		this.outer = callback;
	}

	@Override
	public void onResult(Object result) {
		if (result instanceof NaverValidTicketListVo) {
			LinkUtils.handleNaverTickets((NaverValidTicketListVo) result, outer.callback);
		} else if (outer.callback != null) {
			outer.callback.onResult(true);
		}
	}
}
