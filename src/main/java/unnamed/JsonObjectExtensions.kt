// Typed reads of a Gson JsonObject for the chat models: a missing key, a JSON null or a value of another type reads as null (or the default).
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject as GsonObject
import com.google.gson.JsonPrimitive

typealias JsonTreeObject = com.google.gson.JsonObject
typealias JsonPayload = com.google.gson.JsonObject

private inline fun <T> GsonObject.read(key: String, convert: (JsonElement) -> T): T? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    return try { convert(element) } catch (e: Exception) { null }
}

private fun JsonElement.primitive(): JsonPrimitive = if (isJsonPrimitive) asJsonPrimitive else throw IllegalStateException("not a primitive")

fun GsonObject.getStringOrNull(key: String): String? = read(key) { it.primitive().asString }
fun GsonObject.getStringOrDefault(key: String, default: String): String = getStringOrNull(key) ?: default
fun GsonObject.getLongOrNull(key: String): Long? = read(key) { it.primitive().asLong }
fun GsonObject.getLongOrDefault(key: String, default: Long): Long = getLongOrNull(key) ?: default
fun GsonObject.getIntOrNull(key: String): Int? = read(key) { it.primitive().asInt }
fun GsonObject.getIntOrDefault(key: String, default: Int): Int = getIntOrNull(key) ?: default
fun GsonObject.getBooleanOrNull(key: String): Boolean? = read(key) { it.primitive().asBoolean }
fun GsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBooleanOrNull(key) ?: default
fun GsonObject.getFloatOrNull(key: String): Float? = read(key) { it.primitive().asFloat }
fun GsonObject.getDoubleOrNull(key: String): Double? = read(key) { it.primitive().asDouble }
fun GsonObject.getNumberOrNull(key: String): Number? = read(key) { it.primitive().asNumber }
fun GsonObject.getJsonObjectOrNull(key: String): GsonObject? = read(key) { if (it.isJsonObject) it.asJsonObject else null }
fun GsonObject.getJsonArrayOrNull(key: String): JsonArray? = read(key) { if (it.isJsonArray) it.asJsonArray else null }

private inline fun <T : Any> GsonObject.readList(key: String, convert: (JsonElement) -> T?): List<T>? =
    getJsonArrayOrNull(key)?.mapNotNull { if (it.isJsonNull) null else try { convert(it) } catch (e: Exception) { null } }

fun GsonObject.getStringListOrNull(key: String): List<String>? = readList(key) { it.primitive().asString }
fun GsonObject.getStringListOrDefault(key: String, default: List<String>): List<String> = getStringListOrNull(key) ?: default
fun GsonObject.getLongListOrNull(key: String): List<Long>? = readList(key) { it.primitive().asLong }
fun GsonObject.getJsonObjectListOrNull(key: String): List<GsonObject>? = readList(key) { if (it.isJsonObject) it.asJsonObject else null }
fun GsonObject.getJsonObjectListOrDefault(key: String, default: List<GsonObject>): List<GsonObject> = getJsonObjectListOrNull(key) ?: default

/** Every entry as its element. */
fun GsonObject.toElementMap(): Map<String, JsonElement> = entrySet().associate { it.key to it.value }

/** Primitive entries as strings; other entries are left out. */
fun GsonObject.toStringMap(): Map<String, String> =
    entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }

/** Entries as plain values: strings, numbers and booleans as themselves, objects and arrays as their JSON text, nulls as null. */
fun GsonObject.toValueMap(): Map<String, Any?> = entrySet().associate { (key, value) ->
    key to when {
        value.isJsonNull -> null
        value.isJsonPrimitive -> value.asJsonPrimitive.let { if (it.isBoolean) it.asBoolean else if (it.isNumber) it.asNumber else it.asString }
        else -> value.toString()
    }
}

/** Entries as strings (primitives as their value, others as JSON text), as template variables take them. */
fun GsonObject.toVariableMap(): Map<String, String> =
    entrySet().filter { !it.value.isJsonNull }.associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }

/** Array entries as lists of their string items; other entries are left out. */
fun GsonObject.toArrayMap(): Map<String, List<String>> =
    entrySet().filter { it.value.isJsonArray }.associate { (key, value) ->
        key to value.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
    }

/** A string result's value, or "" when it failed or holds null. */
fun Result<String?>.getOrEmpty(): String = getOrNull() ?: ""
