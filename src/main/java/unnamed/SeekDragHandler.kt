/*
 * Handles the start of a drag on a seek bar. It logs the offset and reads the pointer x from the
 * packed offset. It subtracts offsetBase, clamps the result between zero and one progress state's
 * current value, and stores it in the other progress state. It then copies the seek point into the
 * seeking state as a Long and calls the start and end callbacks in that order. The constructor
 * only ever sets kind 0, and any other kind throws.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.Ref

class SeekDragHandler : (Any?) -> Any? {
    val kind: Int
    val offsetBase: Float
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: ValueProvider2
    val sixthArg: Any?

    constructor(
        offsetBase: Float,
        firstArg: LongValueState,
        secondArg: () -> Unit,
        thirdArg: () -> Unit,
        fourthArg: ProgressState,
        fifthArg: ProgressState,
        sixthArg: ValueProvider2
    ) {
        kind = 0
        this.offsetBase = offsetBase
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.sixthArg = sixthArg
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = o as OffsetValue
                val mIsSeeking = firstArg as LongValueState
                val onSeekStart = secondArg as () -> Unit
                val onSeekEnd = thirdArg as () -> Unit
                val progressState = fourthArg as ProgressState
                // Example: with x = 150f, offsetBase = 20f and a maximum of 100f, the difference
                // 130f is clamped to 100f; coerceIn throws IllegalArgumentException if the maximum
                // is negative.
                val seekbarProgress = fifthArg as ProgressState
                val mSeekPoint = sixthArg as ValueProvider2
                val message = "onDragStart() called with: offset = $receiver"
                // The debug log is written only while a logger instance exists.
                if (LoggerHolder.instance != null) {
                    TvingLog.d("Seekbar", message, 3)
                }
                // The x coordinate is stored in the upper 32 bits of the packed offset.
                seekbarProgress.setCurrentValue(
                    (Float.intBitsToFloat((receiver.packedValue shr 32).toInt()) - this.offsetBase)
                        .coerceIn(0f, progressState.currentValue())
                )
                // mSeekPoint.value must be a Number; toLong drops any fractional part.
                mIsSeeking.value = (mSeekPoint.value as Number).toLong()
                onSeekStart()
                onSeekEnd()
                return Unit
            }
            else -> error("SeekDragHandler case $kind is a library lambda (animation-core animate(): the AnimationScope frame step): see SeekDragHandlerLibraryCopy.kt")
        }
    }
}
