/*
 * Runs one of three HTTP/2 connection jobs, chosen by kind, inside the interval getter. Kind 0
 * passes merged settings held in an ObjectRef to the connection listener. Kind 1 passes a stream
 * to the listener and closes that stream with PROTOCOL_ERROR if the listener throws. Any other
 * kind merges received peer settings into the current ones, schedules a kind 0 task with the
 * result, applies and acknowledges them on the writer, then changes every open stream's write
 * window by the difference in firstSlot.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode

class Http2Task(name: String?, val owner: Any?, val argument: Any?, val kind: Int
) : ScheduledEntry(name, true) {
    /**
     * The whole job runs each time this property is read, and -1 is returned afterwards.
     */
    override val interval: Long
        get() {
            when (kind) {
                // argument must be the ObjectRef filled by the settings branch below; a null
                // element makes !! throw.
                0 -> {
                    val connection = owner as Http2Connection?
                    connection!!.listener.onSettings(
                        connection,
                        (argument as Ref.ObjectRef<SlotBitmap?>).element!!
                    )
                }

                1 -> try {
                    (owner as Http2Connection?)!!.listener.onStream(argument as Http2Stream?)
                } catch (ex: IOException) {
                    Platform.log(
                        4,
                        "Http2Connection.Listener failure for "
                                + (owner as Http2Connection?)!!.connectionName, ex
                    )
                    // Closing can fail too; that second IOException is dropped, so only the first
                    // is logged.
                    try {
                        (argument as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, ex)
                    } catch (ignored: IOException) {
                    }
                }

                else -> {
                    val reader = owner as Http2Reader
                    val peerSettings = argument as SlotBitmap?
                    val mergedSettings: Ref.ObjectRef<SlotBitmap?> =
                        Ref.ObjectRef<SlotBitmap?>()
                    val connection = reader.connection
                    var streamsCopy: kotlin.Array<Http2Stream>? = null
                    var bytesDiff: kotlin.Long = 0
                    // Takes the writer lock, then the connection lock; the ack below stays under
                    // the writer lock after the connection lock is released.
                    synchronized(connection.writer) {
                        synchronized(connection) {
                            val initialSettings: SlotBitmap =
                                connection.peerSettings
                            val flags: SlotBitmap = SlotBitmap()
                            var i_settings: kotlin.Int
                            i_settings = 0
                            // Copies each of the ten slots whose bit is set in the current mask,
                            // e.g. mask 0b101 copies slots 0 and 2.
                            while (i_settings < 10) {
                                if ((1 shl i_settings and initialSettings.mask) != 0) {
                                    flags.setSlot(i_settings, initialSettings.slots[i_settings])
                                }
                                i_settings++
                            }
                            i_settings = 0
                            // Overlays the received slots, so a slot set in both keeps the peer's
                            // new value.
                            while (i_settings < 10) {
                                if ((1 shl i_settings and peerSettings!!.mask) != 0) {
                                    flags.setSlot(i_settings, peerSettings.slots[i_settings])
                                }
                                i_settings++
                            }
                            mergedSettings.element = flags
                            // For example, firstSlot going from 100 to 150 gives 50, which is
                            // added to every stream's window; a negative value shrinks them.
                            bytesDiff = (flags.firstSlot - initialSettings.firstSlot).toLong()
                            // Streams are snapshotted only when there is a change to apply, so the
                            // window update can run after the locks are released.
                            streamsCopy = if (((bytesDiff == 0L))
                                    || connection.streams.isEmpty()
                            )
                                null
                            else
                                connection.streams.values.toTypedArray()
                            connection.peerSettings = mergedSettings.element!!
                            val queue = connection.taskRunnerQueue
                            val taskName = connection.connectionName + " onSettings"
                            // The listener is notified by a separate task with delay 0 that
                            // carries the same ObjectRef.
                            queue.schedule(
                                Http2Task(
                                    taskName,
                                    connection,
                                    mergedSettings,
                                    0
                                ), 0L
                            )
                        }

                        try {
                            connection.writer.applyAndAckSettings(mergedSettings.element!!)
                        } catch (ex: IOException) {
                            // A failed ack closes the connection with PROTOCOL_ERROR given for
                            // both codes.
                            connection.closeWithError(
                                ErrorCode.PROTOCOL_ERROR,
                                ErrorCode.PROTOCOL_ERROR,
                                ex
                            )
                        }
                    }
                    if (streamsCopy != null) {
                        for (stream in streamsCopy) {
                            // Each stream is locked only for its own update, outside the
                            // connection and writer locks.
                            synchronized(stream) {
                                stream.addBytesToWriteWindow(bytesDiff)
                            }
                        }
                    }
                }
            }
            return -1
        }
}
