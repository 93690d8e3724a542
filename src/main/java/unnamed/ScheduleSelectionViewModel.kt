package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The schedule picker's view model (ResumableTask 3 loads it): the loaded [schedule], the item
 * asked for before it loaded ([pendingDigits], the digits of its title), and the selected item.
 */
class ScheduleSelectionViewModel(@JvmField val repository: ScheduleSelectionRepository) : BaseViewModel() {
    @JvmField val uiState = MutableStateFlow<Any?>(null)
    @JvmField var schedule: SelectableSchedule? = null
    @JvmField var pendingDigits: String? = null
    @JvmField val pendingItems = mutableListOf<SelectableScheduleItem>()
    @JvmField var currentPosition = 0
    @JvmField val selectedId = MutableStateFlow<String?>(null)
    private val events = Channel<Any>(Channel.BUFFERED)
    val event = events.receiveAsFlow()

    /** Selects the first item that is not disabled. */
    fun selectDefault() {
        val item = schedule?.items?.firstOrNull { !it.isDisabled } ?: return
        select(item.id, currentPosition, false)
    }

    /** Selects the item [id]; [scroll] asks the list to bring it into view at [position]. */
    fun select(id: String, position: Int, scroll: Boolean) {
        selectedId.value = id
        if (scroll) currentPosition = position
    }

    fun sendEvent(event: Any) {
        events.trySend(event)
    }
}
