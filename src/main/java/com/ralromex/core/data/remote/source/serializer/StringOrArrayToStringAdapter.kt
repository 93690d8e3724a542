/*
 * Gson adapter that reads a JSON field which may be a string, null or an array of strings, and
 * always yields one string or null. Arrays are flattened by dropping null elements and joining the
 * rest with newlines.
 */
package com.ralromex.core.data.remote.source.serializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringOrArrayToStringAdapter : TypeAdapter<Any>() {
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            // For example ["a", null, "b"] becomes "a\nb", and an empty array becomes an empty
            // string.
            JsonToken.BEGIN_ARRAY -> {
                val sb = mutableListOf<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                    } else {
                        sb.add(reader.nextString())
                    }
                }
                reader.endArray()
                sb.joinToString("\n")
            }

            else -> {
                reader.nextString()
            }
        }
    }

    override fun write(
        writer: JsonWriter,
        value: Any?,
    ) {
        // Writing emits only a string or null, so a value read from an array goes back out as one
        // newline-joined string, not an array.
        writer.value(value as String?)
    }
}
