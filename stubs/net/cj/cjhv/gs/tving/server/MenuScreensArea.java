// Stand-in for the app's API server, the part that fills the main screen's menus: the menu boards (a top menu's bands, page by page), the live menus' channels with the programme on air now, the My page's bands (a signed-out user's or the signed-in user's), and the search's result bands for a keyword.
package net.cj.cjhv.gs.tving.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Map;

/** The main screen's menus: each board's bands from menu-screens-data.json, answered for the page asked. */
final class MenuScreensArea implements ApiServerStandIn.Area {
    private static final String BOARD = "/bff/app/v3/home/";
    private static final String LIVE = "/bff/app/v3/live/";
    private static final String SEARCH = "/bff/app/v3/search/bands";
    private static final String MY = "/bff/app/v3/my/main";
    private static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
    private final JsonObject data;
    private final ApiServerStandIn server;

    MenuScreensArea(ApiServerStandIn server) throws IOException {
        this.server = server;
        data = ApiServerStandIn.data("menu-screens-data.json");
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
        if (method.equals("GET") && path.startsWith(BOARD)) {
            ApiServerStandIn.send(ex, board(path.substring(BOARD.length()), query));
            return true;
        }
        if (method.equals("GET") && path.equals(MY)) {
            ApiServerStandIn.send(ex, my(server.session(ex)));
            return true;
        }
        if (method.equals("GET") && path.equals(SEARCH)) {
            ApiServerStandIn.send(ex, search(query.getOrDefault("keyword", "")));
            return true;
        }
        if (method.equals("GET") && path.startsWith(LIVE) && !path.startsWith(LIVE + "schedules")) {
            ApiServerStandIn.send(ex, live(path.substring(LIVE.length()), LocalTime.now(SEOUL)));
            return true;
        }
        return false;
    }

    /** The live menu's bands: each channel as an item whose subtitle is the programme its schedule has on air at [now]. */
    private JsonObject live(String menu, LocalTime now) {
        JsonElement all = data.getAsJsonObject("live").get(menu);
        if (all == null) return ApiServerStandIn.fail(404, "CAER0404", "no live menu " + menu);
        JsonArray bands = new JsonArray();
        for (JsonElement b : all.getAsJsonArray()) {
            JsonObject source = b.getAsJsonObject();
            JsonObject band = new JsonObject();
            band.addProperty("bandType", "LIVE_LIST");
            band.add("bandName", source.get("bandName"));
            band.add("bandCode", source.get("bandCode"));
            JsonArray items = new JsonArray();
            for (JsonElement c : source.getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("code", channel.get("code"));
                item.add("title", channel.get("name"));
                item.addProperty("imageUrl", "/img/" + channel.get("code").getAsString() + ".png");
                item.addProperty("linkUrl", channelLink(channel));
                for (JsonElement p : channel.getAsJsonArray("schedule")) {
                    JsonObject programme = p.getAsJsonObject();
                    LocalTime start = LocalTime.parse(programme.get("start").getAsString());
                    String end = programme.get("end").getAsString();
                    boolean untilMidnight = end.equals("24:00");
                    if (!now.isBefore(start) && (untilMidnight || now.isBefore(LocalTime.parse(end)))) {
                        item.add("subTitle", programme.get("title"));
                        item.addProperty("description", programme.get("start").getAsString() + "-" + end);
                    }
                }
                items.add(item);
            }
            band.add("items", items);
            bands.add(band);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("hasNext", false);
        pagination.addProperty("hasPrevious", false);
        JsonObject result = new JsonObject();
        result.add("bands", bands);
        result.add("pagination", pagination);
        return ApiServerStandIn.ok(result);
    }

    /** The My page's bands: a signed-out user's (sign in, subscriptions) or the signed-in user's, named after the user, then the common ones. */
    private JsonObject my(JsonObject user) {
        JsonArray bands = new JsonArray();
        JsonObject my = data.getAsJsonObject("my");
        for (JsonElement b : my.getAsJsonArray(user == null ? "signedOut" : "signedIn")) {
            JsonObject band = b.getAsJsonObject().deepCopy();
            band.addProperty("bandType", "DICING");
            if (user != null && band.get("bandCode").getAsString().equals("MY10")) {
                JsonArray items = new JsonArray();
                JsonObject profile = new JsonObject();
                profile.add("code", user.get("custId"));
                profile.add("title", user.get("custName"));
                items.add(profile);
                band.add("items", items);
            }
            bands.add(band);
        }
        for (JsonElement b : my.getAsJsonArray("common")) {
            JsonObject band = b.getAsJsonObject().deepCopy();
            band.addProperty("bandType", "DICING");
            bands.add(band);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("hasNext", false);
        pagination.addProperty("hasPrevious", false);
        JsonObject result = new JsonObject();
        result.add("bands", bands);
        result.add("pagination", pagination);
        return ApiServerStandIn.ok(result);
    }

    /** The bands of a search for [keyword]: the boards' items and the live channels whose title holds it (case aside), each kind in a band of its own. */
    private JsonObject search(String keyword) {
        if (keyword.isBlank()) return ApiServerStandIn.fail(400, "CAER0400", "keyword is empty");
        String wanted = keyword.toLowerCase(java.util.Locale.ROOT);
        JsonArray contents = new JsonArray();
        for (Map.Entry<String, JsonElement> board : data.getAsJsonObject("boards").entrySet()) {
            for (JsonElement band : board.getValue().getAsJsonArray()) {
                for (JsonElement item : band.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("title").getAsString().toLowerCase(java.util.Locale.ROOT).contains(wanted)) contents.add(item.deepCopy());
                }
            }
        }
        JsonArray channels = new JsonArray();
        for (Map.Entry<String, JsonElement> menu : data.getAsJsonObject("live").entrySet()) {
            for (JsonElement band : menu.getValue().getAsJsonArray()) {
                for (JsonElement c : band.getAsJsonObject().getAsJsonArray("channels")) {
                    JsonObject channel = c.getAsJsonObject();
                    if (channel.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(wanted)) {
                        JsonObject item = new JsonObject();
                        item.add("code", channel.get("code"));
                        item.add("title", channel.get("name"));
                        item.addProperty("linkUrl", channelLink(channel));
                        channels.add(item);
                    }
                }
            }
        }
        JsonArray bands = new JsonArray();
        if (contents.size() > 0) bands.add(resultBand("SEARCH_CONTENTS", "Programs", contents));
        if (channels.size() > 0) bands.add(resultBand("SEARCH_CHANNELS", "Live channels", channels));
        JsonObject result = new JsonObject();
        result.add("bands", bands);
        return ApiServerStandIn.ok(result);
    }

    /** A channel's link: the app's link that plays the channel live. */
    private static String channelLink(JsonObject channel) {
        return "tvingapp://play?type=ch&cd=" + channel.get("code").getAsString();
    }

    private static JsonObject resultBand(String code, String name, JsonArray items) {
        JsonObject band = new JsonObject();
        band.addProperty("bandType", "DICING");
        band.addProperty("bandName", name);
        band.addProperty("bandCode", code);
        band.add("items", items);
        return band;
    }

    /** Page pageNo (from 1) of pageSize bands of the menu's board; an unknown menu has none. */
    private JsonObject board(String menu, Map<String, String> query) {
        JsonElement all = data.getAsJsonObject("boards").get(menu);
        if (all == null) return ApiServerStandIn.fail(404, "CAER0404", "no board " + menu);
        JsonArray bands = all.getAsJsonArray();
        int page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "40"));
        if (page < 1 || size < 1) return ApiServerStandIn.fail(400, "CAER0400", "pageNo and pageSize start at 1");
        int from = Math.min((page - 1) * size, bands.size());
        int to = Math.min(from + size, bands.size());
        JsonArray shown = new JsonArray();
        for (int i = from; i < to; i++) shown.add(bands.get(i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("hasNext", to < bands.size());
        pagination.addProperty("hasPrevious", from > 0);
        JsonObject result = new JsonObject();
        result.add("bands", shown);
        result.add("pagination", pagination);
        return ApiServerStandIn.ok(result);
    }
}
