package unnamed

import javax.inject.Inject

/** The app's remote config at start; Firebase Remote Config is not served, so there is nothing to fetch. */
class RemoteConfigManager @Inject constructor() {
    fun initialize() = Unit
}
