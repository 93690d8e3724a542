package unnamed

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/** Holds a deep link that arrived before the main screen was ready, and hands it over once it is. */
@Singleton
class PendingDeepLinkHolder @Inject constructor() {
    val flow = MutableStateFlow<Uri?>(null)
    val ready = MutableStateFlow(false)
    val hasPendingDeepLink = MutableStateFlow(false)
    val deepLinks: Flow<Uri> = combine(ready, flow) { isReady, uri -> if (isReady) uri else null }.filterNotNull()

    fun hold(uri: Uri) {
        flow.value = uri
        hasPendingDeepLink.value = true
    }
}
