/*
 * Carries optional sports player button and feature flags, each bound to a JSON key equal to its
 * property name.
 */
package unnamed

data class SportsPlayerFeature(
    @field:JsonKey(value ="isDisabledGameListPlayerButton") val isDisabledGameListPlayerButton: Boolean?,
    @field:JsonKey(value ="isDisabledContinuousClipPlayerButton") val isDisabledContinuousClipPlayerButton: Boolean?,
    @field:JsonKey(value ="isDisabledChannelListPlayerButton") val isDisabledChannelListPlayerButton: Boolean?,
    @field:JsonKey(value ="isDisabledClipPlaylistPlayerButton") val isDisabledClipPlaylistPlayerButton: Boolean?,
    @field:JsonKey(value ="isDisabledSwitchChannelButton") val isDisabledSwitchChannelButton: Boolean?,
    @field:JsonKey(value ="isDisabledCleanAudioButton") val isDisabledCleanAudioButton: Boolean?,
    @field:JsonKey(value ="isActiveTvingTalk") val isActiveTvingTalk: Boolean?
) {
    /**
     * The no-argument constructor leaves every flag null except the clean-audio button, which
     * starts disabled.
     */
    constructor() : this(null, null, null, null, null, true, null)
}
