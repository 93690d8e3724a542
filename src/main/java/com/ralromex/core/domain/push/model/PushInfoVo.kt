/*
 * An immutable value that pairs a push token with three boolean flags.
 */
package com.ralromex.core.domain.push.model

data class PushInfoVo(
    val pushToken: String,
    val isGranted: Boolean,
    val isReceiveEvent: Boolean,
    val isReceiveNight: Boolean,
)
