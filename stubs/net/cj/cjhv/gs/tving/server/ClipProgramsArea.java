// Stand-in for the older CMS API's program list (GET /v1/programs), which the older clip section's channel rows and its
// all-programs screen and its channel home ask for: the programs of the broadcast channel cpId (all when none is named), of the
// brand's station brandCode when one is named (not 0), most watched first for
// sortType "hit", newest first for "new", a page of arg2 from pageNumber, with the list's total, from clip-programs-data.json.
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

/** The clip programs by channel, brand station, order and page (GET /v1/programs), from clip-programs-data.json. */
final class ClipProgramsArea implements ApiServerStandIn.Area {
	private final JsonArray programs;

	ClipProgramsArea(ApiServerStandIn server) throws IOException {
		this.programs = ApiServerStandIn.data("clip-programs-data.json").getAsJsonArray("programs");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.endsWith("/v1/programs")) return false;
		ApiServerStandIn.send(ex, page(query));
		return true;
	}

	private JsonObject page(Map<String, String> query) {
		int page, size, brandCode;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
			size = Integer.parseInt(query.getOrDefault("arg2", "20"));
			brandCode = Integer.parseInt(query.getOrDefault("brandCode", "0"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNumber, arg2 and brandCode are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNumber and arg2 start at 1", null);
		String cpId = query.get("cpId");
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : programs) {
			JsonObject program = e.getAsJsonObject();
			if (brandCode != 0 && !(program.has("stationNo") && program.get("stationNo").getAsInt() == brandCode)) continue;
			if (cpId == null || cpId.isEmpty() || cpId.equals(program.get("cpid").getAsString())) found.add(program);
		}
		if ("new".equals(query.get("sortType"))) {
			found.sort(Comparator.comparing((JsonObject p) -> p.get("regdate").getAsString()).reversed());
		} else {
			found.sort(Comparator.comparingLong((JsonObject p) -> p.get("hit").getAsLong()).reversed());
		}
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) result.add(found.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", found.size());
		answerBody.addProperty("has_more", page * size < found.size() ? "Y" : "N");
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
