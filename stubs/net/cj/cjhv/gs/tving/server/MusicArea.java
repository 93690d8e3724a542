// Stand-in for the older CMS API's music calls (GET /v1/musicCategory, /v1/musicTheme, the lists of all of them
// /v1/musicCategories and /v1/musicThemes, /v1/playlistClips, /v1/myClips,
// /v1/addFan, /v1/removeFan, /v1/validTickets, /v1/naverValidTickets, and /v1/page, /v1/delete of the liked playlists "L"): the categories, themes,
// playlists and clips of music-data.json, each playlist and clip marked with the user's fan marks (MY music "V", liked
// playlists "L"), which the fan calls change; the valid tickets (and the Naver tickets) are none unless a test gives the user one.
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
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The music lists by page and the user's fan marks, from music-data.json. */
public final class MusicArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, MusicArea> BY_SERVER = new WeakHashMap<>();
	private final JsonObject data;
	private final List<String> myClips = new CopyOnWriteArrayList<>();
	private final List<String> likedPlaylists = new CopyOnWriteArrayList<>();
	private final JsonArray tickets = new JsonArray();
	private final JsonArray naverTickets = new JsonArray();

	MusicArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("music-data.json");
		reset();
		synchronized (BY_SERVER) {
			BY_SERVER.put(server, this);
		}
	}

	/** The music area of that server. */
	public static MusicArea of(ApiServerStandIn server) {
		synchronized (BY_SERVER) {
			return BY_SERVER.get(server);
		}
	}

	/** Puts the user's fan marks back as music-data.json holds them and takes the tickets away (a test's start calls this). */
	public synchronized void reset() {
		myClips.clear();
		likedPlaylists.clear();
		for (JsonElement id : data.getAsJsonArray("my_clips")) myClips.add(id.getAsString());
		for (JsonElement id : data.getAsJsonArray("liked_playlists")) likedPlaylists.add(id.getAsString());
		while (tickets.size() > 0) tickets.remove(0);
		while (naverTickets.size() > 0) naverTickets.remove(0);
	}

	/** Gives the user a ticket in use of that product name (only a test calls this). */
	public synchronized void giveTicket(String productName) {
		giveTicket(productName, 0);
	}

	/** Gives the user a ticket in use of that product name and billing package (only a test calls this). */
	public synchronized void giveTicket(String productName, int packageId) {
		JsonObject ticket = new JsonObject();
		ticket.addProperty("DISPPRODNAME", productName);
		ticket.addProperty("PRODID", tickets.size() + 1);
		if (packageId != 0) ticket.addProperty("PACKAGEID", packageId);
		tickets.add(ticket);
	}

	/** Gives the user a ticket in use that shows the upgrade (ISUPGRADEDISPYN Y), bought outside Naver (only a test calls this). */
	public synchronized void giveUpgradeableTicket(String productName) {
		giveTicket(productName, 0);
		tickets.get(tickets.size() - 1).getAsJsonObject().addProperty("ISUPGRADEDISPYN", "Y");
	}

	/** Gives the user a Naver ticket, upgraded or not (only a test calls this). */
	public synchronized void giveNaverTicket(String productName, boolean upgraded) {
		JsonObject ticket = new JsonObject();
		ticket.addProperty("PRODNAME", productName);
		ticket.addProperty("PRODID", naverTickets.size() + 1);
		ticket.addProperty("ISUPGRADE", upgraded ? "Y" : "N");
		naverTickets.add(ticket);
	}

	/** Whether the clip is in the user's MY music. */
	public boolean isMyClip(String clipId) {
		return myClips.contains(clipId);
	}

	/** Whether the user likes the playlist. */
	public boolean isLiked(String playlistId) {
		return likedPlaylists.contains(playlistId);
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		JsonObject answer;
		if (path.endsWith("/v1/musicCategory")) answer = pan(data.getAsJsonObject("categories"), query);
		else if (path.endsWith("/v1/musicTheme")) answer = pan(data.getAsJsonObject("themes"), query);
		else if (path.endsWith("/v1/musicCategories")) answer = pans(data.getAsJsonObject("categories"), query);
		else if (path.endsWith("/v1/musicThemes")) answer = pans(data.getAsJsonObject("themes"), query);
		else if (path.endsWith("/v1/playlistClips")) answer = playlist(query);
		else if (path.endsWith("/v1/myClips")) answer = page(clips(myClips), query, "page", "pageSize");
		else if (path.endsWith("/v1/addFan") || path.endsWith("/v1/removeFan")) answer = fan(path.endsWith("/v1/addFan"), query);
		else if (path.endsWith("/v1/validTickets")) answer = validTickets();
		else if (path.endsWith("/v1/naverValidTickets")) answer = naverValidTickets();
		else if (path.endsWith("/v1/page") && "L".equals(query.get("arg3"))) answer = page(playlists(likedPlaylists), query, "currentPage", "arg2");
		else if (path.endsWith("/v1/delete") && "L".equals(query.get("arg1"))) answer = unlike(query.getOrDefault("arg2", ""));
		else return false;
		ApiServerStandIn.send(ex, answer);
		return true;
	}

	/** A category's or theme's name with the page of its playlists; an unknown id is a 404. */
	private JsonObject pan(JsonObject pans, Map<String, String> query) {
		JsonObject pan = pans.getAsJsonObject(query.getOrDefault("id", ""));
		if (pan == null) return answer(404, "no such music pan", null);
		List<String> ids = new ArrayList<>();
		for (JsonElement id : pan.getAsJsonArray("playlists")) ids.add(id.getAsString());
		int[] range = range(query, "page", "pageSize", ids.size());
		if (range == null) return answer(400, "page and pageSize are numbers from 1", null);
		JsonObject result = new JsonObject();
		result.addProperty("musicpan_id", query.get("id"));
		result.addProperty("musicpan_nm", pan.get("musicpan_nm").getAsString());
		result.addProperty("playlist_count", ids.size());
		result.add("playlist_list", playlists(ids.subList(range[0], range[1])));
		return result(result, ids.size());
	}

	/** The page of the categories or themes, each with its name, display type and all its playlists. */
	private JsonObject pans(JsonObject pans, Map<String, String> query) {
		JsonArray list = new JsonArray();
		for (Map.Entry<String, JsonElement> entry : pans.entrySet()) {
			JsonObject source = entry.getValue().getAsJsonObject();
			List<String> ids = new ArrayList<>();
			for (JsonElement id : source.getAsJsonArray("playlists")) ids.add(id.getAsString());
			JsonObject pan = new JsonObject();
			pan.addProperty("musicpan_id", entry.getKey());
			pan.addProperty("musicpan_nm", source.get("musicpan_nm").getAsString());
			if (source.has("display_type")) pan.addProperty("display_type", source.get("display_type").getAsString());
			pan.addProperty("playlist_count", ids.size());
			pan.add("playlist_list", playlists(ids));
			list.add(pan);
		}
		return page(list, query, "page", "pageSize");
	}

	/** A playlist with its count of clips, the user's like and the page of its clips; an unknown id is a 404. */
	private JsonObject playlist(Map<String, String> query) {
		String id = query.getOrDefault("playlistId", "");
		if (!data.getAsJsonObject("playlists").has(id)) return answer(404, "no such playlist", null);
		JsonObject result = playlists(List.of(id)).get(0).getAsJsonObject();
		List<String> ids = new ArrayList<>();
		for (JsonElement clip : data.getAsJsonObject("playlists").getAsJsonObject(id).getAsJsonArray("clips")) ids.add(clip.getAsString());
		int[] range = range(query, "page", "pageSize", ids.size());
		if (range == null) return answer(400, "page and pageSize are numbers from 1", null);
		result.addProperty("contents", result.get("playlist_nm").getAsString());
		result.add("clip_list", clips(ids.subList(range[0], range[1])));
		return result(result, ids.size());
	}

	/** Adds or takes off a fan mark: "V" a clip of MY music, "L" a liked playlist; an unknown kind or id is a 400. */
	private JsonObject fan(boolean add, Map<String, String> query) {
		String kind = query.getOrDefault("arg1", "");
		String id = query.getOrDefault("playlistId", "");
		List<String> marks = "V".equals(kind) ? myClips : "L".equals(kind) ? likedPlaylists : null;
		JsonObject known = "V".equals(kind) ? data.getAsJsonObject("clips") : data.getAsJsonObject("playlists");
		if (marks == null || !known.has(id)) return answer(400, "arg1 is V or L and playlistId a known id", null);
		if (add && !marks.contains(id)) marks.add(0, id);
		if (!add) marks.remove(id);
		return answer(200, "", new JsonObject());
	}

	private synchronized JsonObject validTickets() {
		JsonObject result = new JsonObject();
		result.add("VALIDTICKETLIST", tickets.deepCopy());
		return result(result, tickets.size());
	}

	private synchronized JsonObject naverValidTickets() {
		JsonObject result = new JsonObject();
		result.add("NAVERVALIDTICKETLIST", naverTickets.deepCopy());
		return result(result, naverTickets.size());
	}

	/** Takes the comma-separated playlists off the liked ones; none named is a 400. */
	private JsonObject unlike(String ids) {
		List<String> gone = new ArrayList<>(Arrays.asList(ids.split(",")));
		gone.remove("");
		if (gone.isEmpty()) return answer(400, "arg2 names the playlists", null);
		likedPlaylists.removeAll(gone);
		return answer(200, "", new JsonObject());
	}

	private JsonArray playlists(List<String> ids) {
		JsonArray out = new JsonArray();
		for (String id : ids) {
			JsonObject source = data.getAsJsonObject("playlists").getAsJsonObject(id);
			JsonObject playlist = new JsonObject();
			playlist.addProperty("playlist_id", id);
			playlist.addProperty("playlist_nm", source.get("playlist_nm").getAsString());
			playlist.addProperty("img_path", source.get("img_path").getAsString());
			playlist.addProperty("img_auto_yn", source.get("img_auto_yn").getAsString());
			playlist.addProperty("clip_count", source.getAsJsonArray("clips").size());
			playlist.addProperty("fan_yn", likedPlaylists.contains(id) ? "Y" : "N");
			out.add(playlist);
		}
		return out;
	}

	private JsonArray clips(List<String> ids) {
		JsonArray out = new JsonArray();
		for (String id : ids) {
			JsonObject clip = data.getAsJsonObject("clips").getAsJsonObject(id).deepCopy();
			clip.addProperty("fan_yn", myClips.contains(id) ? "Y" : "N");
			out.add(clip);
		}
		return out;
	}

	/** The page of a list with the list's total; a bad page is a 400. */
	private static JsonObject page(JsonArray list, Map<String, String> query, String pageKey, String sizeKey) {
		int[] range = range(query, pageKey, sizeKey, list.size());
		if (range == null) return answer(400, pageKey + " and " + sizeKey + " are numbers from 1", null);
		JsonArray result = new JsonArray();
		for (int i = range[0]; i < range[1]; i++) result.add(list.get(i));
		return result(result, list.size());
	}

	/** The [from, to) of the page in a list of that size, or null when the page or size is no number from 1. */
	private static int[] range(Map<String, String> query, String pageKey, String sizeKey, int size) {
		try {
			int page = Integer.parseInt(query.getOrDefault(pageKey, "1"));
			int pageSize = Integer.parseInt(query.getOrDefault(sizeKey, "20"));
			if (page < 1 || pageSize < 1) return null;
			return new int[] {Math.min(size, (page - 1) * pageSize), Math.min(size, page * pageSize)};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static JsonObject result(JsonElement result, int total) {
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", total);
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
