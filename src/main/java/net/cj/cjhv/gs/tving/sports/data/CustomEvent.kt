/*
 * Pairs an event name with a map of string-keyed properties that may be null.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class CustomEvent(
    val eventName: String,
    val eventProperties: Map<String, Any>?,
)
