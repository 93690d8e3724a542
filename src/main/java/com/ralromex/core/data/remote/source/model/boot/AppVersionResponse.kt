/*
 * Immutable six-field value holder; as a data class, it compares by field values.
 */
package com.ralromex.core.data.remote.source.model.boot

data class AppVersionResponse(
    val updateType: String,
    val isBlock: Boolean,
    val curVer: String,
    val updUrl: String,
    val block: String,
    val notify: String
)
