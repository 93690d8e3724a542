package unnamed

import com.google.gson.JsonObject

/**
 * The chat objects' byte serializer (ColumnSchema's base): a subclass maps its object to JSON and
 * back; [serialize] stores that JSON as UTF-8 bytes (User3.toBytes, Participant's encoder).
 */
abstract class ItemLayoutRenderer {
    abstract fun parseJson(data: JsonObject): Any?

    abstract fun toJsonObject(data: Any?): JsonObject

    fun serialize(value: Any?): ByteArray = toJsonObject(value).toString().toByteArray(Charsets.UTF_8)

    companion object {
        /** The ads' bitrate cap (kbps) for a stream quality label such as "720p"; -1 (no cap) for any other label. */
        @JvmStatic
        fun getBitrateKbps(quality: String): Int = when (quality) {
            "360p" -> 800
            "480p" -> 1200
            "720p" -> 2500
            "1080p" -> 5000
            else -> -1
        }

        /** An error log line with its throwable (the player helpers' Log.e). */
        @JvmStatic
        fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable?) {
            android.util.Log.e(tag, message, throwable)
        }
    }
}
