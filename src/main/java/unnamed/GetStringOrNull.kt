/*
 * Typed readers for a Gson JsonObject. Each single-value getter goes through read, which turns a
 * missing key, a JSON null or a throwing conversion into null. The list getters go through
 * readList, which drops null or unconvertible elements instead of failing the whole list.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject as GsonObject
import com.google.gson.JsonPrimitive

private inline fun <T> GsonObject.read(key: String, convert: (JsonElement) -> T): T? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    // Any exception from convert becomes null, such as Gson's NumberFormatException when
    // getIntOrNull meets the string "abc".
    return try { convert(element) } catch (e: Exception) { null }
}

/**
 * Throwing here for objects and arrays lets read and readList catch it, so a scalar getter on {}
 * returns null.
 */
private fun JsonElement.primitive(): JsonPrimitive = if (isJsonPrimitive) asJsonPrimitive else throw IllegalStateException("not a primitive")

fun GsonObject.getStringOrNull(key: String): String? = read(key) { it.primitive().asString }

fun GsonObject.getLongOrNull(key: String): Long? = read(key) { it.primitive().asLong }

fun GsonObject.getIntOrNull(key: String): Int? = read(key) { it.primitive().asInt }

fun GsonObject.getBooleanOrNull(key: String): Boolean? = read(key) { it.primitive().asBoolean }

fun GsonObject.getFloatOrNull(key: String): Float? = read(key) { it.primitive().asFloat }

fun GsonObject.getDoubleOrNull(key: String): Double? = read(key) { it.primitive().asDouble }

fun GsonObject.getNumberOrNull(key: String): Number? = read(key) { it.primitive().asNumber }

fun GsonObject.getJsonObjectOrNull(key: String): GsonObject? = read(key) { if (it.isJsonObject) it.asJsonObject else null }

fun GsonObject.getJsonArrayOrNull(key: String): JsonArray? = read(key) { if (it.isJsonArray) it.asJsonArray else null }

/**
 * A missing key or a non-array value gives null, and [1, null, "x"] read by getLongListOrNull
 * gives [1].
 */
private inline fun <T : Any> GsonObject.readList(key: String, convert: (JsonElement) -> T?): List<T>? =
    getJsonArrayOrNull(key)?.mapNotNull { if (it.isJsonNull) null else try { convert(it) } catch (e: Exception) { null } }

fun GsonObject.getStringListOrNull(key: String): List<String>? = readList(key) { it.primitive().asString }

fun GsonObject.getLongListOrNull(key: String): List<Long>? = readList(key) { it.primitive().asLong }

fun GsonObject.getJsonObjectListOrNull(key: String): List<GsonObject>? = readList(key) { if (it.isJsonObject) it.asJsonObject else null }
