package unnamed

import kotlinx.coroutines.flow.StateFlow

/** One stored setting and its current value. */
class SettingState<T>(val state: StateFlow<T>)
