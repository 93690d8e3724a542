/*
 * A named event with an optional map of property values of any type.
 */
package com.ralromex.core.webkit.js.model

data class CustomEvent(
    val eventName: String,
    val eventProperties: Map<String, Any>?,
)
