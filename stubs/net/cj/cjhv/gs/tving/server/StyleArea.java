// Stand-in for the older CMS API's style calls (GET /v1/styleHistory, /v1/styleHistoryDelete, /v1/curationFeeds,
// /v1/curationFeedsSorted): the style feeds the user saved and each curation's feeds of style-data.json by page, a
// curation's sorted by likes when asked; a delete takes the named feeds off the saved ones.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** The saved style feeds and the curations' feeds by page, from style-data.json. */
public final class StyleArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, StyleArea> BY_SERVER = new WeakHashMap<>();
	private final JsonObject data;
	private final JsonArray saved = new JsonArray();
	private final JsonObject curations;

	StyleArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("style-data.json");
		this.curations = data.getAsJsonObject("curations");
		reset();
		synchronized (BY_SERVER) {
			BY_SERVER.put(server, this);
		}
	}

	/** The style area of that server. */
	public static StyleArea of(ApiServerStandIn server) {
		synchronized (BY_SERVER) {
			return BY_SERVER.get(server);
		}
	}

	/** Puts the saved feeds back as style-data.json holds them (a test's start calls this). */
	public void reset() {
		synchronized (saved) {
			while (saved.size() > 0) saved.remove(0);
			saved.addAll(data.getAsJsonArray("saved_feeds").deepCopy());
		}
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		JsonObject answer;
		if (path.endsWith("/v1/styleHistory")) answer = page(saved, query, "pageSize");
		else if (path.endsWith("/v1/styleHistoryDelete")) answer = delete(query.getOrDefault("styleFeedIds", ""));
		else if (path.endsWith("/v1/curationFeeds") || path.endsWith("/v1/curationFeedsSorted")) answer = curation(query);
		else return false;
		ApiServerStandIn.send(ex, answer);
		return true;
	}

	/** The feeds of the category's curation (every curation's when no category is named), most liked first when arg5 is "like". */
	private JsonObject curation(Map<String, String> query) {
		String category = query.getOrDefault("categoryType", "");
		List<JsonObject> feeds = new ArrayList<>();
		for (Map.Entry<String, JsonElement> entry : curations.entrySet()) {
			if (category.isEmpty() || category.equals(entry.getKey())) {
				for (JsonElement feed : entry.getValue().getAsJsonArray()) feeds.add(feed.getAsJsonObject());
			}
		}
		if ("like".equals(query.get("arg5"))) feeds.sort((a, b) -> b.get("like_count").getAsInt() - a.get("like_count").getAsInt());
		JsonArray list = new JsonArray();
		feeds.forEach(list::add);
		return page(list, query, "arg2");
	}

	/** Takes the comma-separated feeds off the saved ones; none named is a 400. */
	private JsonObject delete(String ids) {
		Set<String> gone = new HashSet<>(Arrays.asList(ids.split(",")));
		gone.remove("");
		if (gone.isEmpty()) return answer(400, "styleFeedIds names the feeds", null);
		synchronized (saved) {
			for (Iterator<JsonElement> it = saved.iterator(); it.hasNext(); ) {
				if (gone.contains(it.next().getAsJsonObject().get("style_feed_id").getAsString())) it.remove();
			}
		}
		return answer(200, "", new JsonObject());
	}

	/** The page "page" of the list with its total; a bad page is a 400. */
	private static JsonObject page(JsonArray list, Map<String, String> query, String sizeKey) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault(sizeKey, "20"));
		} catch (NumberFormatException e) {
			return answer(400, "page and " + sizeKey + " are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and " + sizeKey + " start at 1", null);
		JsonArray result = new JsonArray();
		synchronized (list) {
			for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) result.add(list.get(i));
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", list.size());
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
