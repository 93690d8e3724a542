// Stand-in for the older CMS API's pick lists (GET /v1/pickBrands, /v1/pickPrograms, /v1/pickClips, /v1/pickTags,
// /v1/pickCategories), which the older pick clip screens ask for: the brands (channels), their picked programs (most picked
// first; of the weekdays listed in days) and clips (newest first, order=top: most viewed, order=viewDay: most viewed today),
// narrowed to the brands listed, to the genres listed (an empty list narrows nothing), to a program (programId)
// and to its episode (frequency), to a tag, to the ids listed (clipIds, in the order of clipOrder when given), a page of pageSize
// from pageNo, and the pick tags (in their order, the most
// viewed or the newest first, those holding a keyword, a limit at most), from pick-lists-data.json; GET /v1/pickTagRegister
// answers the tags given as the user's; GET /v1/program answers the picked program programCode with its brand block;
// GET /v1/pickCurations answers the curation pcuId's clip groups with their clips; GET /v1/pickCategories the categories
// (genres) of the flag given.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The pick brands, programs, clips and tags by brand, genre and page, from pick-lists-data.json. */
final class PickListsArea implements ApiServerStandIn.Area {
	private final JsonObject data;

	PickListsArea(ApiServerStandIn server) throws IOException {
		this.data = ApiServerStandIn.data("pick-lists-data.json");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/pickBrands")) {
			ApiServerStandIn.send(ex, page(query, "brands", null));
		} else if (path.endsWith("/v1/pickPrograms")) {
			ApiServerStandIn.send(ex, page(query, "programs", Comparator.comparingInt((JsonObject p) -> p.get("pick_cnt").getAsInt()).reversed()));
		} else if (path.endsWith("/v1/pickClips")) {
			String order = query.getOrDefault("order", "");
			ApiServerStandIn.send(ex, page(query, "clips", query.containsKey("clipOrder")
					? Comparator.comparingInt((JsonObject c) -> Arrays.asList(query.get("clipOrder").split(",")).indexOf(c.get("pick_clip_id").getAsString()))
					: order.equals("top") ? Comparator.comparingInt((JsonObject c) -> Integer.parseInt(c.get("view_count_total").getAsString())).reversed()
					: order.equals("viewDay") ? Comparator.comparingInt((JsonObject c) -> Integer.parseInt(c.get("view_count_day").getAsString())).reversed()
					: Comparator.comparing((JsonObject c) -> c.get("regdate").getAsString()).reversed()));
		} else if (path.endsWith("/v1/pickCategories")) {
			ApiServerStandIn.send(ex, page(query, "categories", null));
		} else if (path.endsWith("/v1/pickCurations")) {
			ApiServerStandIn.send(ex, curation(query.getOrDefault("pcuId", "")));
		} else if (path.endsWith("/v1/pickTags")) {
			String order = query.getOrDefault("order", "");
			ApiServerStandIn.send(ex, page(query, "tags", order.equals("popular")
					? Comparator.comparingInt((JsonObject t) -> Integer.parseInt(t.get("vw_cnt").getAsString())).reversed()
					: order.equals("recent") ? Comparator.comparingInt((JsonObject t) -> t.get("tag_seq").getAsInt()).reversed()
					: Comparator.comparingInt((JsonObject t) -> t.get("ord").getAsInt())));
		} else if (path.endsWith("/v1/program")) {
			ApiServerStandIn.send(ex, program(query.getOrDefault("programCode", "")));
		} else if (path.endsWith("/v1/pickTagRegister")) {
			ApiServerStandIn.send(ex, register(query.getOrDefault("tags", "")));
		} else {
			return false;
		}
		return true;
	}

	private JsonObject page(Map<String, String> query, String list, Comparator<JsonObject> order) {
		int page, size;
		try {
			page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
			size = Integer.parseInt(query.getOrDefault("pageSize", "100"));
		} catch (NumberFormatException e) {
			return answer(400, "pageNo and pageSize are numbers", null);
		}
		if (page < 1 || size < 1) return answer(400, "pageNo and pageSize start at 1", null);
		// An empty filter (the program search's "all") narrows nothing.
		List<String> brandIds = query.containsKey("brandId") && !query.get("brandId").isEmpty() ? Arrays.asList(query.get("brandId").split(",")) : null;
		List<String> genres = query.containsKey("genreCodes") && !query.get("genreCodes").isEmpty() ? Arrays.asList(query.get("genreCodes").split(",")) : null;
		List<String> days = query.containsKey("days") && !query.get("days").isEmpty() ? Arrays.asList(query.get("days").split(",")) : null;
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(list)) {
			JsonObject item = e.getAsJsonObject();
			String itemBrand = item.has("brand") && item.get("brand").isJsonObject()
					? item.getAsJsonObject("brand").get("PICK_BRAND_ID").getAsString()
					: item.has("brand") ? item.get("brand").getAsString() : null;
			if (brandIds != null && itemBrand != null && !brandIds.contains(itemBrand)) continue;
			if (query.containsKey("flag") && item.has("flag") && !query.get("flag").equals(item.get("flag").getAsString())) continue;
			if (days != null && item.has("days") && days.stream().noneMatch(day -> item.getAsJsonArray("days").contains(new JsonPrimitive(day)))) continue;
			if (genres != null && item.has("genre") && !genres.contains(item.get("genre").getAsString())) continue;
			if (query.containsKey("programId") && !query.get("programId").isEmpty()
					&& !(item.has("pick_pgm_id") && item.get("pick_pgm_id").getAsString().equals(query.get("programId")))) continue;
			if (query.containsKey("frequency") && !(item.has("clip_info") && item.getAsJsonObject("clip_info").has("contentnumber")
					&& item.getAsJsonObject("clip_info").get("contentnumber").getAsString().equals(query.get("frequency")))) continue;
			if (query.containsKey("tag") && !(item.has("tags") && item.getAsJsonArray("tags").contains(new JsonPrimitive(query.get("tag"))))) continue;
			if (query.containsKey("clipIds") && !Arrays.asList(query.get("clipIds").split(",")).contains(item.get("pick_clip_id").getAsString())) continue;
			if (query.containsKey("keyword") && item.has("tag")
					&& !item.get("tag").getAsString().toLowerCase().contains(query.get("keyword").toLowerCase())) continue;
			items.add(item);
		}
		if (order != null) items.sort(order);
		if (query.containsKey("limit")) items = items.subList(0, Math.min(items.size(), Integer.parseInt(query.get("limit"))));
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", items.size());
		answerBody.addProperty("has_more", page * size < items.size() ? "Y" : "N");
		return answer(200, "", answerBody);
	}

	/** The picked program of that id with its brand's block in place of the brand's id; 404 for an unknown one. */
	private JsonObject program(String programCode) {
		for (JsonElement e : data.getAsJsonArray("programs")) {
			JsonObject program = e.getAsJsonObject();
			if (!program.get("pick_pgm_id").getAsString().equals(programCode)) continue;
			JsonObject result = program.deepCopy();
			for (JsonElement b : data.getAsJsonArray("brands")) {
				JsonObject brand = b.getAsJsonObject().getAsJsonObject("brand");
				if (brand.get("PICK_BRAND_ID").getAsString().equals(program.get("brand").getAsString())) result.add("brand", brand.deepCopy());
			}
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", result);
			return answer(200, "", answerBody);
		}
		return answer(404, "no such program", null);
	}

	/** The curation of that id as one clip group: its id, order, title and its clips (api_url_item); 404 for an unknown one. */
	private JsonObject curation(String pcuId) {
		for (JsonElement e : data.getAsJsonArray("curations")) {
			JsonObject curation = e.getAsJsonObject();
			if (!curation.get("pcu_id").getAsString().equals(pcuId)) continue;
			JsonObject group = new JsonObject();
			for (String key : new String[] {"pcu_id", "pcu_ord", "pcu_title"}) group.add(key, curation.get(key));
			JsonArray clips = new JsonArray();
			for (JsonElement id : curation.getAsJsonArray("clips")) {
				for (JsonElement c : data.getAsJsonArray("clips")) {
					if (c.getAsJsonObject().get("pick_clip_id").equals(id)) clips.add(c.deepCopy());
				}
			}
			group.add("api_url_item", clips);
			JsonArray result = new JsonArray();
			result.add(group);
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", result);
			return answer(200, "", answerBody);
		}
		return answer(404, "no such curation", null);
	}

	/** The user's tags once the tags given (comma separated) are registered: each one with its view count where known. */
	private JsonObject register(String tags) {
		JsonArray result = new JsonArray();
		int ord = 1;
		for (String name : tags.split(",")) {
			if (name.isEmpty()) continue;
			JsonObject tag = new JsonObject();
			tag.addProperty("tag", name);
			tag.addProperty("vw_cnt", "0");
			for (JsonElement e : data.getAsJsonArray("tags")) {
				if (e.getAsJsonObject().get("tag").getAsString().equals(name)) tag = e.getAsJsonObject().deepCopy();
			}
			tag.addProperty("my_tag_yn", "Y");
			tag.addProperty("ord", ord++);
			result.add(tag);
		}
		if (result.size() == 0) return answer(400, "tags are required", null);
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", result.size());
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
