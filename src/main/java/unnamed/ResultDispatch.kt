/*
 * A Runnable that holds one deferred action in four fields, and run() reads mode to decide how
 * owner and value are cast and what index means. Modes 0 and 1 deliver a result or an
 * intent-sender failure to the same registry type. Mode 4 contains one call's failure, mode 5
 * notifies a set of holders, and any mode above 6 triggers WebView haptic feedback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

class ResultDispatch(
    val owner: Any,
    val index: Int,
    val value: Any,
    val mode: Int,
) : Runnable {

    /**
     * Takes value before index but builds the same object as the primary constructor.
     */
    constructor(owner: Any, value: Any, index: Int, mode: Int) : this(owner, index, value, mode)

    override fun run() {
        when (mode) {
            0 -> {
                val registry = owner as m72
                val resultValue = (value as ac).a
                // The key is read from registry.a at index, and without a key the result is
                // dropped.
                val key = registry.a.get(index) as String?
                if (key != null) {
                    val registeredCallback = registry.e.get(key) as jc?
                    val callback = registeredCallback?.a
                    // With no callback, the key is removed from registry.g and the result is
                    // stored in registry.f under it. With a callback, it runs only if the key was
                    // still in registry.d, and that removal stops a repeat delivery for the same
                    // entry.
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, resultValue)
                    } else {
                        if (registry.d.remove(key)) {
                            callback.a(resultValue)
                        }
                    }
                }
            }

            1 -> {
                val registry = owner as m72
                val e = value as IntentSender.SendIntentException
                // Reports the failure as result code 0, using an intent with the androidx
                // intent-sender-request action and an extra that carries the exception.
                registry.a(
                    index, 0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                )
            }

            2 -> (((owner as j73).c as fdb)).l(index, value)
            3 -> {
                val zz = owner as zz3
                (value as a04).d(zz.a, zz.b, index)
            }

            4 -> {
                val ref = owner as Ref.ObjectRef<*>
                val context = value as Context
                // Skipped once ep2.a holds r46's class. Any Throwable, including the one thrown
                // for index 0, goes to ep2.a instead of propagating.
                if (!ep2.a.contains(r46::class.java)) {
                    try {
                        if (index == 0) throw NullPointerException()
                        (ref.element as s46).a(
                            d56.SUBS,
                            q46(index, 1, context)
                        )
                    } catch (th2: Throwable) {
                        ep2.a(r46::class.java, th2)
                    }
                }
            }

            5 -> {
                val set = owner as CopyOnWriteArraySet<od7>
                val md = value as md7
                // A CopyOnWriteArraySet iterator walks a snapshot, so changes to the set made
                // while md runs do not disturb this loop.
                val it = set.iterator()
                while (it.hasNext()) {
                    val holder = it.next()
                    if (!holder.d) {
                        // An index of -1 skips b.a, but the holder is still marked and md still
                        // runs.
                        if (index != -1) {
                            holder.b.a(index)
                        }
                        holder.c = true
                        md.invoke(holder.a)
                    }
                }
            }

            6 -> {
                val ii = owner as ii8
                val pair = value as Pair<*, *>
                (ii.b.i as i33).d(
                    pair.first as Int,
                    pair.second as xh8,
                    index
                )
            }

            else -> {
                val activity = owner as AppCompatActivity
                val view = value as WebView
                // Index is used as the haptic constant, and nothing happens once the activity is
                // finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    view.performHapticFeedback(index)
                }
            }
        }
    }
}
