package unnamed

import com.google.gson.JsonArray

/** The strings as a JSON array, in order. */
fun checkedForJson(values: Collection<String>): JsonArray = JsonArray().apply { values.forEach { add(it) } }

/** One hash over all the values, in order. */
fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
