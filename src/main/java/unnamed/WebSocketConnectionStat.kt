/*
 * Describes the outcome of one WebSocket connection attempt as a WS_CONNECT event stat.
 * toJsonObject writes every field under the same key string that its annotation lists first,
 * nesting them in a "data" entry of the base class's JSON, so renaming a key means changing both
 * places.
 */
package unnamed

internal data class WebSocketConnectionStat(
    @g6d("connection_id")
    val connectionId: String,
    @g6d(value = "host_url", alternate = ["hostUrl"])
    val hostUrl: String?,
    @g6d(value = "success", alternate = ["isSucceeded"])
    val success: Boolean,
    @g6d("latency")
    val webSocketOpenedLatency: Long,
    @g6d("accum_trial")
    val accumulatedTrial: Int,
    @g6d("logi_latency")
    val logiReceivedLatency: Long?,
    @g6d(value = "error_code", alternate = ["errorCode"])
    val errorCode: Int?,
    @g6d(value = "error_description", alternate = ["errorDescription"])
    val errorDescription: String?,
    @g6d("is_soft_rate_limited")
    val isSoftRateLimited: Boolean
) : BaseEventStat(StatEvent.WS_CONNECT) {
    /**
     * The base object is built by super first and the field data is added as one nested entry; the
     * four nullable fields go through addTo rather than the direct calls used for non-null values.
     */
    override fun toJsonObject(): ii6 {
        val data = ii6().apply {
            p("connection_id", connectionId)
            p("host_url", hostUrl)
            n(success, "success")
            o(webSocketOpenedLatency, "latency")
            o(accumulatedTrial, "accum_trial")
            addTo("logi_latency", logiReceivedLatency)
            addTo("error_code", errorCode)
            addTo("error_description", errorDescription)
            n(isSoftRateLimited, "is_soft_rate_limited")
        }

        return super.toJsonObject().apply {
            m("data", data)
        }
    }

    /**
     * Replaces the generated data class text with the same nine fields in declaration order; null
     * fields print as null.
     */
    override fun toString(): String = buildString {
        append("WebSocketConnectionStat(")
        append("connectionId=").append(connectionId).append(", ")
        append("hostUrl=").append(hostUrl).append(", ")
        append("success=").append(success).append(", ")
        append("webSocketOpenedLatency=").append(webSocketOpenedLatency).append(", ")
        append("accumulatedTrial=").append(accumulatedTrial).append(", ")
        append("logiReceivedLatency=").append(logiReceivedLatency).append(", ")
        append("errorCode=").append(errorCode).append(", ")
        append("errorDescription=").append(errorDescription).append(", ")
        append("isSoftRateLimited=").append(isSoftRateLimited)
        append(")")
    }
}
