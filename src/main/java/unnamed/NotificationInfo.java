/*
 * One class holds three unrelated shapes, chosen by kind. Kind 1 parses notification settings from
 * JSON, kind 0 schedules a reconnect timer, and kind 2 pairs a flag with a label. The same fields
 * hold different types in each shape, so feedChannels and token must be cast according to kind.
 * Only kind 1 has a custom toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Timer;

public final class NotificationInfo {
    // Selects which of the three shapes this instance holds.
    public final int kind;
    public boolean enabled;
    public final Serializable feedChannels;
    public long settingsUpdatedAt;
    public Object token;


    public NotificationInfo(final JsonData jsonObject) {
        this.kind = 1;
        final boolean q = JsonUtils.getBoolean(jsonObject, "enabled", false);
        this.enabled = q;
        final JsonData jsonObject2 = new JsonData();
        JsonData z;
        // A missing feed_channels object becomes an empty map rather than null.
        if ((z = JsonUtils.getObject(jsonObject, "feed_channels")) == null) {
            z = jsonObject2;
        }
        this.feedChannels = JsonUtils.toMap(z);
        this.token = JsonUtils.getString(jsonObject, "template_list_token");
        this.settingsUpdatedAt = JsonUtils.getLong(jsonObject, "settings_updated_at", 0L);
        // Enabled settings also set a stored preference flag; disabled settings leave that flag
        // unchanged.
        if (q) {
            AlignmentCompanion.preferences.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }

    public NotificationInfo(final long delayMillis, final ConnectionConfig config) {
        this.kind = 0;
        this.settingsUpdatedAt = delayMillis;
        this.feedChannels = config;
        DebugLog.log("scheduling connection after " + delayMillis + " milliseconds");
        final Timer timer = new Timer();
        // The new timer is kept in token so that it can be cancelled later.
        final Timer previous = (Timer) this.token;
        if (previous != null) {
            previous.cancel();
        }
        this.token = timer;
        // Runs the reconnect task once, after delayMillis milliseconds.
        timer.schedule(new ReconnectTask(this, 0), delayMillis);
        this.enabled = false;
    }

    public NotificationInfo(final boolean enabled, final String label) {
        this.kind = 2;
        this.enabled = enabled;
        this.feedChannels = label;
    }

    public final boolean isEnabled() {
        // A Boolean token overrides the enabled field; any other token, such as a timer, a string
        // or null, falls back to enabled.
        final Boolean s = token instanceof Boolean ? (Boolean) token : null;
        if (s != null) {
            return s;
        }
        return enabled;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1: {
                return StringBuilderHelper.appendAndFinish(new StringBuilder("NotificationInfo(isEnabled=").append(enabled).append(", feedChannels=").append((LinkedHashMap) feedChannels).append(", templateListToken=").append((String) token).append(", settingsUpdatedAt="), settingsUpdatedAt, ')');
            }
            default: {
                return super.toString();
            }
        }
    }
}
