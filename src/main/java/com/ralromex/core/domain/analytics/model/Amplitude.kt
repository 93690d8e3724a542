/*
 * Analytics value holder; every field defaults to empty, so callers set only what they know.
 */
package com.ralromex.core.domain.analytics.model

data class Amplitude(
    val schModel: String = "",
    val schRecModel: String = "",
    val schCollection: String = "",
    val abtestGroup: String = "",
    val schSr: List<String> = emptyList(),
    val bandCode: String = ""
)
