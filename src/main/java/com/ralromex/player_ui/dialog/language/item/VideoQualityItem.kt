/*
 * A Parcelable value holding a quality number, its title and whether it can be chosen.
 */
package com.ralromex.player_ui.dialog.language.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VideoQualityItem(
    val quality: Int,
    val title: String,
    val isAvailable: Boolean,
) : Parcelable
