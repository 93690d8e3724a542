/*
 * Holds an orientation as a free-form string plus a flag for whether it is fixed.
 */
package com.ralromex.core.webkit.js.model

data class WebOrientationInfo(
    val orientation: String,
    val isFixed: Boolean,
)
