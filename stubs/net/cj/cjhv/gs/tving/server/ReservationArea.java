// Stand-in for the operator API's reservation calls of the older My screens (GET /v1/liveReservations,
// /v1/deleteLiveReservations, /v1/movieReservations, /v1/deleteMovieReservations): the live-channel reminders and the
// movie opening alarms of reservation-data.json (the reminders with those ScheduleArea's reservations add), kept for the server's life, listed by page (arg1 the page, arg2 its
// size; reminders by reserve time), deleted by the lists the screens send, in the operator API's answer shape (a header
// with the status, the items under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The live reminders and movie alarms of the older My screens (GET /v1/liveReservations and the rest), from reservation-data.json. */
final class ReservationArea implements ApiServerStandIn.Area {
	/** The live reminders; ScheduleArea's reservations and cancels change them too. */
	final List<JsonObject> live = new ArrayList<>();
	private final List<JsonObject> movies = new ArrayList<>();

	ReservationArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("reservation-data.json");
		for (JsonElement item : data.getAsJsonArray("live")) live.add(item.getAsJsonObject());
		for (JsonElement item : data.getAsJsonArray("movies")) movies.add(item.getAsJsonObject());
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/liveReservations")) {
			ApiServerStandIn.send(ex, livePage(query));
			return true;
		}
		if (path.endsWith("/v1/deleteLiveReservations")) {
			ApiServerStandIn.send(ex, deleteLive(query));
			return true;
		}
		if (path.endsWith("/v1/movieReservations")) {
			JsonArray result = new JsonArray();
			synchronized (movies) {
				for (JsonObject movie : movies) result.add(movie);
			}
			ApiServerStandIn.send(ex, answer(200, "", result));
			return true;
		}
		if (path.endsWith("/v1/deleteMovieReservations")) {
			ApiServerStandIn.send(ex, deleteMovies(query));
			return true;
		}
		return false;
	}

	/** The reminders by reserve time, the page arg1 of arg2; a bad page is a 400. */
	private JsonObject livePage(Map<String, String> query) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("arg1", "1"));
			size = Integer.parseInt(query.getOrDefault("arg2", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "arg1 and arg2 are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "arg1 and arg2 start at 1", null);
		List<JsonObject> sorted;
		synchronized (live) {
			sorted = new ArrayList<>(live);
		}
		sorted.sort(Comparator.comparing((JsonObject item) -> item.get("reserve_time").getAsString()));
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) result.add(sorted.get(i));
		return answer(200, "", result);
	}

	/**
	 * Deletes the reminders named by position in two comma lists: reserve times (sent as reserve_seq) and their
	 * channels (ch_code); lists of unequal length are a 400, and a pair that names no reminder is a 404.
	 */
	private JsonObject deleteLive(Map<String, String> query) {
		List<String> times = split(query.get("reserve_seq"));
		List<String> channels = split(query.get("ch_code"));
		if (times.isEmpty() || times.size() != channels.size()) return answer(400, "reserve_seq and ch_code name the same reminders", null);
		synchronized (live) {
			List<JsonObject> gone = new ArrayList<>();
			for (int i = 0; i < times.size(); i++) {
				JsonObject found = null;
				for (JsonObject item : live) {
					if (item.get("reserve_time").getAsString().equals(times.get(i))
							&& item.get("channel_code").getAsString().equals(channels.get(i))) found = item;
				}
				if (found == null) return answer(404, "no reminder at " + times.get(i) + " on " + channels.get(i), null);
				gone.add(found);
			}
			live.removeAll(gone);
		}
		return answer(200, "", new JsonArray());
	}

	/** Deletes the movie alarms of the comma list cgvCodes; a code that names no alarm is a 404. */
	private JsonObject deleteMovies(Map<String, String> query) {
		Set<String> codes = new HashSet<>(split(query.get("cgvCodes")));
		if (codes.isEmpty()) return answer(400, "cgvCodes is required", null);
		synchronized (movies) {
			Set<String> known = new HashSet<>();
			for (JsonObject movie : movies) known.add(movie.get("cgv_code").getAsString());
			if (!known.containsAll(codes)) return answer(404, "no alarm for some of " + codes, null);
			movies.removeIf(movie -> codes.contains(movie.get("cgv_code").getAsString()));
		}
		return answer(200, "", new JsonArray());
	}

	private static List<String> split(String list) {
		if (list == null || list.isEmpty()) return new ArrayList<>();
		return new ArrayList<>(Arrays.asList(list.split(",")));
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
