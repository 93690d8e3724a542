/*
 * Same shape as CommonStory: a ko String beside untyped en and prefix_ko.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonSynopsis(
    val en: Any?,
    val ko: String?,
    val prefix_ko: Any?
)
