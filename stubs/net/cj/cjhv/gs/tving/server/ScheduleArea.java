// Stand-in for the older CMS API's channel schedule and program reservations (GET /v1/scheuleList, /v1/checkingReservation,
// /v1/scheduleReservationProgram, /v1/scheduleReservationCancel), which the older channel schedule screen sends: a
// channel's day (broadcastDate, yyyyMMdd) is filled from 00:00 to 24:00 with its programs of schedule-data.json in turn,
// each running its minutes, episodes numbered by the day of the year, listed by page (pageNo from 1, pageSize); a
// signed-in user (the _tving_token cookie; a request without it is the device's own) reserves, checks and cancels a program's broadcast by its start time.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The older CMS API's schedule of each channel by day and its users' reservations, in its answer shape (a header with the status, the answer under body.result). */
final class ScheduleArea implements ApiServerStandIn.Area {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private final JsonObject channels;
	/** Each user token's reservations: channel code, program code and start time. */
	private final Map<String, Set<String>> reservations = new ConcurrentHashMap<>();

	ScheduleArea(ApiServerStandIn server) throws IOException {
		channels = ApiServerStandIn.data("schedule-data.json").getAsJsonObject("channels");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/scheuleList")) {
			list(ex, query);
			return true;
		}
		boolean check = path.endsWith("/v1/checkingReservation");
		boolean reserve = path.endsWith("/v1/scheduleReservationProgram");
		boolean cancel = path.endsWith("/v1/scheduleReservationCancel");
		if (!check && !reserve && !cancel) return false;
		// A request without the cookie is the device's own (its reservations kept under no token).
		String token = token(ex);
		if (token == null) token = "";
		Set<String> own = reservations.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
		String key = query.getOrDefault("channelCode", "") + "/" + query.getOrDefault("programCode", "") + "/" + query.getOrDefault("reserveTime", "");
		JsonObject result = new JsonObject();
		if (check) {
			result.addProperty("available_yn", own.contains(key) ? "N" : "Y");
			ApiServerStandIn.send(ex, answer(200, "", result));
		} else if (reserve) {
			boolean added = !query.getOrDefault("reserveTime", "").isEmpty() && own.add(key);
			ApiServerStandIn.send(ex, answer(added ? 200 : 409, added ? "" : "Already reserved.", result));
		} else {
			boolean removed = own.remove(key);
			ApiServerStandIn.send(ex, answer(removed ? 200 : 404, removed ? "" : "No such reservation.", result));
		}
		return true;
	}

	private void list(HttpExchange ex, Map<String, String> query) throws IOException {
		String code = query.getOrDefault("channelCode", "");
		if (!channels.has(code)) {
			ApiServerStandIn.send(ex, answer(404, "No channel " + code + ".", new JsonArray()));
			return;
		}
		LocalDate day;
		try {
			day = LocalDate.parse(query.getOrDefault("broadcastDate", ""), DAY);
		} catch (RuntimeException e) {
			ApiServerStandIn.send(ex, answer(400, "broadcastDate is yyyyMMdd.", new JsonArray()));
			return;
		}
		JsonObject channel = channels.getAsJsonObject(code);
		JsonArray programs = channel.getAsJsonArray("programs");
		JsonArray all = new JsonArray();
		LocalDateTime start = day.atStartOfDay();
		LocalDateTime end = day.plusDays(1).atStartOfDay();
		for (int i = 0; start.isBefore(end); i++) {
			JsonObject program = programs.get(i % programs.size()).getAsJsonObject();
			LocalDateTime stop = start.plusMinutes(program.get("minutes").getAsInt());
			JsonObject ch = new JsonObject();
			ch.addProperty("code", code);
			ch.addProperty("name", channel.get("name").getAsString());
			ch.addProperty("adult_yn", channel.get("adult_yn").getAsString());
			JsonObject pg = new JsonObject();
			pg.addProperty("code", program.get("code").getAsString());
			pg.addProperty("episode_code", program.get("code").getAsString().replace('P', 'E') + day.getDayOfYear());
			pg.addProperty("name", program.get("name").getAsString());
			pg.addProperty("frequency", day.getDayOfYear());
			pg.addProperty("adult_yn", program.get("adult_yn").getAsString());
			JsonObject item = new JsonObject();
			item.addProperty("schedule_code", code + start.format(TIME));
			item.addProperty("broadcast_start_time", Long.parseLong(start.format(TIME)));
			item.addProperty("broadcast_end_time", Long.parseLong(stop.format(TIME)));
			item.add("channel", ch);
			item.add("program", pg);
			all.add(item);
			start = stop;
		}
		int page = Math.max(1, parse(query.get("pageNo"), 1));
		int size = Math.max(1, parse(query.get("pageSize"), 20));
		JsonArray items = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
		JsonObject answer = answer(200, "", items);
		answer.getAsJsonObject("body").addProperty("has_more", page * size < all.size() ? "Y" : "N");
		ApiServerStandIn.send(ex, answer);
	}

	private static int parse(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (RuntimeException e) {
			return otherwise;
		}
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

	private static JsonObject answer(int status, String message, JsonElement result) {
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
}
