package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The guide state as the guide screens collect it. */
class GuideStateFlow(private val source: StateFlow<Any?>) : StateFlow<Any?> by source
