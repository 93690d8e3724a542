/*
 * Holds app version and update fields, kept by @Keep through code shrinking.
 */
package com.ralromex.core.data.remote.source.model.boot

import androidx.annotation.Keep

@Keep
data class AppVersionVo(
    val updateType: String,
    val isBlock: Boolean,
    val curVer: String,
    val updUrl: String,
    val block: String,
    val notify: String
)
