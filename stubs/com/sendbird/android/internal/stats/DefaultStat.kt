// Stand-in for Sendbird Chat SDK's internal stats base types (the SDK is not served).
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

internal enum class FeatureType(val value: String) { FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event") }

internal enum class MeasuredOnKind { CHANNEL_LIST, MESSAGE_LIST }

internal enum class StatEvent { CACHE_HIT, CACHE_MISS, CACHE_FETCH }

internal abstract class DefaultStat(val type: FeatureType, val timestamp: Long = System.currentTimeMillis()) {
    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
    }
}
