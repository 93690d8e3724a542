// Stand-in for Sendbird Chat SDK's internal stats base types (the SDK is not served).

package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

internal abstract class DefaultStat(val type: FeatureType, val timestamp: Long = System.currentTimeMillis()) {
    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
    }
}
