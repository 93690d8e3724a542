// Stand-in for the older API's profile PIN calls of the older PIN lock screen and the profile PIN input (POST forms under /v1/profile/): checkPassword
// compares the form's PIN with the profile's, updatePassword sets a profile's new four-digit PIN, sendResetMail records a PIN
// reset mail for the profile. Only a signed-in user (the _tving_token cookie) is answered; the PINs start as
// profile-data.json holds them and are kept for the server's life. Answers carry the action's success flag (Y/N) and message.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The profiles' PINs of the older PIN lock screen, from profile-data.json. */
public final class ProfileArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, ProfileArea> BY_SERVER = new HashMap<>();
	private final JsonObject data;
	private final Map<String, String> pins = new HashMap<>();
	/** The profiles a reset mail was sent for, in order. */
	public final List<String> resetMails = new ArrayList<>();

	ProfileArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("profile-data.json");
		reset();
		synchronized (BY_SERVER) {
			BY_SERVER.put(server, this);
		}
	}

	/** The profile area of that server. */
	public static ProfileArea of(ApiServerStandIn server) {
		synchronized (BY_SERVER) {
			return BY_SERVER.get(server);
		}
	}

	/** Puts the PINs back as profile-data.json holds them (a test's start calls this). */
	public synchronized void reset() {
		pins.clear();
		resetMails.clear();
		for (JsonElement p : data.getAsJsonArray("profiles")) {
			pins.put(p.getAsJsonObject().get("profile_no").getAsString(), p.getAsJsonObject().get("pin").getAsString());
		}
	}

	/** A profile's PIN as the server keeps it now. */
	public synchronized String pin(String profileNo) {
		return pins.get(profileNo);
	}

	@Override
	public synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("POST") || !path.contains("/v1/profile/")) return false;
		String call = path.substring(path.lastIndexOf('/') + 1);
		if (!call.equals("checkPassword") && !call.equals("updatePassword") && !call.equals("sendResetMail")) return false;
		Map<String, String> form = form(body);
		String profileNo = form.getOrDefault("profile_no", "");
		String pin = form.getOrDefault("profile_pwd", "");
		if (!signedIn(ex)) {
			ApiServerStandIn.send(ex, answer(401, false, "Sign in first."));
		} else if (!pins.containsKey(profileNo)) {
			ApiServerStandIn.send(ex, answer(404, false, "No profile " + profileNo + "."));
		} else if (call.equals("checkPassword")) {
			ApiServerStandIn.send(ex, pins.get(profileNo).equals(pin) ? answer(200, true, "") : answer(200, false, "The PIN does not match."));
		} else if (call.equals("updatePassword")) {
			if (!pin.matches("[0-9]{4}")) {
				ApiServerStandIn.send(ex, answer(400, false, "A PIN is four digits."));
			} else {
				pins.put(profileNo, pin);
				ApiServerStandIn.send(ex, answer(200, true, ""));
			}
		} else {
			resetMails.add(profileNo);
			ApiServerStandIn.send(ex, answer(200, true, ""));
		}
		return true;
	}

	private static boolean signedIn(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return false;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=") && p.length() > "_tving_token=".length()) return true;
		}
		return false;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> map = new HashMap<>();
		if (body == null || body.isEmpty()) return map;
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static JsonObject answer(int status, boolean success, String message) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject action = new JsonObject();
		action.addProperty("success", success ? "Y" : "N");
		action.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		o.add("action", action);
		return o;
	}
}
