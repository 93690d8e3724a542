/*
 * Records one local cache event for a channel as a stat of the local cache event feature.
 * equalsStatAs compares the eight own fields one by one and ignores any state held in DefaultStat.
 * toJson writes those fields under snake_case keys, lowercasing the enum names and the init
 * policy, and nests that object as "data" inside the base stat's JSON.
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import jsonutil.JsonUtils
import com.google.gson.annotations.SerializedName as c_2

internal data class LocalCacheEventStat(
    @c_2("channelUrl")
    private val channelUrl: String,
    @c_2("startingPoint")
    private val startingPoint: Long,
    @c_2("measuredOn")
    internal val measuredOn: MeasuredOnKind,
    @c_2("event")
    internal val event: StatEvent,
    @c_2("maxDbSize")
    private val maxDbSize: Long,
    @c_2("messageInitPolicy")
    private val messageInitPolicy: String?,
    @c_2("useLocalCache")
    private val useLocalCache: Boolean,
    @c_2("collectionId")
    private val collectionId: String? = null
) : DefaultStat(FeatureType.FEATURE_LOCAL_CACHE_EVENT) {

    /**
     * Returns false at the first field that differs; the identity check only short-cuts comparing
     * an instance with itself.
     */
    internal fun equalsStatAs(other: LocalCacheEventStat): Boolean {
        if (this === other) return true
        if (channelUrl != other.channelUrl) return false
        if (startingPoint != other.startingPoint) return false
        if (measuredOn != other.measuredOn) return false
        if (event != other.event) return false
        if (maxDbSize != other.maxDbSize) return false
        if (messageInitPolicy != other.messageInitPolicy) return false
        if (useLocalCache != other.useLocalCache) return false
        return collectionId == other.collectionId
    }

    // The event fields are nested under "data" in the base stat JSON.
    override fun toJson(): JsonObject {
        // These keys differ from the camelCase @SerializedName names, so Gson's own serialization
        // of this class and toJson give differently keyed output.
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            JsonUtils.addIfNonNull(this, "message_init_policy", messageInitPolicy?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            JsonUtils.addIfNonNull(this, "collection_id", collectionId)
        }.let { data ->
            super.toJson().apply { add("data", data) }
        }
    }
}
