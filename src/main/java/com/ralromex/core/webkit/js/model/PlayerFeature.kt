package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as g6d

/**
 * Player JavaScript Bridge Model
 *
 * Player UI의 간소화 처리를 위한 값을 관리합니다.
 * */
data class PlayerFeature(
    @field:g6d("isDisabledGameListPlayerButton")
    val isDisabledGameListPlayerButton: Boolean? = null,

    @field:g6d("isDisabledContinuousClipPlayerButton")
    val isDisabledContinuousClipPlayerButton: Boolean? = null,

    @field:g6d("isDisabledChannelListPlayerButton")
    val isDisabledChannelListPlayerButton: Boolean? = null,

    @field:g6d("isDisabledClipPlaylistPlayerButton")
    val isDisabledClipPlaylistPlayerButton: Boolean? = null,

    @field:g6d("isDisabledSwitchChannelButton")
    val isDisabledSwitchChannelButton: Boolean? = null,

    @field:g6d("isDisabledCleanAudioButton")
    val isDisabledCleanAudioButton: Boolean? = true,

    @field:g6d("isActiveTvingTalk")
    val isActiveTvingTalk: Boolean? = null,
)
