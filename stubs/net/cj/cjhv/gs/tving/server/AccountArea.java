// Stand-in for the account part of the app's API server (not reachable here): the ID/password sign-in, checked
// against the users of api-data.json and the passwords of account-data.json; the customer center's operator API
// (FAQs by category, the signed-in user's questions, writing one (also from the older refund request screen), notices, events by status) and the signed-in user's
// push notifications of favourites and reminders of reserved live programs (bff my/notifications/push and
// /reservation, by page, with their tabs), from account-data.json.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class AccountArea implements ApiServerStandIn.Area {
	private final ApiServerStandIn server;
	private final JsonObject users;
	private final JsonObject data;

	AccountArea(ApiServerStandIn server) throws IOException {
		this.server = server;
		this.data = ApiServerStandIn.data("account-data.json");
		this.users = new JsonObject();
		for (JsonElement u : ApiServerStandIn.data("api-data.json").getAsJsonArray("users")) {
			users.add(u.getAsJsonObject().get("custId").getAsString(), u);
		}
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		switch (method + " " + path) {
		case "POST /cust/login/v1/app/tving":
			ApiServerStandIn.send(ex, passwordLogin(body));
			return true;
		case "GET /v2/operator/faqs": {
			String category = query.getOrDefault("categoryCode", "");
			ApiServerStandIn.send(ex, legacy(page(data.getAsJsonArray("faqs"), f -> category.isEmpty() || string(f, "category_code").equals(category), query)));
			return true;
		}
		case "GET /v2/operator/notices":
			ApiServerStandIn.send(ex, legacy(page(data.getAsJsonArray("notices"), n -> true, query)));
			return true;
		case "GET /v2/operator/events": {
			String status = query.getOrDefault("status", "");
			ApiServerStandIn.send(ex, legacy(page(data.getAsJsonArray("events"), e -> status.isEmpty() || string(e, "status").equals(status), query)));
			return true;
		}
		case "GET /v2/operator/qnas": {
			String custId = customer(ex);
			JsonArray list = new JsonArray();
			for (JsonElement q : data.getAsJsonArray("qnas")) {
				if (string(q.getAsJsonObject(), "custId").equals(custId)) list.add(question(q.getAsJsonObject()));
			}
			ApiServerStandIn.send(ex, legacy(list));
			return true;
		}
		case "POST /v2/operator/qnas":
			ApiServerStandIn.send(ex, writeQuestion(ex, query));
			return true;
		case "GET /v1/user/device/list":
		case "GET /v1/user/device/regist":
		case "GET /v1/user/device/remove":
			ApiServerStandIn.send(ex, devices(customer(ex), path.substring(path.lastIndexOf('/') + 1), query));
			return true;
		default:
			if (method.equals("GET") && path.endsWith("/bff/app/v3/my/notifications/push")) {
				ApiServerStandIn.send(ex, notifications(customer(ex), "pushes", query));
				return true;
			}
			if (method.equals("GET") && path.endsWith("/bff/app/v3/my/notifications/reservation")) {
				ApiServerStandIn.send(ex, notifications(customer(ex), "reservations", query));
				return true;
			}
			if (method.equals("GET") && path.startsWith("/v2/operator/qnas/")) {
				String seq = URLDecoder.decode(path.substring("/v2/operator/qnas/".length()), StandardCharsets.UTF_8);
				String custId = customer(ex);
				for (JsonElement q : data.getAsJsonArray("qnas")) {
					JsonObject qna = q.getAsJsonObject();
					if (string(qna, "qna_seq").equals(seq) && string(qna, "custId").equals(custId)) {
						ApiServerStandIn.send(ex, legacy(question(qna)));
						return true;
					}
				}
				ApiServerStandIn.send(ex, legacyError(404, "no such question " + seq));
				return true;
			}
			return false;
		}
	}

	/** The signed-in customer of the request: the user of its bearer or Access-Token header's access token, else of its Auth-Token, else of the older API's _tving_token cookie; "" for none. */
	private String customer(HttpExchange ex) {
		JsonObject user = server.session(ex);
		String access = ex.getRequestHeaders().getFirst("Access-Token");
		if (user == null && access != null) user = server.sessions.get(access);
		if (user == null) {
			String token = ex.getRequestHeaders().getFirst("Auth-Token");
			if (token != null) {
				token = URLDecoder.decode(token, StandardCharsets.UTF_8);
				for (Map.Entry<String, JsonElement> u : users.entrySet()) {
					if (string(u.getValue().getAsJsonObject(), "authToken").equals(token)) user = u.getValue().getAsJsonObject();
				}
			}
		}
		if (user == null) {
			// The older API's sign-in: its token comes as the _tving_token cookie.
			String id = UserLoginArea.SIGNED_IN.get(cookieToken(ex));
			if (id != null && users.has(id)) user = users.getAsJsonObject(id);
		}
		return user == null ? "" : string(user, "custId");
	}

	private static String cookieToken(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) {
			for (String part : cookie.split(";")) {
				String p = part.trim();
				if (p.startsWith("_tving_token=")) return URLDecoder.decode(p.substring("_tving_token=".length()), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	/**
	 * A page of the customer's [list] ("pushes": notifications of favourites, newest first; "reservations": reminders
	 * of reserved live programs, soonest first) on the page that pageNo and pageSize name, each with its content's
	 * image, and the list's two tabs: the notification tab is the selected one when the customer has notifications,
	 * else the reservation tab.
	 */
	private JsonObject notifications(String custId, String list, Map<String, String> query) {
		if (custId.isEmpty()) return ApiServerStandIn.fail(401, "CAUT0004", "token expired");
		boolean pushes = list.equals("pushes");
		List<JsonObject> own = own(custId, list);
		Comparator<JsonObject> order = Comparator.comparing((JsonObject p) -> string(p, pushes ? "sentAt" : "startsAt"));
		own.sort(pushes ? order.reversed() : order);
		int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
		int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		JsonArray items = new JsonArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(own.size(), pageNo * pageSize); i++) {
			JsonObject entry = own.get(i);
			JsonObject item = new JsonObject();
			for (String key : pushes ? new String[] {"code", "title", "subTitle", "linkUrl"} : new String[] {"code", "title", "channelName", "subTitle", "linkUrl"}) item.add(key, entry.get(key));
			item.addProperty("imageUrl", "/img/" + string(entry, "code") + ".jpg");
			items.add(item);
		}
		boolean notificationsSelected = !own(custId, "pushes").isEmpty();
		JsonArray tabs = new JsonArray();
		tabs.add(tab("reservation", "/bff/app/v3/my/notifications/reservation", !notificationsSelected));
		tabs.add(tab("notification", "/bff/app/v3/my/notifications/push", notificationsSelected));
		JsonObject result = new JsonObject();
		result.add("tabs", tabs);
		result.add("items", items);
		return ApiServerStandIn.ok(result);
	}

	private List<JsonObject> own(String custId, String list) {
		List<JsonObject> own = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(list)) {
			if (string(e.getAsJsonObject(), "custId").equals(custId)) own.add(e.getAsJsonObject());
		}
		return own;
	}

	private static JsonObject tab(String type, String apiUrl, boolean selected) {
		JsonObject tab = new JsonObject();
		tab.addProperty("type", type);
		tab.addProperty("title", type);
		tab.addProperty("apiUrl", apiUrl);
		tab.addProperty("isSelected", selected);
		return tab;
	}

	/** A 1:1 question: the signed-in customer's, with a title and a text; it is kept as received, with no answer yet. */
	private synchronized JsonObject writeQuestion(HttpExchange ex, Map<String, String> query) {
		String custId = customer(ex);
		if (custId.isEmpty()) return legacyError(401, "sign in to write a question");
		String title = query.getOrDefault("title", "").trim();
		String contents = query.getOrDefault("contents", "").trim();
		if (title.isEmpty() || contents.isEmpty() || query.getOrDefault("categoryId", "").isEmpty()) return legacyError(400, "category, title and contents are required");
		JsonArray qnas = data.getAsJsonArray("qnas");
		int seq = 9001;
		for (JsonElement q : qnas) seq = Math.max(seq, Integer.parseInt(string(q.getAsJsonObject(), "qna_seq")) + 1);
		JsonObject qna = new JsonObject();
		qna.addProperty("qna_seq", String.valueOf(seq));
		qna.addProperty("custId", custId);
		qna.addProperty("title", title);
		qna.addProperty("contents", contents);
		qna.addProperty("insert_date", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		qna.addProperty("cur_treat", "Received");
		qna.addProperty("answer", "");
		qna.addProperty("categoryId", query.get("categoryId"));
		qna.addProperty("email", query.getOrDefault("email", ""));
		qnas.add(qna);
		JsonObject result = new JsonObject();
		result.addProperty("data", seq);
		return legacy(result);
	}

	/** The signed-in customer's playing devices: the list, a device registered under its uuid and model, or one removed by its uuid. */
	private synchronized JsonObject devices(String custId, String action, Map<String, String> query) {
		if (custId.isEmpty()) return legacyError(401, "sign in to manage devices");
		JsonObject all = data.getAsJsonObject("devices");
		if (!all.has(custId)) all.add(custId, new JsonArray());
		JsonArray list = all.getAsJsonArray(custId);
		String uuid = query.getOrDefault("uuid", "");
		switch (action) {
		case "regist": {
			JsonObject answer = new JsonObject();
			boolean known = false;
			for (JsonElement d : list) known |= string(d.getAsJsonObject(), "uuid").equals(uuid);
			if (uuid.isEmpty() || known) {
				answer.addProperty("isSuccess", false);
				answer.addProperty("errorMessage", uuid.isEmpty() ? "no device id" : "the device is already registered");
				return legacy(answer);
			}
			JsonObject device = new JsonObject();
			device.addProperty("uuid", uuid);
			device.addProperty("model", query.getOrDefault("model", ""));
			device.addProperty("reg_date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
			list.add(device);
			answer.addProperty("isSuccess", true);
			answer.addProperty("errorMessage", "");
			return legacy(answer);
		}
		case "remove":
			for (int i = 0; i < list.size(); i++) {
				if (string(list.get(i).getAsJsonObject(), "uuid").equals(uuid)) {
					list.remove(i);
					return legacy(new JsonObject());
				}
			}
			return legacyError(404, "no such device " + uuid);
		default:
			return legacy(list.deepCopy());
		}
	}

	private static JsonObject question(JsonObject qna) {
		JsonObject q = new JsonObject();
		for (String key : new String[] {"qna_seq", "title", "insert_date", "cur_treat", "contents", "answer"}) q.add(key, qna.get(key));
		return q;
	}

	/** The items that [keep] lets through, on the page that pageNo and pageSize name (the whole list without them), with their total. */
	private static JsonObject page(JsonArray items, Predicate<JsonObject> keep, Map<String, String> query) {
		JsonArray kept = new JsonArray();
		for (JsonElement item : items) if (keep.test(item.getAsJsonObject())) kept.add(item);
		int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
		int pageSize = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(Math.max(1, kept.size()))));
		JsonArray result = new JsonArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(kept.size(), pageNo * pageSize); i++) result.add(kept.get(i));
		JsonObject body = new JsonObject();
		body.add("result", result);
		body.addProperty("total_count", kept.size());
		return body;
	}

	/** The operator API's answer shape: a header with the status and message, and the body. */
	private static JsonObject legacy(JsonElement body) {
		JsonObject header = new JsonObject();
		header.addProperty("status", 200);
		header.addProperty("message", "");
		JsonObject o = new JsonObject();
		o.add("header", header);
		o.add("body", body);
		return o;
	}

	private static JsonObject legacyError(int status, String message) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		return o;
	}

	/** The TVING ID login: a known ID with its password gets the user and new tokens, as the token login answers. */
	private JsonObject passwordLogin(String body) {
		JsonObject request = JsonParser.parseString(body).getAsJsonObject();
		String userId = string(request, "userId");
		String password = string(request, "password");
		if (userId.isEmpty() || password.isEmpty()) return ApiServerStandIn.fail(400, "CAER0400", "userId and password are required");
		JsonObject passwords = data.getAsJsonObject("passwords");
		if (!users.has(userId) || !passwords.has(userId) || !passwords.get(userId).getAsString().equals(password)) {
			// The login API answers a refused sign-in in its envelope: a failure code and the message to show.
			JsonObject refused = ApiServerStandIn.fail(200, "CAUT0001", "The ID or password does not match.");
			refused.remove("status");
			return refused;
		}
		JsonObject user = users.getAsJsonObject(userId);
		String deviceId = string(request, "deviceId");
		String stamp = userId + ":" + deviceId + ":" + System.nanoTime();
		JsonObject result = user.deepCopy();
		result.addProperty("accessToken", ApiServerStandIn.digest("access:" + stamp));
		result.addProperty("refreshToken", ApiServerStandIn.digest("refresh:" + stamp));
		result.addProperty("tvingToken", ApiServerStandIn.digest("tving:" + stamp));
		result.addProperty("deviceId", deviceId);
		result.add("deviceName", request.get("deviceName"));
		result.addProperty("profileTicketMaxCount", user.getAsJsonArray("profiles").size());
		server.sessions.put(result.get("accessToken").getAsString(), user);
		return ApiServerStandIn.ok(result);
	}

	static String string(JsonObject o, String name) {
		return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
	}
}
