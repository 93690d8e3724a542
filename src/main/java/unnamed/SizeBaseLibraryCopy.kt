// Library copy (served: androidx.compose.ui:ui (VelocityTracker, colour), androidx.emoji2:emoji2, androidx.room:room-runtime, androidx.sqlite:sqlite, org.jetbrains.kotlinx:kotlinx-coroutines-core, androidx.lifecycle:lifecycle-viewmodel-savedstate, com.google.guava:guava, androidx.media3:media3-session, com.squareup.okhttp3:okhttp; not served: the chat SDK (its changelog token-or-timestamp key)): members R8 merged into SizeBase; kept out of the build.
package unnamed

import androidx.emoji2.text.flatbuffer.MetadataList
import kotlinx.coroutines.ensureActive
import android.database.SQLException
import android.os.Parcel
import android.os.RemoteException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt

// Members of SizeBase's companion object, moved here verbatim.
class SizeBase {
        /**
         * Fits a polynomial of degree at most 2 through the given points by least squares and
         * writes its coefficients, lowest power first, into [result].
         *
         * Uses a QR decomposition of the Vandermonde matrix computed by Gram-Schmidt
         * orthogonalization.
         */
        @JvmStatic
        internal fun solveLeastSquares(
            x: FloatArray,
            y: FloatArray,
            pointCount: Int,
            result: FloatArray,
        ) {
            // With no points there is nothing to fit, so this check comes before pointCount - 1 is
            // used as a degree.
            if (pointCount == 0) throw IllegalArgumentException("At least one point must be provided")

            // The degree is capped at 2 and at one less than the point count: 1 point gives a
            // constant, 2 points a line, 3 or more a parabola. result must hold at least degree +
            // 1 entries, and x and y at least pointCount.
            val degree: Int = minOf(2, pointCount - 1)
            val width: Int = degree + 1

            val a: Array<FloatArray> =
                Array(width) {
                    FloatArray(pointCount)
                }

            // Row power of a holds x to that power for every point. Each row is the previous one
            // multiplied by x, so a is the transposed Vandermonde matrix.
            for (point in 0 until pointCount) {
                a[0][point] = 1F
                for (power in 1 until width) {
                    a[power][point] = a[power - 1][point] * x[point]
                }
            }

            val q: Array<FloatArray> = Array(width) { FloatArray(pointCount) }

            val qt: Array<FloatArray> = Array(width) { FloatArray(width) }

            // Each q row starts as a copy of its a row, has its projections on the earlier q rows
            // removed, and is scaled to unit length. qt stores the upper-triangular factor, with
            // qt[j][i] = q_j·a_i for i >= j and 0 below the diagonal.
            for (j in 0 until width) {
                val qj: FloatArray = q[j]
                val aj: FloatArray = a[j]
                aj.copyInto(qj, 0, 0, pointCount)
                for (i in 0 until j) {
                    val qi: FloatArray = q[i]
                    val r: Float = dotProduct(qj, qi)
                    for (k in 0 until pointCount) {
                        qj[k] -= r * qi[k]
                    }
                }

                var norm: Float = sqrt(dotProduct(qj, qj))
                // For nearly dependent columns, for example three points that share one x, the
                // norm is close to zero. Clamping it to 1e-6 keeps the division finite.
                if (norm < 1e-6f) {
                    norm = 1e-6f
                }
                val normReciprocal: Float = 1f / norm
                for (k in 0 until pointCount) {
                    qj[k] *= normReciprocal
                }
                val qtRow: FloatArray = qt[j]
                for (i in 0 until width) {
                    qtRow[i] = if (i < j) 0f else dotProduct(qj, a[i])
                }
            }

            // Back substitution solves qt·result = q·y from the highest power down, using the
            // coefficients already found. Example: x = 0, 1, 2 and y = 1, 3, 5 lie on a line, so
            // result becomes about 1, 2 and 0.
            for (i in width - 1 downTo 0) {
                var dotProduct: Float = dotProduct(q[i], y)
                val qtRow: FloatArray = qt[i]
                for (j in width - 1 downTo i + 1) {
                    dotProduct -= qtRow[j] * result[j]
                }
                result[i] = dotProduct / qtRow[i]
            }
        }

        /**
         * Reads the metadata table of an OpenType font: finds the `meta` table and, inside it,
         * the `Emji`/`emji` entry, and wraps it as a [MetadataList].
         */
        @JvmStatic
        public fun parseIsoMetadata(buffer: MappedByteBuffer): MetadataList? {
            // A duplicate shares the bytes but has its own position and byte order, so the
            // caller's buffer is left unchanged.
            val mdat: ByteBuffer = buffer.duplicate()
            mdat.order(ByteOrder.BIG_ENDIAN)

            val header: Buffer = mdat
            // Skips four bytes, then reads the table count as an unsigned 16-bit value. More than
            // 100 tables is treated as a failure.
            header.position(header.position() + 4)

            val mdatBytes: Int = mdat.getShort().toInt() and 0x0000FFFF
            if (mdatBytes > 100) {
                Failures.fail("Cannot read metadata.")
                return null
            }

            header.position(header.position() + 6)

            var offset2: Long = -1

            // Each record is 16 bytes: a tag, four skipped bytes, an unsigned 32-bit offset and
            // four more skipped bytes. The loop stops at the first matching tag and keeps that
            // record's offset in offset2.
            for (i in 0 until mdatBytes) {
                val atomType: Int = mdat.getInt()

                header.position(header.position() + 4)

                val offset: Long = mdat.getInt().toLong() and 0x00000000FFFFFFFFL
                header.position(header.position() + 4)

                // 'meta' table tag
                if (1835365473 == atomType) {
                    offset2 = offset
                    break
                }
            }

            // With no match, offset2 stays -1. The failure goes to Failures.fail, and null is
            // returned if that call returns.
            if (offset2 == -1L) {
                Failures.fail("Cannot read metadata.")
                return null
            }

            // offset2 counts from the buffer's start, so the jump is its distance from the current
            // position rather than a further relative skip.
            val moovBytes: Int = (offset2 - mdat.position()).toInt()
            header.position(header.position() + moovBytes)

            // Skips 12 bytes into the found table to reach its entry count, which is read as
            // unsigned 32 bits.
            header.position(header.position() + 12)

            val count: Long = mdat.getInt().toLong() and 0x00000000FFFFFFFFL
            for (i in 0L until count) {
                // Each entry is three ints: a tag, an offset within the table, and a third value
                // that is read and dropped.
                val type: Int = mdat.getInt()

                val entryOffset: Long = mdat.getInt().toLong() and 0x00000000FFFFFFFFL

                mdat.getInt()

                // 'Emji' and 'emji' data tags
                if (1164798569 != type && 1701669481 != type) {
                    continue
                }

                // The entry offset is relative to the table, so the table's own offset is added to
                // it.
                header.position((entryOffset + offset2).toInt())

                val search: MetadataList = MetadataList()
                // FlatBuffers data is little-endian, unlike the big-endian headers read before
                // this point.
                mdat.order(ByteOrder.LITTLE_ENDIAN)

                val flag: Int = mdat.getInt(mdat.position())
                // The first int at the data is the offset of the root table, so stub is the root's
                // absolute position.
                val stub: Int = mdat.position() + flag

                // __init stores the buffer and table position and reads the vtable start and size.
                search.__init(stub, mdat)

                val covr: Int = stub - mdat.getInt(stub)


                return search
            }

            // Reached when the entry count is zero or when no entry carries either tag.
            Failures.fail("Cannot read metadata.")
            return null
        }

        /**
         * Passes mdat's entries to chunkedAction in index order, in groups of at most 999. For
         * example, 2500 entries give calls of 999, 999 and 502, and no entries give no call. A
         * single IndexedMap is cleared after each full call, so the action must copy anything it
         * wants to keep.
         */
        @JvmStatic
        public fun forEachChunked(
            mdat: ArrayBackedMap,
            chunkedAction: (IndexedMap) -> Unit,
        ) {
            val chunk: IndexedMap = ArrayBackedMap(999)
            var currentSize = 0
            for (i in 0 until mdat.count()) {
                chunk.put(mdat.keyAt(i), mdat.valueAt(i))
                currentSize++

                if (currentSize == 999) {
                    chunkedAction(chunk)
                    chunk.clear()
                    currentSize = 0
                }
            }
            if (currentSize > 0) {
                chunkedAction(chunk)
            }
        }

        @JvmStatic
        public fun throwSqlError(
            nativeCode: Int,
            message: String,
        ) {
            // Always throws. The message joins the code and the text, for example "Error code: 5,
            // message: busy".
            throw SQLException("Error code: ".plus(nativeCode) + ", message: " + message)
        }

        /**
         * Gives other tasks of the dispatcher a chance to run before this continuation resumes.
         */
        @JvmStatic
        public fun yieldToDispatcher(continuation: TaskContinuation): Any? {
            val context: CoroutineContext = continuation.context
            // ensureActive throws CancellationException when the job is cancelled, so a cancelled
            // coroutine does not yield.
            context.ensureActive()
            val intercepted = ContinuationInterception.intercepted(continuation)
            val task: DispatchedTask? = intercepted as? DispatchedTask
            val result: Any?
            if (task == null) {
                // Without a DispatchedTask there is no dispatcher to yield to, so the method
                // returns Unit at once.
                result = Unit
            } else {
                val dispatcher = task.dispatcher
                // When the dispatcher needs a dispatch, the task is resumed with Unit through it
                // and the caller suspends.
                if (Dispatching.isDispatchNeeded(dispatcher, context)) {
                    task.state = Unit
                    task.resumeMode = 1
                    dispatcher.dispatchSafely(context, task)
                    result = SuspendMarker.COROUTINE_SUSPENDED
                } else {
                    // Otherwise the task is dispatched with a YieldMarker in its context, and that
                    // dispatch may set dispatcherWasUnconfined on the marker.
                    val marker = YieldMarker(YieldMarker.KEY)
                    val yieldContext: CoroutineContext = context.plus(marker)
                    task.state = Unit
                    val unit = Unit
                    task.resumeMode = 1
                    dispatcher.dispatchSafely(yieldContext, task)
                    if (marker.dispatcherWasUnconfined) {
                        val eventLoop = EventLoops.current()
                        val queue = eventLoop.queue
                        // In that case, if the current event loop has queued work, the task either
                        // goes to the loop, once its use count has reached the threshold, or runs
                        // here along with every queued event. With an empty queue the method
                        // returns Unit.
                        if (if (queue != null) !queue.isEmpty() else false) {
                            if (eventLoop.useCount >= 4294967296L) {
                                task.state = unit
                                task.resumeMode = 1
                                eventLoop.dispatchUnconfined(task)
                                result = SuspendMarker.COROUTINE_SUSPENDED
                            } else {
                                // The use count is raised before the run and lowered after it, and
                                // also lowered when handleFatal itself throws.
                                eventLoop.incrementUseCount(true)
                                try {
                                    task.run()
                                    while (eventLoop.processNextEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        task.handleFatal(e)
                                    } catch (e1: Throwable) {
                                        eventLoop.decrementUseCount(true)
                                        throw e1
                                    }
                                }
                                eventLoop.decrementUseCount(true)
                                result = Unit
                            }
                        } else {
                            result = Unit
                        }
                    } else {
                        // The dispatcher did not report running the task in place, so the caller
                        // suspends and waits for the dispatched resume.
                        result = SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
            }
            // Only the suspension marker is passed through; every other outcome returns Unit.
            if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Feeds a pointer change into the velocity tracker, resetting it on a new press and
         * after an up event that follows a pause of more than 40 ms.
         */
        @JvmStatic
        public fun trackPointerChange(
            holder: PointerTrackerHolder,
            change: PointerChange,
        ) {
            val tracker = holder.tracker as PointerVelocity
            val yTracker = tracker.yTracker as AxisTracker
            val xTracker = tracker.xTracker as AxisTracker
            val pressed: Boolean = PointerChanges.pressedDown(change)
            val uptime: Long = change.uptime
            if (pressed) {
                ArrayFill.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayFill.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            // A released change adds no position. Otherwise its historical samples go in first, in
            // order, followed by the change's own position.
            if (!PointerChanges.released(change)) {
                val list: List<*> = change.historical()
                val size: Int = list.size
                for (i in 0 until size) {
                    val historical = list[i] as HistoricalChange
                    tracker.addPosition(historical.uptime, Offsets.adjust(historical.position, 0L))
                }
                tracker.addPosition(uptime, Offsets.adjust(change.position, 0L))
            }
            // Example: with the last event at 1000 ms, a release at 1050 ms gives 50 > 40, so the
            // samples are cleared; a release at 1030 ms keeps them.
            if (PointerChanges.released(change) && uptime - tracker.lastEventTime > 40L) {
                ArrayFill.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayFill.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            // Set after any reset, so the next change is compared against this change's uptime.
            tracker.lastEventTime = uptime
        }

        @JvmStatic
        public fun attachSavedStateHandle(
            viewModel: ViewModelBase,
            registry: SavedStateRegistryRef,
            lifecycle: LifecycleRef,
        ) {
            // Does nothing when the view model has no controller under this tag or its controller
            // is already attached.
            val closeable = viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag") as SavedStateController?
            if (closeable != null && !closeable.isAttached) {
                closeable.attachToLifecycle(registry, lifecycle)
                val state: LifecycleState = lifecycle.currentState
                // In a state other than INITIALIZED that compares below STARTED, an observer is
                // added and the method returns. In any other state, runOnNextRecreation is called
                // at once.
                if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                    lifecycle.addObserver(LifecycleStartObserver(3, lifecycle, registry))
                    return
                }
                registry.runOnNextRecreation()
            }
        }

        @JvmStatic
        public fun checkedCastToByte(value: Long): Byte {
            // (value shr 8) == 0 holds only for 0 to 255, because a negative value shifts to -1.
            // So 200 passes and becomes the byte -56, while 256 and -1 fail the check.
            Support.checkArgument(value, (value shr 8) == 0L, "out of range: %s")
            return value.toInt().toByte()
        }

        @JvmStatic
        public fun sendControllerCommand(stub: ControllerStub?) {
            if (stub != null) {
                try {
                    val parcel: Parcel = Parcel.obtain()
                    try {
                        // The parcel carries the interface token and a single int 0. Flag 1 is
                        // IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
                        // wait.
                        parcel.writeInterfaceToken("androidx.media3.session.IMediaController")
                        parcel.writeInt(0)
                        stub.remote.transact(3006, parcel, null, 1)
                    } finally {
                        // Recycled in finally, so the pooled parcel is returned even when transact
                        // throws. A RemoteException is then swallowed, and a null stub sends
                        // nothing.
                        parcel.recycle()
                    }
                    return
                } catch (e: RemoteException) {
                }
            }
        }

        @JvmStatic
        public fun dotProduct(
            a: FloatArray,
            b: FloatArray,
        ): Float {
            // Runs over a's length, so b must be at least as long; empty arrays give 0.
            val length: Int = a.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += a[i] * b[i]
            }
            return sum
        }

        @JvmStatic
        public fun executeStatement(
            connection: SqlConnection,
            sql: String,
        ) {
            // The statement is closed on both paths through Closing.closeFinally. After a failed
            // step it receives the exception, which then propagates from the throw inside the try;
            // after a successful step it receives null.
            val statement: SqlStatement = connection.prepare(sql)
            try {
                statement.step()
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    Closing.closeFinally(statement, e)
                }
            }
            Closing.closeFinally(statement, null)
        }

        /**
         * Approximate cube root: an initial guess taken from the float's bits, refined by two
         * Newton iterations.
         */
        @JvmStatic
        public fun fastCbrt(value: Float): Float {
            // The initial guess is built from the value's raw float bits. Each following line is a
            // Newton step for r³ = value, computing r − (r − value/r²)/3. For 8, the two steps
            // bring the guess close to 2.
            val intBitsToFloat: Float =
                java.lang.Float.intBitsToFloat(((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
            val refined: Float = intBitsToFloat - (intBitsToFloat - value / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        public fun protocolFromName(name: String): HttpProtocol? {
            // Matching is exact and case-sensitive, and "h2_prior_knowledge" maps to a different
            // protocol than "h2". Any other name goes to Failures.fail, and null is returned if
            // that call returns.
            if (name == "http/1.0") {
                return HttpProtocol.HTTP_1_0
            }
            if (name == "http/1.1") {
                return HttpProtocol.HTTP_1_1
            }
            if (name == "h2_prior_knowledge") {
                return HttpProtocol.H2_PRIOR_KNOWLEDGE
            }
            if (name == "h2") {
                return HttpProtocol.HTTP_2
            }
            if (name == "spdy/3.1") {
                return HttpProtocol.SPDY_3
            }
            if (name == "quic") {
                return HttpProtocol.QUIC
            }
            Failures.fail("Unexpected protocol: " + name)
            return null
        }

}

// SizeBase companion member (the chat SDK's changelog key: the sync token, else the last-synced id), moved here verbatim.
        @JvmStatic
        public fun toAuthKey(authInfo: AuthInfo): AuthKey {
            var token: String? = authInfo.token
            // An empty token counts as missing, so "" falls through to the id key.
            if (token == null || token.length == 0) {
                token = null
            }
            if (token != null) {
                return TokenKey(token)
            }
            // With no token the fallback id must be present, because !! throws
            // NullPointerException when it is null.
            val longValue: Long = authInfo.fallbackId()!!
            return IdKey(longValue)
        }
