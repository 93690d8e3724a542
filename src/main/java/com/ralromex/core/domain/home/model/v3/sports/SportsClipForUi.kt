/*
 * Parcelable display data for a sports clip; title, category and the quality list are public,
 * while the still-cut URL and duration are private.
 */
package com.ralromex.core.domain.home.model.v3.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsClipForUi(
    val title: String,
    val category: String,
    private val stillCutUrl: String,
    private val duration: Int,
    val quality: ArrayList<SportsClipQuality>
) : Parcelable
