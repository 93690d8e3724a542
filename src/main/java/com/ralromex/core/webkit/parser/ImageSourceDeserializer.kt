/*
 * Gson deserializer that turns a JSON object with a sourceType and a value into an ImageSource.
 * Input that is not an object yields null. The known types "imageUrl" and "base64" also yield null
 * when they have no usable value. Any other type becomes Unknown carrying the raw type string,
 * which is "" when the field is absent.
 */
package com.ralromex.core.webkit.parser

import com.ralromex.core.webkit.js.model.ImageSource
import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object ImageSourceDeserializer : JsonDeserializer<ImageSource> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ImageSource? {
        val jsonObject = json.takeIf { it is JsonObject }?.asJsonObject ?: return null
        val string = readString(jsonObject.get("sourceType")) ?: ""
        val jsonObject2 = jsonObject.get("data")?.takeIf { it is JsonObject }?.asJsonObject
        // The value may sit at the top level or inside "data".
        val string2 = readString(jsonObject.get("value")) ?: readString(jsonObject2?.get("value"))
        // For example, {"sourceType":"base64","value":"  "} reads a blank value as null, so it
        // returns null rather than Base64.
        return when (string) {
            "imageUrl" -> string2?.let { ImageSource.ImageUrl(it) }
            "base64" -> string2?.let { ImageSource.Base64(it) }
            else -> ImageSource.Unknown(string)
        }
    }

    /**
     * Only non-blank JSON string primitives pass, so numbers, booleans and whitespace-only strings
     * all read as null.
     */
    private fun readString(jsonElement: JsonElement?): String? =
        jsonElement
            ?.takeIf { it is JsonPrimitive && it.asJsonPrimitive.isString }
            ?.asString
            ?.takeIf { !it.isBlank() }
}
