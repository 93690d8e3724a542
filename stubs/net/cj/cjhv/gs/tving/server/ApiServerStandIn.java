// Stand-in for the app's API server (not reachable here): a loopback HTTP server that answers the start's Retrofit calls from the request and its data file.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServerStandIn implements AutoCloseable {
	/** One area of the API, in its own class beside this one: it answers the requests that are its own and returns false for the others. */
	public interface Area {
		boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException;
	}

	public static final String DATA = "stubs/net/cj/cjhv/gs/tving/server/api-data.json";
	private static final Pattern GW = Pattern.compile("/gw/api/([^/]+)/(boot|ttv|provisioning)");
	public final List<String> paths = new CopyOnWriteArrayList<>();
	public volatile boolean answering = true;
	/** The playback servers' area: the watch logs and licence requests it received. */
	public final PlayArea play;
	final ReservationArea reservations;
	final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
	private final List<Area> areas = new ArrayList<>();
	private final JsonObject data;
	private final HttpServer server;

	public ApiServerStandIn() throws IOException {
		this(Paths.get(System.getProperty("tving.server.data", DATA)));
	}

	public ApiServerStandIn(Path dataFile) throws IOException {
		data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		// Each area's class answers its own requests, from its own data file beside this one.
		areas.add(new AdsArea(this));
		areas.add(new MenuScreensArea(this));
		areas.add(new KboArea(this));
		areas.add(play = new PlayArea(this));
		areas.add(new DownloadArea(this));
		areas.add(new AccountArea(this));
		areas.add(new LastsArea(this));
		areas.add(new NoticeFaqListArea(this));
		areas.add(new ShortsArea(this));
		areas.add(new ContentDetailArea(this));
		areas.add(new UserLoginArea(this));
		areas.add(new AccountInfoArea(this));
		areas.add(new EventListArea(this));
		areas.add(new IntroArea(this));
		areas.add(new MovieListsArea(this));
		areas.add(new PopularChannelsArea(this));
		areas.add(reservations = new ReservationArea(this));
		areas.add(new MovieDibsArea(this));
		areas.add(new PopularClipsArea(this));
		areas.add(new ClipProgramsArea(this));
		areas.add(new ClipChannelsArea(this));
		areas.add(new WatchHistoryArea(this));
		areas.add(new AlarmArea(this));
		areas.add(new SearchArea(this));
		areas.add(new GenrePagesArea(this));
		areas.add(new ThemesArea(this));
		areas.add(new MusicArea(this));
		areas.add(new StyleArea(this));
		areas.add(new VodSectionsArea(this));
		areas.add(new OlderPlayerListsArea(this));
		areas.add(new OlderPlayerChannelsArea(this));
		areas.add(new PickListsArea(this));
		areas.add(new KidsArea(this));
		areas.add(new LiveTvArea(this));
		areas.add(new SnsLinkArea(this));
		areas.add(new ScheduleArea(this));
		areas.add(new CurationArea(this));
		areas.add(new BillArea(this));
		areas.add(new ProfileArea(this));
		areas.add(new TvingTalkArea(this));
		areas.add(new MyTvingArea(this));
		areas.add(new SmartShoppingArea(this));
		// Last: a page request of a web view that no area answers (HttpURLConnection's default Accept also names HTML).
		areas.add(new WebArea(this));
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
		paths.add(ex.getRequestMethod() + " " + path);
		if (!answering) {
			ex.close();
			return;
		}
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		String body;
		try (InputStream in = ex.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (Area area : areas) {
			if (area.handle(ex, ex.getRequestMethod(), path, query, body)) return;
		}
		send(ex, answer(ex.getRequestMethod(), path, query, body, ex));
	}

	/** Sends an answer of the API's JSON shape (its "status" member, when there, is the HTTP status). */
	/** This server's address as the request names it (its Host header), without a trailing slash. */
	static String base(HttpExchange ex) {
		return "http://" + ex.getRequestHeaders().getFirst("Host");
	}

	static void send(HttpExchange ex, JsonObject answer) throws IOException {
		int status = answer.has("status") ? answer.remove("status").getAsInt() : 200;
		send(ex, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** An area's own data file, beside api-data.json. */
	static JsonObject data(String file) throws IOException {
		return JsonParser.parseString(Files.readString(Paths.get(DATA).resolveSibling(file))).getAsJsonObject();
	}

	static void send(HttpExchange ex, int status, String contentType, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonObject answer(String method, String path, Map<String, String> query, String body, HttpExchange ex) {
		Matcher gw = GW.matcher(path);
		if (gw.matches() && method.equals("GET")) {
			String poc = gw.group(1);
			if (gw.group(2).equals("provisioning")) return provisioning(ex);
			if (!query.getOrDefault("v", "").matches("\\d+")) return fail(400, "CAER0400", "v must be the UTC time");
			JsonElement entry = data.getAsJsonObject(gw.group(2)).get(poc);
			if (entry == null) return fail(404, "CAER0404", "unknown poc " + poc);
			JsonObject result = entry.deepCopy().getAsJsonObject();
			if (gw.group(2).equals("boot")) {
				result.addProperty("serverTime", query.get("v"));
				// The web view white list: this server's own host, which serves the app's web pages.
				com.google.gson.JsonArray allow = new com.google.gson.JsonArray();
				allow.add(base(ex) + "/");
				result.add("allowWebviewUrl", allow);
			}
			return ok(result);
		}
		switch (method + " " + path) {
		case "POST /cust/login/v1/app/token":
			return tokenLogin(ex, body);
		case "GET /cust/cust-info/v1/check/over-14":
			return over14(ex);
		case "GET /v1/auth/check-auth": {
			JsonObject user = session(ex);
			return user == null ? fail(401, "CAUT0004", "token expired") : ok(JsonNull.INSTANCE);
		}
		case "POST /v1/auth/expire-token":
			sessions.remove(bearer(ex));
			return ok(JsonNull.INSTANCE);
		default:
			if (method.equals("GET") && query.containsKey("screenCode") && query.containsKey("osCode")) return popup(query);
			return fail(404, "CAER0404", "no such api " + path);
		}
	}

	private JsonObject provisioning(HttpExchange ex) {
		JsonObject p = data.getAsJsonObject("provisioning");
		JsonObject result = new JsonObject();
		result.addProperty("region", p.get("region").getAsString());
		result.addProperty("lang", p.get("lang").getAsString());
		result.addProperty("baseUrl", base(ex) + "/");
		result.add("logo", p.get("logo"));
		// A web menu's page is one of this server's pages: its address names the request's host.
		JsonObject menus = p.getAsJsonObject("menus").deepCopy();
		for (JsonElement m : menus.getAsJsonArray("topMenu")) {
			JsonObject menu = m.getAsJsonObject();
			if ("WEBVIEW".equals(menu.get("uriType").getAsString()) && menu.get("uri").getAsString().startsWith("/")) {
				menu.addProperty("uri", base(ex) + menu.get("uri").getAsString());
			}
		}
		result.add("provisioning", menus);
		result.addProperty("menuVersion", p.get("menuVersion").getAsString());
		result.addProperty("menuChanged", !p.get("menuVersion").getAsString().equals(ex.getRequestHeaders().getFirst("menuVersion")));
		return ok(result);
	}

	private JsonObject tokenLogin(HttpExchange ex, String body) {
		String token = ex.getRequestHeaders().getFirst("Auth-Token");
		JsonObject user = null;
		for (JsonElement u : data.getAsJsonArray("users")) {
			if (u.getAsJsonObject().get("authToken").getAsString().equals(token)) user = u.getAsJsonObject();
		}
		if (user == null) return fail(401, "CAUT0004", "unknown auth token");
		if (!user.get("lastPasswordUpdateDate").getAsString().equals(ex.getRequestHeaders().getFirst("Last-Password-Update-Date"))) {
			return fail(401, "CAUT0005", "password changed: sign in again");
		}
		JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
		String deviceId = request.has("deviceId") && !request.get("deviceId").isJsonNull() ? request.get("deviceId").getAsString() : "";
		JsonObject result = user.deepCopy();
		String stamp = user.get("custId").getAsString() + ":" + deviceId + ":" + System.currentTimeMillis();
		result.addProperty("accessToken", digest("access:" + stamp));
		result.addProperty("refreshToken", digest("refresh:" + stamp));
		result.addProperty("tvingToken", digest("tving:" + stamp));
		result.addProperty("deviceId", deviceId);
		result.add("deviceName", request.get("deviceName"));
		result.addProperty("profileTicketMaxCount", user.getAsJsonArray("profiles").size());
		sessions.put(result.get("accessToken").getAsString(), user);
		return ok(result);
	}

	private JsonObject over14(HttpExchange ex) {
		JsonObject user = session(ex);
		if (user == null) return fail(401, "CAUT0004", "token expired");
		LocalDate birthday = LocalDate.parse(user.get("birthday").getAsString(), DateTimeFormatter.BASIC_ISO_DATE);
		boolean over = !birthday.plusYears(14).isAfter(LocalDate.now(ZoneId.of("Asia/Seoul")));
		JsonObject result = new JsonObject();
		result.addProperty("isOverAge14", over);
		result.addProperty("type", over ? "PASS" : "UNDER_14");
		result.addProperty("title", over ? "" : "Guardian consent needed");
		result.addProperty("message", over ? "" : "Members under 14 need a guardian's consent.");
		result.addProperty("link", over ? "" : data.get("ageLink").getAsString());
		return ok(result);
	}

	private JsonObject popup(Map<String, String> query) {
		for (JsonElement p : data.getAsJsonArray("popups")) {
			JsonObject popup = p.getAsJsonObject();
			if (popup.get("screenCode").getAsString().equals(query.get("screenCode")) && popup.get("osCode").getAsString().equals(query.get("osCode"))) {
				JsonObject result = popup.deepCopy();
				result.remove("screenCode");
				result.remove("osCode");
				return ok(result);
			}
		}
		return ok(JsonNull.INSTANCE);
	}

	JsonObject session(HttpExchange ex) {
		String token = bearer(ex);
		return token == null ? null : sessions.get(token);
	}

	static String bearer(HttpExchange ex) {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7);
		return ex.getRequestHeaders().getFirst("Access-Token");
	}

	static JsonObject ok(JsonElement result) {
		JsonObject o = new JsonObject();
		o.addProperty("code", "0000");
		o.add("data", result);
		o.addProperty("message", "");
		o.add("detailMessage", JsonNull.INSTANCE);
		return o;
	}

	static JsonObject fail(int status, String code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("code", code);
		o.add("data", JsonNull.INSTANCE);
		o.addProperty("message", message);
		o.addProperty("detailMessage", message);
		return o;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw == null) return map;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	static String digest(String s) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		ApiServerStandIn s = args.length > 0 ? new ApiServerStandIn(Paths.get(args[0])) : new ApiServerStandIn();
		System.out.println("-Dtving.server=" + s.url());
	}
}
