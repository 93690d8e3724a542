package com.ralromex.core.ui.model

import android.content.Context

/** The text outside composition: a raw value as it is, a resource through [context] with its format arguments. */
fun UiText.asString(context: Context): String = when (this) {
    is UiText.Raw -> value
    is UiText.Res -> context.getString(resId, *args.toTypedArray())
}
