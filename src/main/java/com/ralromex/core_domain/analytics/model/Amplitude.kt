/*
 * Analytics fields for one band; every property defaults to empty, so it can be built without
 * arguments.
 */
package com.ralromex.core_domain.analytics.model

import androidx.annotation.Keep

@Keep
data class Amplitude(
    val bandCode: String = "",
    val bandName: String = "",
    val schModel: String = "",
    val schRecModel: String = "",
    val schCollection: String = "",
    val abtestGroup: String = "",
    val schSr: List<String> = listOf(),
)
