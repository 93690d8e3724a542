// Library copy (served: androidx.media3:media3-exoplayer-dash, org.jetbrains.kotlin:kotlin-reflect, androidx.compose.animation:animation-core, androidx.compose.foundation:foundation, com.google.android.material:material, com.github.bumptech.glide:glide, com.google.guava:guava): members R8 merged into BillingWebBridge; kept out of the build.
package unnamed

import android.util.Log
import android.widget.Magnifier
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// Members of class BillingWebBridge, moved here verbatim.
// Overrides of FileEncoder, MetadataArgumentVisitor, VectorAnimationSpec, SplitStrategy, SegmentIndex,
// ViewCommand and PlatformMagnifier, which BillingWebBridge no longer implements.
class BillingWebBridge {
    override fun firstSegmentNum(): Long {
        return 0L
    }

    override fun segmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun availableSegmentCount(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        return 1L
    }

    fun size(): Long {
        val magnifier = target as Magnifier
        // width in the high 32 bits, height in the low 32 bits
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun show(
        sourceCenter: Long,
        magnifierCenter: Long,
    ) {
        (target as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
        )
    }

    override fun isInfinite(): Boolean {
        target as AnimationSpecDelegate
        return false
    }

    override fun timeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun durationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): Long {
        return (target as AnimationSpecDelegate).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(view)) {
            // A layoutDirection of 1 means right-to-left. The sign of the offset depends on both
            // the behavior's direction d and the layout direction.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            val width: Int
            // When the offset is negative, the view slides off to the left. The view is also made
            // fully transparent.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                width = -view.width
            } else {
                width = view.width
            }
            view.offsetLeftAndRight(width)
            view.alpha = 0.0f
            true
        } else {
            false
        }
    }

    override fun durationUs(
        segmentNum: Long,
        periodDurationUs: Long,
    ): Long {
        return periodDurationUs
    }

    override fun segmentNum(
        timeUs: Long,
        periodDurationUs: Long,
    ): Long {
        return 0L
    }

    override fun iterator(
        splitter: StringSplitter,
        toSplit: CharSequence,
    ): Iterator<*> {
        return SplitIterator(this, splitter, toSplit, 0)
    }

    override fun nextSegmentAvailableTimeUs(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        // The segment index is fixed to a single segment, numbered 0, that spans the whole period.
        // No next segment ever becomes available.
        return -9223372036854775807L
    }

    override fun visitEnd() {
    }

    override fun visit(
        name: MetadataName,
        value: Any?,
    ) {
        val collector = target as HeaderCollector
        val key = name.asString()
        if ("version" == key) {
            // A version of any type other than IntArray is ignored and leaves the earlier value in
            // place.
            if (value is IntArray) collector.version = value
        } else if ("multifileClassName" == key) {
            collector.multifileClassName = value as? String
        }
    }

    override fun segmentUrl(segmentNum: Long): SegmentUri = target as SegmentUri

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun visitClassLiteral(
        name: MetadataName,
        classLiteral: ClassLiteralRef,
    ) {
    }

    override fun visitArray(name: MetadataName): ArrayArgumentVisitor? {
        val key = name.asString()
        // "data" and "filePartClassNames" use visitor kind 0, "strings" uses kind 1, and every
        // other array is ignored.
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return HeaderArrayVisitor(this, 1)
            }
            return null
        }
        return HeaderArrayVisitor(this, 0)
    }

    override fun visitEnum(
        name: MetadataName,
        enumClassId: MetadataClassId,
        enumEntryName: MetadataName,
    ) {
    }

    override fun firstAvailableSegmentNum(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        return 0L
    }

    override fun visitAnnotation(
        classId: MetadataClassId,
        name: MetadataName,
    ): MetadataArgumentVisitor? {
        return null
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun endVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun encode(
        data: Any?,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val inputStream = data as InputStream
        val pool = target as BufferPool
        // A 64 KiB buffer is borrowed from the pool. It is always returned in finally, whether the
        // copy succeeds or fails.
        val byteArray = pool.obtain(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        var success = false
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(byteArray)
                if (read == -1) break
                outputStream.write(byteArray, 0, read)
            }
            // Closing inside the try surfaces a write failure as an encode failure. The second
            // close in finally ignores errors, and the input stream is left open.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            // Log level 3 is DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.recycle(byteArray)
        }
        return success
    }

    override fun isExplicit(): Boolean {
        return true
    }

}
