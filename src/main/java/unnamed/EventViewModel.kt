package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** A screen's view model that takes events and hands them on per item. */
open class EventViewModel : ViewModel() {
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 16)
    val itemEvents: MutableSharedFlow<TaggedItemEvent> = MutableSharedFlow(extraBufferCapacity = 16)
}
