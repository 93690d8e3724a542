package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Something whose current data is read (TaskFunction kinds 18 and 20). */
interface SessionDataHolder {
    val data: StateFlow<Any?>
}
