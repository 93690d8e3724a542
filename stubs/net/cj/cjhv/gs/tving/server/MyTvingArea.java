// Stand-in for the older API's my-tving profile page answers: GET /v1/user/inquiryUserProfile and the older My page's
// GET /v1/billUserInfo (the signed-in user's pass in use, cash, CJ ONE points and coupons), GET getGiftCount (gifts waiting) and GET /v1/pushNoticeListInMyTving (the
// user's alerts, newest first, a page of pageSize from pageNo with whether more follow). The pass and the cash come from
// bill-data.json as BillArea reads it (the pass whose period holds today, the cash left of the charges whose period holds
// today); points, coupons, gifts and alerts from my-tving-data.json by user. The other pages' lists, by user from
// my-tving-data.json, a page of pageSize from pageNo with the total and whether more follow: GET /v1/favoriteList (the
// favourites of codeTYpe, e.g. channel) and GET /v1/continuesWatchLastContentList (the episodes watched since startDate,
// yyyyMMdd, newest first, their view dates counted from now). Signed out (no _tving_token cookie): 401.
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
				alerts = path.endsWith("/v1/pushNoticeListInMyTving"), favorites = path.endsWith("/v1/favoriteList"),
				watched = path.endsWith("/v1/continuesWatchLastContentList");
		if (!profile && !gifts && !alerts && !favorites && !watched) return false;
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
		} else if (alerts) ApiServerStandIn.send(ex, alerts(user, query));
		else if (favorites) ApiServerStandIn.send(ex, favorites(user, query));
		else ApiServerStandIn.send(ex, watched(user, query));
		return true;
	}

	/** The user's favourites of codeTYpe, each under its type's block, by page. */
	private JsonObject favorites(JsonObject user, Map<String, String> query) {
		String type = query.getOrDefault("codeTYpe", "");
		JsonObject all = user.has("favorites") ? user.getAsJsonObject("favorites") : new JsonObject();
		List<JsonObject> items = new ArrayList<>();
		if (all.has(type)) {
			for (JsonElement e : all.getAsJsonArray(type)) {
				JsonObject favorite = e.getAsJsonObject().deepCopy(), name = new JsonObject(), image = new JsonObject(), item = new JsonObject();
				name.addProperty("ko", favorite.get("name").getAsString());
				favorite.add("name", name);
				favorite.addProperty("fan_yn", "Y");
				image.addProperty("code", "CAIC0100");
				image.addProperty("url", "/" + type + "/" + favorite.get("code").getAsString() + ".png");
				JsonArray images = new JsonArray();
				images.add(image);
				favorite.add("image", images);
				item.add(type, favorite);
				items.add(item);
			}
		}
		return page(items, query);
	}

	/** The episodes the user watched since startDate, newest first, by page. */
	private JsonObject watched(JsonObject user, Map<String, String> query) {
		LocalDateTime since;
		try {
			since = java.time.LocalDate.parse(query.getOrDefault("startDate", "").replaceAll("\\D", ""), DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
		} catch (RuntimeException e) {
			return answer(400, "startDate is yyyyMMdd", null);
		}
		List<JsonObject> seen = new ArrayList<>();
		if (user.has("watched")) for (JsonElement e : user.getAsJsonArray("watched")) seen.add(e.getAsJsonObject());
		seen.sort(Comparator.comparingInt((JsonObject w) -> w.get("hoursAgo").getAsInt()));
		LocalDateTime now = LocalDateTime.now();
		List<JsonObject> items = new ArrayList<>();
		for (JsonObject w : seen) {
			LocalDateTime at = now.minusHours(w.get("hoursAgo").getAsInt());
			if (at.isBefore(since)) continue;
			JsonObject item = new JsonObject(), program = new JsonObject(), episode = new JsonObject(), channel = new JsonObject();
			item.addProperty("master_seq", w.get("master_seq").getAsInt());
			item.addProperty("view_date", at.format(TIME));
			item.addProperty("pause_time", w.get("pause_time").getAsInt());
			program.addProperty("code", w.get("program_code").getAsString());
			program.add("name", ko(w.get("program").getAsString()));
			program.addProperty("adult_yn", "N");
			episode.addProperty("code", w.get("episode_code").getAsString());
			episode.add("name", ko(w.get("episode").getAsString()));
			episode.addProperty("duration", w.get("duration").getAsInt());
			channel.add("name", ko(w.get("channel").getAsString()));
			item.add("program", program);
			item.add("episode", episode);
			item.add("channel", channel);
			items.add(item);
		}
		return page(items, query);
	}

	private static JsonObject ko(String name) {
		JsonObject o = new JsonObject();
		o.addProperty("ko", name);
		return o;
	}

	/** A page of the items (pageNo from 1, pageSize) with the total and whether more follow; a bad page is a 400. */
	private static JsonObject page(List<JsonObject> items, Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject item : items.subList(from, to)) result.add(item);
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", items.size());
		answerBody.addProperty("has_more", to < items.size() ? "Y" : "N");
		return answer(200, "", answerBody);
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
		List<JsonObject> sorted = new ArrayList<>();
		if (user.has("alerts")) for (JsonElement a : user.getAsJsonArray("alerts")) sorted.add(a.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject a) -> a.get("hoursAgo").getAsInt()));
		LocalDateTime now = LocalDateTime.now();
		List<JsonObject> items = new ArrayList<>();
		for (JsonObject alert : sorted) {
			JsonObject item = alert.deepCopy();
			item.remove("hoursAgo");
			String time = now.minusHours(alert.get("hoursAgo").getAsInt()).format(TIME);
			item.addProperty("notice_date", time);
			item.addProperty("insert_date", time);
			items.add(item);
		}
		return page(items, query);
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
