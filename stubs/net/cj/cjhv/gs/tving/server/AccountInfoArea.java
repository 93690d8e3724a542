// Stand-in for the older user API's account calls of the older account info screens (under /v1/user/): the password check
// (POST passCheck), the account's information (GET accountInfo), the phone certification (POST mobileAuth, mobileAuthConfirm),
// the account's change (POST modifyAccount) and the password change (POST changePassword), each for the user whom the
// _tving_token cookie signed in (UserLoginArea). Passwords start as those of account-data.json, emails as those of
// api-data.json, phones and flags as those of account-info-data.json; changes are kept while the server runs.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The older user API's account calls, in its answer shape (a header with the status, the answer under body). */
final class AccountInfoArea implements ApiServerStandIn.Area {
	/**
	 * Each user's current password, first filled from the passwords of account-data.json;
	 * changePassword replaces the entry, so a change lasts only as long as this object.
	 */
	private final Map<String, String> passwords = new ConcurrentHashMap<>();
	/**
	 * One account record per user. Each is a copy of the user's entry in account-info-data.json,
	 * and it is made only for users who also appear in api-data.json. modifyAccount edits these
	 * records in place.
	 */
	private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
	/** The certification code last sent to each user, with the phone it was sent to. */
	private final Map<String, String[]> codes = new ConcurrentHashMap<>();

	AccountInfoArea(ApiServerStandIn server) throws IOException {
		JsonObject known = ApiServerStandIn.data("account-data.json").getAsJsonObject("passwords");
		for (String id : known.keySet()) passwords.put(id, known.get(id).getAsString());
		JsonObject data = ApiServerStandIn.data("account-info-data.json").getAsJsonObject("accounts");
		for (JsonElement u : ApiServerStandIn.data("api-data.json").getAsJsonArray("users")) {
			JsonObject user = u.getAsJsonObject();
			String id = user.get("custId").getAsString();
			// A user missing from account-info-data.json gets no account, so handle answers 401
			// for them even when their cookie is signed in.
			if (!data.has(id)) continue;
			JsonObject account = data.getAsJsonObject(id).deepCopy();
			String email = user.get("email").getAsString();
			// The address is split at its first '@': "x@y" gives email "x" and emailDomain "y",
			// while an address with no '@' keeps the whole string as email and an empty domain.
			int at = email.indexOf('@');
			account.addProperty("email", at < 0 ? email : email.substring(0, at));
			account.addProperty("emailDomain", at < 0 ? "" : email.substring(at + 1));
			accounts.put(id, account);
		}
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		// The prefix may sit anywhere in the path, and the rest after it names the call:
		// "/api/v1/user/passCheck" gives "passCheck".
		int at = path.indexOf("/v1/user/");
		if (at < 0) return false;
		String call = path.substring(at + "/v1/user/".length());
		boolean get = method.equals("GET") && call.equals("accountInfo");
		boolean post = method.equals("POST") && (call.equals("passCheck") || call.equals("mobileAuth") || call.equals("mobileAuthConfirm")
				|| call.equals("modifyAccount") || call.equals("changePassword"));
		// Any other method or call returns false, so the request is left to the other areas.
		if (!get && !post) return false;
		// Only the _tving_token cookie identifies the user here; the Access-Token and Auth-Token
		// headers are not read.
		String id = UserLoginArea.SIGNED_IN.get(token(ex) == null ? "" : token(ex));
		JsonObject account = id == null ? null : accounts.get(id);
		// An unknown token and a signed-in user with no account get the same answer: "401" in the
		// header and result code "N".
		if (account == null) {
			ApiServerStandIn.send(ex, answer("401", "Sign in first.", result("N", "Sign in first.")));
			return true;
		}
		// Each POST call reads its fields from the URL-encoded body; query parameters are not
		// used.
		Map<String, String> form = form(body);
		switch (call) {
			case "accountInfo": {
				// This works on a copy so that the added userId and masked phone are not stored in
				// the account. The phone shows its first and last parts with "****" between them.
				JsonObject info = account.deepCopy();
				info.addProperty("userId", id);
				info.addProperty("phone", account.get("phoneNumber").getAsString() + "-****-" + account.get("phoneNumberLast").getAsString());
				ApiServerStandIn.send(ex, answer("200", "", info));
				break;
			}
			case "passCheck": {
				// A user with no stored password never matches, because equals against null is
				// false.
				boolean right = form.getOrDefault("pw", "").equals(passwords.get(id));
				ApiServerStandIn.send(ex, answer("200", "", result(right ? "Y" : "N", right ? "" : "The password does not match.")));
				break;
			}
			case "changePassword": {
				String pw = form.getOrDefault("pw", "");
				// Sameness is checked before emptiness, so sending the current password again is
				// refused. Only a non-empty, different password is stored and answered "Y".
				boolean same = pw.equals(passwords.get(id));
				if (!same && !pw.isEmpty()) passwords.put(id, pw);
				ApiServerStandIn.send(ex, answer("200", "", same ? result("N", "The new password is the current one.")
						: pw.isEmpty() ? result("N", "The password is required.") : result("Y", "")));
				break;
			}
			case "mobileAuth": {
				String phone = form.getOrDefault("phone", "");
				// The code comes from the hash of the id, phone and time, taken modulo 900000 and
				// raised by 100000. It is kept but not sent back, and a new request replaces the
				// earlier code.
				String code = String.valueOf(Math.abs((id + ":" + phone + ":" + System.nanoTime()).hashCode()) % 900000 + 100000);
				codes.put(id, new String[] {code, phone});
				// An empty phone still stores a code but answers "N".
				ApiServerStandIn.send(ex, answer("200", "", result(phone.isEmpty() ? "N" : "Y", "")));
				break;
			}
			case "mobileAuthConfirm": {
				String[] sent = codes.get(id);
				// The stored phone is not compared, and the code stays stored after a match, so
				// the same code confirms again.
				boolean right = sent != null && sent[0].equals(form.getOrDefault("authNumber", ""));
				ApiServerStandIn.send(ex, answer("200", "", result(right ? "Y" : "N", right ? "" : "The code does not match.")));
				break;
			}
			// modifyAccount: only a phone of exactly three dash-separated parts, such as "a-b-c",
			// replaces the stored parts, and an empty or missing field leaves its old value.
			default: {
				String phone = form.getOrDefault("phone", "");
				String[] parts = phone.split("-");
				if (parts.length == 3) {
					account.addProperty("phoneNumber", parts[0]);
					account.addProperty("phoneNumberMiddle", parts[1]);
					account.addProperty("phoneNumberLast", parts[2]);
				}
				// emailId replaces only the part before '@'; emailDomain is never changed here.
				if (!form.getOrDefault("emailId", "").isEmpty()) account.addProperty("email", form.get("emailId"));
				if (!form.getOrDefault("userIdYn", "").isEmpty()) account.addProperty("userIdFlag", form.get("userIdYn"));
				if (!form.getOrDefault("useYn", "").isEmpty()) account.addProperty("phoneFlag", form.get("useYn"));
				ApiServerStandIn.send(ex, answer("200", "", result("Y", "")));
			}
		}
		return true;
	}

	/**
	 * The body's result: code "Y" or "N" with the message to show.
	 */
	private static JsonObject result(String code, String message) {
		JsonObject result = new JsonObject();
		result.addProperty("code", code);
		result.addProperty("message", message);
		JsonObject body = new JsonObject();
		body.add("result", result);
		return body;
	}

	/**
	 * The status is carried as a string, such as "200", in the header.
	 */
	private static JsonObject answer(String status, String message, JsonObject body) {
		JsonObject header = new JsonObject();
		header.addProperty("status", status);
		header.addProperty("message", message);
		JsonObject answer = new JsonObject();
		answer.add("header", header);
		answer.add("body", body);
		return answer;
	}

	/** The signed-in user's token, from the cookie the older API sends. */
	private static String token(HttpExchange ex) {
		// Returns null when there is no cookie or no non-empty _tving_token value; the first
		// non-empty one wins.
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

	/**
	 * Pairs are split on '&' and their first '='. A pair with no '=' or an empty name is dropped,
	 * a repeated name keeps its last value, and names and values are URL-decoded as UTF-8, so '+'
	 * becomes a space.
	 */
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
