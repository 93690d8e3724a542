package unnamed

import javax.inject.Inject

/** The remote config step of the start: the app reads its config through the boot answer, so there is nothing more to fetch here. */
class RemoteConfigManager @Inject constructor() {
    fun initialize() = Unit
}
