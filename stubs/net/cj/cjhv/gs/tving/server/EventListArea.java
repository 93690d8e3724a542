// Stand-in for the operator API's event list call (GET /v1/eventList, which the older event screen asks for): the
// service's events of event-list-data.json, those of the asked service (pocCode) only, newest first, a page of pageSize
// from pageNo, in the operator API's answer shape (a header with the status, the items under body.result).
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

/** The service's events by page (GET /v1/eventList), from event-list-data.json. */
final class EventListArea implements ApiServerStandIn.Area {
	private final JsonArray events;

	EventListArea(ApiServerStandIn server) throws IOException {
		this.events = ApiServerStandIn.data("event-list-data.json").getAsJsonArray("events");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.endsWith("/v1/eventList")) return false;
		ApiServerStandIn.send(ex, page(query));
		return true;
	}

	/** The asked service's events, newest first (by start_date), the page pageNo of pageSize; no pocCode or a bad page number is a 400. */
	private JsonObject page(Map<String, String> query) {
		String pocCode = query.getOrDefault("pocCode", "");
		int pageNo, pageSize;
		try {
			pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (pocCode.isEmpty() || pageNo < 1 || pageSize < 1) return answer(400, "pocCode, pageNo and pageSize are required", null);
		List<JsonObject> kept = new ArrayList<>();
		for (JsonElement event : events) {
			if (event.getAsJsonObject().get("pocd").getAsString().equals(pocCode)) kept.add(event.getAsJsonObject());
		}
		kept.sort(Comparator.comparing((JsonObject event) -> event.get("start_date").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(kept.size(), pageNo * pageSize); i++) result.add(kept.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", kept.size());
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
