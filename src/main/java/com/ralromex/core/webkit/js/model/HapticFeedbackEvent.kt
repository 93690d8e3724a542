/*
 * Carries one integer hapticType code that selects a kind of haptic feedback.
 */
package com.ralromex.core.webkit.js.model

data class HapticFeedbackEvent(val hapticType: Int)
