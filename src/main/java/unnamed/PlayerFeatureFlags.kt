package unnamed

/** The page's player buttons as it set them: null leaves a button as it is, true disables it. */
data class PlayerFeatureFlags(
    val isDisabledGameListPlayerButton: Boolean?,
    val isDisabledContinuousClipPlayerButton: Boolean?,
    val isDisabledChannelListPlayerButton: Boolean?,
    val isDisabledClipPlaylistPlayerButton: Boolean?,
    val isDisabledSwitchChannelButton: Boolean?,
    val isDisabledCleanAudioButton: Boolean?,
    val isActiveTvingTalk: Boolean?,
)
