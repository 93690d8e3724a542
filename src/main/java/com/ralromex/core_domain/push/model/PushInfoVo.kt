/*
 * Pairs a push token with its granted, event and night receive flags.
 */
package com.ralromex.core_domain.push.model

import androidx.annotation.Keep

@Keep
data class PushInfoVo(
    val pushToken: String,
    val isGranted: Boolean,
    val isReceiveEvent: Boolean,
    val isReceiveNight: Boolean
)
