package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** A Sendbird stat to be stored and sent: its type and timestamp; subclasses add their fields under "data". */
abstract class BaseEventStat(
    @SerializedName("type") private val type: StatEvent?,
    @SerializedName("ts") val timestamp: Long = System.currentTimeMillis(),
) {
    constructor() : this(null)

    fun getType(): StatEvent? = type

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type?.value)
        addProperty("ts", timestamp)
    }
}
