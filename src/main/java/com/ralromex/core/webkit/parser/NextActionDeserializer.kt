/*
 * Gson deserializer that maps a JSON object's "type" and "payload" fields onto NextAction
 * variants. Input that is not an object yields null. Url-based types yield null when "url" is
 * absent. "result" and "shorts" always produce an object, filling defaults for missing fields.
 * Unrecognized or missing types become Unknown with the raw type text.
 */
package com.ralromex.core.webkit.parser

import com.ralromex.core.webkit.js.model.NextAction
import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object NextActionDeserializer : JsonDeserializer<NextAction> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): NextAction? {
        val jsonObject = json.takeIf { it is JsonObject }?.asJsonObject ?: return null
        val string = readString(jsonObject, "type") ?: ""
        val jsonObject2 = jsonObject.get("payload")?.takeIf { it is JsonObject }?.asJsonObject
        // Missing fields default per case: result's isSuccess becomes false, and shorts' code
        // becomes "". For example, {"type":"shorts"} yields Shorts("", null, null).
        return when (string) {
            "deeplink" -> readString(jsonObject2, "url")?.let { NextAction.Deeplink(it) }
            "paywall" -> readString(jsonObject2, "url")?.let { NextAction.Paywall(it) }
            "result" -> NextAction.Result(readBoolean(jsonObject2, "isSuccess"), NextAction.Result.Value.from(readString(jsonObject2, "value")))
            "shorts" -> NextAction.Shorts(readString(jsonObject2, "code") ?: "", readString(jsonObject2, "params"), readString(jsonObject2, "screenName"))
            "webview" -> readString(jsonObject2, "url")?.let { NextAction.Webview(it) }
            "floatingWebView" -> readString(jsonObject2, "url")?.let { NextAction.FloatingWebview(it, readBoolean(jsonObject2, "nativeAnimated")) }
            else -> NextAction.Unknown(string)
        }
    }

    /**
     * Missing keys and JSON null give null. Number primitives come back as their text, for example
     * 5 becomes "5". An object value makes Gson's asString throw.
     */
    private fun readString(jsonObject: JsonObject?, str: String): String? =
        jsonObject?.get(str)?.takeIf { it !is JsonNull }?.asString

    // Accepts both JSON booleans and their string form.
    private fun readBoolean(jsonObject: JsonObject?, str: String): Boolean {
        // A missing payload, a missing key or a non-primitive value reads as false.
        val jsonPrimitive = jsonObject?.get(str)?.takeIf { it is JsonPrimitive }?.asJsonPrimitive ?: return false
        if (jsonPrimitive.isBoolean) {
            return jsonPrimitive.asBoolean
        }
        // String.toBoolean ignores case, so "TRUE" gives true, while "yes" or a numeric 1 gives
        // false.
        return jsonPrimitive.asString.toBoolean()
    }
}
