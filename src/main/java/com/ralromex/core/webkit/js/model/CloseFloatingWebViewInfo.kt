/*
 * Options for closing a floating web view: an optional nativeAnimated flag and an optional
 * NextAction, both null when built in Kotlin without arguments.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

data class CloseFloatingWebViewInfo(
    @Aliases("nativeAnimated")
    val nativeAnimated: Boolean? = null,
    @Aliases("nextAction")
    val nextAction: NextAction? = null
)
