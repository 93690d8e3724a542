/*
 * Reads a JSON array of purchase items leniently. Each element is parsed on its own, and a bad
 * element is logged and dropped without failing the whole list. A JSON null yields null, and any
 * non-array value throws. Writing delegates to Gson using the list type.
 */
package com.ralromex.core.data.remote.source.model.history

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3.PurchaseItemResponseV3
import com.ralromex.logger.e
import java.lang.reflect.Type
import com.google.gson.JsonParser

class PurchaseItemResponseV3ListAdapter : TypeAdapter<List<PurchaseItemResponseV3>?>() {

    /**
     * This is a default Gson instance, so items are mapped using only their annotations and Gson's
     * built-in adapters.
     */
    private val gson = Gson()

    override fun read(jsonReader: JsonReader): List<PurchaseItemResponseV3>? {
        // The null token must be consumed with nextNull, or the reader is left positioned on it
        // and the enclosing parse breaks.
        return if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            null
        } else {
            when (val parsedItems = JsonParser.parseReader(jsonReader)) {
                is JsonArray -> {
                    // Items lacking a code or title are logged and skipped
                    parsedItems.asJsonArray.mapIndexedNotNull { index, jsonElement ->
                        try {
                            // For a malformed element, fromJson throws a JsonSyntaxException,
                            // which is a JsonParseException, so the catch below skips it as well.
                            gson.fromJson(jsonElement, PurchaseItemResponseV3::class.java)
                                ?.takeUnless {
                                    // For example, an element with code "A1" and a blank title
                                    // becomes null here. The throw then sends it to the catch, so
                                    // only that index is dropped.
                                    it.code.isNullOrBlank() || it.title.isNullOrBlank()
                                } ?: throw JsonSyntaxException("Purchase item[$index] is missing required fields")
                        } catch (e: JsonParseException) {
                            e.e()
                            null
                        }
                    }
                }
                else -> {
                    // A non-array value, such as an object or a string, is not caught here, so it
                    // fails the parse of the whole response.
                    throw JsonSyntaxException("Expected purchase item array")
                }
            }
        }
    }

    override fun write(jsonWriter: JsonWriter, objects: List<PurchaseItemResponseV3>?) {
        gson.toJson(objects, listType, jsonWriter)
    }

    companion object {
        private val listType: Type = TypeToken.getParameterized(
            List::class.java,
            PurchaseItemResponseV3::class.java,
        )
            .type
    }
}
