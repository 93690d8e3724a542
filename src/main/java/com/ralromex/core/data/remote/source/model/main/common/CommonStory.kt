/*
 * Groups story text: ko is a String, while en and prefix_ko are untyped.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonStory(
    val en: Any?,
    val ko: String?,
    val prefix_ko: Any?
)
