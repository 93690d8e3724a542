// Stand-in for the KBO part of the sports API (not reachable here): the signed-in user's teams and the schedule of a team, whose
// games' status and score it computes from the clock (each game starts at its offset from the server's start, one inning a set span).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

class KboArea implements ApiServerStandIn.Area {
	private final ApiServerStandIn server;
	private final JsonObject data;
	private final long startedAt = System.currentTimeMillis();

	KboArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("kbo-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/bff/sports/v2/kbo/my/teams")) {
			ApiServerStandIn.send(ex, teams(ex));
			return true;
		}
		if (path.endsWith("/bff/sports/v2/provide/schedule")) {
			ApiServerStandIn.send(ex, schedule(ex, query));
			return true;
		}
		return false;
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
