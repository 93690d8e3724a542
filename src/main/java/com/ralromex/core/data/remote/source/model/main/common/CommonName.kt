/*
 * Same shape as CommonDescription, except en here is typed as a nullable String.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonName(
    val en: String?,
    val ko: String?,
    val prefix_ko: Any?
)
