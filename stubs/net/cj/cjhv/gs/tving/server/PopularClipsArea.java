// Stand-in for the older CMS API's clip list (GET /v1/clipList with page and pageSize only), which the older clip section's
// popular clips screen asks for: the picked clips of popular-clips-data.json, most viewed first (view_count_total), a page of
// pageSize from page, with the list's total and whether more follow; the popular section's clip tab asks for the same list
// as GET /v1/clips with page and arg2 (its page size).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The most viewed picked clips by page (GET /v1/clipList?page=&pageSize=, /v1/clips?page=&arg2=), from popular-clips-data.json. */
final class PopularClipsArea implements ApiServerStandIn.Area {
	private final JsonArray clips;

	PopularClipsArea(ApiServerStandIn server) throws IOException {
		this.clips = ApiServerStandIn.data("popular-clips-data.json").getAsJsonArray("clips");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		// A list narrowed by order, channel, brand or program is another call's.
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/clipList") && query.keySet().stream().allMatch(k -> k.equals("page") || k.equals("pageSize"))) {
			ApiServerStandIn.send(ex, page(query, "pageSize"));
		} else if (path.endsWith("/v1/clips") && query.keySet().stream().allMatch(k -> k.equals("page") || k.equals("arg2"))) {
			ApiServerStandIn.send(ex, page(query, "arg2"));
		} else {
			return false;
		}
		return true;
	}

	/** The page of the size the parameter sizeKey names. */
	private JsonObject page(Map<String, String> query, String sizeKey) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault(sizeKey, "20"));
		} catch (NumberFormatException e) {
			return answer(400, "page and " + sizeKey + " are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and " + sizeKey + " start at 1", null);
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement clip : clips) sorted.add(clip.getAsJsonObject());
		sorted.sort(Comparator.comparingLong((JsonObject clip) -> Long.parseLong(clip.get("view_count_total").getAsString())).reversed());
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) result.add(sorted.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", page * size < sorted.size() ? "Y" : "N");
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
