package com.ralromex.core.webkit.js.model

import unnamed.Aliases

/**
 * Named event with optional string properties; eventType is required while properties may be null.
 */
data class AmplitudeEvent(
    @Aliases("eventType")
    val eventType: String,
    @Aliases("properties")
    val properties: Map<String, String>?,
)
