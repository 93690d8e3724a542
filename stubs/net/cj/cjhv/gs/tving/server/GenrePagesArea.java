// Stand-in for the older CMS API's genre page (GET /v1/page with categoryCode, code and the page number arg2), which the
// older VOD genre's see-all screen asks for: the programs of genre-pages-data.json filed under that category and genre,
// newest broadcast first, thirty a page (the screen's page size), in the operator API's answer shape (a header with the
// status, the programs under body.result, each as {program, channel}).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** A genre's programs by page (GET /v1/page?categoryCode=&code=&arg2=), from genre-pages-data.json. */
final class GenrePagesArea implements ApiServerStandIn.Area {
	private static final int PAGE_SIZE = 30;
	private final JsonArray programs;

	GenrePagesArea(ApiServerStandIn server) throws IOException {
		this.programs = ApiServerStandIn.data("genre-pages-data.json").getAsJsonArray("programs");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.endsWith("/v1/page") || !query.containsKey("categoryCode") || !query.containsKey("code")) return false;
		ApiServerStandIn.send(ex, page(query.get("categoryCode"), query.get("code"), query.get("arg2")));
		return true;
	}

	private JsonObject page(String categoryCode, String code, String pageNo) {
		int page;
		try {
			page = Integer.parseInt(pageNo);
		} catch (NumberFormatException e) {
			return answer(400, "arg2 is the page number", null);
		}
		if (page < 1) return answer(400, "pages count from 1", null);
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : programs) {
			JsonObject program = e.getAsJsonObject();
			if (program.get("category_code").getAsString().equals(categoryCode) && program.getAsJsonArray("genres").contains(new com.google.gson.JsonPrimitive(code))) found.add(program);
		}
		found.sort(Comparator.comparing((JsonObject program) -> program.get("broad_dt").getAsString()).reversed());
		int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(found.size(), from + PAGE_SIZE);
		JsonArray result = new JsonArray();
		for (JsonObject program : found.subList(from, to)) {
			JsonObject item = new JsonObject();
			JsonObject fields = program.deepCopy();
			fields.remove("category_code");
			fields.remove("genres");
			JsonObject channel = fields.remove("channel").getAsJsonObject();
			item.add("program", fields);
			item.add("channel", channel);
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("has_more", to < found.size() ? "Y" : "N");
		answerBody.addProperty("total_count", found.size());
		return answer(200, "", answerBody);
	}

	private static JsonObject answer(int status, String message, JsonObject answerBody) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		if (answerBody != null) o.add("body", answerBody);
		return o;
	}
}
