package unnamed

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Serialises chat rows' JSON to stored bytes and back; logs media warnings. */
object BitrateUtil {
    @JvmStatic fun toBytes(json: JsonObject): ByteArray = json.toString().toByteArray(Charsets.UTF_8)
    @JvmStatic fun toJsonObject(bytes: ByteArray?): JsonObject? =
        bytes?.let { runCatching { JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject }.getOrNull() }
    @JvmStatic fun warn(tag: String, message: String, error: Throwable?) { Log.w(tag, message, error) }
}
