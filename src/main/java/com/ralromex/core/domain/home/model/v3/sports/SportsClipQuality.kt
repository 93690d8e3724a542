/*
 * One quality option; only name is public, while code and the string-typed active and selected
 * values stay private.
 */
package com.ralromex.core.domain.home.model.v3.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsClipQuality(
    private val code: String,
    val name: String,
    private val active: String,
    private val selected: String
) : Parcelable
