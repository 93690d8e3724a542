// Stand-in for the operator API's popular live channels that the older popular section asks for
// (GET /v1/popularChannels): the channels of popular-channels-data.json, most watched first, a page of the asked size
// (arg2) from the asked page, with has_more while channels follow, in the operator API's answer shape (a header with
// the status, the items under body.result).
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

/** The live channels by how many watch them (GET /v1/popularChannels), from popular-channels-data.json. */
final class PopularChannelsArea implements ApiServerStandIn.Area {
	private final JsonArray channels;

	PopularChannelsArea(ApiServerStandIn server) throws IOException {
		this.channels = ApiServerStandIn.data("popular-channels-data.json").getAsJsonArray("channels");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.endsWith("/v1/popularChannels")) return false;
		ApiServerStandIn.send(ex, page(query));
		return true;
	}

	/** The channels most watched first, the page of arg2 channels; a page or size that is no positive number is a 400. */
	private JsonObject page(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", ""));
			size = Integer.parseInt(query.getOrDefault("arg2", ""));
		} catch (NumberFormatException e) {
			return answer(400, "page and arg2 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and arg2 are positive", null);
		List<JsonObject> ranked = new ArrayList<>();
		for (JsonElement channel : channels) ranked.add(channel.getAsJsonObject());
		ranked.sort(Comparator.comparingInt((JsonObject channel) -> channel.get("viewers").getAsInt()).reversed());
		JsonArray result = new JsonArray();
		int from = Math.min(ranked.size(), (page - 1) * size), to = Math.min(ranked.size(), from + size);
		for (JsonObject channel : ranked.subList(from, to)) {
			JsonObject item = channel.deepCopy();
			item.remove("viewers");
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("has_more", to < ranked.size() ? "Y" : "N");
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
