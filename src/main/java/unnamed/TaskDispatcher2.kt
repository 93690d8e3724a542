/*
 * Bundles unrelated callbacks in one class. Each interface method casts the untyped first and
 * second to the types it needs, and apply, g and a also branch on kind. An instance works only
 * through the method matching what it was built with, because another method's casts would throw
 * ClassCastException. apply reads and rewrites event rows, g deletes events or reports per-name
 * error counts, and a routes a g6c result by its subtype. The other methods forward insets,
 * schedule cancellable work, or advance a gate or a scheduler.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class TaskDispatcher2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : a1f, dwd, l6c, occ, bne, c2a, qk1 {
    override fun apply(obj: Any?): Any? {
        // This cast runs before the switch, so apply needs a qcc in first for every kind.
        val owner1: qcc = this.first as qcc
        when (kind) {
            4 -> {
                // kind 4 first runs the SQL held in second. Rows with 16 or more attempts are then
                // counted per transport name and reported with MAX_RETRIES_REACHED. The counting
                // must come before the DELETE, which would otherwise leave nothing to count.
                val hint: String? = this.second as String?
                val db1: SQLiteDatabase? = obj as SQLiteDatabase
                db1!!.compileStatement(hint).execute()
                val c: Cursor? = db1.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null)
                try {
                    while (c!!.moveToNext()) {
                        val count = c.getInt(0).toLong()
                        val str: String? = c.getString(1)
                        owner1.k(count, zx7.MAX_RETRIES_REACHED, str)
                    }
                } finally {
                    c!!.close()
                }
                db1!!.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            }
            else -> {
                val requestContext: ri0? = this.second as ri0
                val db: SQLiteDatabase? = obj as SQLiteDatabase
                val eventsFetched: ArrayList<Any?> = owner1.i(db!!, requestContext!!, owner1.d.b) as ArrayList<Any?>
                var req: ri0? = null
                // Each other dcb value gets a context copy via b(d) and asks only for the
                // shortfall. With a limit of 100 and 60 already fetched, the next fetch asks for
                // 40, and the loop stops once the limit is met.
                for (d in enumValues<dcb>()) {
                    if (d != requestContext.c) {
                        val remaining: Int = owner1.d.b - eventsFetched.size
                        if (remaining <= 0) {
                            break
                        }
                        req = requestContext!!.b(d)
                        eventsFetched.addAll(owner1.i(db, req, remaining))
                    }
                }
                val eventIdToMetadata: HashMap<Long, MutableSet<pcc>> = HashMap()
                // Ids 5 and 9 give event_id IN (5,9), so all metadata comes from one query.
                val query: StringBuilder = StringBuilder("event_id IN (")
                for (i in 0 until eventsFetched.size) {
                    query.append((eventsFetched.get(i) as ni0).a)
                    if (i < eventsFetched.size - 1) {
                        query.append(',')
                    }
                }
                query.append(')')
                val c: Cursor? = db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    query.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    while (c!!.moveToNext()) {
                        val eventId: Long = c.getLong(0)
                        var metadata: MutableSet<pcc>? = eventIdToMetadata.get(eventId)
                        if (metadata == null) {
                            metadata = HashSet()
                            eventIdToMetadata.put(eventId, metadata)
                        }
                        val key: String? = c.getString(1)
                        val value: String? = c.getString(2)
                        metadata.add(pcc(key, value))
                    }
                } finally {
                    c!!.close()
                }
                // The list is rewritten in place. Each event with metadata rows is replaced by a
                // new ni0 with the same id and transport context, whose metadata is built from
                // c.c() with every stored pair added, then finished by b(). Events without rows
                // are left unchanged.
                val listIterator = eventsFetched.listIterator()
                while (listIterator.hasNext()) {
                    val inlineArgument: ni0? = listIterator.next() as ni0
                    var eventId: Long = inlineArgument!!.a
                    if (!eventIdToMetadata.containsKey(eventId)) {
                        continue
                    }
                    val metas: ci0 = inlineArgument.c.c()
                    for (metadataEntry in eventIdToMetadata.get(eventId)!!) {
                        metas.a(metadataEntry.a, metadataEntry.b)
                    }
                    val transportContext: ri0? = inlineArgument.b
                    val metas2: di0 = metas.b()
                    var tempObj = ni0(eventId, transportContext, metas2)
                    listIterator.set(tempObj)
                }
                return eventsFetched
            }
        }
        return null
    }

    /**
     * Passes the stored second view, not the view argument, to qvg.b and returns the insets
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View?, insets: cvg?): cvg? {
        val insetsHandler: qvg? = this.first as qvg?
        val initialPadding: View? = this.second as View?
        insetsHandler!!.b(initialPadding, insets)
        return insets
    }

    override fun c(cancellationSignal: pk1?): Any? {
        val executor: Executor? = this.first as Executor?
        val runnable: Function0<kotlin.Unit>? = this.second as Function0<kotlin.Unit>?
        val canceled: AtomicBoolean = AtomicBoolean(false)
        // One AtomicBoolean links the fd7 listener with the gd7 task posted to the executor. The
        // listener is registered on the signal's future c only when that future exists. A null
        // signal throws before anything is scheduled.
        val cancelListener = fd7(canceled, 1)
        val cancellationSignal2: pk1? = cancellationSignal
        val cancellationFuture: ed7? = cancellationSignal2!!.c
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, yj3.INSTANCE)
        }
        executor!!.execute(gd7(canceled, cancellationSignal, runnable, 1))
        return Unit
    }

    override fun b(): Boolean {
        val gate = this.first as e9b?
        val timing = this.second as gj0?
        if (!gate!!.q) {
            // Runs only while q is false. It calls h, folds gate.o into timing.a via gj0.a, then
            // sets q to the negation of g(gate.n, timing.b + timing.a). Once q is true, later
            // calls just return it.
            gate.h()
            timing!!.a = gj0.a(gate.o, timing!!.a)
            val isBurstAfterDelta1: Boolean = gate.g(gate.n, timing!!.b + timing!!.a)
            gate.q = !isBurstAfterDelta1
        }
        return gate!!.q
    }

    override fun e() {
        val scheduler: uk9? = this.first as uk9?
        val context1: Context? = this.second as Context?
        if (scheduler!!.d) {
            // When d is set, e gets j(true) and is then cleared, so a repeat call skips j.
            val dispatcher: h43? = scheduler!!.e
            if (dispatcher != null) {
                dispatcher!!.j(true)
            }
            scheduler!!.e = null
        } else {
            // Otherwise f grows by g before b runs, so f of 1000 and g of 500 give 1500.
            scheduler!!.f = scheduler!!.f + scheduler!!.g
            scheduler!!.b(context1!!)
        }
    }

    override fun g(): Any? {
        val req1: ii0? = this.first as ii0?
        when (kind) {
            8 -> {
                val events: Iterable<ni0> = this.second as Iterable<ni0>
                val eventStore: qcc = req1!!.c as qcc
                // kind 8 runs the DELETE only when at least one event exists.
                if (events.iterator().hasNext()) {
                    val store = eventStore.a()
                    val hint: String = "DELETE FROM events WHERE _id in ".plus(qcc.p(events))
                    store.compileStatement(hint).execute()
                }
            }
            else -> {
                // For other kinds, each bucket's count is reported against its name to the qcc in
                // i, with INVALID_PAYLOD.
                val buckets: HashMap<String, Int> = this.second as HashMap<String, Int>
                val eventsToDelete = buckets.entries.iterator()
                while (eventsToDelete.hasNext()) {
                    val erroredCountPerBatchName = eventsToDelete.next()
                    (req1!!.i as qcc).k(erroredCountPerBatchName.value.toLong(), zx7.INVALID_PAYLOD, erroredCountPerBatchName.key)
                }
            }
        }
        return null
    }

    override fun a(result: g6c) {
        when (kind) {
            2 -> {
                val fetchFunction: fbb? = this.first as fbb?
                val owner: qs1 = fetchFunction!!.b
                val handler: u3d? = this.second as u3d?
                if (result is f6c) {
                    // kind 2 on success converts each parsed message with w77.y and drops the
                    // nulls.
                    val results: Iterable<*> = fo.L((result as f6c).a as ii6, "messages", i54.a)

                    val messages1: ArrayList<ns0> = ArrayList()
                    for (messageObject in results) {
                        val mediaMessage: ns0? = w77.y(fetchFunction!!.a, owner, messageObject as ii6, fetchFunction!!.d, fetchFunction!!.c)
                        if (mediaMessage != null) {
                            messages1.add(mediaMessage)
                        }
                    }
                    // i can only decrease: starting at 500 with messages at 300 and 700, it
                    // becomes 300.
                    var oldestTimestamp: Long = fetchFunction!!.i
                    for (mediaMessage1 in messages1) {
                        oldestTimestamp = Math.min(oldestTimestamp, mediaMessage1.u)
                    }
                    fetchFunction!!.i = oldestTimestamp
                    if (messages1.size < fetchFunction!!.j) {
                        fetchFunction!!.f = false
                    }
                    try {
                        // e is created once via qs1.g and then reused. A t4d thrown here or while
                        // storing is caught, so h is still reset and the handler still receives
                        // the messages.
                        if (fetchFunction!!.e == null) {
                            fetchFunction!!.e = qs1.g(
                                fetchFunction!!.b,
                                fetchFunction!!.c,
                                true,
                                fetchFunction!!.d,
                                true,
                                false,
                                48
                            )
                        }
                        if (messages1.isNotEmpty()) {
                            val updateMedia = fetchFunction!!.e
                            updateMedia?.let { med1 ->
                                owner.h().k(
                                    med1,
                                    messages1
                                )
                            }
                        }
                    } catch (e: t4d) {
                    }
                    fetchFunction!!.h = false
                    u1g.k0(handler, xv(1, messages1))
                } else {
                    // On e6c, h is reset and the handler gets er0 wrapping the result. Any other
                    // subtype leaves both untouched.
                    if (result is e6c) {
                        fetchFunction!!.h = false
                        u1g.k0(
                            handler,
                            er0(
                                result,
                                8
                            )
                        )
                    }
                }
            }
            3 -> {
                val pushManager: jmb? = this.first as jmb?
                val update1: hmb? = this.second as hmb?
                if (result is f6c) {
                    // kind 3 stores and persists update1 only on success, and a failure is only
                    // logged.
                    qy7.c("updating device push info succeeded " + (result as f6c).a)
                    pushManager!!.d = update1
                    f5d.j.putString("KEY_PUSH_DEVICE_INFO", qh5.a.l(update1))
                } else {
                    if (result is e6c) {
                        qy7.c("updating device push info failed " + (result as e6c).a)
                    }
                }
            }
            else -> {
                val resultRef: Ref.ObjectRef<Any?>? = this.first as Ref.ObjectRef<Any?>?
                val lock1: sve? = this.second as sve?
                if (result is f6c) {
                    // The payload is stored before the latch counts down, so a thread returning
                    // from await sees it. On failure, element keeps its old value.
                    resultRef!!.element = (result as f6c).a
                }
                var tempObj: String = ">> TimeoutLock::release($lock1)"
                qy7.b(tempObj)
                // Release and countdown run for success and failure alike, so a waiter is released
                // either way.
                lock1!!.b()
                val unsafeLatch: CountDownLatch = lock1!!.d_2 as CountDownLatch
                unsafeLatch.countDown()
            }
        }
    }
}
