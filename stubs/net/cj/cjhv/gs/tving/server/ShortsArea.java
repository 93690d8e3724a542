// Stand-in for the shorts feed of the API (the Shorts menu's playlist): the feed page that a playlist request asks for, computed
// from the request (a pinned code first, the asked category, the page; or a chain group's shorts) over the shorts of shorts-data.json,
// with the next page's and the refresh's addresses and the categories; a short that heads a chain group names the group's feed
// (GET /shorts/v4/chain: the head, then the group's own shorts); each item's stream is a file of silence of the short's length, made from code.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The shorts feed (GET /shorts/v4/playlist), a chain group's feed (GET /shorts/v4/chain?group=) and its items' media (GET /shorts/media/&lt;code&gt;.mp3), from shorts-data.json. */
final class ShortsArea implements ApiServerStandIn.Area {
	private static final String PLAYLIST = "/shorts/v4/playlist";
	private static final String CHAIN = "/shorts/v4/chain";
	private static final Pattern MEDIA = Pattern.compile("/shorts/media/([A-Za-z0-9]+)\\.mp3");
	private final JsonObject data;

	ShortsArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("shorts-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.equals(PLAYLIST) || path.equals(CHAIN) && group(query.getOrDefault("group", "")) != null) {
			ApiServerStandIn.send(ex, feed(ex, query, path.equals(CHAIN) ? query.get("group") : ""));
			return true;
		}
		Matcher media = MEDIA.matcher(path);
		JsonObject shown = media.matches() ? shorts(media.group(1)) : null;
		if (shown != null && ready(shown)) {
			ApiServerStandIn.send(ex, 200, "audio/mpeg", PlayArea.mp3(Math.max(shown.get("duration").getAsInt(), 4)));
			return true;
		}
		return false;
	}

	/**
	 * The page `page` (from 1) of the category's shorts (all of them for "ALL" or none asked), the pinned `code` first; or of
	 * the chain group's shorts (its head, then its own) when `groupCode` names one; a page past the end has no items and no
	 * next address.
	 */
	private JsonObject feed(HttpExchange ex, Map<String, String> query, String groupCode) {
		String host = ApiServerStandIn.base(ex);
		String category = query.getOrDefault("category", "ALL");
		String pinned = query.getOrDefault("code", "");
		JsonObject group = group(groupCode);
		int page = query.getOrDefault("page", "1").matches("\\d+") ? Math.max(Integer.parseInt(query.getOrDefault("page", "1")), 1) : 1;
		int size = data.get("pageSize").getAsInt();
		List<JsonObject> listed = new ArrayList<>();
		JsonObject first = pinned.isEmpty() ? null : shorts(pinned);
		if (first != null) listed.add(first);
		for (JsonElement e : data.getAsJsonArray("shorts")) {
			JsonObject s = e.getAsJsonObject();
			if (s == first) continue;
			// A group's feed lists its head first.
			if (group != null ? s.has("group") && s.get("group").getAsString().equals(group.get("code").getAsString())
					: category.equals("ALL") || s.get("category").getAsString().equals(category)) listed.add(s);
		}
		if (group != null) for (JsonElement e : group.getAsJsonArray("shorts")) listed.add(e.getAsJsonObject());
		JsonArray items = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, listed.size()); i++) {
			JsonObject item = item(host, listed.get(i));
			// The head of a group names the group's feed; a group's own shorts their place in it.
			JsonObject headed = group != null ? group : group(listed.get(i).has("group") ? listed.get(i).get("group").getAsString() : "");
			if (headed != null) item.add("group", groupOf(headed, group != null ? i : 0));
			items.add(item);
		}
		String base = (group != null ? CHAIN + "?group=" + group.get("code").getAsString() : PLAYLIST + "?category=" + category) + (pinned.isEmpty() ? "" : "&code=" + pinned);
		JsonArray categories = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("categories")) {
			JsonObject c = e.getAsJsonObject();
			JsonObject out = new JsonObject();
			out.addProperty("name", c.get("name").getAsString());
			out.addProperty("apiUrl", PLAYLIST + "?category=" + c.get("code").getAsString());
			out.addProperty("isSelected", c.get("code").getAsString().equals(category));
			categories.add(out);
		}
		JsonObject feed = new JsonObject();
		feed.add("items", items);
		if (page * size < listed.size()) feed.addProperty("nextApiUrl", base + "&page=" + (page + 1));
		feed.add("categories", categories);
		feed.addProperty("refreshApiUrl", base);
		return feed;
	}

	/** A short as the feed lists it: its texts, its stream on this server (none while it is not ready) and its like count. */
	private static JsonObject item(String host, JsonObject s) {
		String code = s.get("code").getAsString();
		JsonObject item = new JsonObject();
		item.addProperty("code", code);
		item.addProperty("title", s.get("title").getAsString());
		item.addProperty("subTitle", s.get("subTitle").getAsString());
		item.addProperty("description", s.get("title").getAsString() + " (" + s.get("subTitle").getAsString() + ")");
		item.addProperty("thumbnailImageUrl", "/img/" + code + ".jpg");
		item.addProperty("imageUrl", "/img/" + code + ".jpg");
		item.addProperty("duration", s.get("duration").getAsLong());
		item.addProperty("category", s.get("category").getAsString());
		JsonArray parents = new JsonArray();
		parents.add(s.get("programCode").getAsString());
		item.add("parentCodes", parents);
		JsonObject result = new JsonObject();
		result.addProperty("code", "000");
		item.add("result", result);
		// A short whose stream is not ready yet is listed without one.
		if (ready(s)) {
			JsonObject playback = new JsonObject();
			playback.addProperty("non_drm", host + "/shorts/media/" + code + ".mp3");
			JsonObject stream = new JsonObject();
			stream.add("playback", playback);
			stream.addProperty("drm_yn", "N");
			item.add("stream", stream);
		}
		JsonObject like = new JsonObject();
		like.addProperty("isLiked", false);
		like.addProperty("count", s.get("likes").getAsInt());
		item.add("like", like);
		return item;
	}

	/** Whether the short's stream is ready (unless the data says otherwise). */
	private static boolean ready(JsonObject s) {
		return !s.has("streamReady") || s.get("streamReady").getAsBoolean();
	}

	private JsonObject shorts(String code) {
		for (JsonElement e : data.getAsJsonArray("shorts")) {
			if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
		}
		for (JsonElement g : data.getAsJsonArray("groups")) {
			for (JsonElement e : g.getAsJsonObject().getAsJsonArray("shorts")) {
				if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject group(String code) {
		for (JsonElement e : data.getAsJsonArray("groups")) {
			if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
		}
		return null;
	}

	/** A group as an item names it: its code, the item's place in it, its size and its feed's address. */
	private static JsonObject groupOf(JsonObject group, int index) {
		JsonObject out = new JsonObject();
		String code = group.get("code").getAsString();
		out.addProperty("code", code);
		out.addProperty("index", index);
		out.addProperty("count", group.getAsJsonArray("shorts").size() + 1);
		out.addProperty("apiUrl", CHAIN + "?group=" + code);
		return out;
	}
}
