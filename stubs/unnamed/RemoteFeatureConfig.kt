// Stand-in for Firebase Remote Config (firebase-config is not served): the remote switches that
// TvingAppFunctions reads. With no remote values fetched, a switch reads its default, off.
package unnamed

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteFeatureConfig @Inject constructor() {
    fun isEnabled(key: String): Boolean = false
}
