// Stand-in for the CMS API's search that the older search screens ask for: the search itself (GET /v1/search), the popular
// keywords (GET /v1/searchRank), the keyword suggestions while typing (GET /v1/searchAutoComplete) and the recommended
// keywords shown when nothing is found (GET /v1/recommendList), each computed from the request over search-data.json's
// catalog and keywords, in the CMS answer shape (a header with the status, the answer under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The search of the catalog by keyword and the keyword lists, from search-data.json. */
final class SearchArea implements ApiServerStandIn.Area {
	/** The search's categories and the answer's key of each one's section. */
	private static final String[][] SECTIONS = {
			{"PROGRAM", "programRsb"}, {"SCH", "schRsb"}, {"PIPTV", "pipTvRsb"},
			{"VODMV", "vodMVRsb"}, {"PICKCLIP", "pickClipRsb"}, {"TVINGMALL", "tvingmallRsb"}};

	private final JsonObject catalog;
	private final JsonArray keywords;

	SearchArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("search-data.json");
		this.catalog = data.getAsJsonObject("catalog");
		this.keywords = data.getAsJsonArray("keywords");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/search")) ApiServerStandIn.send(ex, search(query));
		else if (path.endsWith("/v1/searchRank")) ApiServerStandIn.send(ex, rank(query));
		else if (path.endsWith("/v1/searchAutoComplete")) ApiServerStandIn.send(ex, autoComplete(query));
		else if (path.endsWith("/v1/recommendList")) ApiServerStandIn.send(ex, recommended(query));
		else return false;
		return true;
	}

	/**
	 * Each section of the asked category (every one for TOTAL) with the items whose name holds the keyword (any case):
	 * their count and the asked page of them; a keyword that is empty or a page that is no positive number is a 400.
	 */
	private JsonObject search(Map<String, String> query) {
		String keyword = query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
		String category = query.getOrDefault("category", "TOTAL");
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", ""));
			size = Integer.parseInt(query.getOrDefault("pageSize", ""));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (keyword.isEmpty()) return answer(400, "keyword is empty", null);
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		JsonObject result = new JsonObject();
		int total = 0;
		for (String[] section : SECTIONS) {
			if (!category.equals("TOTAL") && !category.equals(section[0])) continue;
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement item : catalog.getAsJsonArray(section[0])) {
				String name = item.getAsJsonObject().has("mast_nm") ? item.getAsJsonObject().get("mast_nm").getAsString()
						: item.getAsJsonObject().get("name").getAsString();
				if (name.toLowerCase(Locale.ROOT).contains(keyword)) found.add(item.getAsJsonObject());
			}
			JsonArray dataList = new JsonArray();
			int from = Math.min(found.size(), (page - 1) * size), to = Math.min(found.size(), from + size);
			for (JsonObject item : found.subList(from, to)) dataList.add(item);
			JsonObject rsb = new JsonObject();
			rsb.addProperty("count", found.size());
			rsb.add("dataList", dataList);
			result.add(section[1], rsb);
			total += found.size();
		}
		result.addProperty("total", total);
		return answer(200, "", result);
	}

	/** The asked count of keywords, most searched first. */
	private JsonObject rank(Map<String, String> query) {
		int count;
		try {
			count = Integer.parseInt(query.getOrDefault("count", ""));
		} catch (NumberFormatException e) {
			return answer(400, "count is a number", null);
		}
		List<JsonObject> ranked = new ArrayList<>();
		for (JsonElement k : keywords) ranked.add(k.getAsJsonObject());
		ranked.sort(Comparator.comparingInt((JsonObject k) -> k.get("searches").getAsInt()).reversed());
		JsonArray result = new JsonArray();
		for (JsonObject k : ranked.subList(0, Math.max(0, Math.min(count, ranked.size())))) result.add(k.get("keyword").getAsString());
		return answer(200, "", result);
	}

	/** The keywords that hold the typed text, the text marked as the suggestion lists mark it (#@$ before, $#@ after). */
	private JsonObject autoComplete(Map<String, String> query) {
		String typed = query.getOrDefault("kwd", "");
		JsonArray result = new JsonArray();
		if (!typed.isEmpty()) for (JsonElement k : keywords) {
			String keyword = k.getAsJsonObject().get("keyword").getAsString();
			int at = keyword.toLowerCase(Locale.ROOT).indexOf(typed.toLowerCase(Locale.ROOT));
			if (at >= 0) result.add(keyword.substring(0, at) + "#@$" + keyword.substring(at, at + typed.length()) + "$#@" + keyword.substring(at + typed.length()));
		}
		return answer(200, "", result);
	}

	/** The asked page of the recommended keywords. */
	private JsonObject recommended(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", ""));
			size = Integer.parseInt(query.getOrDefault("pageSize", ""));
		} catch (NumberFormatException e) {
			return answer(400, "page and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and pageSize are positive", null);
		List<String> recommended = new ArrayList<>();
		for (JsonElement k : keywords) if (k.getAsJsonObject().get("recommended").getAsBoolean()) recommended.add(k.getAsJsonObject().get("keyword").getAsString());
		JsonArray result = new JsonArray();
		int from = Math.min(recommended.size(), (page - 1) * size), to = Math.min(recommended.size(), from + size);
		for (String k : recommended.subList(from, to)) result.add(k);
		return answer(200, "", result);
	}

	private static JsonObject answer(int status, String message, JsonElement result) {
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
