// coreC: names that stand for classes held elsewhere in the tree or in served libraries.
package unnamed

typealias LoggerHolder = LogConfig
typealias ControllerBinding = ConnectionStateManager
typealias StoredEvent = com.amplitude.core.events.BaseEvent
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias ScopeOwner = androidx.lifecycle.ViewModel
typealias ParentJob = kotlinx.coroutines.Job
/** The short-drama episode sheet (shown by ShortDramaEventHandler with its key_info_api_url and key_media_code arguments, tag "ShortDramaEpisodeBottomSheet"). */
typealias ShortDramaEpisodeBottomSheet = ApiInfoFragment
