/*
 * Player feature flags with defaults: every button stays enabled except channel switching, which
 * defaults to disabled; the talk flag starts false.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

@Keep
data class KboPlayerFeature(
    val isDisabledGameListPlayerButton: Boolean = false,
    val isDisabledContinuousClipPlayerButton: Boolean = false,
    val isDisabledClipPlaylistPlayerButton: Boolean = false,
    val isDisabledSwitchChannelButton: Boolean = true,
    val isActiveTvingTalk: Boolean = false,
)
