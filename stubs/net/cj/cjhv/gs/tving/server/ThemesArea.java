// Stand-in for the older CMS API's themes, which the older VOD theme screens ask for: GET /v1/themeList, the themes without
// their sections; GET /v1/themeDetail?themeCode=,
// the theme with its title, body image, bottom text and sections (each section's number, title and contents type), and GET
// /v1/themeSectionManualContents?themeSeq=&sectionSeq=&pageNo=&pageSize=, the contents placed in one section of a theme in
// their order, a page of pageSize; both from themes-data.json, in the operator API's answer shape (a header with the status,
// the answer under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/** The themes and their sections' contents (GET /v1/themeList, /v1/themeDetail, /v1/themeSectionManualContents), from themes-data.json. */
final class ThemesArea implements ApiServerStandIn.Area {
	private final JsonArray themes;

	ThemesArea(ApiServerStandIn server) throws IOException {
		this.themes = ApiServerStandIn.data("themes-data.json").getAsJsonArray("themes");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/themeList")) {
			ApiServerStandIn.send(ex, themeList());
			return true;
		}
		if (path.endsWith("/v1/themeDetail")) {
			ApiServerStandIn.send(ex, themeDetail(query.get("themeCode")));
			return true;
		}
		if (path.endsWith("/v1/themeSectionManualContents")) {
			ApiServerStandIn.send(ex, sectionContents(query));
			return true;
		}
		return false;
	}

	private JsonObject theme(String seq) {
		for (JsonElement e : themes) {
			JsonObject theme = e.getAsJsonObject();
			if (theme.get("theme_seq").getAsString().equals(seq)) return theme;
		}
		return null;
	}

	/** The themes in their order, each without its sections. */
	private JsonObject themeList() {
		JsonArray result = new JsonArray();
		for (JsonElement e : themes) {
			JsonObject theme = e.getAsJsonObject().deepCopy();
			theme.remove("sections");
			result.add(theme);
		}
		return answer(200, "", result);
	}

	/** The theme and its sections, without the sections' contents. */
	private JsonObject themeDetail(String seq) {
		JsonObject theme = theme(seq);
		if (theme == null) return answer(404, "no theme " + seq, null);
		JsonObject result = theme.deepCopy();
		JsonArray sections = new JsonArray();
		for (JsonElement e : theme.getAsJsonArray("sections")) {
			JsonObject section = e.getAsJsonObject().deepCopy();
			section.remove("contents");
			section.add("theme_seq", theme.get("theme_seq"));
			sections.add(section);
		}
		result.add("sections", sections);
		return answer(200, "", result);
	}

	/** The page of a section's contents. */
	private JsonObject sectionContents(Map<String, String> query) {
		JsonObject theme = theme(query.getOrDefault("themeSeq", ""));
		if (theme == null) return answer(404, "no theme " + query.get("themeSeq"), null);
		int page, size;
		try {
			page = Integer.parseInt(query.get("pageNo"));
			size = Integer.parseInt(query.get("pageSize"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		for (JsonElement e : theme.getAsJsonArray("sections")) {
			JsonObject section = e.getAsJsonObject();
			if (!section.get("section_seq").getAsString().equals(query.getOrDefault("sectionSeq", ""))) continue;
			JsonArray contents = section.getAsJsonArray("contents");
			JsonArray result = new JsonArray();
			for (int i = (page - 1) * size; i < Math.min(contents.size(), page * size); i++) result.add(contents.get(i).deepCopy());
			return answer(200, "", result);
		}
		return answer(404, "no section " + query.get("sectionSeq"), null);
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
