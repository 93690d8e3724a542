/*
 * Acts as a per-attribute callback taking a tag and size, handling only tag 0x0001 and ignoring
 * other tags. Results go into the shared refs, so the caller reads the timestamps from them after
 * iteration.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Reads the three timestamps of the NTFS extra field attribute with tag 0x0001.
 */
internal class NtfsTimestampLambda(
        private val reader: BufferSource,
        private val mtime: Ref.ObjectRef<Any?>,
        private val atime: Ref.ObjectRef<Any?>,
        private val ctime: Ref.ObjectRef<Any?>,
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
    override fun invoke(tag: Int, size: Long) {
        when (tag) {
            0x0001 -> {
                // A non-null mtime means this tag was already read, which makes it a repeat.
                if (mtime.element != null) {
                    DiagnosticsManager.throwIOException("bad zip: NTFS extra attribute tag 0x0001 repeated")

                } else if (size != 24L) {
                    // 24 bytes is exactly three 8-byte little-endian longs.
                    DiagnosticsManager.throwIOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")

                } else {
                    // Order matters: the attribute stores mtime, then atime, then ctime.
                    mtime.element = reader.readLongLe()
                    atime.element = reader.readLongLe()
                    ctime.element = reader.readLongLe()
                }
            }
        }
    }
}
