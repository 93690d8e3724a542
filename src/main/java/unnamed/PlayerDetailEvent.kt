/*
 * Groups the player detail screen's UI actions as types nested in PlayerDetailEvent, each one an
 * AuthGateAction2. PlayerDetailEvent itself declares no members. Objects signal an action, and
 * data classes carry the values it needs.
 */
package unnamed

/**
 * The player screen's events. The nested ones here are its UI actions ([AuthGateAction2]): what the
 * player detail screen emits through its view model and handles in PlayerDetailFragment.
 */
interface PlayerDetailEvent {
    data object PlayerAreaMeasured : AuthGateAction2
    data object Minimize : AuthGateAction2
    data class SelectQuality(val value: String) : AuthGateAction2
    data object HidePlayerArea : AuthGateAction2
    data object ShowPlayerArea : AuthGateAction2
    data object NavigateToLauncher : AuthGateAction2
    data object Share : AuthGateAction2
    data object ShowSetting : AuthGateAction2
    data object StartCast : AuthGateAction2
    /**
     * Names the media by code; SelectContent below takes a plain string value.
     */
    data class PlaySportsContent(val mediaCode: String) : AuthGateAction2
    data object HideGameStatus : AuthGateAction2
    data class SelectContent(val value: String) : AuthGateAction2
    data object CloseAction : AuthGateAction2
    data object BackAction : AuthGateAction2
    data class SendLog(val value: String) : AuthGateAction2
    data object RefreshCurrentContent : AuthGateAction2
    data object ShowNetworkSettings : AuthGateAction2
    data object OpenMySettings : AuthGateAction2
    data object ShowPausedAd : AuthGateAction2
    data object OpenTableTopController : AuthGateAction2
    data object CloseTableTopController : AuthGateAction2
    data object OpenTableTopTalk : AuthGateAction2
    /**
     * Carries the media code to switch to, and whether the metadata is updated with it.
     */
    data class UpdateContent(val mediaCode: String, val updateMetadata: Boolean) : AuthGateAction2
    /**
     * Equal queries give equal instances, since data classes compare by value.
     */
    data class SearchEvent(val query: String) : AuthGateAction2
    data object NewVideoAvailable : AuthGateAction2
}
