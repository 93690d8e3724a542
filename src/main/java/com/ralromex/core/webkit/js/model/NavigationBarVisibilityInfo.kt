/*
 * Carries a single non-null flag for whether the navigation bar is hidden.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class NavigationBarVisibilityInfo(
    @SerializedName("hidden")
    val hidden: Boolean,
)
