// Stand-in for the older CMS API's live channel lists of the older player's channel tabs: GET /v1/liveTVUseList lists the
// channels a signed-in user's pass covers (the _tving_token cookie; a device without a sign-in has none), GET /v1/liveTVList
// without a channelType the channels its free filter picks (free=y: the free ones); both drop adult channels for adult=n,
// from older-player-channels-data.json in their order, a page of pageSize from pageNo with whether more follow.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The older player's live channel tabs (GET /v1/liveTVUseList, /v1/liveTVList without channelType), from older-player-channels-data.json. */
final class OlderPlayerChannelsArea implements ApiServerStandIn.Area {
	private final JsonArray channels;

	OlderPlayerChannelsArea(ApiServerStandIn server) throws IOException {
		this.channels = ApiServerStandIn.data("older-player-channels-data.json").getAsJsonArray("channels");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		boolean use = path.endsWith("/v1/liveTVUseList");
		if (!use && !(path.endsWith("/v1/liveTVList") && !query.containsKey("channelType"))) return false;
		boolean signedIn = signedIn(ex);
		String free = query.getOrDefault("free", "all").toUpperCase();
		String adult = query.getOrDefault("adult", "all").toUpperCase();
		JsonArray all = new JsonArray();
		for (JsonElement e : channels) {
			JsonObject channel = e.getAsJsonObject();
			if (use && !(signedIn && channel.get("pass").getAsBoolean())) continue;
			if (!free.equals("ALL") && !free.equals(channel.get("free_yn").getAsString())) continue;
			if (!adult.equals("ALL") && !adult.equals(channel.get("adult_yn").getAsString())) continue;
			JsonObject item = new JsonObject();
			item.addProperty("code", channel.get("code").getAsString());
			JsonObject name = new JsonObject();
			name.addProperty("ko", channel.get("name").getAsString());
			item.add("name", name);
			item.addProperty("free_yn", channel.get("free_yn").getAsString());
			item.addProperty("adult_yn", channel.get("adult_yn").getAsString());
			all.add(item);
		}
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			ApiServerStandIn.send(ex, answer(400, "pageNo and pageSize are numbers", null));
			return true;
		}
		if (page < 1 || size < 1) {
			ApiServerStandIn.send(ex, answer(400, "pageNo and pageSize are positive", null));
			return true;
		}
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) result.add(all.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("has_more", page * size < all.size() ? "Y" : "N");
		ApiServerStandIn.send(ex, answer(200, "", answerBody));
		return true;
	}

	/** Whether the request carries a signed-in user's token (the cookie the older API sends). */
	private static boolean signedIn(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return false;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=") && p.length() > "_tving_token=".length()) return true;
		}
		return false;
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
