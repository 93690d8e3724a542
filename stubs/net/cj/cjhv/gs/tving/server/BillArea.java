// Stand-in for the older billing API's purchase history (GET inquiryProductTicket, inquiryProductEpisode,
// inquiryProductMovie, inquiryCash), which the older purchase screen's tabs ask for: the signed-in user's (the
// _tving_token cookie) purchases of that kind and cash charges of bill-data.json, newest first, by page ("pageno" from 1,
// "pageSize"); each one's dates are counted from today and its status (1 in use, 2 ended) from them. Signed out: none.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The older purchase history by kind, from bill-data.json. */
final class BillArea implements ApiServerStandIn.Area {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	private final JsonObject data;

	BillArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("bill-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		String kind;
		if (path.endsWith("/inquiryProductTicket")) kind = "ticket";
		else if (path.endsWith("/inquiryProductEpisode")) kind = "episode";
		else if (path.endsWith("/inquiryProductMovie")) kind = "movie";
		else if (path.endsWith("/inquiryCash")) kind = "cash";
		else return false;
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageno", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			ApiServerStandIn.send(ex, answer(400, "pageno and pageSize are numbers", null));
			return true;
		}
		if (!signedIn(ex)) {
			ApiServerStandIn.send(ex, answer(401, "login required", new JsonArray()));
			return true;
		}
		LocalDate today = LocalDate.now();
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject source = e.getAsJsonObject();
			LocalDate start = today.minusDays(source.get("daysAgo").getAsInt());
			LocalDate end = start.plusDays(source.get("days").getAsInt());
			JsonObject item = source.deepCopy();
			item.remove("daysAgo");
			item.remove("days");
			int status = end.isBefore(today) ? 2 : 1;
			if (kind.equals("cash")) {
				item.addProperty("ymd", start.format(DAY));
				item.addProperty("eymd", end.format(DAY));
			} else {
				item.addProperty("regdate", start.format(DAY));
				item.addProperty("expdate", end.format(DAY));
			}
			item.addProperty("status", status);
			items.add(item);
		}
		items.sort(Comparator.comparing((JsonObject o) -> o.has("ymd") ? o.get("ymd").getAsString() : o.get("regdate").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
		ApiServerStandIn.send(ex, answer(200, "", result));
		return true;
	}

	private static boolean signedIn(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return false;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=") && p.length() > "_tving_token=".length()) return true;
		}
		return false;
	}

	private static JsonObject answer(int status, String message, JsonArray result) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		if (result != null) {
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", result);
			o.add("body", answerBody);
		}
		return o;
	}
}
