// Stand-in for the older API's talk of a content (GET /v1/tvingTalkList, POST /v1/tvingTalkSend, POST /v1/tvingTalkDelete
// with _method=DELETE), which the oldest generation's talk page asks for: the talks of tving-talk-data.json and those sent
// here, newest first, a page of pageSize from pageNo with whether more follow; a talk is marked mine when the signed-in
// user (the request's token cookie) wrote it. Sending and deleting need a signed-in user; only the writer deletes a talk.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A content's talks by page, and a talk sent or deleted by its signed-in writer, from tving-talk-data.json. */
final class TvingTalkArea implements ApiServerStandIn.Area {
	private final JsonObject contents;
	private final JsonObject users = new JsonObject();
	private int nextSeq = 1000;

	TvingTalkArea(ApiServerStandIn server) throws IOException {
		contents = ApiServerStandIn.data("tving-talk-data.json").getAsJsonObject("contents");
		for (JsonElement u : ApiServerStandIn.data("api-data.json").getAsJsonArray("users")) {
			users.add(u.getAsJsonObject().get("custId").getAsString(), u);
		}
	}

	@Override
	public synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (method.equals("GET") && path.endsWith("/v1/tvingTalkList")) {
			ApiServerStandIn.send(ex, list(query, signedIn(ex)));
			return true;
		}
		if (method.equals("POST") && path.endsWith("/v1/tvingTalkSend")) {
			ApiServerStandIn.send(ex, send(form(body), signedIn(ex)));
			return true;
		}
		if (method.equals("POST") && path.endsWith("/v1/tvingTalkDelete")) {
			ApiServerStandIn.send(ex, delete(form(body), signedIn(ex)));
			return true;
		}
		return false;
	}

	private JsonObject list(Map<String, String> query, JsonObject user) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize are positive", null);
		JsonObject content = contents.getAsJsonObject(query.getOrDefault("contentCode", ""));
		List<JsonObject> sorted = new ArrayList<>();
		if (content != null) for (JsonElement t : content.getAsJsonArray("talks")) sorted.add(t.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject t) -> t.get("talk_seq").getAsInt()).reversed());
		int from = Math.min(sorted.size(), (page - 1) * size), to = Math.min(sorted.size(), from + size);
		JsonArray result = new JsonArray();
		for (JsonObject talk : sorted.subList(from, to)) {
			JsonObject item = talk.deepCopy();
			item.addProperty("program_name", content.get("program_name").getAsString());
			item.addProperty("mine_yn", user != null && user.get("custNo").getAsLong() == talk.get("cust_no").getAsLong() ? "Y" : "N");
			result.add(item);
		}
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", sorted.size());
		answerBody.addProperty("has_more", to < sorted.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	private JsonObject send(Map<String, String> form, JsonObject user) {
		if (user == null) return answer(401, "Sign in to talk.", null);
		String code = form.getOrDefault("contentCode", ""), comment = form.getOrDefault("comment", "").trim();
		if (code.isEmpty() || comment.isEmpty()) return answer(400, "contentCode and comment are required", null);
		JsonObject content = contents.getAsJsonObject(code);
		if (content == null) {
			content = new JsonObject();
			content.addProperty("program_name", "");
			content.add("talks", new JsonArray());
			contents.add(code, content);
		}
		JsonObject talk = new JsonObject();
		talk.addProperty("talk_seq", nextSeq++);
		talk.addProperty("cust_no", user.get("custNo").getAsLong());
		talk.addProperty("cust_nm", user.get("custName").getAsString());
		talk.addProperty("comment", comment);
		talk.addProperty("reg_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
		int sns;
		try {
			sns = Integer.parseInt(form.getOrDefault("snsYn", "0"));
		} catch (NumberFormatException e) {
			return answer(400, "snsYn is a number", null);
		}
		talk.addProperty("sns_yn", sns);
		content.getAsJsonArray("talks").add(talk);
		return answer(200, "", null);
	}

	private JsonObject delete(Map<String, String> form, JsonObject user) {
		if (user == null || !"DELETE".equals(form.get("_method"))) return answer(401, "Sign in to delete a talk.", null);
		for (Map.Entry<String, JsonElement> content : contents.entrySet()) {
			JsonArray talks = content.getValue().getAsJsonObject().getAsJsonArray("talks");
			for (int i = 0; i < talks.size(); i++) {
				JsonObject talk = talks.get(i).getAsJsonObject();
				if (!talk.get("talk_seq").getAsString().equals(form.get("talkseq"))) continue;
				if (talk.get("cust_no").getAsLong() != user.get("custNo").getAsLong()) return answer(403, "Only the writer deletes a talk.", null);
				talks.remove(i);
				return answer(200, "", null);
			}
		}
		return answer(404, "no such talk", null);
	}

	/** The user whose token the request's cookie carries (null when none signed in). */
	private JsonObject signedIn(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) return null;
		for (String part : cookie.split(";")) {
			String p = part.trim();
			if (p.startsWith("_tving_token=")) {
				String id = UserLoginArea.SIGNED_IN.get(URLDecoder.decode(p.substring("_tving_token=".length()), StandardCharsets.UTF_8));
				return id == null ? null : users.getAsJsonObject(id);
			}
		}
		return null;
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

	private static JsonObject answer(int status, String message, JsonObject answerBody) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject o = new JsonObject();
		o.add("header", header);
		if (answerBody != null) o.add("body", answerBody);
		return o;
	}
}
