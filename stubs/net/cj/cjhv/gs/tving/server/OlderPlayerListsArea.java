// Stand-in for the older CMS API's program episode and clip lists (GET /v1/vodList and /v1/clipList with a programCode)
// (the program home's GET /v1/programVods, and GET /v1/reviewList with programId, arg3 and arg4 as programCode, pageNo and pageSize)
// and its editors' highlight lists (GET /v1/hightList by positionKey), which the older player's list fragments ask for:
// the programs and highlights of older-player-lists-data.json. An episode list is the program's episodes, newest first
// ("new", "frequencyDesc") or first aired first (any other order), a clip list its clips but noClipCode, newest first; each a page of pageSize from pageNo
// with whether more follow; a highlight list is all its movies in their order (an editor's pick, not paged). The popular
// VOD list (GET /v1/vodList with arg4, the older VOD section's popular posters) is the programs of "popular" of the genre
// arg1 and the broadcast channel mapping arg2 when named, most watched first, each with its latest episode, a page of arg4
// from page.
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

/** A program's episodes by page (GET /v1/vodList?programCode=) and the highlight lists (GET /v1/hightList), from older-player-lists-data.json. */
final class OlderPlayerListsArea implements ApiServerStandIn.Area {
	private final JsonArray programs;
	private final JsonObject highlights;
	private final JsonArray popular;

	OlderPlayerListsArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("older-player-lists-data.json");
		this.programs = data.getAsJsonArray("programs");
		this.highlights = data.getAsJsonObject("highlights");
		this.popular = data.getAsJsonArray("popular");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/vodList") && query.get("programCode") != null && !query.get("programCode").isEmpty()) {
			ApiServerStandIn.send(ex, episodes(query));
			return true;
		}
		if (path.endsWith("/v1/programVods")) {
			ApiServerStandIn.send(ex, episodes(query));
			return true;
		}
		if (path.endsWith("/v1/reviewList")) {
			Map<String, String> episodeQuery = new java.util.HashMap<>();
			episodeQuery.put("programCode", query.getOrDefault("programId", ""));
			episodeQuery.put("pageNo", query.getOrDefault("arg3", "1"));
			episodeQuery.put("pageSize", query.getOrDefault("arg4", "20"));
			ApiServerStandIn.send(ex, episodes(episodeQuery));
			return true;
		}
		if (path.endsWith("/v1/vodList") && query.containsKey("arg4") && !query.containsKey("programCode")) {
			ApiServerStandIn.send(ex, popular(query));
			return true;
		}
		if (path.endsWith("/v1/clipList") && query.get("programCode") != null && !query.get("programCode").isEmpty()) {
			ApiServerStandIn.send(ex, clips(query));
			return true;
		}
		if (path.endsWith("/v1/hightList") && query.containsKey("positionKey")) {
			ApiServerStandIn.send(ex, highlight(query.get("positionKey")));
			return true;
		}
		return false;
	}

	/** The program's episodes as {program, episode, channel} items, the page pageNo of pageSize; an unknown program has none. */
	private JsonObject episodes(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		JsonObject program = null;
		for (JsonElement p : programs) {
			if (p.getAsJsonObject().get("code").getAsString().equals(query.get("programCode"))) program = p.getAsJsonObject();
		}
		List<JsonObject> sorted = new ArrayList<>();
		if (program != null) for (JsonElement e : program.getAsJsonArray("episodes")) sorted.add(e.getAsJsonObject());
		Comparator<JsonObject> byFrequency = Comparator.comparingInt(e -> e.get("frequency").getAsInt());
		sorted.sort("new".equals(query.get("order")) || "frequencyDesc".equals(query.get("order")) ? byFrequency.reversed() : byFrequency);
		int from = Math.min(sorted.size(), (page - 1) * size), to = Math.min(sorted.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject episode : sorted.subList(from, to)) {
			JsonObject item = new JsonObject();
			JsonObject programFields = new JsonObject();
			programFields.addProperty("code", program.get("code").getAsString());
			programFields.add("name", program.get("name").deepCopy());
			item.add("program", programFields);
			item.add("episode", episode.deepCopy());
			item.add("channel", program.get("channel").deepCopy());
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", to < sorted.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** The program's clips, newest first, as {clip, program} items, the page pageNo of pageSize; an unknown program has none. */
	private JsonObject clips(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		JsonObject program = null;
		for (JsonElement p : programs) {
			if (p.getAsJsonObject().get("code").getAsString().equals(query.get("programCode"))) program = p.getAsJsonObject();
		}
		List<JsonObject> sorted = new ArrayList<>();
		if (program != null && program.has("clips")) for (JsonElement c : program.getAsJsonArray("clips")) {
			// the clip playing (noClipCode) is not among its related clips
			if (!c.getAsJsonObject().get("code").getAsString().equals(query.get("noClipCode"))) sorted.add(c.getAsJsonObject());
		}
		sorted.sort(Comparator.comparingInt((JsonObject c) -> c.get("reg_date").getAsInt()).reversed());
		int from = Math.min(sorted.size(), (page - 1) * size), to = Math.min(sorted.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject clip : sorted.subList(from, to)) {
			JsonObject item = new JsonObject();
			item.add("clip", clip.deepCopy());
			JsonObject programFields = new JsonObject();
			programFields.addProperty("code", program.get("code").getAsString());
			programFields.add("name", program.get("name").deepCopy());
			item.add("program", programFields);
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", to < sorted.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** The popular programs of the genre arg1 and the channel mapping arg2 (all when empty), most watched first, as {program, episode, channel} items, the page of arg4. */
	private JsonObject popular(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault("arg4", "30"));
		} catch (NumberFormatException e) {
			return answer(400, "page and arg4 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and arg4 are positive", null);
		String genre = query.getOrDefault("arg1", ""), mapping = query.getOrDefault("arg2", "");
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement e : popular) {
			JsonObject p = e.getAsJsonObject();
			if ((genre.isEmpty() || genre.equals(p.get("genre").getAsString())) && (mapping.isEmpty() || mapping.equals(p.get("mapping").getAsString()))) sorted.add(p);
		}
		sorted.sort(Comparator.comparingInt((JsonObject p) -> p.get("views").getAsInt()).reversed());
		int from = Math.min(sorted.size(), (page - 1) * size), to = Math.min(sorted.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject p : sorted.subList(from, to)) {
			JsonObject item = new JsonObject();
			item.add("program", p.get("program").deepCopy());
			item.add("episode", p.get("episode").deepCopy());
			item.add("channel", p.get("channel").deepCopy());
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", to < sorted.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** The highlight list's movies in their order as {movie} items; an unknown key has none. */
	private JsonObject highlight(String positionKey) {
		JsonArray result = new JsonArray();
		JsonArray movies = highlights.getAsJsonArray(positionKey);
		if (movies != null) {
			for (JsonElement movie : movies) {
				JsonObject item = new JsonObject();
				item.add("movie", movie.deepCopy());
				result.add(item);
			}
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", result.size());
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
