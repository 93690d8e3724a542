/*
 * Describes a screen orientation as either landscape or portrait, each with a fixed name string
 * and an isFix flag.
 */
package com.ralromex.core.webkit.js.model

sealed class Orientation(val name: String, open val isFix: Boolean) {
    data class Landscape(override val isFix: Boolean) : Orientation("landscape", isFix)

    data class Portrait(override val isFix: Boolean) : Orientation("portrait", isFix)
}
