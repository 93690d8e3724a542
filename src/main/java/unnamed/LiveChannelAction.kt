/*
 * The closed set of requests the live channel detail sends its host. The objects carry no data.
 * The classes carry the channel, programme, section or item the request acts on, plus a title
 * where one is shown.
 */
package unnamed

/** What the live channel detail asks its host to do. */
sealed class LiveChannelAction {
    data object OpenTalk : LiveChannelAction()
    data object OpenSchedule : LiveChannelAction()
    data object Share : LiveChannelAction()
    data class OpenRelated(val channel: LiveChannelDetail, val title: String) : LiveChannelAction()
    data class ShowProgramInfo(val program: LiveProgram, val title: String) : LiveChannelAction()
    data class OpenSectionMore(val section: Section) : LiveChannelAction()
    data class SelectItem(val item: Any?) : LiveChannelAction()
    data class ClickItem(val index: Any?, val item: Any?) : LiveChannelAction()
}
