// Stand-in for the operator API's alarm box of the older My screens (GET /v1/alarmList): the alarms of alarm-data.json,
// newest first (by their "yyyy.MM.dd HH:mm" dates), by page ("page" from 1, "pageSize"), in the operator API's answer
// shape (a header with the status, the alarms under body.result); and whether an opening alarm of a box-office movie is
// registered (GET /v1/alarmStatus: status 200 when its kofic_code is one of movieAlarms, else 404).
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

/** The user's alarm box (GET /v1/alarmList), from alarm-data.json. */
final class AlarmArea implements ApiServerStandIn.Area {
	private final List<JsonObject> alarms = new ArrayList<>();
	private final List<String> movieAlarms = new ArrayList<>();

	AlarmArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("alarm-data.json");
		for (JsonElement item : data.getAsJsonArray("alarms")) alarms.add(item.getAsJsonObject());
		for (JsonElement code : data.getAsJsonArray("movieAlarms")) movieAlarms.add(code.getAsString());
		alarms.sort(Comparator.comparing((JsonObject item) -> item.get("date").getAsString()).reversed());
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("GET") && path.endsWith("/v1/alarmStatus")) {
			boolean registered = movieAlarms.contains(query.getOrDefault("kofic_code", ""));
			ApiServerStandIn.send(ex, registered ? answer(200, "", new JsonArray()) : answer(404, "no alarm for this movie", null));
			return true;
		}
		if (!method.equals("GET") || !path.endsWith("/v1/alarmList")) return false;
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("page", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			ApiServerStandIn.send(ex, answer(400, "page and pageSize are numbers", null));
			return true;
		}
		if (page < 1 || size < 1) {
			ApiServerStandIn.send(ex, answer(400, "page and pageSize start at 1", null));
			return true;
		}
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(alarms.size(), page * size); i++) result.add(alarms.get(i));
		ApiServerStandIn.send(ex, answer(200, "", result));
		return true;
	}

	private static JsonObject answer(int status, String message, JsonArray result) {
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
