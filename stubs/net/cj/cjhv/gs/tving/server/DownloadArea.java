// Stand-in for the app's download API and download media host (not reachable here): the download check and info of a
// media code (MediaDownloadService), computed from the request, the caller's session and download-data.json; the
// HLS stream of each download stream code (its playlists and MPEG-TS segments), and a protected content's DASH manifest under
// its Widevine key, made from code; the DRM licence server, which always refuses.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DownloadArea implements ApiServerStandIn.Area {
	private static final String MEDIA = "/download/media/";
	private static final String LICENSE = "/download/license";
	private static final int CHUNK = 64 * 1024;
	private static final int BYTES_PER_SECOND = 1024 * 1024;
	private static final int SEGMENTS = 4;
	private static final int SEGMENT_SECONDS = 6;
	private static final int TS_PACKET = 188;
	private final ApiServerStandIn server;
	private final JsonObject data;

	public DownloadArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("download-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("GET") && (path.endsWith("/v2/media/download/check") || path.endsWith("/v2/media/download/info"))) {
			ApiServerStandIn.send(ex, downloadInfo(ex, query));
			return true;
		}
		if (method.equals("GET") && path.startsWith(MEDIA)) {
			media(ex, path.substring(MEDIA.length()));
			return true;
		}
		if (method.equals("POST") && path.endsWith("/v3/offline")) {
			offlineWatchLog(ex, body);
			return true;
		}
		if (path.equals(LICENSE)) {
			ApiServerStandIn.send(ex, 403, "text/plain", "licence refused".getBytes(StandardCharsets.UTF_8));
			return true;
		}
		return false;
	}

	/** The download check or info of a media code: result 000 with the content, its bill and its download stream, or the error code. */
	private JsonObject downloadInfo(HttpExchange ex, Map<String, String> query) {
		String mediaCode = query.getOrDefault("mediaCode", "");
		String stream = query.getOrDefault("downloadStreamCode", "");
		JsonObject content = data.getAsJsonObject("contents").getAsJsonObject(mediaCode);
		JsonObject streamInfo = data.getAsJsonObject("streams").getAsJsonObject(stream);
		JsonObject user = server.session(ex);
		if (user == null) return result("010", "Sign in to download.");
		if (content == null) return result("164", "This content cannot be downloaded.");
		if (streamInfo == null) return result("163", "This quality cannot be downloaded.");
		if (!content.get("downloadable").getAsBoolean()) return result("164", "This content cannot be downloaded.");
		JsonObject answer = result("000", "");
		JsonObject c = new JsonObject();
		c.addProperty("code", mediaCode);
		for (String key : new String[] {"program_code", "title", "episode_title", "channel_code", "channel", "category_code", "category_name", "grade_code", "program_grade_code", "episode_broad_dt"}) {
			c.add(key, content.get(key));
		}
		c.add("frequency", content.get("frequency"));
		c.add("duration", content.get("duration"));
		c.addProperty("drm_yn", content.get("drm").getAsBoolean() ? "Y" : "N");
		answer.add("content", c);
		long now = System.currentTimeMillis();
		JsonObject download = new JsonObject();
		download.addProperty("type", mediaCode.startsWith("M") ? "movie" : "vod");
		download.addProperty("expire_date", now + content.get("periodDays").getAsLong() * 86_400_000L);
		download.addProperty("file_size", streamInfo.get("bytes").getAsLong());
		JsonObject playback = new JsonObject();
		String host = ApiServerStandIn.base(ex);
		// A protected content's stream is DASH, whose manifest names its Widevine key (the app's download asks for that key's licence).
		String url = host + MEDIA + mediaCode + "/" + stream + (content.get("drm").getAsBoolean() ? "/manifest.mpd" : "/master.m3u8");
		if (content.get("drm").getAsBoolean()) {
			JsonObject drm = new JsonObject();
			drm.addProperty("url", url);
			drm.addProperty("widevine", url);
			JsonObject license = new JsonObject();
			JsonArray list = new JsonArray();
			JsonObject widevine = new JsonObject();
			widevine.addProperty("drm_type", "Widevine");
			widevine.addProperty("drm_server_url", host + LICENSE);
			widevine.addProperty("drm_header_key", "AcquireLicenseAssertion");
			widevine.addProperty("drm_header_value", ApiServerStandIn.digest(user.get("custId").getAsString() + ":" + mediaCode));
			list.add(widevine);
			license.add("drm_license_data", list);
			drm.add("license", license);
			playback.add("drm", drm);
		} else {
			playback.addProperty("non_drm", url);
		}
		download.add("playback", playback);
		JsonArray qualities = new JsonArray();
		for (String code : data.getAsJsonObject("streams").keySet()) {
			JsonObject quality = new JsonObject();
			quality.addProperty("code", code);
			quality.addProperty("name", data.getAsJsonObject("streams").getAsJsonObject(code).get("name").getAsString());
			quality.addProperty("selected", code.equals(stream) ? "Y" : "N");
			quality.addProperty("active", "Y");
			qualities.add(quality);
		}
		download.add("quality", qualities);
		download.addProperty("audios_yn", "N");
		answer.add("download", download);
		JsonObject bill = new JsonObject();
		bill.addProperty("period_type", "PERIOD");
		bill.addProperty("max_resolution", streamInfo.get("height").getAsInt());
		bill.addProperty("download_yn", "Y");
		bill.addProperty("down_auth_type", "FREE");
		bill.addProperty("period", content.get("periodDays").getAsString());
		bill.addProperty("prod_id", "");
		answer.add("bill", bill);
		return answer;
	}

	/**
	 * The log API's upload of the watch logs that offline playback wrote: a multipart form whose "file" part holds the log's
	 * lines (one JSON watch log a line). Taken (200, with the count of lines) when the part is there and each line is a JSON
	 * object; otherwise refused (400).
	 */
	private void offlineWatchLog(HttpExchange ex, String body) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		int at = type == null ? -1 : type.indexOf("boundary=");
		JsonObject answer = new JsonObject();
		if (at < 0) {
			answer.addProperty("status", 400);
			answer.addProperty("message", "multipart form expected");
			ApiServerStandIn.send(ex, answer);
			return;
		}
		String boundary = "--" + type.substring(at + 9).replace("\"", "");
		int lines = -1;
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
			String content = part.substring(split + 4).trim();
			lines = 0;
			for (String line : content.split("\n")) {
				if (line.isBlank()) continue;
				try {
					com.google.gson.JsonParser.parseString(line).getAsJsonObject();
					lines++;
				} catch (RuntimeException e) {
					lines = -1;
					break;
				}
			}
		}
		if (lines <= 0) {
			answer.addProperty("status", 400);
			answer.addProperty("message", "no watch log in the file part");
		} else {
			answer.addProperty("code", "000");
			answer.addProperty("lines", lines);
		}
		ApiServerStandIn.send(ex, answer);
	}

	/**
	 * A protected stream's DASH manifest: one video adaptation set under the content's Widevine key (its PSSH box), a representation a
	 * variant up to [maxHeight], each of SEGMENTS segments of SEGMENT_SECONDS at the same place as the HLS variant's.
	 */
	private static String manifest(String mediaCode, JsonObject streams, int maxHeight) {
		byte[] keyId = java.util.Arrays.copyOf(ApiServerStandIn.digest(mediaCode).getBytes(StandardCharsets.US_ASCII), 16);
		java.nio.ByteBuffer pssh = java.nio.ByteBuffer.allocate(32 + 2 + keyId.length);
		pssh.putInt(pssh.capacity()).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0);
		pssh.putLong(0xedef8ba979d64aceL).putLong(0xa3c827dcd51d21edL);
		pssh.putInt(2 + keyId.length).put((byte) 0x12).put((byte) keyId.length).put(keyId);
		StringBuilder mpd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
				.append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" minBufferTime=\"PT2S\"")
				.append(" mediaPresentationDuration=\"PT").append(SEGMENTS * SEGMENT_SECONDS).append("S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\">\n")
				.append("<Period id=\"0\" start=\"PT0S\">\n<AdaptationSet mimeType=\"video/mp4\" contentType=\"video\" segmentAlignment=\"true\">\n")
				.append("<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>\n")
				.append("<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>")
				.append(java.util.Base64.getEncoder().encodeToString(pssh.array())).append("</cenc:pssh></ContentProtection>\n")
				.append("<SegmentTemplate timescale=\"1\" duration=\"").append(SEGMENT_SECONDS).append("\" startNumber=\"0\" media=\"$RepresentationID$/seg$Number$.ts\"/>\n");
		for (String code : streams.keySet()) {
			JsonObject variant = streams.getAsJsonObject(code);
			int height = variant.get("height").getAsInt();
			if (height > maxHeight) continue;
			long bandwidth = variant.get("bytes").getAsLong() * 8 / (SEGMENTS * SEGMENT_SECONDS);
			mpd.append("<Representation id=\"").append(height).append("\" bandwidth=\"").append(bandwidth).append("\" codecs=\"avc1.640028\" width=\"")
					.append(height * 16 / 9).append("\" height=\"").append(height).append("\"/>\n");
		}
		return mpd.append("</AdaptationSet>\n</Period>\n</MPD>\n").toString();
	}

	private static JsonObject result(String code, String message) {
		JsonObject answer = new JsonObject();
		JsonObject result = new JsonObject();
		result.addProperty("code", code);
		result.addProperty("message", message);
		answer.add("result", result);
		return answer;
	}

	/**
	 * A download stream's HLS media, made from code ("E1/stream50/master.m3u8", ".../1080/index.m3u8", ".../1080/seg0.ts"):
	 * the multivariant playlist offers each variant up to the stream code's height, each variant's playlist SEGMENTS
	 * segments of SEGMENT_SECONDS, and each segment is MPEG-TS null packets, its share of the variant's size. The media host
	 * sends at a network link's pace (BYTES_PER_SECOND).
	 */
	private void media(HttpExchange ex, String name) throws IOException {
		String[] parts = name.split("/");
		JsonObject streams = data.getAsJsonObject("streams");
		JsonObject stream = parts.length >= 3 ? streams.getAsJsonObject(parts[1]) : null;
		if (stream == null || !data.getAsJsonObject("contents").has(parts[0])) {
			ApiServerStandIn.send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		int maxHeight = stream.get("height").getAsInt();
		if (parts.length == 3 && parts[2].equals("manifest.mpd")) {
			ApiServerStandIn.send(ex, 200, "application/dash+xml", manifest(parts[0], streams, maxHeight).getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (parts.length == 3 && parts[2].equals("master.m3u8")) {
			StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-INDEPENDENT-SEGMENTS\n");
			for (String code : streams.keySet()) {
				JsonObject variant = streams.getAsJsonObject(code);
				int height = variant.get("height").getAsInt();
				if (height > maxHeight) continue;
				long bandwidth = variant.get("bytes").getAsLong() * 8 / (SEGMENTS * SEGMENT_SECONDS);
				m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(bandwidth).append(",RESOLUTION=").append(height * 16 / 9).append('x').append(height)
						.append(",CODECS=\"avc1.640028,mp4a.40.2\"\n").append(height).append("/index.m3u8\n");
			}
			ApiServerStandIn.send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		JsonObject variant = null;
		for (String code : streams.keySet()) {
			if (parts.length == 4 && String.valueOf(streams.getAsJsonObject(code).get("height").getAsInt()).equals(parts[2])) variant = streams.getAsJsonObject(code);
		}
		if (variant == null || variant.get("height").getAsInt() > maxHeight) {
			ApiServerStandIn.send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		if (parts[3].equals("index.m3u8")) {
			StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
			for (int i = 0; i < SEGMENTS; i++) m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts\n");
			m3u8.append("#EXT-X-ENDLIST\n");
			ApiServerStandIn.send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (!parts[3].matches("seg\\d+\\.ts") || Integer.parseInt(parts[3].replaceAll("\\D", "")) >= SEGMENTS) {
			ApiServerStandIn.send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		long size = variant.get("bytes").getAsLong() / SEGMENTS / TS_PACKET * TS_PACKET;
		long from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) from = Long.parseLong(range.substring(6, range.indexOf('-')));
		ex.getResponseHeaders().set("Content-Type", "video/mp2t");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
		ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
		try (OutputStream out = ex.getResponseBody()) {
			byte[] chunk = new byte[CHUNK];
			for (long pos = from; pos < size; ) {
				int n = (int) Math.min(chunk.length, size - pos);
				for (int i = 0; i < n; i++) {
					// A null packet: sync byte, PID 0x1FFF, payload only, then stuffing.
					int at = (int) ((pos + i) % TS_PACKET);
					chunk[i] = (byte) (at == 0 ? 0x47 : at == 1 ? 0x1F : at == 2 ? 0xFF : at == 3 ? 0x10 : 0xFF);
				}
				out.write(chunk, 0, n);
				out.flush();
				pos += n;
				Thread.sleep(1000L * n / BYTES_PER_SECOND);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (IOException e) {
			// The client stopped reading (a paused or removed download).
		}
	}
}
