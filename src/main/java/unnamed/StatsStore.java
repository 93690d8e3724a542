/*
 * Keeps event stats in SharedPreferences as a set of JSON strings plus a stored count. appendStat
 * reloads every stat, adds one and rewrites the whole set, while saveStats replaces the set and
 * resets the count to the list size. loadStats parses each string, picks the class from its type
 * field and drops what it cannot read. The two writers are synchronized on the store, but
 * loadStats is not.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StatsStore {
    public final LazyValue3 preferencesLazy;

    public StatsStore(Context context, String appId) {
        this.preferencesLazy = LazyFactory.create(new PreferencesProvider(context, 1));
        // Calling getPreferences here obtains the preferences during construction rather than on
        // first use.
        FileLocator.validate(getPreferences(), appId);
    }

    public final SharedPreferences getPreferences() {
        Object value = this.preferencesLazy.getValue();
        return (SharedPreferences) value;
    }

    public final synchronized void appendStat(BaseEventStat stat) {
        AppLogger.logDebug("appendStat(stat: " + stat + ")");
        ArrayList newStats = ListUtils2.plus(loadStats(), stat);
        // The count grows from its stored value, not from the list size. Because the stats form a
        // string set, two stats with identical JSON occupy one entry while the count still rises
        // by one.
        int count = getPreferences().getInt("PREFERENCE_KEY_STAT_COUNT", 0) + 1;
        SharedPreferences.Editor editor = getPreferences().edit();
        LinkedHashSet<String> serializedStats = new LinkedHashSet<>();
        for (BaseEventStat item : (ArrayList<BaseEventStat>) newStats) {
            serializedStats.add(JsonSerializer.INSTANCE.serialize(item));
        }
        editor.putStringSet("PREFERENCE_KEY_STATS", serializedStats);
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", count);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public final ArrayList loadStats() {
        Set<String> statStrings = getPreferences().getStringSet("PREFERENCE_KEY_STATS", new LinkedHashSet<>());
        // The set is copied because the set returned by SharedPreferences must not be changed by
        // callers.
        Iterable statJsons = statStrings != null ? ListUtils2.copyToLinkedSet((Iterable) statStrings) : new LinkedHashSet<>();
        ArrayList stats = new ArrayList<>();
        for (String statJson : (Iterable<String>) statJsons) {
            BaseEventStat stat = null;
            JsonObject jsonObject = null;
            try {
                jsonObject = ChatHelper.parseJson(statJson).getAsJsonObject();
            } catch (Exception e) {
                // entries that are not valid JSON objects are skipped
            }
            // An entry that failed to parse, or whose type value maps to no StatType, is dropped.
            if (jsonObject != null) {
                StatType.Companion companion = StatType.Companion;
                String statTypeValue = CoroutineLauncher.getStringValue(jsonObject, "type");
                StatType type = companion.fromValue(statTypeValue);
                if (type != null) {
                    try {
                        switch (type) {
                            case WS_CONNECT:
                                stat = (BaseEventStat) JsonSerializer.INSTANCE.deserialize(WebSocketConnectionStat.class, statJson);
                                break;
                            case API_RESULT:
                                stat = (BaseEventStat) JsonSerializer.INSTANCE.deserialize(ApiResultStat.class, statJson);
                                break;
                            case WS_DISCONNECT:
                                stat = (BaseEventStat) JsonSerializer.INSTANCE.deserialize(WebSocketDisconnectionStat.class, statJson);
                                break;
                            // These two types are not deserialized here, so their entries stay
                            // null and are left out of the result.
                            case NOTIFICATION_STATS:
                            case FEATURE_LOCAL_CACHE:
                                break;
                            case FEATURE_LOCAL_CACHE_EVENT:
                                stat = (BaseEventStat) JsonSerializer.INSTANCE.deserialize(LocalCacheEventStat.class, statJson);
                                break;
                            case AI_AGENT_SDK_STATS:
                                stat = (BaseEventStat) JsonSerializer.INSTANCE.deserialize(com.sendbird.android.auth.stat.a.class, statJson);
                                break;
                            default:
                                throw new UnhandledBranch(0);
                        }
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            }
            if (stat != null) {
                stats.add(stat);
            }
        }
        return stats;
    }

    public final synchronized void saveStats(List stats) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // The stored count becomes stats.size(), even if duplicate JSON strings collapse into
        // fewer set entries.
        ArrayList serializedStats = new ArrayList<>(CollectionUtils.sizeOrDefault(stats, 10));
        for (BaseEventStat stat : (List<BaseEventStat>) stats) {
            serializedStats.add(JsonSerializer.INSTANCE.serialize(stat));
        }
        editor.putStringSet("PREFERENCE_KEY_STATS", ListUtils2.toSet(serializedStats));
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", stats.size());
        editor.apply();
    }
}
