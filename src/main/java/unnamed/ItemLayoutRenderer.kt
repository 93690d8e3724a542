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
}
