/*
 * Bundles a sports clip's display, playback and event parts into one Parcelable value.
 */
package com.ralromex.core.domain.home.model.v3.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsClipInfo(
    val ui: SportsClipForUi,
    val play: SportsClipForPlay,
    val event: SportsClipForEvent
) : Parcelable
