/*
 * Holds UI text either as a literal string or as a resource id with string arguments, parcelable
 * so it can be passed between components.
 */
package com.ralromex.core.ui.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface UiText : Parcelable {
    @Parcelize
    data class Raw(val value: String) : UiText

    @Parcelize
    data class Res(val resId: Int, val args: List<String>) : UiText {
        constructor(resId: Int) : this(resId, emptyList())
    }
}
