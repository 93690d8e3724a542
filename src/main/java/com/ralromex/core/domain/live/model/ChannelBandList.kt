/*
 * Groups a channel's code, name and image URL with the bands listed for it.
 */
package com.ralromex.core.domain.live.model

import androidx.annotation.Keep
import com.ralromex.core.domain.home.model.v3.TvingBand as BandInfo

@Keep
data class ChannelBandList(
    val code: String,
    val name: String,
    val imageUrl: String,
    val bandList: List<BandInfo>
)
