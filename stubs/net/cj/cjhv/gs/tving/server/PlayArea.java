// Stand-in for the service's playback servers (the stream-info API, the older players' streaming-info API, the media it points at, the DRM licence server and the watch-log API) and
// the player's linked-episodes API (an episode's neighbours in its program): the play info is computed from the content's entry in play-data.json and the caller's session; the media is an MP3 file of silence made from code; the licence server refuses every request.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The play info of a media code, the media it names, the licence server (which always refuses) and the watch logs it keeps. */
public class PlayArea implements ApiServerStandIn.Area {
	private static final Pattern MEDIA = Pattern.compile("/media/stream/([A-Za-z0-9]+)\\.mp3");
	/** The watch logs received (POST /v3/watch bodies), in order. */
	public final List<JsonObject> watchLogs = new CopyOnWriteArrayList<>();
	/** The licence requests received; each was refused. */
	public final List<String> licenceRequests = new CopyOnWriteArrayList<>();
	private final ApiServerStandIn server;
	private final JsonObject data;

	public PlayArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("play-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("POST") && path.endsWith("/v3/media/stream/info")) {
			ApiServerStandIn.send(ex, streamInfo(ex, query.get("mediaCode")));
			return true;
		}
		if (method.equals("GET") && (path.endsWith("/v1/streamingInfo") || path.endsWith("/v1/pipStreamInfo"))) {
			ApiServerStandIn.send(ex, olderStreamingInfo(ex, query.containsKey("code") ? query.get("code") : query.get("mediaCode")));
			return true;
		}
		Matcher media = MEDIA.matcher(path);
		if (method.equals("GET") && media.matches()) {
			JsonObject content = content(media.group(1));
			if (content == null) return false;
			ApiServerStandIn.send(ex, 200, "audio/mpeg", mp3(Math.max(content.get("duration").getAsInt(), 4)));
			return true;
		}
		if (method.equals("GET") && path.endsWith("/v2/media/episodes") && query.containsKey("episodeCode")) {
			ApiServerStandIn.send(ex, linkedEpisodes(query.get("episodeCode")));
			return true;
		}
		if (method.equals("POST") && path.equals("/drm/license")) {
			licenceRequests.add(ex.getRequestHeaders().getFirst(data.get("drmHeaderKey").getAsString()));
			ApiServerStandIn.send(ex, 403, "text/plain; charset=utf-8", "licence refused".getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (method.equals("POST") && path.endsWith("/v3/watch")) {
			watchLogs.add(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
			ApiServerStandIn.send(ex, ApiServerStandIn.ok(new JsonObject()));
			return true;
		}
		return false;
	}

	private JsonObject content(String code) {
		if (code == null) return null;
		for (JsonElement c : data.getAsJsonArray("contents")) {
			if (c.getAsJsonObject().get("code").getAsString().equals(code)) return c.getAsJsonObject();
		}
		return null;
	}

	/**
	 * The linked episodes of an episode: the nearest episode before it and after it in its program (by episode number); the data has no
	 * seasons, so the neighbouring seasons' lists are empty.
	 */
	private JsonObject linkedEpisodes(String episodeCode) {
		JsonObject content = content(episodeCode);
		JsonObject previous = null, next = null;
		if (content != null && content.has("programCode")) {
			int sort = content.get("episodeSort").getAsInt();
			for (JsonElement e : data.getAsJsonArray("contents")) {
				JsonObject other = e.getAsJsonObject();
				if (!other.has("programCode") || !other.get("programCode").equals(content.get("programCode"))) continue;
				int otherSort = other.get("episodeSort").getAsInt();
				if (otherSort < sort && (previous == null || otherSort > previous.get("episodeSort").getAsInt())) previous = other;
				if (otherSort > sort && (next == null || otherSort < next.get("episodeSort").getAsInt())) next = other;
			}
		}
		JsonObject result = new JsonObject();
		result.add("prev", episodes(previous));
		result.add("next", episodes(next));
		result.add("prev_season_episodes", new JsonArray());
		result.add("next_season_episodes", new JsonArray());
		JsonObject answer = new JsonObject();
		answer.add("result", result);
		return answer;
	}

	private static JsonArray episodes(JsonObject episode) {
		JsonArray list = new JsonArray();
		if (episode == null) return list;
		JsonObject item = new JsonObject();
		item.addProperty("code", episode.get("code").getAsString());
		item.addProperty("frequency", episode.get("episodeSort").getAsInt());
		list.add(item);
		return list;
	}

	/** The stream-info answer: its result code from the content and the session (signed out, adult grade, membership), else the stream on this server. */
	private JsonObject streamInfo(HttpExchange ex, String mediaCode) {
		JsonObject answer = new JsonObject();
		JsonObject content = content(mediaCode);
		JsonObject user = server.session(ex);
		String code;
		String message = "";
		if (content == null) {
			code = "090";
			message = "No content information for " + mediaCode;
		} else if (!content.get("free").getAsBoolean() && user == null) {
			code = "010";
			message = "Sign in to watch this.";
		} else if (content.get("grade").getAsString().equals(data.get("adultGrade").getAsString())
				&& (user == null || !"Y".equals(user.get("realNameConfirmYn").getAsString()))) {
			code = "012";
			message = "Verify your age to watch this.";
		} else if (!content.get("free").getAsBoolean() && !"Y".equals(user.get("packageYn").getAsString())) {
			code = "151";
			message = "Upgrade your membership to watch this.";
		} else {
			code = "000";
		}
		JsonObject result = new JsonObject();
		result.addProperty("code", code);
		result.addProperty("message", message);
		if (content != null) {
			result.addProperty("play_type", content.get("type").getAsString().equals("LIVE") ? "LIVE" : "VOD");
			result.addProperty("grade_code", content.get("grade").getAsString());
		}
		answer.add("result", result);
		if (content == null) return answer;
		answer.add("content", contentInfo(content));
		// The gates the content names for its features (what the app opens in place of a refused feature).
		if (content.has("authGate")) answer.add("auth_gate", content.get("authGate"));
		if (!code.equals("000")) return answer;
		String host = ApiServerStandIn.base(ex);
		JsonObject stream = new JsonObject();
		boolean drm = content.get("drm").getAsBoolean();
		stream.addProperty("drm_yn", drm ? "Y" : "N");
		stream.addProperty("type", content.get("type").getAsString());
		JsonObject playback = new JsonObject();
		String url = host + "/media/stream/" + mediaCode + ".mp3";
		if (drm) {
			JsonObject licenceData = new JsonObject();
			licenceData.addProperty("drm_type", "Widevine");
			licenceData.addProperty("drm_server_url", host + "/drm/license");
			licenceData.addProperty("drm_header_key", data.get("drmHeaderKey").getAsString());
			licenceData.addProperty("drm_header_value", ApiServerStandIn.digest("licence:" + mediaCode));
			JsonArray list = new JsonArray();
			list.add(licenceData);
			JsonObject license = new JsonObject();
			license.add("drm_license_data", list);
			JsonObject drmObject = new JsonObject();
			drmObject.addProperty("widevine", url);
			drmObject.add("license", license);
			playback.add("drm", drmObject);
		} else {
			playback.addProperty("non_drm", url);
		}
		stream.add("playback", playback);
		// The video qualities the stream is served in, best first; the best is the one chosen for the viewer.
		JsonArray qualities = new JsonArray();
		for (JsonElement entry : data.getAsJsonArray("qualities")) {
			JsonObject quality = entry.getAsJsonObject();
			JsonObject restriction = new JsonObject();
			restriction.addProperty("maxHeight", quality.get("maxHeight").getAsInt());
			JsonObject item = new JsonObject();
			item.addProperty("streamQuality", qualities.size());
			item.addProperty("name", quality.get("name").getAsString());
			item.addProperty("title", quality.get("title").getAsString());
			item.addProperty("selected", qualities.size() == 0 ? "Y" : "N");
			item.addProperty("active", "Y");
			item.add("restriction", restriction);
			qualities.add(item);
		}
		stream.add("qualities", qualities);
		answer.add("stream", stream);
		JsonObject log = new JsonObject();
		log.addProperty("media_code", mediaCode);
		log.addProperty("content_type", content.get("type").getAsString());
		answer.add("log", log);
		return answer;
	}

	/**
	 * The older players' streaming info (body.result_code, message, content_type): "090" for an unknown code, "010" for a paid
	 * one while signed out, "091" while the content plays on the account's other devices (their names in sub_message), else
	 * "000". Its check text is the native decryptor's cipher, which this stand-in cannot make: none is sent.
	 */
	private JsonObject olderStreamingInfo(HttpExchange ex, String code) {
		JsonObject content = content(code);
		JsonObject body = new JsonObject();
		if (content == null) {
			body.addProperty("result_code", "090");
			body.addProperty("message", "No content information for " + code);
		} else if (!content.get("free").getAsBoolean() && server.session(ex) == null) {
			body.addProperty("result_code", "010");
			body.addProperty("message", "Sign in to watch this.");
		} else if (content.has("watchingDevices")) {
			JsonArray devices = content.getAsJsonArray("watchingDevices");
			List<String> names = new java.util.ArrayList<>();
			for (JsonElement d : devices) names.add(d.getAsString());
			body.addProperty("result_code", "091");
			body.addProperty("message", content.get("title").getAsString() + " is playing on " + names.size() + " other devices.");
			body.addProperty("sub_message", String.join("|", names));
		} else {
			body.addProperty("result_code", "000");
			body.addProperty("message", "");
		}
		if (content != null) body.addProperty("content_type", content.get("type").getAsString());
		JsonObject answer = new JsonObject();
		JsonObject header = new JsonObject();
		header.addProperty("status", 200);
		answer.add("header", header);
		answer.add("body", body);
		return answer;
	}

	private static JsonObject contentInfo(JsonObject content) {
		JsonObject info = new JsonObject();
		info.addProperty("code", content.get("code").getAsString());
		info.addProperty("title", content.get("title").getAsString());
		info.addProperty("display_title", content.has("episodeTitle")
				? content.get("title").getAsString() + " " + content.get("episodeTitle").getAsString() : content.get("title").getAsString());
		info.addProperty("type", content.get("type").getAsString());
		info.addProperty("duration", content.get("duration").getAsInt());
		info.addProperty("grade_code", content.get("grade").getAsString());
		info.addProperty("free_yn", content.get("free").getAsBoolean() ? "Y" : "N");
		info.addProperty("drm_yn", content.get("drm").getAsBoolean() ? "Y" : "N");
		for (String key : new String[] {"programCode", "channelCode", "channel", "episodeTitle"}) {
			if (content.has(key)) info.addProperty(key.replaceAll("([A-Z])", "_$1").toLowerCase(), content.get(key).getAsString());
		}
		if (content.has("episodeSort")) info.addProperty("episode_sort", content.get("episodeSort").getAsInt());
		if (content.get("type").getAsString().equals("VOD")) info.addProperty("episode_code", content.get("code").getAsString());
		return info;
	}

	/**
	 * An MPEG-1 Layer III file of [seconds] of silence: constant 128 kbit/s mono frames at 44.1 kHz, each a frame header and a zeroed
	 * side info and payload (no art; the engine reads its length and seeks by its constant bit rate).
	 */
	static byte[] mp3(int seconds) {
		int frames = seconds * 44100 / 1152;
		int frameSize = 144 * 128000 / 44100;
		byte[] out = new byte[frames * frameSize];
		for (int i = 0; i < frames; i++) {
			int at = i * frameSize;
			out[at] = (byte) 0xFF;
			out[at + 1] = (byte) 0xFB;
			out[at + 2] = (byte) 0x90;
			out[at + 3] = (byte) 0xC0;
		}
		return out;
	}
}
