/*
 * Records one local cache event for a channel and reports it as a stat of kind
 * FEATURE_LOCAL_CACHE_EVENT. toPayload nests its fields under the "data" key of the payload the
 * base class builds.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

import java.util.Locale

internal data class LocalCacheEventStat(
    /**
     * 이벤트를 발생시킨 채널
     */
    @g6d("channelUrl")
    val channelUrl: String,
    /**
     * 시작 시점
     */
    @g6d("startingPoint")
    val startingPoint: Long,
    /**
     * 이벤트를 측정한 지점
     */
    @g6d("measuredOn")
    val measuredOn: MeasurePoint,
    /**
     * 발생한 이벤트
     */
    @g6d("event")
    val event: EventType,
    @g6d("maxDbSize")
    val maxDbSize: Long,
    @g6d("messageInitPolicy")
    val messageInitPolicy: String?,
    /**
     * 로컬 캐시 사용 여부
     */
    @g6d("useLocalCache")
    val useLocalCache: Boolean,
    /**
     * 컬렉션 아이디
     */
    @g6d("collectionId")
    val collectionId: String?,
) : BaseEventStat(StatEvent.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toPayload(): ii6 {
        val data = ii6().apply {
            p("channel_url", channelUrl)
            // Unlike p, the o and n calls take the value first and the key second.
            o(startingPoint, "starting_point")
            // Enum names are lowercased with Locale.ROOT, so a constant NAME always becomes "name"
            // whatever the device language is.
            p("measured_on", measuredOn.name.lowercase(Locale.ROOT))
            p("event", event.name.lowercase(Locale.ROOT))
            o(maxDbSize, "max_db_size")
            addIfNonNull("message_init_policy", messageInitPolicy?.lowercase(Locale.ROOT))
            n(useLocalCache, "use_local_cache")
            addIfNonNull("collection_id", collectionId)
        }
        return super.toPayload().apply {
            m("data", data)
        }
    }
}
