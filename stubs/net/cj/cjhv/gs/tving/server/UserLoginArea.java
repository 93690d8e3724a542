// Stand-in for the older user API's sign-in (POST /v1/user/login, which the older login screen sends): the ID and
// password of the form body checked against the users of api-data.json and the passwords of account-data.json; a signed-in
// user's fields come back under the older API's keys with a token made for this sign-in.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The older user API's ID/password sign-in, in its answer shape (a header with the status and message, the user under body.result). */
final class UserLoginArea implements ApiServerStandIn.Area {
	private final JsonObject users = new JsonObject();
	private final JsonObject passwords;
	/** The ID that each issued token signed in (the older user API's other areas find their user by it). */
	static final Map<String, String> SIGNED_IN = new java.util.concurrent.ConcurrentHashMap<>();

	UserLoginArea(ApiServerStandIn server) throws IOException {
		for (JsonElement u : ApiServerStandIn.data("api-data.json").getAsJsonArray("users")) {
			users.add(u.getAsJsonObject().get("custId").getAsString(), u);
		}
		passwords = ApiServerStandIn.data("account-data.json").getAsJsonObject("passwords");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("POST") || !path.endsWith("/v1/user/login")) return false;
		Map<String, String> form = form(body);
		String id = form.getOrDefault("id", "");
		String password = form.getOrDefault("pw", "");
		if (id.isEmpty() || password.isEmpty()) {
			ApiServerStandIn.send(ex, answer("400", "The ID and password are required.", new JsonObject()));
		} else if (!users.has(id) || !passwords.has(id) || !passwords.get(id).getAsString().equals(password)) {
			ApiServerStandIn.send(ex, answer("401", "The ID or password does not match.", new JsonObject()));
		} else {
			JsonObject user = users.getAsJsonObject(id);
			JsonObject result = new JsonObject();
			result.addProperty("CUST_ID", id);
			result.addProperty("CUST_NO", user.get("custNo").getAsString());
			result.addProperty("CUST_NM", user.get("custName").getAsString());
			result.addProperty("CUST_NICK", user.get("custName").getAsString());
			result.addProperty("CUST_TYP", form.getOrDefault("loginType", ""));
			result.addProperty("CUST_SEX", user.get("sex").getAsString());
			result.addProperty("LEGL_BIRTH_DY", user.get("birthday").getAsString());
			result.addProperty("REALNAME_CONFIRM", user.get("realNameConfirmYn").getAsString());
			result.addProperty("REGIST_DATE", user.get("registerDate").getAsString());
			String token = ApiServerStandIn.digest("tving:" + id + ":" + System.nanoTime());
			SIGNED_IN.put(token, id);
			result.addProperty("TVING_TOKEN", token);
			result.addProperty("TOKEN", token);
			ApiServerStandIn.send(ex, answer("200", "", result));
		}
		return true;
	}

	private static JsonObject answer(String status, String message, JsonObject result) {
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

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		if (body == null || body.isEmpty()) return form;
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}
}
