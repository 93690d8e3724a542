package helper;

import android.text.TextUtils;

import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.NaverValidTicketListVo;

/** The kids movie detail's ticket checks and its country text. */
public final class LinkUtils {
	private LinkUtils() {}

	/** Told whether the user owns the ticket asked about. */
	public interface TicketCallback {
		void onResult(boolean isOwned);
	}

	/** The production countries (comma separated) as one line: trimmed, blanks dropped, joined with ", ". */
	public static String formatCountry(String countries) {
		if (TextUtils.isEmpty(countries)) return "";
		StringBuilder text = new StringBuilder();
		for (String country : countries.split(",")) {
			if (country.trim().isEmpty()) continue;
			if (text.length() > 0) text.append(", ");
			text.append(country.trim());
		}
		return text.toString();
	}

	/** Whether a ticket in use shows the upgrade (ISUPGRADEDISPYN Y). */
	public static boolean hasUpgradeableTicket(MyValidTicketListVo tickets) {
		if (tickets == null || tickets.VALIDTICKETLIST == null) return false;
		for (MyValidTicketListVo.VALIDTICKETLIST ticket : tickets.VALIDTICKETLIST) {
			if ("Y".equalsIgnoreCase(ticket.ISUPGRADEDISPYN)) return true;
		}
		return false;
	}

	/** Whether a ticket in use came through Naver (ISNAVERYN Y). */
	public static boolean hasNaverTicket(MyValidTicketListVo tickets) {
		if (tickets == null || tickets.VALIDTICKETLIST == null) return false;
		for (MyValidTicketListVo.VALIDTICKETLIST ticket : tickets.VALIDTICKETLIST) {
			if ("Y".equalsIgnoreCase(ticket.ISNAVERYN)) return true;
		}
		return false;
	}

	/** Tells the callback whether one of the Naver tickets is upgraded (ISUPGRADE Y). */
	public static void handleNaverTickets(NaverValidTicketListVo tickets, TicketCallback callback) {
		boolean owned = false;
		if (tickets.NAVERVALIDTICKETLIST != null) {
			for (NaverValidTicketListVo.NAVERVALIDTICKETLIST ticket : tickets.NAVERVALIDTICKETLIST) {
				if ("Y".equalsIgnoreCase(ticket.ISUPGRADE)) owned = true;
			}
		}
		if (callback != null) callback.onResult(owned);
	}
}
