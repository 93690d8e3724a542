// Stand-in for the service's web pages (events, notices, FAQ, membership, sports, the floating pages): a small page built from the request, served to the app's web views.
package net.cj.cjhv.gs.tving.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Answers a web view's page request (a GET that accepts HTML) with a page that names the path and query it was asked for. */
public class WebArea implements ApiServerStandIn.Area {
	private final ApiServerStandIn server;

	public WebArea(ApiServerStandIn server) {
		this.server = server;
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		String accept = ex.getRequestHeaders().getFirst("Accept");
		if (!method.equals("GET") || accept == null || !accept.contains("text/html")) return false;
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(escape(path)).append("</title></head><body><h1>").append(escape(path)).append("</h1><dl>");
		for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet()) {
			page.append("<dt>").append(escape(e.getKey())).append("</dt><dd>").append(escape(e.getValue())).append("</dd>");
		}
		page.append("</dl></body></html>");
		ApiServerStandIn.send(ex, 200, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
		return true;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
