// Stand-in for the older API's smart shopping calls, which the older mini player's shopping pages ask for:
// GET /v1/smartShopping?channelCode= answers the program a shopping channel has on air (its title, call numbers and
// products; no result when the channel has none on air), GET /v1/smartShoppingVodList the shopping videos of channelCode
// (all channels when empty) but notVideoId, in their order, a page of pageSize from page with whether more follow;
// from smart-shopping-data.json.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A shopping channel's program on air (GET /v1/smartShopping) and the shopping videos (GET /v1/smartShoppingVodList), from smart-shopping-data.json. */
final class SmartShoppingArea implements ApiServerStandIn.Area {
	private final JsonObject onAir;
	private final JsonArray vods;

	SmartShoppingArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("smart-shopping-data.json");
		this.onAir = data.getAsJsonObject("onAir");
		this.vods = data.getAsJsonArray("vods");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/smartShopping")) {
			JsonObject answerBody = new JsonObject();
			JsonObject program = onAir.getAsJsonObject(query.getOrDefault("channelCode", ""));
			if (program != null) answerBody.add("result", program.deepCopy());
			ApiServerStandIn.send(ex, answer(200, "", answerBody));
			return true;
		}
		if (path.endsWith("/v1/smartShoppingVodList")) {
			ApiServerStandIn.send(ex, vodList(query));
			return true;
		}
		return false;
	}

	/** The shopping videos of the channel (all when none is named) but notVideoId, the page of pageSize. */
	private JsonObject vodList(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
		} catch (NumberFormatException e) {
			return answer(400, "page and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and pageSize are positive", null);
		String channel = query.getOrDefault("channelCode", ""), notVideo = query.getOrDefault("notVideoId", "");
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : vods) {
			JsonObject vod = e.getAsJsonObject();
			if ((channel.isEmpty() || channel.equals(vod.get("channel_code").getAsString())) && !notVideo.equals(vod.get("video_id").getAsString())) found.add(vod);
		}
		int from = Math.min(found.size(), (page - 1) * size), to = Math.min(found.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject vod : found.subList(from, to)) result.add(vod.deepCopy());
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", found.size());
		answerBody.addProperty("has_more", to < found.size() ? "Y" : "N");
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
