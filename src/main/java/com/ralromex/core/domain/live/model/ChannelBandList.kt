package com.ralromex.core.domain.live.model

import androidx.annotation.Keep
import band.BandInfo

@Keep
data class ChannelBandList(
    val code: String,
    val name: String,
    val imageUrl: String,
    val bandList: List<BandInfo>
)
