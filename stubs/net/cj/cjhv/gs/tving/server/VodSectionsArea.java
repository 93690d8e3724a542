// Stand-in for the older CMS API's calls of the older VOD tab's latest and genre sections: the latest section's head list
// (GET /v1/headVodList: the episodes that vod-sections-data.json puts at its head, in that order), its pages (GET /v1/vodList
// with arg5: the episodes of the genre cate_cd and the broadcast channel mapping content_code when named, without those in
// episodeCodes, latest broadcast first, the page arg5 of pageSize with whether more follow) and a genre category's genres
// (GET /v1/genreList?categoryCode=: each genre of the category with its programs, each program once with its latest
// episode, latest first; a genre without programs comes with an empty list). Answers are in the operator API's shape.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The VOD latest section's head list and pages and the VOD genres by category, from vod-sections-data.json. */
final class VodSectionsArea implements ApiServerStandIn.Area {
	private final JsonObject data;

	VodSectionsArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("vod-sections-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/headVodList")) {
			ApiServerStandIn.send(ex, head());
		} else if (path.endsWith("/v1/vodList") && query.containsKey("arg5") && !query.containsKey("programCode")) {
			ApiServerStandIn.send(ex, latest(query));
		} else if (path.endsWith("/v1/genreList")) {
			ApiServerStandIn.send(ex, genres(query.getOrDefault("categoryCode", "")));
		} else {
			return false;
		}
		return true;
	}

	/** The episodes, latest broadcast first. */
	private List<JsonObject> byLatest() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("episodes")) list.add(e.getAsJsonObject());
		list.sort(Comparator.comparingLong((JsonObject e) -> e.getAsJsonObject("episode").get("broadcast_datetime").getAsLong()).reversed());
		return list;
	}

	private static String code(JsonObject item) {
		return item.getAsJsonObject("episode").get("code").getAsString();
	}

	private static JsonObject item(JsonObject episode) {
		JsonObject item = new JsonObject();
		for (String key : new String[] {"program", "episode", "channel"}) item.add(key, episode.get(key).deepCopy());
		return item;
	}

	private JsonObject head() {
		JsonArray result = new JsonArray();
		for (JsonElement code : data.getAsJsonArray("head")) {
			for (JsonObject e : byLatest()) if (code(e).equals(code.getAsString())) result.add(item(e));
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		return answer(200, "", answerBody);
	}

	private JsonObject latest(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.get("arg5"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "arg5 and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "arg5 and pageSize are positive", null);
		String genre = query.getOrDefault("cate_cd", ""), mapping = query.getOrDefault("content_code", "");
		Set<String> shown = new HashSet<>(Arrays.asList(query.getOrDefault("episodeCodes", "").split(",")));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject e : byLatest()) {
			if (!genre.isEmpty() && !genre.equals(e.get("genre").getAsString())) continue;
			if (!mapping.isEmpty() && !mapping.equals(e.get("mapping").getAsString())) continue;
			if (!shown.contains(code(e))) list.add(e);
		}
		int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject e : list.subList(from, to)) result.add(item(e));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", list.size());
		answerBody.addProperty("has_more", to < list.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	private JsonObject genres(String category) {
		JsonArray result = new JsonArray();
		for (JsonElement g : data.getAsJsonArray("genres")) {
			JsonObject genre = g.getAsJsonObject();
			if (!genre.get("category_code").getAsString().equals(category)) continue;
			JsonObject shown = genre.deepCopy();
			JsonArray vods = new JsonArray();
			Set<String> programs = new HashSet<>();
			for (JsonObject e : byLatest()) {
				if (!e.get("sub_genre").getAsString().equals(genre.get("genre_code").getAsString())) continue;
				if (programs.add(e.getAsJsonObject("program").get("code").getAsString())) vods.add(item(e));
			}
			shown.add("vod_list", vods);
			result.add(shown);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		return answer(200, "", answerBody);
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
