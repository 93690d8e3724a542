// Stand-in for the older CMS API's broadcast channel lists, which the older clip channel home asks for: GET /v1/channelBrands
// (the brand tabs of the channel channelId, the channel's main brand first, a page of pageSize from pageNo), GET /v1/clips
// with cpId (the channel's clips, narrowed to a brand's station brandCode when one is named, newest first for sortType "new",
// else most watched first, a page of pageSize from pageNumber) and GET /v1/areaClips (the clips an area shows: the whole
// channel cpId for CP_HOME, the brand's station stationNo for BRAND_HOME; newest first for sortType "3", most watched first
// for "5", else in the operator's order; range "count" or "offset,count"), each clip with its exposure level; from
// clip-channels-data.json.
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

/** The channel's brand tabs and clips by brand, area, order and page, from clip-channels-data.json. */
final class ClipChannelsArea implements ApiServerStandIn.Area {
	private final JsonObject data;

	ClipChannelsArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("clip-channels-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/channelBrands")) {
			ApiServerStandIn.send(ex, brands(query));
		} else if (path.endsWith("/v1/clips") && query.containsKey("cpId")) {
			ApiServerStandIn.send(ex, clips(query));
		} else if (path.endsWith("/v1/areaClips")) {
			ApiServerStandIn.send(ex, areaClips(query));
		} else {
			return false;
		}
		return true;
	}

	private JsonObject brands(Map<String, String> query) {
		String channelId = query.getOrDefault("channelId", "");
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("brands")) {
			if (e.getAsJsonObject().get("cpId").getAsString().equals(channelId)) found.add(e.getAsJsonObject());
		}
		found.sort(Comparator.comparingInt((JsonObject b) -> b.get("ord").getAsInt()));
		return page(found, query.getOrDefault("pageNo", "1"), query.getOrDefault("pageSize", "20"));
	}

	private JsonObject clips(Map<String, String> query) {
		int station;
		try {
			station = Integer.parseInt(query.getOrDefault("brandCode", "0"));
		} catch (NumberFormatException e) {
			return answer(400, "brandCode is a number", null);
		}
		List<JsonObject> found = channelClips(query.get("cpId"), station);
		found.sort("new".equals(query.get("sortType")) ? newest() : mostWatched());
		return page(found, query.getOrDefault("pageNumber", "1"), query.getOrDefault("pageSize", "20"));
	}

	private JsonObject areaClips(Map<String, String> query) {
		String area = query.getOrDefault("areaCode", "");
		int station;
		try {
			station = Integer.parseInt(query.getOrDefault("stationNo", "0"));
		} catch (NumberFormatException e) {
			return answer(400, "stationNo is a number", null);
		}
		if (!area.equals("CP_HOME") && !area.equals("BRAND_HOME")) return answer(400, "no such area", null);
		List<JsonObject> found = channelClips(query.get("cpId"), area.equals("BRAND_HOME") ? station : 0);
		String sort = query.getOrDefault("sortType", "");
		if (sort.equals("3")) found.sort(newest());
		else if (sort.equals("5")) found.sort(mostWatched());
		else found.sort(Comparator.comparingInt((JsonObject c) -> c.get("ord").getAsInt()));
		String[] range = query.getOrDefault("range", "0," + found.size()).split(",");
		int offset, count;
		try {
			offset = range.length > 1 ? Integer.parseInt(range[0]) : 0;
			count = Integer.parseInt(range[range.length - 1]);
		} catch (NumberFormatException e) {
			return answer(400, "range is count or offset,count", null);
		}
		JsonArray result = new JsonArray();
		for (int i = offset; i < Math.min(found.size(), offset + count); i++) result.add(found.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", found.size());
		return answer(200, "", answerBody);
	}

	/** The clips of the channel, of the station when one is named (not 0). */
	private List<JsonObject> channelClips(String cpId, int station) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("clips")) {
			JsonObject clip = e.getAsJsonObject();
			if (!clip.get("cpId").getAsString().equals(cpId)) continue;
			if (station != 0 && clip.get("stationNo").getAsInt() != station) continue;
			found.add(clip);
		}
		return found;
	}

	private static Comparator<JsonObject> newest() {
		return Comparator.comparing((JsonObject c) -> c.get("regDate").getAsString()).reversed();
	}

	private static Comparator<JsonObject> mostWatched() {
		return Comparator.comparingInt((JsonObject c) -> c.get("hit").getAsInt()).reversed();
	}

	private static JsonObject page(List<JsonObject> items, String pageText, String sizeText) {
		int page, size;
		try {
			page = Integer.parseInt(pageText);
			size = Integer.parseInt(sizeText);
		} catch (NumberFormatException e) {
			return answer(400, "page and page size are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and page size start at 1", null);
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", items.size());
		answerBody.addProperty("has_more", page * size < items.size() ? "Y" : "N");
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
