/*
 * Holds one description: Korean text plus untyped English and prefix values.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * Keeps shrinkers from renaming or removing these fields.
 */
@Keep
data class CommonDescription(
    val en: Any?,
    val ko: String?,
    val prefix_ko: Any?
)
