// Stand-in for the ad SDK's server (an ad service, not rebuilt): a loopback HTTP server that answers the SDK's calls, rotating its ads per kind of call and recording the impressions and clicks the SDK reports.
package com.dorretec.android;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.cj.cjhv.gs.tving.server.AdsArea;

/**
 * Each ad call (the image banner {@code /sdk.api}, the rich banner {@code /mansdk.api}, the interstitial
 * {@code /sdkinter.api}) needs the SDK's request (its encrypted {@code m_i}, or the banner view's {@code slot_id})
 * and answers the next of that kind's ads: campaign and ad numbers count that kind's calls, and the ad's
 * impression and click addresses name it. A call without either has no ad (error code 1). Banner images are
 * one-colour PNGs made from code, of the size that a slot id ending in WxH names (else 64x10).
 */
public class AdServerStandIn implements AutoCloseable {
	private static final int[] COLORS = {0x2F6FDB, 0xDB2F4A, 0x2FDB7A};
	public final List<String> paths = new CopyOnWriteArrayList<>();
	/** The ads whose impressions the SDK reported ("kind-number"), one entry per report. */
	public final List<String> impressions = new CopyOnWriteArrayList<>();
	/** The ads whose clicks the SDK reported, one entry per report. */
	public final List<String> clicks = new CopyOnWriteArrayList<>();
	private final Map<String, AtomicInteger> served = new ConcurrentHashMap<>();
	private final HttpServer server;

	public AdServerStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll("/$", "");
		paths.add(path);
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		String ad = query.getOrDefault("ad", "");
		byte[] body;
		String type = "application/json; charset=utf-8";
		switch (path) {
		case "/init_info.api":
			body = "{\"conf_period\":600,\"interval_sec\":0,\"pkg_flag\":\"0\"}".getBytes(StandardCharsets.UTF_8);
			break;
		case "/sdk.api":
		case "/mansdk.api":
		case "/sdkinter.api":
			boolean asked = query.containsKey("m_i") || query.containsKey("slot_id");
			body = (asked ? ad(path.substring(1, path.indexOf('.')), path, query.getOrDefault("slot_id", "")) : "{\"error_code\":\"1\",\"result_code\":\"1\"}").getBytes(StandardCharsets.UTF_8);
			break;
		case "/banner.png":
			type = "image/png";
			body = AdsArea.png(Math.max(1, number(query.getOrDefault("w", "64"))), Math.max(1, number(query.getOrDefault("h", "10"))), COLORS[Math.floorMod(number(ad), COLORS.length)]);
			break;
		case "/ad.html":
			type = "text/html; charset=utf-8";
			body = ("<html><body>ad " + ad + "</body></html>").getBytes(StandardCharsets.UTF_8);
			break;
		case "/imp":
		case "/click":
			(path.equals("/imp") ? impressions : clicks).add(ad);
			type = "text/plain";
			body = "ok".getBytes(StandardCharsets.UTF_8);
			break;
		default:
			body = new byte[0];
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The next ad of that kind of call, in the shape of its answer. */
	private String ad(String kind, String path, String slot) {
		int n = served.computeIfAbsent(kind, k -> new AtomicInteger()).incrementAndGet();
		String id = kind + "-" + n, base = url();
		java.util.regex.Matcher size = java.util.regex.Pattern.compile("(\\d{1,4})x(\\d{1,4})$").matcher(slot);
		String w = size.find() ? size.group(1) : "64", h = size.find(0) ? size.group(2) : "10";
		if (path.equals("/mansdk.api")) {
			return "{\"result_code\":\"0\",\"html\":\"0\",\"ad_type\":\"1\",\"ssp_flag\":\"0\",\"refresh_time\":\"0\",\"list\":[{\"image_url\":\"" + base
					+ "/ad.html?ad=" + id + "\",\"image_name\":\"ad.html\",\"bg_color\":\"#FFFFFF\",\"click_url\":\"" + base + "/click?ad=" + id + "\",\"imp_url\":\"" + base + "/imp?ad=" + id + "\"}]}";
		}
		return "{\"error_code\":\"0\",\"rotatetime\":\"0\",\"cmp_no\":\"" + n + "\",\"ads_no\":\"" + n + "\",\"img_no\":\"" + n + "\",\"ad_type\":\"1\",\"house\":\"1\",\"img_path\":\"" + base
				+ "/banner.png?ad=" + n + "&w=" + w + "&h=" + h + "\",\"randing_url\":\"" + base + "/landing?ad=" + id + "\",\"click_action_type\":\"1\",\"filename\":\"banner" + n + ".png\",\"text_title\":\"\",\"text_content\":\"\",\"text_color\":\"#000000\",\"sdkreturn_api\":\""
				+ base + "/imp?ad=" + id + "\",\"sdkclk_api\":\"" + base + "/click?ad=" + id + "\",\"end_date\":\"\"}";
	}

	private static int number(String s) {
		return s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new ConcurrentHashMap<>();
		if (raw == null) return map;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
