// Stand-in for the older API's my-tving profile page answers: GET /v1/user/inquiryUserProfile and the older My page's
// GET /v1/billUserInfo (the signed-in user's pass in use, cash, CJ ONE points and coupons), GET getGiftCount (gifts waiting) and GET /v1/pushNoticeListInMyTving (the
// user's alerts, newest first, a page of pageSize from pageNo with whether more follow). The pass and the cash come from
// bill-data.json as BillArea reads it (the pass whose period holds today, the cash left of the charges whose period holds
// today); points, coupons, gifts and alerts from my-tving-data.json by user. Signed out (no _tving_token cookie): 401.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The older my-tving profile, gift count and alerts of the signed-in user, from bill-data.json and my-tving-data.json. */
final class MyTvingArea implements ApiServerStandIn.Area {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private final JsonObject bill;
	private final JsonObject users;

	MyTvingArea(ApiServerStandIn server) throws IOException {
		bill = ApiServerStandIn.data("bill-data.json");
		users = ApiServerStandIn.data("my-tving-data.json").getAsJsonObject("users");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		boolean profile = path.endsWith("/v1/user/inquiryUserProfile") || path.endsWith("/v1/billUserInfo"), gifts = path.endsWith("/getGiftCount"),
				alerts = path.endsWith("/v1/pushNoticeListInMyTving");
		if (!profile && !gifts && !alerts) return false;
		String id = signedIn(ex);
		if (id == null) {
			ApiServerStandIn.send(ex, answer(401, "login required", null));
			return true;
		}
		JsonObject user = users.has(id) ? users.getAsJsonObject(id) : new JsonObject();
		if (profile) ApiServerStandIn.send(ex, answer(200, "", profile(user)));
		else if (gifts) {
			JsonObject count = new JsonObject();
			count.addProperty("count", number(user, "gifts"));
			ApiServerStandIn.send(ex, answer(200, "", count));
		} else ApiServerStandIn.send(ex, alerts(user, query));
		return true;
	}

	private JsonObject profile(JsonObject user) {
		JsonObject out = new JsonObject();
		int cash = 0;
		for (JsonElement e : bill.getAsJsonArray("cash")) {
			JsonObject charge = e.getAsJsonObject();
			if (inPeriod(charge)) cash += charge.get("remaincashamt").getAsInt();
		}
		out.addProperty("cash", cash);
		for (JsonElement e : bill.getAsJsonArray("ticket")) {
			JsonObject ticket = e.getAsJsonObject();
			if (!inPeriod(ticket)) continue;
			out.addProperty("prodid", ticket.get("prodid").getAsInt());
			out.addProperty("prodname", ticket.get("prodname").getAsString());
			out.addProperty("dispprodname", ticket.get("dispprodname").getAsString());
			break;
		}
		out.addProperty("availpoint", number(user, "availpoint"));
		out.addProperty("totcnt", number(user, "coupons"));
		return out;
	}

	private JsonObject alerts(JsonObject user, Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		List<JsonObject> sorted = new ArrayList<>();
		if (user.has("alerts")) for (JsonElement a : user.getAsJsonArray("alerts")) sorted.add(a.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject a) -> a.get("hoursAgo").getAsInt()));
		int from = Math.min(sorted.size(), (page - 1) * size), to = Math.min(sorted.size(), from + size);
		LocalDateTime now = LocalDateTime.now();
		JsonArray result = new JsonArray();
		for (JsonObject alert : sorted.subList(from, to)) {
			JsonObject item = alert.deepCopy();
			item.remove("hoursAgo");
			String time = now.minusHours(alert.get("hoursAgo").getAsInt()).format(TIME);
			item.addProperty("notice_date", time);
			item.addProperty("insert_date", time);
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", to < sorted.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** Whether today falls in the item's period: from daysAgo days back, for days days. */
	private static boolean inPeriod(JsonObject item) {
		return item.get("daysAgo").getAsInt() < item.get("days").getAsInt();
	}

	private static int number(JsonObject user, String key) {
		return user.has(key) ? user.get(key).getAsInt() : 0;
	}

	/** The custId whose token the request's cookie carries (null when none signed in). */
	private static String signedIn(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return null;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=")) {
				return UserLoginArea.SIGNED_IN.get(URLDecoder.decode(p.substring("_tving_token=".length()), StandardCharsets.UTF_8));
			}
		}
		return null;
	}

	private static JsonObject answer(int status, String message, JsonObject answerBody) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		if (answerBody != null) o.add("body", answerBody);
		return o;
	}
}
