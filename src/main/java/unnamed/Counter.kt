/*
 * Holds a numeric kind and a target object, which the constructors either build from the kind or
 * take directly. Each method casts target to the type it needs, so it only works on an instance
 * whose constructor stored that type. calculatePosition treats target as an offset supplier and
 * places a popup from it. fetchAccountLink runs a link request through the source's executor.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow

open class Counter : PositionProvider {

    val kind: Int
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 13, 11 and 15 get a copy-on-write list, a counter starting at 0 and a shared flow
        // with 64 extra buffer slots; every other kind gets a hash map.
        target = when (kind){
            13 -> CopyOnWriteArrayList<Any>()
            11 -> AtomicInteger(0)
            15 -> MutableSharedFlow<Any>(0, 64)
            else -> HashMap<Any, Any>()
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(preferences: PreferenceStore) {
        kind = 27
        target = preferences
    }

    /**
     * Leaves target null; the flag is never read.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(registry: StateRegistry) {
        kind = 19
        target = registry
    }

    /**
     * Only the runnable is kept; context and options are not stored.
     */
    constructor(context: Context, options: LoaderOptions, runnable: TaskRunnable) {
        kind = 6
        target = runnable
    }

    // The returned offset keeps x in the high 32 bits and y in the low 32 bits.
    override fun calculatePosition(anchorBounds: AnchorBounds, windowSize: Long, direction: androidx.compose.ui.unit.LayoutDirection, popupSize: Long): Long {
        // The supplier's packed offset keeps the x shift in its high 32 bits and the y shift in
        // its low 32 bits.
        val invoke = ((target as () -> Any?).invoke()) as PackedOffset
        val invoke1 = invoke.packedValue
        // Example: anchor left 100 plus shift 20 gives 120, which is then aligned against the
        // popup and window widths; only this axis follows the layout direction.
        val createLayout = PositionUtils.align(
            anchorBounds.left + (invoke1 shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == androidx.compose.ui.unit.LayoutDirection.Ltr
        )
        val createLayout2 = PositionUtils.align(
            anchorBounds.top + (invoke1 and 4294967295L).toInt(),
            (popupSize and 4294967295L).toInt(),
            (windowSize and 4294967295L).toInt(),
            true
        )
        // Masking y stops a negative y from setting the x bits, so x 5 and y -1 pack as (5 shl 32)
        // or 0xFFFFFFFF.
        return (createLayout2.toLong() and 4294967295L) or (createLayout.toLong() shl 32)
    }

    suspend fun fetchAccountLink(): AccountLink {
        val source = target as AccountLinkSource
        val response = ((source.executor as ApiCallRunner).execute<Any?>(RepositoryTask(source, null, 2)))
        val linkResponse = response as AccountLinkResponse
        // Missing response fields become false or empty strings.
        return AccountLink(
            linkResponse.connected?:false,
            linkResponse.accountId?:"",
            linkResponse.key?:"",
            linkResponse.value?:"",
            linkResponse.provider?:""
        )
    }

}
