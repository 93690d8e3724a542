// Stand-in for the older CMS API's watch history (GET /v1/watchHistory, /v1/deleteWatchHistory), which the older history's
// watch tab asks for: the viewings of watch-history-data.json (each dated its days_ago before today) watched on or after
// the asked day (arg2, yyyyMMdd), newest
// first, a page of arg4 from pageNumber, with the window's total; filter 100 is every kind of content. A delete takes the
// named viewings (seqs) off.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The viewings since a day by page (GET /v1/watchHistory) and their deletion (GET /v1/deleteWatchHistory), from watch-history-data.json. */
final class WatchHistoryArea implements ApiServerStandIn.Area {
	private final JsonArray viewings;

	WatchHistoryArea(ApiServerStandIn server) throws IOException {
		this.viewings = ApiServerStandIn.data("watch-history-data.json").getAsJsonArray("viewings");
		for (JsonElement viewing : viewings) {
			JsonObject v = viewing.getAsJsonObject();
			v.addProperty("view_date", LocalDate.now().minusDays(v.remove("days_ago").getAsLong()).format(DateTimeFormatter.BASIC_ISO_DATE));
		}
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/watchHistory")) {
			ApiServerStandIn.send(ex, page(query));
			return true;
		}
		if (path.endsWith("/v1/deleteWatchHistory")) {
			ApiServerStandIn.send(ex, delete(query.getOrDefault("seqs", "")));
			return true;
		}
		return false;
	}

	private JsonObject page(Map<String, String> query) {
		String since = query.getOrDefault("arg2", "");
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
			size = Integer.parseInt(query.getOrDefault("arg4", "25"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNumber and arg4 are numbers", null);
		}
		if (!"100".equals(query.get("filterType"))) return answer(400, "filterType 100 (every kind) is the one kept", null);
		if (!since.matches("\\d{8}") || page < 1 || size < 1) return answer(400, "arg2 is a day (yyyyMMdd), pages start at 1", null);
		List<JsonObject> kept = new ArrayList<>();
		for (JsonElement viewing : viewings) {
			JsonObject v = viewing.getAsJsonObject();
			if (v.get("view_date").getAsString().compareTo(since) >= 0) kept.add(v);
		}
		kept.sort(Comparator.comparing((JsonObject v) -> v.get("view_date").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(kept.size(), page * size); i++) result.add(kept.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", kept.size());
		return answer(200, "", answerBody);
	}

	private JsonObject delete(String seqs) {
		Set<String> gone = new HashSet<>(Arrays.asList(seqs.split(",")));
		gone.remove("");
		if (gone.isEmpty()) return answer(400, "seqs names the viewings to delete", null);
		for (Iterator<JsonElement> it = viewings.iterator(); it.hasNext(); ) {
			if (gone.contains(it.next().getAsJsonObject().get("master_seq").getAsString())) it.remove();
		}
		return answer(200, "", new JsonObject());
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
