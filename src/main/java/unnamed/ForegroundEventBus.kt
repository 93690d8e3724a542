package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Fires each time the main screen comes to the foreground. */
object ForegroundEventBus { val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
