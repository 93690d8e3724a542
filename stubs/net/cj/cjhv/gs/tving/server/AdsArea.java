// Stand-in for the app's ad API (an ad service, not rebuilt): the splash ad for the device's size and app version, its image made from code, and the impressions and clicks that the app reports.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The ads of ads-data.json. No splash ad runs until a test picks one ({@link #runSplash}); the answer to
 * {@code GET /ad/splash} is then that ad, sized for the asking device, when the app's version is at least
 * the ad's minimum. Each report to an impression or click address is kept with the ad it names.
 */
public class AdsArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, AdsArea> AREAS = new WeakHashMap<>();
	private final JsonObject data;
	/** The splash ad that runs now, by its id in the data file; null: none. */
	public volatile String splash;
	/** The ad ids whose impressions were reported, one entry per report. */
	public final List<String> impressions = new CopyOnWriteArrayList<>();
	/** The ad ids whose clicks were reported, one entry per report. */
	public final List<String> clicks = new CopyOnWriteArrayList<>();
	/** The tracking events reported, as "ad id:event", one entry per report. */
	public final List<String> tracking = new CopyOnWriteArrayList<>();
	/** The media files fetched, by ad id. */
	public final List<String> media = new CopyOnWriteArrayList<>();

	public AdsArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("ads-data.json");
		synchronized (AREAS) {
			AREAS.put(server, this);
		}
	}

	/** The ad area of that server. */
	public static AdsArea of(ApiServerStandIn server) {
		synchronized (AREAS) {
			return AREAS.get(server);
		}
	}

	/** Runs the data file's splash ad of that id (null: none). */
	public void runSplash(String id) {
		if (id != null && !data.getAsJsonObject("splash").has(id)) throw new IllegalArgumentException("no splash ad " + id);
		splash = id;
	}

	/** The data file's entry of a splash ad. */
	public JsonObject splashAd(String id) {
		return data.getAsJsonObject("splash").getAsJsonObject(id);
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.startsWith("/ad/")) return false;
		if (path.startsWith("/ad/outstream/")) {
			ApiServerStandIn.send(ex, outStream(ex, path.substring("/ad/outstream/".length()), query));
			return true;
		}
		switch (path) {
		case "/ad/splash":
			ApiServerStandIn.send(ex, splash(ex, query));
			return true;
		case "/ad/impression":
		case "/ad/click":
			String ad = query.get("ad");
			if (ad == null || !knows(ad)) {
				ApiServerStandIn.send(ex, ApiServerStandIn.fail(404, "CAER0404", "unknown ad " + ad));
				return true;
			}
			(path.equals("/ad/impression") ? impressions : clicks).add(ad);
			ApiServerStandIn.send(ex, 200, "text/plain", "recorded".getBytes(StandardCharsets.UTF_8));
			return true;
		case "/ad/track":
			String tracked = query.get("ad"), event = query.get("event");
			if (tracked == null || !knows(tracked) || event == null) {
				ApiServerStandIn.send(ex, ApiServerStandIn.fail(404, "CAER0404", "unknown ad " + tracked));
				return true;
			}
			tracking.add(tracked + ":" + event);
			ApiServerStandIn.send(ex, 200, "text/plain", "recorded".getBytes(StandardCharsets.UTF_8));
			return true;
		case "/ad/media.wav":
			String played = query.get("ad");
			int seconds = number(query.get("seconds"));
			if (played == null || !knows(played) || seconds <= 0) {
				ApiServerStandIn.send(ex, 404, "text/plain", new byte[0]);
				return true;
			}
			media.add(played);
			ApiServerStandIn.send(ex, 200, "audio/wav", wav(seconds));
			return true;
		case "/ad/image.png":
			int w = number(query.get("w")), h = number(query.get("h"));
			String id = query.get("ad");
			if (w <= 0 || h <= 0 || id == null || !knows(id)) {
				ApiServerStandIn.send(ex, 404, "text/plain", new byte[0]);
				return true;
			}
			ApiServerStandIn.send(ex, 200, "image/png", png(w, h, color(id)));
			return true;
		default:
			return false;
		}
	}

	private JsonObject splash(HttpExchange ex, Map<String, String> query) {
		int width = number(query.get("deviceWidth")), height = number(query.get("deviceHeight"));
		String version = query.get("appVersion");
		if (width <= 0 || height <= 0 || version == null) return ApiServerStandIn.fail(400, "CAER0400", "deviceWidth, deviceHeight and appVersion are required");
		String id = splash;
		if (id == null) return ApiServerStandIn.ok(JsonNull.INSTANCE);
		JsonObject ad = splashAd(id);
		if (compareVersions(version, ad.get("minAppVersion").getAsString()) < 0) return ApiServerStandIn.ok(JsonNull.INSTANCE);
		String base = ApiServerStandIn.base(ex);
		String tag = URLEncoder.encode(id, StandardCharsets.UTF_8);
		// The phone image fills the screen; the tablet image is the screen's shorter side square.
		int side = Math.min(width, height);
		JsonObject answer = new JsonObject();
		answer.add("appScreenCode", ad.get("appScreenCode"));
		answer.add("appTabCode", ad.get("appTabCode"));
		answer.addProperty("imageUrl", base + "/ad/image.png?ad=" + tag + "&w=" + width + "&h=" + height);
		answer.addProperty("tabletImageUrl", base + "/ad/image.png?ad=" + tag + "&w=" + side + "&h=" + side);
		answer.add("displayTime", ad.get("displayTime"));
		answer.addProperty("impressionUrl", base + "/ad/impression?ad=" + tag);
		return ApiServerStandIn.ok(answer);
	}

	/**
	 * The out-stream ad of that id for a screen of an OS: its media (of the ad's length), images, colour, and the
	 * addresses of its impression, tracking events and clicks. An ad of another OS than Android's has no media.
	 */
	private JsonObject outStream(HttpExchange ex, String id, Map<String, String> query) {
		String screen = query.get("screenCode"), os = query.get("osCode");
		if (screen == null || screen.isEmpty() || os == null || os.isEmpty()) return ApiServerStandIn.fail(400, "CAER0400", "screenCode and osCode are required");
		JsonObject ad = data.getAsJsonObject("outStream").getAsJsonObject(id);
		if (ad == null) return ApiServerStandIn.fail(404, "CAER0404", "unknown ad " + id);
		String base = ApiServerStandIn.base(ex);
		String tag = URLEncoder.encode(id, StandardCharsets.UTF_8);
		int seconds = ad.get("seconds").getAsInt();
		JsonObject answer = new JsonObject();
		answer.add("adSystem", ad.get("adSystem"));
		answer.add("adTitle", ad.get("adTitle"));
		answer.addProperty("impression", base + "/ad/impression?ad=" + tag);
		answer.addProperty("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
		JsonObject events = new JsonObject();
		events.addProperty("viewTime", seconds);
		for (String event : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
			com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
			urls.add(base + "/ad/track?ad=" + tag + "&event=" + event);
			events.add(event, urls);
		}
		answer.add("trackingEvents", events);
		JsonObject clicks = new JsonObject();
		clicks.add("clickThrough", ad.get("landingUrl"));
		com.google.gson.JsonArray clickUrls = new com.google.gson.JsonArray();
		clickUrls.add(base + "/ad/click?ad=" + tag);
		clicks.add("clickTracking", clickUrls);
		answer.add("videoClicks", clicks);
		if (os.equals("CSOD0200")) answer.addProperty("mediaFile", base + "/ad/media.wav?ad=" + tag + "&seconds=" + seconds);
		answer.addProperty("thumbnailImage", base + "/ad/image.png?ad=" + tag + "&w=320&h=180");
		answer.addProperty("backgroundImage", base + "/ad/image.png?ad=" + tag + "&w=640&h=360");
		answer.add("backgroundColor", ad.get("color"));
		return ApiServerStandIn.ok(answer);
	}

	/** A WAV of that many seconds of silence (G.711 A-law, 8 kHz, mono). */
	static byte[] wav(int seconds) {
		int samples = 8000 * seconds;
		ByteBuffer out = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
		out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
		out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
		for (int i = 0; i < samples; i++) out.put((byte) 0xD5);
		return out.array();
	}

	private boolean knows(String id) {
		for (Map.Entry<String, JsonElement> kind : data.entrySet()) {
			if (kind.getValue().getAsJsonObject().has(id)) return true;
		}
		return false;
	}

	private int color(String id) {
		for (Map.Entry<String, JsonElement> kind : data.entrySet()) {
			JsonObject ad = kind.getValue().getAsJsonObject().getAsJsonObject(id);
			if (ad != null && ad.has("color")) return Integer.parseInt(ad.get("color").getAsString().substring(1), 16);
		}
		return 0x808080;
	}

	private static int number(String s) {
		return s != null && s.matches("\\d{1,5}") ? Integer.parseInt(s) : -1;
	}

	/** Compares dotted version numbers part by part (a missing or empty part is 0). */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Math.max(0, number(x[i].replaceAll("\\D", ""))) : 0, q = i < y.length ? Math.max(0, number(y[i].replaceAll("\\D", ""))) : 0;
			if (p != q) return Integer.compare(p, q);
		}
		return 0;
	}

	/** A w x h PNG of one colour (RGB). */
	public static byte[] png(int w, int h, int rgb) {
		byte[] row = new byte[1 + 3 * w];
		for (int x = 0; x < w; x++) {
			row[1 + 3 * x] = (byte) (rgb >> 16);
			row[2 + 3 * x] = (byte) (rgb >> 8);
			row[3 + 3 * x] = (byte) rgb;
		}
		Deflater deflater = new Deflater();
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int y = 0; y < h; y++) {
			deflater.setInput(row);
			while (!deflater.needsInput()) pixels.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.finish();
		while (!deflater.finished()) pixels.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(content);
		out.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
		out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
		out.writeBytes(content);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
