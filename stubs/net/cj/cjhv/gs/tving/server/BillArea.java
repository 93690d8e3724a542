// Stand-in for the older billing API's purchase history (GET inquiryProductTicket, inquiryProductEpisode,
// inquiryProductMovie, inquiryCash), which the older purchase screen's tabs ask for: the signed-in user's (the
// _tving_token cookie) purchases of that kind and cash charges of bill-data.json, newest first, by page ("pageno" from 1,
// "pageSize"); each one's dates are counted from today and its status (1 in use, 2 ended) from them. Signed out: none.
// The older history's purchase tab and download tab ask the CMS API for the same purchases of VODs (GET /v1/purchaseList:
// arg1 1 episodes, 2 movies, bought on or after arg2 (yyyyMMdd), page of pageSize; GET /v1/useList: contentType, arg2,
// currentPage, arg4), each with its movie or its program and episode; /v1/deletePurchase(s) takes the named ones (chargnos) off.
// The older purchase offer asks GET playerOfferingProduct (contentCode: the package and the content's unit product of
// bill-data.json's offer, with permission only for a signed-in purchase still in use) and GET availableGifting (productCode).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The older purchase history by kind, from bill-data.json. */
final class BillArea implements ApiServerStandIn.Area {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMdd'120000'");
	private final JsonObject data;
	private final Set<String> deleted = new HashSet<>();

	BillArea(ApiServerStandIn server) throws IOException {
		data = ApiServerStandIn.data("bill-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/purchaseList")) {
			ApiServerStandIn.send(ex, vods(ex, query.get("arg1"), query.get("arg2"), query.get("page"), query.get("pageSize")));
			return true;
		}
		if (path.endsWith("/v1/useList")) {
			ApiServerStandIn.send(ex, vods(ex, query.get("contentType"), query.get("arg2"), query.get("currentPage"), query.get("arg4")));
			return true;
		}
		if (path.endsWith("/playerOfferingProduct")) {
			ApiServerStandIn.send(ex, offer(ex, query.get("contentCode")));
			return true;
		}
		if (path.endsWith("/availableGifting")) {
			ApiServerStandIn.send(ex, gifting(query.get("productCode")));
			return true;
		}
		if (path.endsWith("/v1/deletePurchase") || path.endsWith("/v1/deletePurchases")) {
			List<String> chargenos = Arrays.asList(query.getOrDefault("chargnos", "").split(","));
			if (!signedIn(ex)) ApiServerStandIn.send(ex, answer(401, "login required", null));
			else if (chargenos.contains("")) ApiServerStandIn.send(ex, answer(400, "chargnos names the purchases to delete", null));
			else {
				deleted.addAll(chargenos);
				ApiServerStandIn.send(ex, answer(200, "", null));
			}
			return true;
		}
		String kind;
		if (path.endsWith("/inquiryProductTicket")) kind = "ticket";
		else if (path.endsWith("/inquiryProductEpisode")) kind = "episode";
		else if (path.endsWith("/inquiryProductMovie")) kind = "movie";
		else if (path.endsWith("/inquiryCash")) kind = "cash";
		else return false;
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageno", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		} catch (NumberFormatException e) {
			ApiServerStandIn.send(ex, answer(400, "pageno and pageSize are numbers", null));
			return true;
		}
		if (!signedIn(ex)) {
			ApiServerStandIn.send(ex, answer(401, "login required", new JsonArray()));
			return true;
		}
		LocalDate today = LocalDate.now();
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject source = e.getAsJsonObject();
			LocalDate start = today.minusDays(source.get("daysAgo").getAsInt());
			LocalDate end = start.plusDays(source.get("days").getAsInt());
			JsonObject item = source.deepCopy();
			item.remove("daysAgo");
			item.remove("days");
			int status = end.isBefore(today) ? 2 : 1;
			if (kind.equals("cash")) {
				item.addProperty("ymd", start.format(DAY));
				item.addProperty("eymd", end.format(DAY));
			} else {
				item.addProperty("regdate", start.format(DAY));
				item.addProperty("expdate", end.format(DAY));
			}
			item.addProperty("status", status);
			items.add(item);
		}
		items.sort(Comparator.comparing((JsonObject o) -> o.has("ymd") ? o.get("ymd").getAsString() : o.get("regdate").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
		ApiServerStandIn.send(ex, answer(200, "", result));
		return true;
	}

	/** The signed-in user's purchased episodes (type 1) or movies (type 2) bought since the day, newest first, by page. */
	private JsonObject vods(HttpExchange ex, String type, String since, String pageText, String sizeText) {
		String kind = "1".equals(type) ? "episode" : "2".equals(type) ? "movie" : null;
		int page, size;
		try {
			page = Integer.parseInt(pageText);
			size = Integer.parseInt(sizeText);
		} catch (NumberFormatException e) {
			return answer(400, "the page and its size are numbers", null);
		}
		if (kind == null || since == null || !since.matches("\\d{8}") || page < 1 || size < 1) return answer(400, "type 1 or 2, a day (yyyyMMdd), pages from 1", null);
		if (!signedIn(ex)) return answer(401, "login required", new JsonArray());
		LocalDate today = LocalDate.now();
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject source = e.getAsJsonObject();
			LocalDate start = today.minusDays(source.get("daysAgo").getAsInt());
			LocalDate end = start.plusDays(source.get("days").getAsInt());
			if (deleted.contains(source.get("chargeno").getAsString()) || start.format(DAY).compareTo(since) < 0) continue;
			JsonObject item = new JsonObject();
			item.add("chargeno", source.get("chargeno"));
			item.addProperty("status", end.isBefore(today) ? 2 : 1);
			item.addProperty("regdate", start.format(TIME));
			item.addProperty("expdate", end.format(TIME));
			item.add("pmtype", source.get("pmtype"));
			JsonObject name = new JsonObject();
			name.addProperty("ko", kind.equals("movie") ? source.get("prodname").getAsString() : source.get("program").getAsString());
			JsonObject content = new JsonObject();
			content.add("name", name);
			if (kind.equals("movie")) {
				content.add("code", source.get("cmsitemid"));
				content.add("product_year", source.get("product_year"));
				item.add("movie", content);
			} else {
				JsonObject episode = new JsonObject();
				episode.add("code", source.get("cmsitemid"));
				episode.add("frequency", source.get("frequency"));
				item.add("program", content);
				item.add("episode", episode);
			}
			items.add(item);
		}
		items.sort(Comparator.comparing((JsonObject o) -> o.get("regdate").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
		JsonObject answer = answer(200, "", result);
		answer.getAsJsonObject("body").addProperty("total_count", items.size());
		return answer;
	}

	/** The content's offer kind: episodes (E...) and movies (M...) sell as units; other codes have none. */
	private static String unitKind(String code) {
		return code == null ? null : code.startsWith("E") ? "episode" : code.startsWith("M") ? "movie" : null;
	}

	/**
	 * The package and the content's unit product; permission 1 only when the signed-in user's purchase of that content
	 * (the episode or movie list above) is still in use.
	 */
	private JsonObject offer(HttpExchange ex, String code) {
		String kind = unitKind(code);
		if (kind == null) return answer(400, "contentCode names an episode (E...) or a movie (M...)", null);
		JsonObject offers = data.getAsJsonObject("offer");
		JsonObject pkg = offers.getAsJsonObject("package").deepCopy();
		JsonObject product = offers.getAsJsonObject(kind).deepCopy();
		product.addProperty("product_name", product.get("product_name").getAsString() + " " + code);
		int permission = 0;
		String remain = "0";
		if (signedIn(ex)) for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject bought = e.getAsJsonObject();
			long left = bought.get("days").getAsInt() - bought.get("daysAgo").getAsInt();
			if (bought.get("cmsitemid").getAsString().equals(code) && left >= 0) {
				permission = 1;
				remain = String.valueOf(left);
			}
		}
		product.addProperty("permission", permission);
		product.addProperty("remain_day", remain);
		pkg.addProperty("permission", 0);
		JsonArray result = new JsonArray();
		result.add(pkg);
		result.add(product);
		return answer(200, "", result);
	}

	/** Unit products (episodes, movies) can be gifted, for the product's rental days. */
	private JsonObject gifting(String code) {
		String kind = unitKind(code);
		JsonObject gift = new JsonObject();
		gift.addProperty("available_yn", kind == null ? "N" : "Y");
		if (kind != null) gift.addProperty("service_duration", data.getAsJsonObject("offer").getAsJsonObject(kind).get("rental_duration").getAsString());
		JsonObject o = answer(200, "", null);
		JsonObject body = new JsonObject();
		body.add("result", gift);
		o.add("body", body);
		return o;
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
