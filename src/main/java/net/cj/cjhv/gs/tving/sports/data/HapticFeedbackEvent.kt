/*
 * Immutable record wrapping one integer haptic type, kept through code shrinking by @Keep.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class HapticFeedbackEvent(
    val hapticType: Int
)
