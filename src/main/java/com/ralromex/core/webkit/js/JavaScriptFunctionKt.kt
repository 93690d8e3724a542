/*
 * Builds a javascript: URL that calls a function with Gson-serialized arguments.
 */
package com.ralromex.core.webkit.js

import com.google.gson.Gson

internal fun createJavaScriptFunction(
    functionName: String,
    parameterMap: Any?
): String {
    val json = parameterMap?.let { Gson().toJson(it) }
    // For example, name cb with map {a=1} gives javascript:cb({"a":1}), and a null map gives
    // javascript:cb().
    return "javascript:$functionName(${json.orEmpty()})"
}
