/*
 * Holds a kind number and an untyped delegate, and each method casts the delegate to the one type
 * it needs. The Int constructor builds a fresh container for kinds 3, 4, 7, 11, 14, 17 and 19 and
 * leaves the delegate null for any other value. The other constructors store a caller-given
 * delegate unchecked. Calling a method whose cast does not match the delegate throws
 * ClassCastException. For example, snapshot and record only work when the delegate is the
 * IntAccumulator that kind 3 creates.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.WindowInsetsController


import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

@Suppress("UNCHECKED_CAST")
open class MultiTypeHolder : PassThroughFactory {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * The argument is stored as kind even when no branch matches, in which case the delegate stays
     * null.
     */
    constructor(capacity: Int) {
        kind = capacity
        when (capacity) {
            3 -> delegate = IntAccumulator(3)
            4 -> delegate = LongKeyedMap()
            7 -> delegate = ConcurrentHashMap.newKeySet<Any>()
            11 -> delegate = Stack<Any?>()
            14 -> delegate = LinkedHashMap<Any?, Any?>()
            17 -> delegate = PendingQueue()
            19 -> delegate = ArrayList<Any?>()
        }
    }

    /**
     * A wrapped source is always tagged with kind 13.
     */
    constructor(source: WrappedSource) {
        kind = 13
        delegate = source
    }

    constructor(target: Any?, size: Int) {
        kind = size
        delegate = target
    }

    /**
     * Turns the delegate's suspending call into a Result, so ordinary exceptions become
     * Result.failure instead of propagating.
     */
    suspend operator fun invoke(id: String, data: String): Result<Unit> {
        return try {
            (delegate as ShortDramaStateField).callSuspend(id, data)
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so the calling coroutine still sees
            // itself cancelled.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun snapshot(): IntResult {
        return IntResult((delegate as IntAccumulator).build())
    }

    /**
     * When view is false the call does nothing; the cast still runs first and fails for a
     * non-accumulator delegate.
     */
    fun record(data: Int, view: Boolean) {
        val r = delegate as IntAccumulator
        if (view) r.add(data)
    }

    open fun setForceDarkOn() {
        (delegate as WebSettingsBoundaryInterface).forceDark = 2
    }

    open fun setForceDarkMediaQueryOnly() {
        (delegate as WebSettingsBoundaryInterface).forceDarkBehavior = 1
    }
}
