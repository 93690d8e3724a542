// Stand-in for the operator API's movie lists that the older movie sections ask for (GET /v1/movieList, the movies
// ordered by release ("new"), by the day their sale opened ("saleDay") or by the week's views ("viewWeek"), which the all-movies list asks for as GET
// /v1/movies by page, arg2 and order and the popular section's movie tab as GET /v1/popularMovies by page, arg2 and arg3, GET /v1/curation, one curation with its movies, and GET /v1/curationList, the movie curations
// in their order with each curation's movies, which a curation load of GET /v1/load also asks for by its order number,
// and GET /v1/movieRecommend, the movies recommended to the paying users' movie section, the week's most viewed first;
// GET /v1/movieInfo, a box-office movie's info by movieCode, GET /v1/boxofficeList, the box-office movies ranked by the week's views (size of them), and GET /v1/curations, the curations shown under it by page and pageSize;
// GET /v1/movieFeeds, the movie news feeds newest first ("new", arg3) of one contents type or "all" (arg4), by page and arg2, each with its movie):
// the movies and curations of movie-lists-data.json, a page of pageSize from the asked page, in the operator API's
// answer shape (a header with the status, the items under body.result).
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

/** The movie lists and curations by page (GET /v1/movieList, /v1/curationList), from movie-lists-data.json. */
final class MovieListsArea implements ApiServerStandIn.Area {
	private final JsonArray movies;
	private final JsonArray curations;
	private final JsonArray feeds;

	MovieListsArea(ApiServerStandIn server) throws IOException {
		JsonObject data = ApiServerStandIn.data("movie-lists-data.json");
		this.movies = data.getAsJsonArray("movies");
		this.curations = data.getAsJsonArray("curations");
		this.feeds = data.getAsJsonArray("feeds");
	}

	@Override
	public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
		if (!method.equals("GET")) return false;
		if (path.endsWith("/v1/movieList")) {
			ApiServerStandIn.send(ex, movieList(query));
			return true;
		}
		if (path.endsWith("/v1/curationList")) {
			ApiServerStandIn.send(ex, curationList(query.get("page"), query.get("pageSize")));
			return true;
		}
		if (path.endsWith("/v1/movies")) {
			ApiServerStandIn.send(ex, movieList(query.get("page"), query.get("arg2"), query.getOrDefault("order", "")));
			return true;
		}
		if (path.endsWith("/v1/popularMovies")) {
			ApiServerStandIn.send(ex, movieList(query.get("page"), query.get("arg2"), query.getOrDefault("arg3", "")));
			return true;
		}
		if (path.endsWith("/v1/curation") && query.containsKey("curationCode")) {
			ApiServerStandIn.send(ex, curation(query.get("curationCode")));
			return true;
		}
		if (path.endsWith("/v1/movieInfo")) {
			ApiServerStandIn.send(ex, boxoffice(query.getOrDefault("movieCode", "")));
			return true;
		}
		if (path.endsWith("/v1/boxofficeList")) {
			ApiServerStandIn.send(ex, boxofficeList(query.get("size")));
			return true;
		}
		if (path.endsWith("/v1/curations")) {
			ApiServerStandIn.send(ex, curationList(query.get("page"), query.get("pageSize")));
			return true;
		}
		if (path.endsWith("/v1/movieFeeds")) {
			ApiServerStandIn.send(ex, feedList(query.get("page"), query.get("arg2"), query.getOrDefault("arg3", ""), query.getOrDefault("arg4", "")));
			return true;
		}
		if (path.endsWith("/v1/movieRecommend")) {
			ApiServerStandIn.send(ex, recommended());
			return true;
		}
		if (path.endsWith("/v1/load") && query.containsKey("curationOrdNo")) {
			ApiServerStandIn.send(ex, curationList(query.get("curationOrdNo"), query.get("columnCount")));
			return true;
		}
		return false;
	}

	/**
	 * The movies, newest release first ("new"), latest sale opening first ("saleDay") or most viewed this week first ("viewWeek"), the page currentPage
	 * (the older screens' pageNo) of pageSize, in the order arg3 (the older screens' order); each as {movie, view_count}.
	 */
	private JsonObject movieList(Map<String, String> query) {
		return movieList(query.getOrDefault("currentPage", query.get("pageNo")), query.get("pageSize"),
				query.getOrDefault("arg3", query.getOrDefault("order", "")));
	}

	/** The movies in the order, the page of pageSize (the all-movies list asks by page, arg2 and order). */
	private JsonObject movieList(String page, String pageSize, String order) {
		int[] paging = paging(page, pageSize);
		if (paging == null) return answer(400, "the page and its size are positive numbers", null);
		String key = order.equals("new") ? "release_date" : order.equals("saleDay") ? "sale_day" : order.equals("viewWeek") ? "view_week" : null;
		if (key == null) return answer(400, "unknown order " + order, null);
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement movie : movies) sorted.add(movie.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject movie) -> movie.get(key).getAsInt()).reversed());
		JsonArray result = new JsonArray();
		for (JsonObject movie : page(sorted, paging)) {
			JsonObject item = new JsonObject();
			item.add("movie", movieFields(movie));
			JsonObject viewCount = new JsonObject();
			viewCount.addProperty("total", 0);
			item.add("view_count", viewCount);
			result.add(item);
		}
		return answer(200, "", listBody(result, sorted.size()));
	}

	/**
	 * The curations in their sort order, the page of pageSize (as the curation list asks, or a curation load's curationOrdNo
	 * and columnCount), each with the movies that name it (code, movie_code, movie_name, name, grade).
	 */
	private JsonObject curationList(String page, String pageSize) {
		int[] paging = paging(page, pageSize);
		if (paging == null) return answer(400, "the page and its size are positive numbers", null);
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement curation : curations) sorted.add(curation.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject curation) -> curation.get("curation_sort_no").getAsInt()));
		JsonArray result = new JsonArray();
		for (JsonObject curation : page(sorted, paging)) {
			JsonObject item = curation.deepCopy();
			JsonArray its = new JsonArray();
			for (JsonElement movie : movies) {
				JsonObject m = movie.getAsJsonObject();
				for (JsonElement code : m.getAsJsonArray("curations")) {
					if (code.getAsString().equals(curation.get("curation_code").getAsString())) {
						JsonObject entry = movieFields(m);
						entry.addProperty("movie_code", m.get("code").getAsString());
						entry.addProperty("movie_name", m.getAsJsonObject("name").get("ko").getAsString());
						its.add(entry);
					}
				}
			}
			item.add("movies", its);
			result.add(item);
		}
		return answer(200, "", listBody(result, sorted.size()));
	}

	/** One curation (GET /v1/curation?curationCode=) with the movies that name it, as the curation list gives each. */
	private JsonObject curation(String code) {
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement curation : curations) sorted.add(curation.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject curation) -> curation.get("curation_sort_no").getAsInt()));
		for (int i = 0; i < sorted.size(); i++) {
			if (!sorted.get(i).get("curation_code").getAsString().equals(code)) continue;
			JsonArray one = curationList(String.valueOf(i + 1), "1").getAsJsonObject("body").getAsJsonArray("result");
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", one.get(0));
			return answer(200, "", answerBody);
		}
		return answer(404, "no curation " + code, null);
	}

	/** A box-office movie's info (GET /v1/movieInfo?movieCode=): its code, name, grade and actors with its box-office fields. */
	private JsonObject boxoffice(String code) {
		for (JsonElement movie : movies) {
			JsonObject m = movie.getAsJsonObject();
			if (!m.get("code").getAsString().equals(code) || !m.has("boxoffice")) continue;
			JsonObject info = m.getAsJsonObject("boxoffice").deepCopy();
			info.addProperty("movie_code", code);
			info.addProperty("movie_name", m.getAsJsonObject("name").get("ko").getAsString());
			info.addProperty("grade_code", m.get("grade_code").getAsString());
			info.add("actor", m.get("actor"));
			JsonObject answerBody = new JsonObject();
			answerBody.add("result", info);
			return answer(200, "", answerBody);
		}
		return answer(404, "no box-office movie " + code, null);
	}

	/** The movies with a box-office block, the week's most viewed first, at most size of them, each ranked from 1 (its codes, name, grade and opening state). */
	private JsonObject boxofficeList(String size) {
		int[] paging = paging("1", size);
		if (paging == null) return answer(400, "the size is a positive number", null);
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement movie : movies) if (movie.getAsJsonObject().has("boxoffice")) sorted.add(movie.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject movie) -> movie.get("view_week").getAsInt()).reversed());
		JsonArray result = new JsonArray();
		int rank = 0;
		for (JsonObject m : page(sorted, paging)) {
			JsonObject item = new JsonObject();
			item.addProperty("rank", ++rank);
			item.addProperty("movie_code", m.get("code").getAsString());
			item.addProperty("tving_code", m.get("code").getAsString());
			item.addProperty("cgv_code", m.getAsJsonObject("boxoffice").get("cgv_code").getAsString());
			item.addProperty("movie_name", m.getAsJsonObject("name").get("ko").getAsString());
			item.addProperty("grade_code", m.get("grade_code").getAsString());
			item.addProperty("open_status", m.getAsJsonObject("boxoffice").get("open_status").getAsString());
			result.add(item);
		}
		return answer(200, "", listBody(result, sorted.size()));
	}

	/** Every movie, the week's most viewed first, each as {movie} without its view count (not a field of a recommendation's movie). */
	private JsonObject recommended() {
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement movie : movies) sorted.add(movie.getAsJsonObject());
		sorted.sort(Comparator.comparingInt((JsonObject movie) -> movie.get("view_week").getAsInt()).reversed());
		JsonArray result = new JsonArray();
		for (JsonObject movie : sorted) {
			JsonObject fields = movieFields(movie);
			fields.remove("view_week");
			JsonObject item = new JsonObject();
			item.add("movie", fields);
			result.add(item);
		}
		return answer(200, "", listBody(result, sorted.size()));
	}

	/** The feeds of that contents type ("all": every one), newest registration first, the page of pageSize; each with its movie's code, CGV code and name. */
	private JsonObject feedList(String page, String pageSize, String order, String type) {
		int[] paging = paging(page, pageSize);
		if (paging == null) return answer(400, "the page and its size are positive numbers", null);
		if (!order.equals("new")) return answer(400, "unknown order " + order, null);
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement feed : feeds) {
			JsonObject f = feed.getAsJsonObject();
			if (type.equals("all") || f.get("contents_type").getAsString().equals(type)) sorted.add(f);
		}
		sorted.sort(Comparator.comparing((JsonObject feed) -> feed.get("regist_date").getAsString()).reversed());
		JsonArray result = new JsonArray();
		for (JsonObject feed : page(sorted, paging)) {
			JsonObject item = feed.deepCopy();
			String code = item.remove("movie_code").getAsString();
			for (JsonElement movie : movies) {
				JsonObject m = movie.getAsJsonObject();
				if (!m.get("code").getAsString().equals(code)) continue;
				JsonObject its = new JsonObject();
				its.addProperty("movie_code", code);
				if (m.has("boxoffice")) its.addProperty("cgv_code", m.getAsJsonObject("boxoffice").get("cgv_code").getAsString());
				its.addProperty("movie_name", m.getAsJsonObject("name").get("ko").getAsString());
				item.add("movie", its);
			}
			result.add(item);
		}
		return answer(200, "", listBody(result, sorted.size()));
	}

	/** A movie's fields as the lists give them (its list memberships and sort keys stay here). */
	private static JsonObject movieFields(JsonObject movie) {
		JsonObject fields = movie.deepCopy();
		fields.remove("curations");
		fields.remove("sale_day");
		fields.remove("boxoffice");
		return fields;
	}

	/** {page, pageSize}, or null when either is no positive number. */
	private static int[] paging(String page, String pageSize) {
		try {
			int p = Integer.parseInt(page), size = Integer.parseInt(pageSize);
			return p < 1 || size < 1 ? null : new int[] {p, size};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static List<JsonObject> page(List<JsonObject> all, int[] paging) {
		int from = Math.min(all.size(), (paging[0] - 1) * paging[1]);
		return all.subList(from, Math.min(all.size(), from + paging[1]));
	}

	private static JsonObject listBody(JsonArray result, int total) {
		JsonObject answerBody = new JsonObject();
		answerBody.add("result", result);
		answerBody.addProperty("total_count", total);
		return answerBody;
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
