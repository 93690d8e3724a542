// Stand-in for the KBO part of the sports API and its sports pages (not reachable here): the signed-in user's teams, the schedule
// of a team, a game's live information, the sports home page of today's games and a game's player page (its status cover), whose status and score it computes
// from the clock (each game starts at its offset from the server's start, or from the last restartClock(), one inning a set span).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

public class KboArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, KboArea> BY_SERVER = new WeakHashMap<>();
	private final ApiServerStandIn server;
	private final JsonObject data;
	private volatile long startedAt = System.currentTimeMillis();

	KboArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("kbo-data.json");
		synchronized (BY_SERVER) {
			BY_SERVER.put(server, this);
		}
	}

	/** The KBO stand-in of the server. */
	public static KboArea of(ApiServerStandIn server) {
		synchronized (BY_SERVER) {
			return BY_SERVER.get(server);
		}
	}

	/** Counts the games' offsets from now, as when the server started (a test of a game's moment calls this first). */
	public void restartClock() {
		startedAt = System.currentTimeMillis();
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.equals("/sports/kbo/home")) {
			ApiServerStandIn.send(ex, 200, "text/html; charset=utf-8", home(ex).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (path.equals("/sports/kbo/player") && query.containsKey("gameCode")) {
			String page = player(ex, query.get("gameCode"));
			if (page == null) return false;
			ApiServerStandIn.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (path.endsWith("/bff/sports/v2/kbo/my/teams")) {
			ApiServerStandIn.send(ex, teams(ex));
			return true;
		}
		if (path.contains("/bff/sports/v2/live/") && path.endsWith("/broadcast")) {
			String code = path.substring(path.indexOf("/live/") + 6, path.length() - "/broadcast".length());
			for (JsonElement g : data.getAsJsonArray("games")) {
				if (g.getAsJsonObject().get("code").getAsString().equals(code)) {
					ApiServerStandIn.send(ex, ApiServerStandIn.ok(game(g.getAsJsonObject(), null)));
					return true;
				}
			}
			ApiServerStandIn.send(ex, ApiServerStandIn.fail(404, "SPRT0404", "no game " + code));
			return true;
		}
		if (path.endsWith("/bff/sports/v2/provide/schedule")) {
			ApiServerStandIn.send(ex, schedule(ex, query));
			return true;
		}
		return false;
	}

	/** The sports home page: today's games, each with its status, inning and score at this moment, the user's team marked. */
	private String home(HttpExchange ex) {
		JsonObject user = session(ex);
		String myTeam = user == null ? null : myTeam(user);
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>KBO</title></head><body><h1>KBO</h1><ul>");
		for (JsonElement g : data.getAsJsonArray("games")) {
			JsonObject game = game(g.getAsJsonObject(), myTeam);
			JsonObject away = game.getAsJsonObject("away"), home = game.getAsJsonObject("home");
			page.append("<li id=\"").append(game.get("code").getAsString()).append("\"><b>").append(game.get("title").getAsString()).append("</b> ")
					.append("<span class=\"status\">").append(game.get("status").getAsString()).append("</span>");
			if (game.has("inning")) page.append(" <span class=\"inning\">").append(game.get("inning").getAsInt()).append("</span>");
			if (away.has("score")) page.append(" <span class=\"score\">").append(away.get("score").getAsInt()).append(" : ").append(home.get("score").getAsInt()).append("</span>");
			if (away.get("isMyTeam").getAsBoolean() || home.get("isMyTeam").getAsBoolean()) page.append(" <em>my team</em>");
			page.append("</li>");
		}
		return page.append("</ul></body></html>").toString();
	}

	/**
	 * A game's player page: while the game is not on air, its script hands the app the game's status cover (before the game its
	 * start, after it the final score) through the page's bridge; while it plays, it takes the cover away.
	 */
	private String player(HttpExchange ex, String code) {
		JsonObject game = null;
		for (JsonElement g : data.getAsJsonArray("games")) {
			if (g.getAsJsonObject().get("code").getAsString().equals(code)) game = game(g.getAsJsonObject(), null);
		}
		if (game == null) return null;
		JsonObject away = game.getAsJsonObject("away"), home = game.getAsJsonObject("home");
		String status = game.get("status").getAsString();
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(game.get("title").getAsString())
				.append("</title></head><body>");
		if (status.equals("Playing")) {
			page.append("<script>TvingAndroid.hidePlayerNotification('')</script>");
		} else {
			JsonObject cover = new JsonObject();
			String title, desc;
			if (status.equals("End")) {
				title = "Game over";
				desc = away.get("name").getAsString() + " " + away.get("score").getAsInt() + " : " + home.get("score").getAsInt() + " " + home.get("name").getAsString();
			} else {
				title = "Starts at " + java.time.Instant.ofEpochMilli(game.get("dateTime").getAsLong()).atZone(java.time.ZoneId.of("Asia/Seoul")).toLocalTime()
						.truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
				desc = game.get("title").getAsString();
			}
			text(cover, "title", title, "20", "#FFFFFF", "700");
			text(cover, "desc", desc, "15", "#FFFFFF", "400");
			text(cover, "buttonTitle", "Other games", "13", "#FFFFFF", "700");
			text(cover, "buttonDesc", game.get("stadium").getAsString(), "11", "#CCCCCC", "400");
			cover.addProperty("backgroundImageUrl", ApiServerStandIn.base(ex) + home.get("logoUrl").getAsString());
			cover.addProperty("backgroundColor", home.get("color").getAsString() + "80");
			cover.addProperty("isShowGameListPlayerButton", true);
			cover.addProperty("isDisabledGameListPlayerButton", false);
			page.append("<script id=\"status\" type=\"application/json\">").append(cover).append("</script>")
					.append("<script>TvingAndroid.showPlayerNotification(document.getElementById('status').textContent)</script>");
		}
		return page.append("</body></html>").toString();
	}

	private static void text(JsonObject cover, String name, String text, String size, String color, String weight) {
		cover.addProperty(name, text);
		cover.addProperty(name + "Size", size);
		cover.addProperty(name + "Color", color);
		cover.addProperty(name + "Weight", weight);
	}

	/** Every team, marked with whether it is the signed-in user's team. */
	private JsonObject teams(HttpExchange ex) {
		JsonObject user = session(ex);
		if (user == null) return ApiServerStandIn.fail(401, "CAUT0004", "token expired");
		String myTeam = myTeam(user);
		JsonArray result = new JsonArray();
		for (JsonElement t : data.getAsJsonArray("teams")) {
			JsonObject team = team(t.getAsJsonObject().get("code").getAsString(), myTeam);
			result.add(team);
		}
		return ApiServerStandIn.ok(result);
	}

	/** The games of a team (all games without one), each with its status and score at this moment. */
	private JsonObject schedule(HttpExchange ex, Map<String, String> query) {
		if (!"KBO".equals(query.get("sportsType"))) return ApiServerStandIn.ok(new JsonArray());
		JsonObject user = session(ex);
		String myTeam = user == null ? null : myTeam(user);
		String teamCode = query.get("teamCode");
		JsonArray result = new JsonArray();
		for (JsonElement g : data.getAsJsonArray("games")) {
			JsonObject game = g.getAsJsonObject();
			String away = game.get("away").getAsString(), home = game.get("home").getAsString();
			if (teamCode != null && !teamCode.equals(away) && !teamCode.equals(home)) continue;
			result.add(game(game, myTeam));
		}
		return ApiServerStandIn.ok(result);
	}

	private JsonObject game(JsonObject game, String myTeam) {
		long start = startedAt + game.get("startMinutesFromNow").getAsLong() * 60_000L;
		long now = System.currentTimeMillis();
		JsonArray innings = game.getAsJsonArray("innings");
		long inningMillis = data.get("inningMinutes").getAsLong() * 60_000L;
		int played = now < start ? 0 : (int) Math.min(innings.size(), (now - start) / inningMillis);
		String status;
		if (now < start - data.get("readyMinutes").getAsLong() * 60_000L) status = "Before";
		else if (now < start) status = "Ready";
		else if (played < innings.size()) status = "Playing";
		else status = "End";
		int awayScore = 0, homeScore = 0;
		for (int i = 0; i < played; i++) {
			awayScore += innings.get(i).getAsJsonArray().get(0).getAsInt();
			homeScore += innings.get(i).getAsJsonArray().get(1).getAsInt();
		}
		JsonObject away = team(game.get("away").getAsString(), myTeam);
		JsonObject home = team(game.get("home").getAsString(), myTeam);
		if (!status.equals("Before") && !status.equals("Ready")) {
			away.addProperty("score", awayScore);
			home.addProperty("score", homeScore);
		}
		if (status.equals("End")) {
			away.addProperty("isWin", awayScore > homeScore);
			home.addProperty("isWin", homeScore > awayScore);
		}
		JsonObject result = new JsonObject();
		result.addProperty("code", game.get("code").getAsString());
		result.addProperty("title", away.get("name").getAsString() + " vs " + home.get("name").getAsString());
		result.addProperty("contentType", "KBO");
		result.addProperty("dateTime", start);
		result.addProperty("stadium", game.get("stadium").getAsString());
		result.addProperty("status", status);
		if (status.equals("Playing")) result.addProperty("inning", played + 1);
		result.add("away", away);
		result.add("home", home);
		return result;
	}

	private JsonObject team(String code, String myTeam) {
		for (JsonElement t : data.getAsJsonArray("teams")) {
			JsonObject team = t.getAsJsonObject();
			if (team.get("code").getAsString().equals(code)) {
				JsonObject result = team.deepCopy();
				result.addProperty("logoUrl", "/kbo/logo/" + code + ".png");
				result.addProperty("isMyTeam", code.equals(myTeam));
				return result;
			}
		}
		throw new IllegalArgumentException("unknown team " + code);
	}

	/** The signed-in user of the request's access token (the app's clients send it as Access-Token beside their bearer). */
	private JsonObject session(HttpExchange ex) {
		String token = ex.getRequestHeaders().getFirst("Access-Token");
		JsonObject user = token == null ? null : server.sessions.get(token);
		return user != null ? user : server.session(ex);
	}

	private String myTeam(JsonObject user) {
		JsonElement team = data.getAsJsonObject("myTeams").get(user.get("custNo").getAsString());
		return team == null ? null : team.getAsString();
	}
}
