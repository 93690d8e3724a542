/*
 * Parcelable playback data for a sports clip; only type is readable outside, while the codes, auth
 * type, streaming URL and DRM and free flags stay private.
 */
package com.ralromex.core.domain.home.model.v3.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsClipForPlay(
    val type: String,
    private val contentCode: String,
    private val clipCode: String,
    private val authType: String,
    private val streamingUrl: String,
    private val isDrm: Boolean,
    private val isFree: Boolean
) : Parcelable
