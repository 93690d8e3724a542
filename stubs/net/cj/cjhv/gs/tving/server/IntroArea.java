// Stand-in for the older operator API's start calls (GET /v1/ttvStatus, /v1/serverInfo, /v1/homeExposure, POST /v1/boot), which
// the oldest intro asks for: the TTV page for the asking app version, the host of the version in progress (used only when the
// asking version is it), the home's sections of the asked kind in their order, and the boot info of the asking app and version
// (its update type from intro-data.json's current and minimum versions, or the block of a closed app; with the categories of
// the asked category version when intro-data.json holds that version: the older drawer's groups, each with its filter), in the operator API's
// answer shape (a header with the status, the answer under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The oldest intro's start calls, from intro-data.json. */
final class IntroArea implements ApiServerStandIn.Area {
	private final JsonObject data;

	IntroArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("intro-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("GET") && path.endsWith("/v1/ttvStatus")) {
			ApiServerStandIn.send(ex, answer(200, "", ttv(query.getOrDefault("appVersion", ""))));
		} else if (method.equals("GET") && path.endsWith("/v1/serverInfo")) {
			ApiServerStandIn.send(ex, answer(200, "", serverInfo(query.getOrDefault("appVersion", ""))));
		} else if (method.equals("GET") && path.endsWith("/v1/homeExposure")) {
			ApiServerStandIn.send(ex, answer(200, "", exposures(query.getOrDefault("exposeType", ""))));
		} else if (method.equals("POST") && path.endsWith("/v1/boot")) {
			Map<String, String> form = form(body);
			JsonElement boot = boot(form.getOrDefault("appID", ""), form.getOrDefault("appVersion", ""), form.getOrDefault("version", ""));
			ApiServerStandIn.send(ex, boot == null ? answer(400, "unknown appID", null) : answer(200, "", boot));
		} else {
			return false;
		}
		return true;
	}

	/** TTV mode on, with its page, for an app version that intro-data.json sends to TTV; off for the others. */
	private JsonObject ttv(String appVersion) {
		JsonObject versions = data.getAsJsonObject("ttv_versions");
		JsonObject ttv = new JsonObject();
		ttv.addProperty("ttv_mode", versions.has(appVersion) ? "on" : "off");
		ttv.addProperty("login_check", "N");
		ttv.addProperty("ttv_url", versions.has(appVersion) ? versions.get(appVersion).getAsString() : "");
		return ttv;
	}

	/** The version in progress and its host; it is in use (and_ing_isyn Y) for the asking version only. */
	private JsonObject serverInfo(String appVersion) {
		JsonObject server = data.getAsJsonObject("server");
		JsonObject info = new JsonObject();
		info.addProperty("and_ing_ver", server.get("ing_ver").getAsString());
		info.addProperty("and_ing_isyn", server.get("ing_ver").getAsString().equals(appVersion) ? "Y" : "N");
		info.addProperty("ing_host", server.get("ing_host").getAsString());
		info.addProperty("ser_host", server.get("ser_host").getAsString());
		return info;
	}

	/** The sections of the asked kind, by their order. */
	private JsonArray exposures(String kind) {
		List<JsonObject> kept = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("home_exposures")) {
			if (e.getAsJsonObject().get("kind").getAsString().equals(kind)) kept.add(e.getAsJsonObject());
		}
		kept.sort(Comparator.comparingInt(o -> o.get("expose_ord").getAsInt()));
		JsonArray result = new JsonArray();
		kept.forEach(result::add);
		return result;
	}

	/**
	 * The app's boot info: a closed app is blocked with its message; otherwise the current version, and the update type F
	 * (forced) for a version below the minimum, N for the others; null for an app intro-data.json does not know.
	 */
	private JsonElement boot(String appId, String appVersion, String categoryVersion) {
		JsonObject info = new JsonObject();
		JsonObject blocked = data.getAsJsonObject("blocked_apps");
		JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(appId);
		if (blocked.has(appId)) {
			info.addProperty("is_block", "Y");
			info.addProperty("block_msg", blocked.get(appId).getAsString());
			info.addProperty("update_type", "N");
			info.addProperty("cur_ver", appVersion);
		} else if (app != null) {
			boolean forced = compare(appVersion, app.get("min_ver").getAsString()) < 0;
			info.addProperty("is_block", "N");
			info.addProperty("cur_ver", app.get("cur_ver").getAsString());
			info.addProperty("upd_url", app.get("upd_url").getAsString());
			info.addProperty("update_type", forced ? "F" : "N");
			info.addProperty("notify", app.get(forced ? "force_notify" : "notify").getAsString());
			JsonObject categories = data.getAsJsonObject("categories");
			if (categories.has(categoryVersion)) {
				info.addProperty("category_version", Integer.parseInt(categoryVersion));
				info.add("category", categories.get(categoryVersion));
			}
		} else {
			return null;
		}
		JsonArray result = new JsonArray();
		result.add(info);
		return result;
	}

	/** Compares dotted versions part by part; a missing or bad version is the lowest. */
	private static int compare(String a, String b) {
		String[] pa = a.split("\\."), pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int x = i < pa.length ? number(pa[i]) : 0, y = i < pb.length ? number(pb[i]) : 0;
			if (x != y) return Integer.compare(x, y);
		}
		return 0;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static JsonObject answer(int status, String message, JsonElement result) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		if (result != null) {
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", result);
			o.add("body", answerBody);
		}
		return o;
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
