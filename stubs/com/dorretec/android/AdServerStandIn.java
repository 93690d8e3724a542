// Stand-in for the ad server (not reachable here): a loopback HTTP server answering the SDK's calls with fixed ads.
package com.dorretec.android;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServerStandIn implements AutoCloseable {
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
	public final List<String> paths = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public AdServerStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath().replaceAll("/$", "");
			paths.add(path);
			byte[] body = path.endsWith(".png") ? Base64.getDecoder().decode(PNG) : answer(path).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private String answer(String path) {
		switch (path) {
		case "/init_info.api":
			return "{\"conf_period\":600,\"interval_sec\":0,\"pkg_flag\":\"0\"}";
		case "/sdk.api":
			return "{\"error_code\":\"0\",\"rotatetime\":\"0\",\"cmp_no\":\"1\",\"ads_no\":\"1\",\"img_no\":\"1\",\"ad_type\":\"1\",\"house\":\"1\",\"img_path\":\"" + url()
					+ "/banner.png\",\"randing_url\":\"" + url() + "/landing\",\"click_action_type\":\"1\",\"filename\":\"banner.png\",\"text_title\":\"\",\"text_content\":\"\",\"text_color\":\"#000000\",\"sdkreturn_api\":\"" + url()
					+ "/imp\",\"sdkclk_api\":\"" + url() + "/click\",\"end_date\":\"\"}";
		case "/mansdk.api":
			return "{\"result_code\":\"0\",\"html\":\"0\",\"ad_type\":\"1\",\"ssp_flag\":\"0\",\"refresh_time\":\"0\",\"list\":[{\"image_url\":\"" + url()
					+ "/ad.html\",\"image_name\":\"ad.html\",\"bg_color\":\"#FFFFFF\",\"click_url\":\"" + url() + "/click\",\"imp_url\":\"" + url() + "/imp\"}]}";
		case "/ad.html":
			return "<html><body>ad</body></html>";
		case "/imp":
		case "/click":
			return "ok";
		default:
			return "";
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
