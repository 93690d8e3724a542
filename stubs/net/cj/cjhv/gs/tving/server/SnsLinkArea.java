// Stand-in for the older user API's SNS links: the link page (GET /setLinkSNS?snsType=, which the older SNS settings
// screen opens in its web screen) links an account of that SNS to the signed-in user (the _tving_token cookie the older
// API sends; a request without it is the device's own), the link check (GET /v1/user/setCheckLinkSNS) lists that user's links, and the link removal
// (POST /v1/user/setDeleteSNSLink with _method=DELETE, sNSType and accessToken) removes the link whose type and access token match.
// The SNS types are those of sns-data.json; account ids and access tokens are made from the user's token.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The older user API's SNS links of each signed-in user, in its answer shape (a header with the status, the answer under body.result). */
final class SnsLinkArea implements ApiServerStandIn.Area {
	private final JsonObject types;
	/** Each user token's links: SNS type code to the link (sns_type, access_token, account_id, regist_name, connected_yn). */
	private final Map<String, Map<String, JsonObject>> links = new ConcurrentHashMap<>();

	SnsLinkArea(ApiServerStandIn server) throws IOException {
		types = ApiServerStandIn.data("sns-data.json").getAsJsonObject("types");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		boolean link = method.equals("GET") && path.endsWith("/setLinkSNS");
		boolean check = method.equals("GET") && path.endsWith("/v1/user/setCheckLinkSNS");
		// The older API sends a removal as a POST whose form names the DELETE method (_method=DELETE).
		boolean delete = method.equals("POST") && path.endsWith("/v1/user/setDeleteSNSLink") && "DELETE".equals(form(body).get("_method"));
		if (!link && !check && !delete) return false;
		// A request without the cookie is the device's own (its links kept under no token).
		String token = token(ex);
		if (token == null) token = "";
		Map<String, JsonObject> own = links.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
		if (link) {
			String name = query.getOrDefault("snsType", "");
			if (!types.has(name)) {
				ApiServerStandIn.send(ex, answer("400", "Unknown SNS " + name + ".", new JsonObject()));
				return true;
			}
			String type = types.get(name).getAsString();
			String id = ApiServerStandIn.digest(name + ":" + token);
			JsonObject entry = new JsonObject();
			entry.addProperty("sns_type", type);
			entry.addProperty("access_token", ApiServerStandIn.digest("access:" + type + ":" + token));
			entry.addProperty("account_id", name + "_" + id.substring(0, 8));
			entry.addProperty("regist_name", name);
			entry.addProperty("connected_yn", "Y");
			own.put(type, entry);
			ApiServerStandIn.send(ex, 200, "text/html; charset=utf-8",
					("<html><body>" + name + " linked: " + entry.get("account_id").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
		} else if (check) {
			JsonArray list = new JsonArray();
			own.values().forEach(list::add);
			ApiServerStandIn.send(ex, answer("200", "", list));
		} else {
			Map<String, String> form = form(body);
			String type = form.getOrDefault("sNSType", "");
			JsonObject entry = own.get(type);
			boolean removed = entry != null && entry.get("access_token").getAsString().equals(form.getOrDefault("accessToken", ""));
			if (removed) own.remove(type);
			JsonObject result = new JsonObject();
			result.addProperty("success", removed ? "Y" : "N");
			ApiServerStandIn.send(ex, answer("200", "", result));
		}
		return true;
	}

	/** The signed-in user's token, from the cookie the older API sends. */
	private static String token(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return null;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=") && p.length() > "_tving_token=".length()) {
				return URLDecoder.decode(p.substring("_tving_token=".length()), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static JsonObject answer(String status, String message, com.google.gson.JsonElement result) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject body = new JsonObject();
		body.add("result", result);
		JsonObject answer = new JsonObject();
		answer.add("header", header);
		answer.add("body", body);
		return answer;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		if (body == null || body.isEmpty()) return form;
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}
}
