// Stand-in for the operator API's first list calls (GET /v1/noticeList and /v1/faqList, which the older settings screens ask for):
// the service's notices and FAQs of notice-faq-list-data.json, those of the asked service (pocCode) only, newest first, a page of
// pageSize from pageNo, in the operator API's answer shape (a header with the status, the items under body.result).
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The service's notices and FAQs by page (GET /v1/noticeList, /v1/faqList), from notice-faq-list-data.json. */
final class NoticeFaqListArea implements ApiServerStandIn.Area {
	private final JsonObject data;

	NoticeFaqListArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("notice-faq-list-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/noticeList")) {
			ApiServerStandIn.send(ex, page(data.getAsJsonArray("notices"), query));
			return true;
		}
		if (path.endsWith("/v1/faqList")) {
			ApiServerStandIn.send(ex, page(data.getAsJsonArray("faqs"), query));
			return true;
		}
		return false;
	}

	/** The asked service's items, newest first (by mod_date), the page pageNo of pageSize; no pocCode or a bad page number is a 400. */
	private static JsonObject page(JsonArray items, Map<String, String> query) {
		String pocCode = query.getOrDefault("pocCode", "");
		int pageNo, pageSize;
		try {
			pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (pocCode.isEmpty() || pageNo < 1 || pageSize < 1) return answer(400, "pocCode, pageNo and pageSize are required", null);
		List<JsonObject> kept = new ArrayList<>();
		for (JsonElement item : items) {
			if (item.getAsJsonObject().get("pocd").getAsString().equals(pocCode)) kept.add(item.getAsJsonObject());
		}
		kept.sort(Comparator.comparing((JsonObject item) -> item.get("mod_date").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(kept.size(), pageNo * pageSize); i++) result.add(kept.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", kept.size());
		answerBody.addProperty("has_more", pageNo * pageSize < kept.size() ? "Y" : "N");
		return answer(200, "", answerBody);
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
