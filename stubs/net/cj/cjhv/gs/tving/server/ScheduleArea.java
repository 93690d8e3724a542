// Stand-in for the older CMS API's channel schedule and program reservations (GET /v1/scheuleList, /v1/checkingReservation,
// /v1/scheduleReservationProgram, /v1/scheduleReservationCancel), which the older channel schedule screen sends: a
// channel's day (broadcastDate, yyyyMMdd) is filled from 00:00 to 24:00 with its programs of schedule-data.json in turn,
// each running its minutes, episodes numbered by the day of the year, listed by page (pageNo from 1, pageSize); a
// user (the _tving_token cookie; a request without it is the device's own) reserves, checks and cancels a program's broadcast by its start time,
// kept as a live reminder in ReservationArea's list (the one the My reservation screens and the live schedule screen read).
// The TV guides' requests (the older EPG, the live schedule screen): GET /v1/liveTVList lists the channels of a service (channelType, e.g. CPSE0100 terrestrial), and
// GET /v1/scheduleListOnTimeScope lists by page the channels its filters pick (channelCode, broadType, categoryCode as genre
// codes, adult n/y/all, none when empty), each with its broadcasts of that day that overlap the window startBroadTime..endBroadTime (HHmmss numbers).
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The older CMS API's schedule of each channel by day and its users' reservations, in its answer shape (a header with the status, the answer under body.result). */
final class ScheduleArea implements ApiServerStandIn.Area {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private final JsonObject channels;
	/** The live reminders, which the reservations add to and cancels remove from. */
	private final List<JsonObject> reminders;
	/** The last reserve_seq given. */
	private int seq = 9100;

	ScheduleArea(ApiServerStandIn server) throws IOException {
		channels = ApiServerStandIn.data("schedule-data.json").getAsJsonObject("channels");
		reminders = server.reservations.live;
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/scheuleList")) {
			list(ex, query);
			return true;
		}
		if (path.endsWith("/v1/liveTVList") && query.containsKey("channelType")) {
			ApiServerStandIn.send(ex, channels(query, null));
			return true;
		}
		if (path.endsWith("/v1/scheduleListOnTimeScope")) {
			LocalDate day;
			try {
				day = LocalDate.parse(query.getOrDefault("broadDate", ""), DAY);
			} catch (RuntimeException e) {
				ApiServerStandIn.send(ex, answer(400, "broadDate is yyyyMMdd.", new JsonArray()));
				return true;
			}
			ApiServerStandIn.send(ex, channels(query, day));
			return true;
		}
		boolean check = path.endsWith("/v1/checkingReservation");
		boolean reserve = path.endsWith("/v1/scheduleReservationProgram");
		boolean cancel = path.endsWith("/v1/scheduleReservationCancel");
		if (!check && !reserve && !cancel) return false;
		// A request without the cookie is the device's own (its reminders name no user).
		String token = token(ex);
		String user = token == null ? "" : UserLoginArea.SIGNED_IN.getOrDefault(token, "");
		String time = query.getOrDefault("reserveTime", ""), code = query.getOrDefault("channelCode", ""), program = query.getOrDefault("programCode", "");
		JsonObject result = new JsonObject(), answer;
		synchronized (reminders) {
			JsonObject kept = null;
			for (JsonObject item : reminders) {
				if (time.equals(item.get("reserve_time").getAsString()) && code.equals(item.get("channel_code").getAsString())
						&& program.equals(item.get("program_code").getAsString())) kept = item;
			}
			if (check) {
				result.addProperty("available_yn", kept != null ? "N" : "Y");
				answer = answer(200, "", result);
			} else if (cancel) {
				answer = kept != null && reminders.remove(kept) ? answer(200, "", result) : answer(404, "No such reservation.", result);
			} else if (kept != null) {
				answer = answer(409, "Already reserved.", result);
			} else {
				JsonObject reminder = reminder(code, program, time, user, ++seq);
				if (reminder != null) reminders.add(reminder);
				answer = reminder != null ? answer(200, "", result) : answer(404, "No broadcast of " + program + " at " + time + ".", result);
			}
		}
		ApiServerStandIn.send(ex, answer);
		return true;
	}

	/** The live reminder (ReservationArea's item shape) of the channel's broadcast of the program at that start time; null when none. */
	private JsonObject reminder(String code, String program, String time, String user, int seq) {
		if (!channels.has(code) || time.length() != 14) return null;
		JsonArray day;
		try {
			day = day(code, LocalDate.parse(time.substring(0, 8), DAY));
		} catch (RuntimeException e) {
			return null;
		}
		for (JsonElement e : day) {
			JsonObject b = e.getAsJsonObject(), pg = b.getAsJsonObject("program"), ch = b.getAsJsonObject("channel");
			if (!time.equals(b.get("broadcast_start_time").getAsString()) || !program.equals(pg.get("code").getAsString())) continue;
			JsonObject item = new JsonObject(), schedule = new JsonObject(), sp = new JsonObject(), sc = new JsonObject(), episode = new JsonObject();
			item.addProperty("reserve_seq", String.valueOf(seq));
			item.addProperty("reserve_time", time);
			item.addProperty("channel_code", code);
			item.addProperty("channel_name", ch.get("name").getAsString());
			item.addProperty("program_code", program);
			item.addProperty("program_name", pg.get("name").getAsString());
			item.addProperty("episode_code", pg.get("episode_code").getAsString());
			item.addProperty("episode_name", "");
			item.addProperty("cust_id", user);
			item.addProperty("insert_date", LocalDateTime.now().format(TIME));
			schedule.addProperty("schedule_code", b.get("schedule_code").getAsString());
			schedule.addProperty("schedule_type", "N");
			schedule.addProperty("broadcast_date", time.substring(0, 8));
			schedule.addProperty("broadcast_start_time", time);
			schedule.addProperty("broadcast_end_time", b.get("broadcast_end_time").getAsString());
			sp.addProperty("code", program);
			sp.addProperty("channel_code", code);
			sp.addProperty("adult_yn", pg.get("adult_yn").getAsString());
			sp.add("image", new JsonArray());
			sc.addProperty("code", code);
			sc.add("image", new JsonArray());
			episode.addProperty("frequency", pg.get("frequency").getAsInt());
			schedule.add("program", sp);
			schedule.add("channel", sc);
			schedule.add("episode", episode);
			item.add("schedule", schedule);
			return item;
		}
		return null;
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
		JsonArray all = day(code, day);
		ApiServerStandIn.send(ex, page(all, query));
	}

	/** A channel's day filled from 00:00 to 24:00 with its programs in turn. */
	private JsonArray day(String code, LocalDate day) {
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
			ch.addProperty("type", string(channel, "type"));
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
		return all;
	}

	/**
	 * The channels the filters pick (liveTVList: channelType, adult; the window's list: channelCode, broadType, categoryCode,
	 * adult), by page; with a day, each holds its broadcasts overlapping the window.
	 */
	private JsonObject channels(Map<String, String> query, LocalDate day) {
		String service = query.getOrDefault(day == null ? "channelType" : "broadType", "");
		List<String> codes = Arrays.asList(query.getOrDefault("channelCode", "").split(","));
		List<String> genres = Arrays.asList(query.getOrDefault("categoryCode", "").split(","));
		String adult = query.getOrDefault("adult", "all").toUpperCase();
		LocalDateTime from = day == null ? null : day.atStartOfDay().plusSeconds(seconds(query.get("startBroadTime")));
		LocalDateTime to = day == null ? null : day.atStartOfDay().plusSeconds(seconds(query.get("endBroadTime")));
		JsonArray all = new JsonArray();
		for (Map.Entry<String, JsonElement> e : channels.entrySet()) {
			JsonObject channel = e.getValue().getAsJsonObject();
			if (day != null && !codes.contains("") && !codes.contains(e.getKey())) continue;
			if (!service.isEmpty() && !service.equals(string(channel, "service"))) continue;
			if (day != null && !genres.contains("") && !genres.contains(string(channel, "genre"))) continue;
			if (!adult.isEmpty() && !adult.equals("ALL") && !adult.equals(channel.get("adult_yn").getAsString())) continue;
			JsonObject item = new JsonObject();
			item.addProperty("code", e.getKey());
			JsonObject name = new JsonObject();
			name.addProperty("ko", channel.get("name").getAsString());
			item.add("name", name);
			item.addProperty("adult_yn", channel.get("adult_yn").getAsString());
			JsonArray images = new JsonArray();
			JsonObject image = new JsonObject();
			image.addProperty("code", "CAIC0100");
			image.addProperty("url", "/channel/" + e.getKey() + ".png");
			images.add(image);
			item.add("image", images);
			if (day != null) {
				JsonArray schedules = new JsonArray();
				for (JsonElement b : day(e.getKey(), day)) {
					LocalDateTime start = LocalDateTime.parse(b.getAsJsonObject().get("broadcast_start_time").getAsString(), TIME);
					LocalDateTime end = LocalDateTime.parse(b.getAsJsonObject().get("broadcast_end_time").getAsString(), TIME);
					if (start.isBefore(to) && end.isAfter(from)) schedules.add(b);
				}
				item.add("schedules", schedules);
			}
			all.add(item);
		}
		return page(all, query);
	}

	/** A page of the items (pageNo from 1, pageSize), telling whether more follow. */
	private static JsonObject page(JsonArray all, Map<String, String> query) {
		int page = Math.max(1, parse(query.get("pageNo"), 1));
		int size = Math.max(1, parse(query.get("pageSize"), 20));
		JsonArray items = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
		JsonObject answer = answer(200, "", items);
		answer.getAsJsonObject("body").addProperty("has_more", page * size < all.size() ? "Y" : "N");
		return answer;
	}

	/** Seconds from midnight of an HHmmss number (hour 24 is the next midnight). */
	private static long seconds(String hhmmss) {
		int v = parse(hhmmss, 0);
		return v / 10000 * 3600L + v / 100 % 100 * 60L + v % 100;
	}

	private static String string(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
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
