package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A scan whose [result] completes with true when its sheet is dismissed. */
interface ScanSession {
    val result: CompletableDeferred<Boolean>
}
