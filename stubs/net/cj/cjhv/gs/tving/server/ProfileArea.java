// Stand-in for the older API's profile PIN calls of the older PIN lock screen and the profile PIN input (POST forms under /v1/profile/): checkPassword
// compares the form's PIN with the profile's, updatePassword sets a profile's new four-digit PIN, sendResetMail records a PIN
// reset mail for the profile. The older profile edit screen's calls: getProfile answers the profile of the form's number,
// createProfile adds a profile (a name of 2 to 10 characters not already taken) and answers its new number, updateProfile
// renames it or changes its image or PIN, deleteProfile removes it (never the master profile, type M);
// imageList answers the profile images that none of the user's profiles wears. The older CMS API's GET /v1/profileList
// answers the profiles with the account's limits of profile-data.json, GET /v1/profile the profile of profileNo (404 for none). Only a signed-in user (the _tving_token cookie) is answered; the PINs start as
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

/** The profiles and PINs of the older profile screens, from profile-data.json. */
public final class ProfileArea implements ApiServerStandIn.Area {
	private static final Map<ApiServerStandIn, ProfileArea> BY_SERVER = new HashMap<>();
	private final JsonObject data;
	private final Map<String, String> pins = new HashMap<>();
	/** The profiles as the server keeps them now, by number. */
	private final Map<String, JsonObject> profiles = new java.util.LinkedHashMap<>();
	private int nextNo;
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
		profiles.clear();
		nextNo = 20001;
		for (JsonElement p : data.getAsJsonArray("profiles")) {
			pins.put(p.getAsJsonObject().get("profile_no").getAsString(), p.getAsJsonObject().get("pin").getAsString());
			profiles.put(p.getAsJsonObject().get("profile_no").getAsString(), p.getAsJsonObject().deepCopy());
		}
	}

	/** A profile's PIN as the server keeps it now. */
	public synchronized String pin(String profileNo) {
		return pins.get(profileNo);
	}

	/** A profile as the server keeps it now (null when there is none of that number). */
	public synchronized JsonObject profile(String profileNo) {
		JsonObject p = profiles.get(profileNo);
		return p == null ? null : p.deepCopy();
	}

	@Override
	public synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("GET") && (path.endsWith("/v1/profileList") || path.endsWith("/v1/profile"))) {
			// the older CMS API's profile list and profile (the older My page's), under body.result
			JsonObject result = null;
			if (path.endsWith("/v1/profileList")) {
				result = data.getAsJsonObject("limits").deepCopy();
				com.google.gson.JsonArray list = new com.google.gson.JsonArray();
				for (JsonObject p : profiles.values()) list.add(vo(p));
				result.addProperty("profileCount", list.size());
				result.add("profileList", list);
			} else if (profiles.containsKey(query.getOrDefault("profileNo", ""))) {
				result = vo(profiles.get(query.get("profileNo")));
			}
			JsonObject o = answer(!signedIn(ex) ? 401 : result == null ? 404 : 200, signedIn(ex) && result != null, "");
			o.remove("action");
			if (signedIn(ex) && result != null) {
				JsonObject answerBody = new JsonObject();
				answerBody.add("result", result);
				o.add("body", answerBody);
			}
			ApiServerStandIn.send(ex, o);
			return true;
		}
		if (!method.equals("POST") || !path.contains("/v1/profile/")) return false;
		String call = path.substring(path.lastIndexOf('/') + 1);
		if (call.equals("imageList")) {
			// the images no profile of the user wears yet
			JsonObject o = answer(200, true, "");
			com.google.gson.JsonArray images = new com.google.gson.JsonArray();
			for (JsonElement image : data.getAsJsonArray("images")) {
				boolean worn = profiles.values().stream().anyMatch(p -> p.get("profile_img").getAsString().equals(image.getAsString()));
				if (!worn) images.add(image.getAsString());
			}
			o.add("body", images);
			ApiServerStandIn.send(ex, signedIn(ex) ? o : answer(401, false, "Sign in first."));
			return true;
		}
		if (call.equals("getProfile") || call.equals("createProfile") || call.equals("updateProfile") || call.equals("deleteProfile")) {
			ApiServerStandIn.send(ex, signedIn(ex) ? edit(call, form(body)) : answer(401, false, "Sign in first."));
			return true;
		}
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

	/** The profile edit screen's calls on the form's profile_no, profile_nm, profile_img and profile_pwd. */
	private JsonObject edit(String call, Map<String, String> form) {
		String profileNo = form.getOrDefault("profile_no", "");
		String name = form.get("profile_nm");
		if (call.equals("createProfile")) {
			String error = nameError(name, null);
			if (error != null) return answer(400, false, error);
			JsonObject p = new JsonObject();
			String no = String.valueOf(nextNo++);
			p.addProperty("profile_no", no);
			p.addProperty("profile_name", name.trim());
			p.addProperty("profile_type", "C");
			p.addProperty("profile_img", form.getOrDefault("profile_img", ""));
			p.addProperty("watch_grade", "CPTG0500");
			String pin = form.getOrDefault("profile_pwd", "");
			p.addProperty("pin", pin);
			profiles.put(no, p);
			pins.put(no, pin);
			JsonObject o = answer(200, true, "");
			o.addProperty("profileNo", no);
			return o;
		}
		JsonObject p = profiles.get(profileNo);
		if (p == null) return answer(404, false, "No profile " + profileNo + ".");
		if (call.equals("getProfile")) {
			JsonObject o = answer(200, true, "");
			o.add("body", vo(p));
			return o;
		}
		if (call.equals("deleteProfile")) {
			if ("M".equals(p.get("profile_type").getAsString())) return answer(400, false, "The master profile can't be deleted.");
			profiles.remove(profileNo);
			pins.remove(profileNo);
			return answer(200, true, "");
		}
		if (name != null) {
			String error = nameError(name, profileNo);
			if (error != null) return answer(400, false, error);
			p.addProperty("profile_name", name.trim());
		}
		if (form.containsKey("profile_img") && !form.get("profile_img").isEmpty()) p.addProperty("profile_img", form.get("profile_img"));
		if (form.containsKey("profile_pwd")) {
			p.addProperty("pin", form.get("profile_pwd"));
			pins.put(profileNo, form.get("profile_pwd"));
		}
		return answer(200, true, "");
	}

	/** A profile as the profile calls answer it. */
	private static JsonObject vo(JsonObject p) {
		JsonObject body = new JsonObject();
		body.addProperty("profileNo", p.get("profile_no").getAsString());
		body.addProperty("profileNm", p.get("profile_name").getAsString());
		body.addProperty("profileImgPath", p.get("profile_img").getAsString());
		body.addProperty("profileType", p.get("profile_type").getAsString());
		body.addProperty("profilePwdYn", p.get("pin").getAsString().isEmpty() ? "N" : "Y");
		body.addProperty("lockableYn", "Y");
		body.addProperty("watchGradeCd", p.get("watch_grade").getAsString());
		return body;
	}

	/** Why a name can't be given to a profile (null when it can): 2 to 10 characters, not another profile's. */
	private String nameError(String name, String profileNo) {
		String n = name == null ? "" : name.trim();
		if (n.length() < 2 || n.length() > 10) return "A profile name has 2 to 10 characters.";
		for (JsonObject p : profiles.values()) {
			if (p.get("profile_name").getAsString().equals(n) && !p.get("profile_no").getAsString().equals(profileNo)) return "The name " + n + " is taken.";
		}
		return null;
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
