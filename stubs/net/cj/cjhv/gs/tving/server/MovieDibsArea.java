// Stand-in for the older CMS API's picked-movie lists (GET /v1/list, /v1/delete), which the history's movie tab asks for: the
// movies picked ("M", each under a movie block) and the movie fan marks ("B", each with its movie as content) of
// movie-dibs-data.json, newest first, a page of arg2 from page, with the list's total; a delete takes the listed codes off.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The picked movies ("M") and movie fan marks ("B") by page, and their deletion, from movie-dibs-data.json. */
final class MovieDibsArea implements ApiServerStandIn.Area {
	private final JsonObject lists;

	MovieDibsArea(ApiServerStandIn server) throws IOException {
		this.lists = ApiServerStandIn.data("movie-dibs-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/list") && lists.has(query.getOrDefault("arg3", ""))) {
			ApiServerStandIn.send(ex, page(lists.getAsJsonArray(query.get("arg3")), query));
			return true;
		}
		if (path.endsWith("/v1/delete") && lists.has(query.getOrDefault("arg1", ""))) {
			ApiServerStandIn.send(ex, delete(lists.getAsJsonArray(query.get("arg1")), query.getOrDefault("arg2", "")));
			return true;
		}
		return false;
	}

	/** The page "page" of "arg2" entries (the data holds them newest first); a bad page is a 400. */
	private static JsonObject page(JsonArray list, Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault("arg2", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "page and arg2 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and arg2 start at 1", null);
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) result.add(list.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", list.size());
		answerBody.addProperty("has_more", page * size < list.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** Takes the entries of the comma-separated codes off the list (a movie's code, a fan mark's CGV code); no codes is a 400. */
	private static JsonObject delete(JsonArray list, String codes) {
		Set<String> gone = new HashSet<>(Arrays.asList(codes.split(",")));
		gone.remove("");
		if (gone.isEmpty()) return answer(400, "arg2 names the codes to delete", null);
		for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
			JsonObject entry = it.next().getAsJsonObject();
			String code = entry.has("movie") ? entry.getAsJsonObject("movie").get("code").getAsString()
					: entry.getAsJsonObject("content").get("cgv_code").getAsString();
			if (gone.contains(code)) it.remove();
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
