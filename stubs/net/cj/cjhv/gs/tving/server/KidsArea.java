// Stand-in for the operator API's kids mode calls of the older kids screens: the profile characters as banners
// (GET /v1/banners?positionKey=AND_KIDS_PRFL, the first `count` of kids-data.json's characters), the kids profile
// (GET, POST as a form, DELETE /v1/kids/profile, also as a POST with _method=DELETE) and the kids settings (GET, POST as a form /v1/kids/config), kept for
// the server's life, in the operator API's answer shape (a header with the status, the answer under body.result);
// and the popular kids episodes of the older popular section's kids tab (GET /v1/popularList?page=&arg2=, arg2 a page's
// size): most viewed first, by page, with has_more while episodes follow; and the older kids home: the home info
// (GET /v1/exposure?section=KIDS, the kids sections of kids-data.json under the asked section keys) and each section's
// items (GET /v1/kids/section?type=&size=, the first `size` items of that section type; kids mode's tabs ask the same);
// and kids mode's detail of one of those items (GET /v1/kids/detail?type=&code=): its title and the episodes of
// kids-data.json's contents under its code, with their count and total seconds.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The kids profile characters, profile and settings of the older kids screens, from kids-data.json. */
final class KidsArea implements ApiServerStandIn.Area {
	private final JsonArray characters;
	private final JsonArray popular;
	private final JsonArray home;
	private final JsonObject sections;
	private final JsonArray contents;
	private JsonObject config;
	private JsonObject profile;

	KidsArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("kids-data.json");
		characters = data.getAsJsonArray("characters");
		config = data.getAsJsonObject("config");
		popular = data.getAsJsonArray("popular");
		home = data.getAsJsonArray("home");
		sections = data.getAsJsonObject("sections");
		contents = data.getAsJsonArray("contents");
	}

	@Override
	public synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (path.endsWith("/v1/banners") && "AND_KIDS_PRFL".equals(query.get("positionKey"))) {
			ApiServerStandIn.send(ex, banners(query.getOrDefault("count", "")));
			return true;
		}
		if (path.endsWith("/v1/popularList") && method.equals("GET")) {
			ApiServerStandIn.send(ex, popular(query.getOrDefault("page", ""), query.getOrDefault("arg2", "")));
			return true;
		}
		if (path.endsWith("/v1/exposure") && method.equals("GET")) {
			ApiServerStandIn.send(ex, exposure(query.getOrDefault("section", "")));
			return true;
		}
		if (path.endsWith("/v1/kids/section") && method.equals("GET")) {
			ApiServerStandIn.send(ex, sectionItems(query.getOrDefault("type", ""), query.getOrDefault("size", "")));
			return true;
		}
		if (path.endsWith("/v1/kids/detail") && method.equals("GET")) {
			ApiServerStandIn.send(ex, detail(query.getOrDefault("type", ""), query.getOrDefault("code", "")));
			return true;
		}
		if (path.endsWith("/v1/kids/profile")) {
			// The app's HTTP client sends a DELETE as a POST whose form names the method.
			if (method.equals("POST") && "DELETE".equals(form(body).get("_method"))) method = "DELETE";
			switch (method) {
				case "GET": ApiServerStandIn.send(ex, profile == null ? answer(404, "no kids profile", null) : answer(200, "", profile)); break;
				case "POST": ApiServerStandIn.send(ex, saveProfile(form(body))); break;
				case "DELETE":
					ApiServerStandIn.send(ex, profile == null ? answer(404, "no kids profile", null) : answer(200, "", null));
					profile = null;
					break;
				default: return false;
			}
			return true;
		}
		if (path.endsWith("/v1/kids/config")) {
			if (method.equals("GET")) {
				ApiServerStandIn.send(ex, answer(200, "", config));
			} else if (method.equals("POST")) {
				ApiServerStandIn.send(ex, saveConfig(form(body)));
			} else {
				return false;
			}
			return true;
		}
		return false;
	}

	/** The first `count` characters as banners (title, image), a bad count a 400. */
	private JsonObject banners(String count) {
		int n;
		try {
			n = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			return answer(400, "count is a number", null);
		}
		JsonArray result = new JsonArray();
		for (int i = 0; i < Math.min(n, characters.size()); i++) {
			JsonObject character = characters.get(i).getAsJsonObject();
			JsonObject banner = new JsonObject();
			banner.addProperty("bannerTitle", character.get("name").getAsString());
			banner.addProperty("bannerImageUrl", "/kids/characters/" + character.get("id").getAsString() + ".png");
			result.add(banner);
		}
		return answer(200, "", result);
	}

	/** The page (from 1) of `size` popular episodes, most viewed first, as VOD list items with their kids section. */
	private JsonObject popular(String page, String size) {
		int p, n;
		try {
			p = Integer.parseInt(page);
			n = Integer.parseInt(size);
		} catch (NumberFormatException e) {
			return answer(400, "page and arg2 are numbers", null);
		}
		if (p < 1 || n < 1) return answer(400, "page and arg2 start at 1", null);
		java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
		for (JsonElement e : popular) sorted.add(e.getAsJsonObject());
		sorted.sort((a, b) -> Integer.compare(b.get("views").getAsInt(), a.get("views").getAsInt()));
		JsonArray result = new JsonArray();
		for (int i = (p - 1) * n; i < Math.min(p * n, sorted.size()); i++) {
			JsonObject e = sorted.get(i);
			JsonObject item = new JsonObject();
			item.add("program", section(e.get("program").getAsString(), e.get("programName").getAsString()));
			item.add("episode", section(e.get("episode").getAsString(), e.get("episodeName").getAsString()));
			if (e.has("kids")) item.add("kids", e.get("kids"));
			result.add(item);
		}
		JsonObject o = answer(200, "", result);
		o.getAsJsonObject("body").addProperty("has_more", p * n < sorted.size() ? "Y" : "N");
		return o;
	}

	/** The home info: the kids home's sections under KIDS when the asked keys (comma separated) name it; none else. */
	private JsonObject exposure(String keys) {
		JsonObject result = new JsonObject();
		for (String key : keys.split(",")) {
			if (key.trim().equals("KIDS")) result.add("KIDS", home);
		}
		return answer(200, "", result);
	}

	/** The first `size` items of a kids home section type; an unknown type a 404, a bad size a 400. */
	private JsonObject sectionItems(String type, String size) {
		if (!sections.has(type)) return answer(404, "no kids section " + type, null);
		int n;
		try {
			n = Integer.parseInt(size);
		} catch (NumberFormatException e) {
			return answer(400, "size is a number", null);
		}
		JsonArray all = sections.getAsJsonArray(type);
		JsonArray result = new JsonArray();
		for (int i = 0; i < Math.min(n, all.size()); i++) {
			JsonObject e = all.get(i).getAsJsonObject();
			JsonObject item = section(e.get("code").getAsString(), e.get("title").getAsString());
			item.addProperty("kids_id", e.get("code").getAsString());
			item.addProperty("kids_title", e.get("title").getAsString());
			result.add(item);
		}
		return answer(200, "", result);
	}

	/** A section item's detail: its title and episodes, their count and total duration; an unknown item a 404. */
	private JsonObject detail(String type, String code) {
		if (!sections.has(type)) return answer(404, "no kids section " + type, null);
		JsonObject found = null;
		for (JsonElement e : sections.getAsJsonArray(type)) {
			if (e.getAsJsonObject().get("code").getAsString().equals(code)) found = e.getAsJsonObject();
		}
		if (found == null) return answer(404, "no " + code + " in kids section " + type, null);
		JsonArray list = new JsonArray();
		int total = 0;
		for (JsonElement e : contents) {
			JsonObject c = e.getAsJsonObject();
			if (!c.get("kids_id").getAsString().equals(code)) continue;
			JsonObject item = new JsonObject();
			item.addProperty("vod_code", c.get("code").getAsString());
			JsonObject name = new JsonObject();
			name.addProperty("ko", c.get("title").getAsString());
			item.add("vod_name", name);
			JsonObject episode = new JsonObject();
			episode.addProperty("duration", c.get("duration").getAsInt());
			item.add("episode", episode);
			list.add(item);
			total += c.get("duration").getAsInt();
		}
		JsonObject result = new JsonObject();
		result.addProperty("kids_id", code);
		result.addProperty("kids_title", found.get("title").getAsString());
		result.addProperty("contents_count", list.size());
		result.addProperty("contents_total_duration", total);
		result.add("contents_list", list);
		return answer(200, "", result);
	}

	private static JsonObject section(String code, String name) {
		JsonObject ko = new JsonObject();
		ko.addProperty("ko", name);
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.add("name", ko);
		return o;
	}

	/** Saves the profile from its form; it needs a profile name and a character image. */
	private JsonObject saveProfile(Map<String, String> form) {
		String name = form.getOrDefault("profile_name", "");
		String image = form.getOrDefault("character_img", "");
		if (name.isEmpty() || image.isEmpty()) return answer(400, "profile_name and character_img are required", null);
		JsonObject saved = new JsonObject();
		for (String key : new String[] {"character_id", "character_name", "character_img", "profile_name", "gender", "privacy_agree"}) {
			if (form.containsKey(key)) saved.addProperty(key, form.get(key));
		}
		saved.addProperty("birth_year", Integer.parseInt(form.getOrDefault("birth_year", "0")));
		profile = saved;
		return answer(200, "", saved);
	}

	/** Saves the settings from their form: timer minutes, an age of 0, 3, 6 or 10, and the two Y/N flags. */
	private JsonObject saveConfig(Map<String, String> form) {
		int minutes, age;
		try {
			minutes = Integer.parseInt(form.getOrDefault("kid_set_time", "0"));
			age = Integer.parseInt(form.getOrDefault("kid_set_age", "0"));
		} catch (NumberFormatException e) {
			return answer(400, "kid_set_time and kid_set_age are numbers", null);
		}
		if (age != 0 && age != 3 && age != 6 && age != 10) return answer(400, "kid_set_age is 0, 3, 6 or 10", null);
		JsonObject saved = new JsonObject();
		saved.addProperty("kid_set_time", minutes);
		saved.addProperty("kid_set_age", age);
		saved.addProperty("mobile_network_yn", form.getOrDefault("mobile_network_yn", "N"));
		saved.addProperty("kid_audio_yn", form.getOrDefault("kid_audio_yn", "N"));
		config = saved;
		return answer(200, "", saved);
	}

	private static Map<String, String> form(String body) {
		Map<String, String> map = new HashMap<>();
		if (body == null || body.isEmpty()) return map;
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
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
}
