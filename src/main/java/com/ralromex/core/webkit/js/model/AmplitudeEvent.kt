/*
 * An event name paired with optional string-to-string properties, read from the JSON keys
 * eventType and properties.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

data class AmplitudeEvent(
    @Aliases("eventType")
    val eventType: String,
    @Aliases("properties")
    val properties: Map<String, String>?,
)
