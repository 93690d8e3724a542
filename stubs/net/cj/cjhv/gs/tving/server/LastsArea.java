// Stand-in for the personal "lasts" band of the API (the home's VOD_LASTS band points at it): the signed-in user's recently watched
// contents, computed from the user's watch history in lasts-data.json: the latest viewing of each program, newest first, without the
// ones watched to their end.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The signed-in user's recently watched contents (GET /bff/app/v3/my/lasts), from the watch history in lasts-data.json. */
final class LastsArea implements ApiServerStandIn.Area {
	private static final String LASTS = "/bff/app/v3/my/lasts";
	private final ApiServerStandIn server;
	private final JsonObject data;

	LastsArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("lasts-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET") || !path.endsWith(LASTS)) return false;
		JsonObject user = server.session(ex);
		ApiServerStandIn.send(ex, user == null ? ApiServerStandIn.fail(401, "CAUT0004", "token expired") : lasts(user));
		return true;
	}

	/** Each program's latest viewing by the user, newest first; a viewing that reached the content's end is left out. */
	private JsonObject lasts(JsonObject user) {
		JsonElement history = data.getAsJsonObject("history").get(user.get("custNo").getAsString());
		List<JsonObject> viewings = new ArrayList<>();
		if (history != null) for (JsonElement v : history.getAsJsonArray()) viewings.add(v.getAsJsonObject());
		viewings.sort(Comparator.comparing((JsonObject v) -> v.get("watchedAt").getAsString()).reversed());
		Set<String> programs = new HashSet<>();
		JsonArray items = new JsonArray();
		for (JsonObject viewing : viewings) {
			JsonObject content = content(viewing.get("code").getAsString());
			if (!programs.add(content.get("programCode").getAsString())) continue;
			int played = viewing.get("playedSeconds").getAsInt();
			if (played >= content.get("duration").getAsInt()) continue;
			JsonObject item = content.deepCopy();
			item.addProperty("lastPlayTime", String.valueOf(played));
			item.addProperty("imageUrl", "/img/" + content.get("code").getAsString() + ".jpg");
			items.add(item);
		}
		JsonObject result = new JsonObject();
		result.add("items", items);
		return ApiServerStandIn.ok(result);
	}

	private JsonObject content(String code) {
		for (JsonElement c : data.getAsJsonArray("contents")) {
			if (c.getAsJsonObject().get("code").getAsString().equals(code)) return c.getAsJsonObject();
		}
		throw new IllegalArgumentException("unknown content " + code);
	}
}
