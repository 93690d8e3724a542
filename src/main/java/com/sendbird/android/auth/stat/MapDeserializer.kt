/*
 * Turns a Gson JSON tree into plain Kotlin maps, lists, booleans, numbers and strings for fields
 * that name it in @JsonAdapter, and writes maps back by handing them to the Gson context.
 * toJavaValue recurses through objects and arrays, and a JSON null becomes an empty map.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.Serializable
import java.lang.reflect.Type

internal class MapDeserializer : JsonDeserializer<Map<*, *>>, JsonSerializer<Map<*, *>> {
  companion object {
    private fun toJavaValue(json: JsonElement): Serializable {
      return when (json) {
        is JsonObject -> json.entrySet().associate { (it.key to toJavaValue(it.value)) as Pair<String, Serializable> }
        is JsonArray -> json.map { toJavaValue(it) as Serializable }

        is JsonPrimitive -> when {
          json.isBoolean -> json.asBoolean
          json.isNumber -> json.asNumber.let { number ->
            if (number.toLong().toDouble() == number.toDouble()) {
              number.toLong()
            } else {
              number.toDouble()
            }
          }

          else -> json.asString
        }

        is JsonNull -> emptyMap<String, Any>()
        else -> emptyMap<String, Any>()
      } as Serializable
    }
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Map<*, *> {
    // Only a JSON object or null yields a map; a top-level array or primitive fails this cast with
    // ClassCastException.
    return (toJavaValue(json) as Map<*, *>)
  }

  override fun serialize(
    src: Map<*, *>,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    // Serializes the map by its runtime class through the context.
    return context.serialize(src)
  }
}
