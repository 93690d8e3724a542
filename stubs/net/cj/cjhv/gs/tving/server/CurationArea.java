// Stand-in for the older CMS API's calls of the see-all curation lists: a curation's channels (GET /v1/banners with a
// positionKey that curation-data.json names, the first `count`) and the banners of a banner slot (GET /v1/banners with a
// positionKey of its banners, such as the popular section's AND_POP_BNR, the My tab's COM_RE_CATEGORY_BNR, the movie pay banner's AND_RE_MOVIEPRE_BNR, the movie latest section's AND_MOVIEHOME_BNR or the all home's AND_RE_HOME_BNR: the first `count`), the real-time channels (GET /v1/realtimeList: the
// channels of the types arg3 lists) and the file-live channels (GET /v1/fileLiveList: the channels of the type arg4 or
// arg8 names, of the genre themeCode and the broadcast channel arg10 when given, best rated first for sortOrder
// "rating"; the older live section's channel list GET /v1/channelList names the genre and the channel cate_cd and
// content_code), each list without the codes in channelCodes and paged by page and arg2; and the filters' genres
// (GET /v1/genreCategories) and broadcast channels (GET /v1/channelMappings); the movie see-all list (GET /v1/request
// with diversityYn: the movies of the genre arg4, of the type arg6 (arg5 true) or the types it lists (arg5 false), of
// the prices from arg9 to arg10 or on event (arg8 "event"), most watched first for arg3 "viewDay", newest first for
// "new", paged by page and arg2) and its filters' genres, types and prices (GET /v1/movieCategories, /v1/movieTypes,
// /v1/movieCharges); the VOD see-all list (GET /v1/load with arg4: the episodes of the broadcast channel arg1, the genre
// arg2 and the detailed genre arg3, without those in episodeCodes, most watched first for arg4 "viewDay", latest broadcast
// first for "broadDate", paged by page and arg7). Answers are in the operator API's shape (a header with the status, the items under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The see-all curation lists and their filters, from curation-data.json. */
final class CurationArea implements ApiServerStandIn.Area {
	private final JsonObject curations;
	private final JsonObject banners;
	private final JsonArray channels;
	private final JsonArray genres;
	private final JsonArray channelMappings;
	private final JsonObject data;

	CurationArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("curation-data.json");
		curations = data.getAsJsonObject("curations");
		banners = data.getAsJsonObject("banners");
		channels = data.getAsJsonArray("channels");
		genres = data.getAsJsonArray("genres");
		channelMappings = data.getAsJsonArray("channelMappings");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/banners") && curations.has(query.getOrDefault("positionKey", ""))) {
			ApiServerStandIn.send(ex, curation(query.get("positionKey"), query.getOrDefault("count", "")));
		} else if (path.endsWith("/v1/banners") && banners.has(query.getOrDefault("positionKey", ""))) {
			ApiServerStandIn.send(ex, banners(query.get("positionKey"), query.getOrDefault("count", "")));
		} else if (path.endsWith("/v1/realtimeList")) {
			List<String> types = Arrays.asList(query.getOrDefault("arg3", "").split(","));
			ApiServerStandIn.send(ex, page(query, select(query, channel -> types.contains(str(channel, "type")))));
		} else if (path.endsWith("/v1/fileLiveList") || path.endsWith("/v1/channelList")) {
			// The live section's channel list names the genre and the channel mapping cate_cd and content_code.
			boolean section = path.endsWith("/v1/channelList");
			String type = query.containsKey("arg8") ? query.get("arg8") : query.getOrDefault("arg4", "");
			String theme = query.getOrDefault(section ? "cate_cd" : "themeCode", "");
			String mapping = query.getOrDefault(section ? "content_code" : "arg10", "");
			List<JsonObject> list = select(query, channel -> type.equals(str(channel, "type"))
					&& (theme.isEmpty() || theme.equals(str(channel, "genre")))
					&& (mapping.isEmpty() || mapping.equals(str(channel, "mapping"))));
			if ("rating".equals(query.get("sortOrder"))) list.sort(Comparator.comparingInt((JsonObject c) -> c.get("rating").getAsInt()).reversed());
			ApiServerStandIn.send(ex, page(query, list));
		} else if (path.endsWith("/v1/genreCategories")) {
			ApiServerStandIn.send(ex, answer(200, "", result(genres)));
		} else if (path.endsWith("/v1/channelMappings")) {
			ApiServerStandIn.send(ex, answer(200, "", result(channelMappings)));
		} else if (path.endsWith("/v1/load") && query.containsKey("arg4")) {
			ApiServerStandIn.send(ex, vods(query));
		} else if (path.endsWith("/v1/request") && query.containsKey("diversityYn")) {
			ApiServerStandIn.send(ex, movies(query));
		} else if (path.endsWith("/v1/movieCategories") || path.endsWith("/v1/movieTypes") || path.endsWith("/v1/movieCharges")) {
			ApiServerStandIn.send(ex, answer(200, "", result(data.getAsJsonArray(path.substring(path.lastIndexOf('/') + 1)))));
		} else {
			return false;
		}
		return true;
	}

	/** The movies that pass the list's filters, in its order, each as {movie}; a price that is no number is a 400. */
	private JsonObject movies(Map<String, String> query) {
		String genre = query.getOrDefault("arg4", ""), types = query.getOrDefault("arg6", "");
		boolean oneType = "true".equals(query.get("arg5"));
		String priceType = query.getOrDefault("arg8", ""), from = query.getOrDefault("arg9", ""), to = query.getOrDefault("arg10", "");
		int low, high;
		try {
			low = from.isEmpty() ? Integer.MIN_VALUE : Integer.parseInt(from);
			high = to.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(to);
		} catch (NumberFormatException e) {
			return answer(400, "arg9 and arg10 are numbers", null);
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement item : data.getAsJsonArray("movies")) {
			JsonObject movie = item.getAsJsonObject();
			int price = movie.get("price").getAsInt();
			if (!genre.isEmpty() && !genre.equals(str(movie, "category"))) continue;
			if (!types.isEmpty() && (oneType ? !types.equals(str(movie, "type")) : !Arrays.asList(types.split(",")).contains(str(movie, "type")))) continue;
			if ("event".equals(priceType) ? !"Y".equals(str(movie, "event_yn")) : price < low || price > high) continue;
			list.add(movie);
		}
		String order = query.getOrDefault("arg3", "");
		if (order.equals("viewDay")) list.sort(Comparator.comparingInt((JsonObject m) -> m.get("views").getAsInt()).reversed());
		if (order.equals("new")) list.sort(Comparator.comparingInt((JsonObject m) -> m.get("release_date").getAsInt()).reversed());
		JsonObject page = page(query, list);
		if (page.has("body")) {
			JsonArray wrapped = new JsonArray();
			for (JsonElement movie : page.getAsJsonObject("body").getAsJsonArray("result")) {
				JsonObject shownMovie = movie.getAsJsonObject();
				for (String key : new String[] {"category", "type", "price", "views"}) shownMovie.remove(key);
				JsonObject item = new JsonObject();
				item.add("movie", shownMovie);
				wrapped.add(item);
			}
			page.getAsJsonObject("body").add("result", wrapped);
		}
		return page;
	}

	/** The episodes that pass the list's filters, in its order. */
	private JsonObject vods(Map<String, String> query) {
		String mapping = query.getOrDefault("arg1", ""), genre = query.getOrDefault("arg2", ""), subgenre = query.getOrDefault("arg3", "");
		List<String> left = Arrays.asList(query.getOrDefault("episodeCodes", "").split(","));
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement item : data.getAsJsonArray("vods")) {
			JsonObject vod = item.getAsJsonObject();
			if (!mapping.isEmpty() && !mapping.equals(str(vod, "mapping"))) continue;
			if (!genre.isEmpty() && !genre.equals(str(vod, "genre"))) continue;
			if (!subgenre.isEmpty() && !subgenre.equals(str(vod, "subgenre"))) continue;
			if (left.contains(vod.getAsJsonObject("episode").get("code").getAsString())) continue;
			list.add(vod);
		}
		String order = query.get("arg4");
		if (order.equals("viewDay")) list.sort(Comparator.comparingInt((JsonObject m) -> m.get("views").getAsInt()).reversed());
		if (order.equals("broadDate")) list.sort(Comparator.comparingInt((JsonObject m) -> m.get("date").getAsInt()).reversed());
		Map<String, String> paging = new java.util.HashMap<>(query);
		paging.put("arg2", query.getOrDefault("arg7", ""));
		JsonObject page = page(paging, list);
		if (page.has("body")) {
			for (JsonElement vod : page.getAsJsonObject("body").getAsJsonArray("result")) {
				for (String key : new String[] {"subgenre", "views", "date"}) vod.getAsJsonObject().remove(key);
			}
		}
		return page;
	}

	/** The slot's first `count` banners; a count that is no number is a 400. */
	private JsonObject banners(String key, String count) {
		int n;
		try {
			n = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			return answer(400, "count is a number", null);
		}
		JsonArray slot = banners.getAsJsonArray(key);
		JsonArray result = new JsonArray();
		for (int i = 0; i < Math.min(n, slot.size()); i++) result.add(slot.get(i));
		return answer(200, "", result(result));
	}

	/** The curation's first `count` channels; a count that is no number is a 400. */
	private JsonObject curation(String key, String count) {
		int n;
		try {
			n = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			return answer(400, "count is a number", null);
		}
		JsonArray codes = curations.getAsJsonArray(key);
		JsonArray result = new JsonArray();
		for (int i = 0; i < Math.min(n, codes.size()); i++) {
			for (JsonElement channel : channels) {
				if (codes.get(i).getAsString().equals(str(channel.getAsJsonObject(), "code"))) result.add(shown(channel.getAsJsonObject()));
			}
		}
		return answer(200, "", result(result));
	}

	private interface Test {
		boolean of(JsonObject channel);
	}

	/** The channels that pass the test, less those that channelCodes names. */
	private List<JsonObject> select(Map<String, String> query, Test test) {
		List<String> left = Arrays.asList(query.getOrDefault("channelCodes", "").split(","));
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement item : channels) {
			JsonObject channel = item.getAsJsonObject();
			if (test.of(channel) && !left.contains(str(channel, "code"))) list.add(channel);
		}
		return list;
	}

	/** The page `page` of arg2 channels, with has_more while channels follow; a page or size that is no positive number is a 400. */
	private static JsonObject page(Map<String, String> query, List<JsonObject> list) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", ""));
			size = Integer.parseInt(query.getOrDefault("arg2", ""));
		} catch (NumberFormatException e) {
			return answer(400, "page and arg2 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "page and arg2 are positive", null);
		JsonArray result = new JsonArray();
		int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), from + size);
		for (JsonObject channel : list.subList(from, to)) result.add(shown(channel));
		JsonObject answerBody = result(result);
		answerBody.addProperty("has_more", to < list.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** A channel as the API gives it, without the stand-in's own genre, mapping and rating. */
	private static JsonObject shown(JsonObject channel) {
		JsonObject item = channel.deepCopy();
		item.remove("genre");
		item.remove("mapping");
		item.remove("rating");
		return item;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	private static JsonObject result(JsonArray items) {
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", items);
		return answerBody;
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
