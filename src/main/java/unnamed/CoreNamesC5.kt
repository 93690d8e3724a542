// coreC: names that stand for classes held elsewhere in the tree or in served libraries.
package unnamed

typealias LoggerHolder = LogConfig
typealias ControllerBinding = ConnectionStateManager
typealias StoredEvent = com.amplitude.core.events.BaseEvent
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias ScopeOwner = androidx.lifecycle.ViewModel
typealias ParentJob = kotlinx.coroutines.Job
