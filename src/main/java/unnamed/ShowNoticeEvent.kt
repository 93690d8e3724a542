/*
 * Screen event asking for the notice tied to one episode code.
 */
package unnamed

data class ShowNoticeEvent(val episodeCode: String) : ScreenEvent
