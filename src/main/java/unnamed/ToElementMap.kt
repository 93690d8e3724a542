package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject as GsonObject

/** Every entry as its element. */
fun GsonObject.toElementMap(): Map<String, JsonElement> = entrySet().associate { it.key to it.value }
