/*
 * Lists stat event kinds, each with its wire string, a notification mode that defaults to DEFAULT
 * and an external flag that defaults to false. Only the local cache event is DAILY, and the
 * notification and AI agent stats are the external ones.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class StatEvent(val value: String, val statConfigType: NotificationMode = NotificationMode.DEFAULT, val isExternal: Boolean = false) {
    @JsonField("api:result")
    API_RESULT("api:result"),

    @JsonField("ws:connect")
    WS_CONNECT("ws:connect"),

    @JsonField("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),


    @JsonField("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = NotificationMode.DAILY),

    @JsonField("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    @JsonField("noti:stats")
    NOTIFICATION_STATS("noti:stats", NotificationMode.NOTIFICATION, true),

    @JsonField("ai_agent:stats")
    AI_AGENT_SDK_STATS("ai_agent:stats", NotificationMode.DEFAULT, true),
}
