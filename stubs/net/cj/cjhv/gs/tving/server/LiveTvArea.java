// Stand-in for the operator API's live channel list of the older live TV section (GET /v1/channels: the channels of the types named in arg3, less the codes of
// managedChannelCodes, the page arg1 of arg2 channels), in the operator API's answer shape (a header with the status,
// the channels under body.result). Its recommended channels (GET /v1/banners?positionKey=AND_LIVEREAL_RCMD) are the
// real-time curation's, which CurationArea answers.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The live channel list of the older live TV section, from live-tv-data.json. */
final class LiveTvArea implements ApiServerStandIn.Area {
	private final JsonArray channels;

	LiveTvArea(ApiServerStandIn server) throws IOException {
		channels = ApiServerStandIn.data("live-tv-data.json").getAsJsonArray("channels");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/channels")) {
			ApiServerStandIn.send(ex, channelList(query));
			return true;
		}
		return false;
	}

	/** The channels of the asked types less the managed ones, page arg1 of arg2; bad numbers are a 400. */
	private JsonObject channelList(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("arg1", ""));
			size = Integer.parseInt(query.getOrDefault("arg2", ""));
		} catch (NumberFormatException e) {
			return answer(400, "arg1 and arg2 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "arg1 and arg2 are positive", null);
		List<String> types = Arrays.asList(query.getOrDefault("arg3", "").split(","));
		List<String> managed = Arrays.asList(query.getOrDefault("managedChannelCodes", "").split(","));
		List<JsonObject> listed = new ArrayList<>();
		for (JsonElement element : channels) {
			JsonObject channel = element.getAsJsonObject();
			if (types.contains(channel.get("type").getAsString()) && !managed.contains(channel.get("code").getAsString())) listed.add(channel);
		}
		int from = Math.min(listed.size(), (page - 1) * size), to = Math.min(listed.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject channel : listed.subList(from, to)) result.add(channel);
		return body(result, to < listed.size());
	}

	private static JsonObject body(JsonArray result, boolean hasMore) {
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("has_more", hasMore ? "Y" : "N");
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
