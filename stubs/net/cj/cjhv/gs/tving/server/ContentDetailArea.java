// Stand-in for the app's content detail API (not reachable here): an episode's content information (v2/media/content/info),
// its VOD information (v2/media/episode/{code}) and a program's episode list (v2/media/episodes, one page, in the order asked),
// computed from the request and the episodes of download-data.json (the episodes whose downloads the download API serves);
// a movie's information (v2/media/movie/{code}) from the movies of play-data.json (the movies the playback servers play);
// the download inspection of a media code (v2/media/download/inspect/{code}: whether the download API offers its download);
// the signed-in user's fan registrations of a content (bff my/fan: look-up, register, delete), kept while the server runs;
// the older API's fan registration of the user its cookie signed in (fanRegistration: code), the fans of a content
// (fanListWithCode: code, pageNo, pageSize) and the channels its fans also registered (fansOtherLikeList: code), from those
// registrations.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentDetailArea implements ApiServerStandIn.Area {
	private static final String EPISODE = "/v2/media/episode/";
	private static final String MOVIE = "/v2/media/movie/";
	private static final String INSPECT = "/v2/media/download/inspect/";
	private static final String FAN = "/bff/app/v3/my/fan";
	private final ApiServerStandIn server;
	private final JsonObject contents;
	private final Map<String, Set<String>> fans = new HashMap<>();
	private final Map<String, JsonObject> movies = new HashMap<>();

	public ContentDetailArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.contents = ApiServerStandIn.data("download-data.json").getAsJsonObject("contents");
		for (JsonElement content : ApiServerStandIn.data("play-data.json").getAsJsonArray("contents")) {
			if (content.getAsJsonObject().get("type").getAsString().equals("MOVIE")) movies.put(content.getAsJsonObject().get("code").getAsString(), content.getAsJsonObject());
		}
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (path.startsWith(FAN)) {
			ApiServerStandIn.send(ex, fan(ex, method, path, query));
			return true;
		}
		if (method.equals("POST") && path.endsWith("/v1/fanRegistration")) {
			ApiServerStandIn.send(ex, olderFanRegistration(ex, body));
			return true;
		}
		if (!method.equals("GET")) return false;
		if (path.endsWith("/fanListWithCode")) {
			ApiServerStandIn.send(ex, olderFans(query));
			return true;
		}
		if (path.endsWith("/fansOtherLikeList")) {
			ApiServerStandIn.send(ex, olderFansAlsoLike(query.getOrDefault("code", "")));
			return true;
		}
		if (path.endsWith("/v2/media/content/info")) {
			JsonObject content = contents.getAsJsonObject(query.getOrDefault("mediaCode", ""));
			ApiServerStandIn.send(ex, content == null ? legacyError(404, "no such content") : legacy(contentInfo(query.get("mediaCode"), content)));
			return true;
		}
		int at = path.indexOf(EPISODE);
		if (at >= 0) {
			String code = path.substring(at + EPISODE.length());
			JsonObject content = contents.getAsJsonObject(code);
			ApiServerStandIn.send(ex, content == null ? legacyError(404, "no such episode") : legacy(vod(code, content)));
			return true;
		}
		at = path.indexOf(INSPECT);
		if (at >= 0) {
			String code = path.substring(at + INSPECT.length());
			JsonObject content = contents.getAsJsonObject(code);
			JsonObject answer = new JsonObject();
			answer.addProperty("code", code);
			answer.addProperty("downloadable_contents_yn", content != null && content.get("downloadable").getAsBoolean() ? "Y" : "N");
			ApiServerStandIn.send(ex, legacy(answer));
			return true;
		}
		at = path.indexOf(MOVIE);
		if (at >= 0 && path.startsWith("M", at + MOVIE.length()) && path.indexOf('/', at + MOVIE.length()) < 0) {
			JsonObject movie = movies.get(path.substring(at + MOVIE.length()));
			ApiServerStandIn.send(ex, movie == null ? legacyError(404, "no such movie") : legacy(movie(movie)));
			return true;
		}
		if (path.endsWith("/v2/media/episodes")) {
			ApiServerStandIn.send(ex, legacy(episodes(query)));
			return true;
		}
		return false;
	}

	/**
	 * The fan registrations of the signed-in user: the look-up of a content code (its registration, or none), a registration
	 * (POST my/fan/{code}) and the deletion of the listed codes (DELETE my/fan?codes=); a signed-out user has none.
	 */
	private JsonObject fan(HttpExchange ex, String method, String path, Map<String, String> query) {
		JsonObject user = server.session(ex);
		Set<String> mine = user == null ? new HashSet<>() : fans.computeIfAbsent(user.get("custId").getAsString(), k -> new HashSet<>());
		JsonArray answer = new JsonArray();
		if (method.equals("GET") && path.startsWith(FAN + "/content/")) {
			String code = path.substring((FAN + "/content/").length());
			if (mine.contains(code)) answer.add(code);
			return ApiServerStandIn.ok(answer);
		}
		if (user == null) return ApiServerStandIn.fail(401, "CAUT0004", "sign in first");
		if (method.equals("POST") && path.startsWith(FAN + "/")) {
			String code = path.substring(FAN.length() + 1);
			mine.add(code);
			answer.add(code);
		} else if (method.equals("DELETE")) {
			for (String code : query.getOrDefault("codes", "").split(",")) {
				if (mine.remove(code)) answer.add(code);
			}
		}
		return ApiServerStandIn.ok(answer);
	}

	/** The older API's fan registration (code in the form body) of the user its _tving_token cookie signed in; none signed in is refused. */
	private JsonObject olderFanRegistration(HttpExchange ex, String body) {
		String id = null, code = "";
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=")) id = UserLoginArea.SIGNED_IN.get(java.net.URLDecoder.decode(p.substring("_tving_token=".length()), java.nio.charset.StandardCharsets.UTF_8));
		}
		for (String pair : (body == null ? "" : body).split("&")) {
			if (pair.startsWith("code=")) code = java.net.URLDecoder.decode(pair.substring("code=".length()), java.nio.charset.StandardCharsets.UTF_8);
		}
		if (id == null) return olderAnswer(401, "sign in first", new JsonArray(), 0);
		if (code.isEmpty()) return olderAnswer(400, "code is required", new JsonArray(), 0);
		fans.computeIfAbsent(id, k -> new HashSet<>()).add(code);
		return olderAnswer(200, "", new JsonArray(), 0);
	}

	/** The older API's page of the users registered as fans of the code, with their total (total_count). */
	private JsonObject olderFans(Map<String, String> query) {
		String code = query.getOrDefault("code", "");
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "14"));
		} catch (NumberFormatException e) {
			return olderAnswer(400, "pageNo and pageSize are numbers", new JsonArray(), 0);
		}
		List<String> custIds = new ArrayList<>();
		for (Map.Entry<String, Set<String>> e : fans.entrySet()) if (e.getValue().contains(code)) custIds.add(e.getKey());
		custIds.sort(null);
		JsonArray result = new JsonArray();
		for (int i = Math.max(0, (page - 1) * size); i < Math.min(custIds.size(), page * size); i++) {
			JsonObject fan = new JsonObject();
			fan.addProperty("cust_id", custIds.get(i));
			fan.addProperty("cust_nm", custIds.get(i));
			result.add(fan);
		}
		return olderAnswer(200, "", result, custIds.size());
	}

	/** The channels (C...) that the fans of the code also registered as fans of. */
	private JsonObject olderFansAlsoLike(String code) {
		Set<String> others = new java.util.TreeSet<>();
		for (Set<String> mine : fans.values()) if (mine.contains(code)) for (String other : mine) if (!other.equals(code) && other.startsWith("C")) others.add(other);
		JsonArray result = new JsonArray();
		for (String other : others) {
			JsonObject channel = new JsonObject();
			channel.addProperty("code", other);
			result.add(channel);
		}
		return olderAnswer(200, "", result, others.size());
	}

	private static JsonObject olderAnswer(int status, String message, JsonArray result, int total) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject body = new JsonObject();
		body.add("result", result);
		body.addProperty("total_count", total);
		JsonObject o = new JsonObject();
		o.add("header", header);
		o.add("body", body);
		return o;
	}

	/** The content information of an episode: result 000, and the episode with its program, channel and download flag. */
	private static JsonObject contentInfo(String code, JsonObject content) {
		JsonObject c = new JsonObject();
		c.addProperty("code", code);
		c.add("program_code", content.get("program_code"));
		c.add("title", content.get("title"));
		c.add("episode_title", content.get("episode_title"));
		c.add("frequency", content.get("frequency"));
		c.add("duration", content.get("duration"));
		c.add("channel", content.get("channel"));
		c.add("channel_code", content.get("channel_code"));
		c.add("category_code", content.get("category_code"));
		c.add("category_name", content.get("category_name"));
		c.add("grade_code", content.get("grade_code"));
		c.add("episode_broad_date", content.get("episode_broad_dt"));
		c.addProperty("drm_yn", content.get("drm").getAsBoolean() ? "Y" : "N");
		c.addProperty("downloadable_contents_yn", content.get("downloadable").getAsBoolean() ? "Y" : "N");
		c.addProperty("free_yn", "Y");
		c.addProperty("vod_type", "CVOD0100");
		JsonObject result = new JsonObject();
		result.addProperty("code", "000");
		result.addProperty("message", "");
		JsonObject answer = new JsonObject();
		answer.add("result", result);
		answer.add("content", c);
		return answer;
	}

	/** The VOD information of an episode: the episode, its program and its channel. */
	private static JsonObject vod(String code, JsonObject content) {
		JsonObject answer = item(code, content);
		answer.addProperty("vod_code", code);
		answer.add("grade_code", content.get("grade_code"));
		return answer;
	}

	/** A movie's information: its code, name, length, grade and free flag. */
	private static JsonObject movie(JsonObject content) {
		JsonObject movie = new JsonObject();
		movie.add("code", content.get("code"));
		movie.add("name", name(content.get("title")));
		movie.add("duration", content.get("duration"));
		movie.add("grade_code", content.get("grade"));
		movie.addProperty("free_yn", content.get("free").getAsBoolean() ? "Y" : "N");
		JsonObject answer = new JsonObject();
		answer.add("id", content.get("code"));
		answer.add("grade_code", content.get("grade"));
		answer.add("movie", movie);
		return answer;
	}

	/** One page of the episodes of a program (programCode), by frequency: "new" newest first, otherwise oldest first. */
	private JsonObject episodes(Map<String, String> query) {
		String program = query.getOrDefault("programCode", "");
		List<String> codes = new ArrayList<>();
		for (String code : contents.keySet()) {
			if (contents.getAsJsonObject(code).get("program_code").getAsString().equals(program)) codes.add(code);
		}
		boolean newest = "new".equals(query.get("order"));
		codes.sort((a, b) -> {
			int fa = contents.getAsJsonObject(a).get("frequency").getAsInt(), fb = contents.getAsJsonObject(b).get("frequency").getAsInt();
			return newest ? Integer.compare(fb, fa) : Integer.compare(fa, fb);
		});
		int size = Integer.parseInt(query.getOrDefault("pageSize", "20")), page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(codes.size(), page * size); i++) result.add(item(codes.get(i), contents.getAsJsonObject(codes.get(i))));
		JsonObject answer = new JsonObject();
		answer.add("result", result);
		answer.addProperty("has_more", page * size < codes.size() ? "Y" : "N");
		return answer;
	}

	/** An episode as the content lists carry it: its episode, program and channel parts. */
	private static JsonObject item(String code, JsonObject content) {
		JsonObject episode = new JsonObject();
		episode.addProperty("code", code);
		episode.add("name", name(content.get("episode_title")));
		episode.add("frequency", content.get("frequency"));
		episode.add("duration", content.get("duration"));
		episode.addProperty("broadcast_date", content.get("episode_broad_dt").getAsInt());
		episode.add("grade_code", content.get("grade_code"));
		episode.addProperty("free_yn", "Y");
		JsonObject program = new JsonObject();
		program.add("code", content.get("program_code"));
		program.add("name", name(content.get("title")));
		program.add("category1_code", content.get("category_code"));
		JsonObject channel = new JsonObject();
		channel.add("code", content.get("channel_code"));
		channel.add("name", name(content.get("channel")));
		JsonObject item = new JsonObject();
		item.addProperty("id", code);
		item.addProperty("vod_type", "CVOD0100");
		item.add("episode", episode);
		item.add("program", program);
		item.add("channel", channel);
		return item;
	}

	private static JsonObject name(JsonElement ko) {
		JsonObject name = new JsonObject();
		name.add("ko", ko);
		return name;
	}

	private static JsonObject legacy(JsonElement body) {
		JsonObject header = new JsonObject();
		header.addProperty("status", 200);
		header.addProperty("message", "");
		JsonObject o = new JsonObject();
		o.add("header", header);
		o.add("body", body);
		return o;
	}

	private static JsonObject legacyError(int status, String message) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		return o;
	}
}
