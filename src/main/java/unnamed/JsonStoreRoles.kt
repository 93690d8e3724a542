// The values that JsonStore's kinds keep, with the members that JsonStore uses.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred

/** Entries by key, and whether they are ready (JsonStore kinds that wrap another source). */
interface EntrySource {
    fun getEntries(key: Int?): List<Any?>
    fun isReady(): Boolean
}

/** A cursor over entries: its current [index] and the [anchor] that its keys are counted from. */
interface EntryCursor {
    val index: Int
    val anchor: Any?
    fun keyAt(anchor: Any?, index: Int): Any?
}

object EntryLists {
    /** The keys of [cursor] before [index], then [anchorKey] (the key at [index]). */
    fun collect(cursor: EntryCursor, key: Int?, index: Int, anchorKey: Any?): List<Any?> =
        List(index) { i -> cursor.keyAt(cursor.anchor, i) } + anchorKey
}

/** Compose states that JsonStore kind 16 starts from. */
object MutableStates {
    fun create(initial: Any?): MutableState<Any?> = mutableStateOf(initial)
}

enum class InitialStates { DEFAULT }

/** The thread a JsonStore kind 16 reports on. */
enum class ThreadMode { UI_THREAD }

typealias SyncCounter = java.util.concurrent.atomic.AtomicInteger

/** The settings a JsonStore kind 4 keeps beside its loader. */
interface Settings

/** The resources a JsonStore kind 21 keeps beside its context. */
interface ResourceProvider

/** A scan whose [result] completes with true when its sheet is dismissed. */
interface ScanSession {
    val result: CompletableDeferred<Boolean>
}

/** A 3x3 matrix: its nine [values], row by row. */
interface Matrix3 {
    val values: FloatArray
}

/** The phase JsonStore.resetState returns to. */
enum class Phase { Idle }

/** Where JsonStore.launchFlow loads from: [LOCAL] through its local loader, [REMOTE] through its remote one. */
enum class LoadSource { LOCAL, REMOTE }

interface LocalLoader {
    suspend fun load(context: Context): Result<Any?>
}

interface RemoteLoader {
    suspend fun load(context: Context): Result<Any?>
}
