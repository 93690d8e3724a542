/*
 * Immutable value pairing a push token with three permission and receive flags.
 */
package com.ralromex.domain.push.model

import androidx.annotation.Keep

@Keep
data class PushInfoVo(
    val pushToken: String,
    val isGranted: Boolean,
    val isReceiveEvent: Boolean,
    val isReceiveNight: Boolean,
)
