package unnamed;

import com.google.gson.JsonObject;

/**
 * The unread count that a received command carries (its payload has unread_cnt); the dispatcher
 * sends one per channel URL.
 */
public final class UnreadCount {
    public final JsonObject json;

    public final String channelUrl;

    public UnreadCount(JsonObject json) {
        json.getClass();
        this.json = json;
        this.channelUrl = CoroutineLauncher.getStringOrDefault(json, "channel_url", "");
    }
}
