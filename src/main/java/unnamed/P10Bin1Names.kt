// Parents of the event and state families whose members stand in the tree without them (P10, bin 1).
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/** A dialog state of the event-notification settings. */
interface NotificationDialogState

/** A step the login flow is asked to take. */
interface LoginFlowAction

/** A request to play a piece of media. */
abstract class MediaPlayRequest

/** An action that shows a toast. */
interface ToastMessageAction

/** The state of a content-info load (loaded or failed). */
interface ContentInfoState

/** An event on an item of the downloads list. */
abstract class DownloadItemEvent

/** A request to share something (a titled link). */
abstract class ShareRequest

/** An event asking to move to the player screen. */
interface PlayerNavigationEvent

/** A band of the band-list API: its type, name, list and more URLs, A/B group, codes, analytics and order. */
interface ApiBandItem {
    val bandType: BandType
    val bandName: String
    val apiUrl: String?
    val moreUrl: String?
    val abtestGroup: String?
    val bandCode: String?
    val bandModel: String?
    val amplitude: Amplitude?
    val bandOrder: Int
}

/** The four signal flows a player screen's owner emits Unit into (see ChannelFlowEmitter). */
interface PlayerSignalChannels {
    val firstChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val secondChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val thirdChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val fourthChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
}

/** A section of a content list whose entries are reported when their indices are selected (see SelectedIndicesCollector). */
interface ContentSection {
    val entries: List<ContentSectionEntry>
}

/** An entry of a [ContentSection]: its title and key, either of which may be missing. */
interface ContentSectionEntry {
    val title: String?
    val key: String?
}

/** The titles and keys of the entries at the selected indices of [source], for the request [requestId]. */
data class SelectionChange(
    val titles: List<String>,
    val keys: List<String>,
    val indices: List<Int>,
    val requestId: Int,
    val source: ContentSection,
)
