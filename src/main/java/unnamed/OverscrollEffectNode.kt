package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

/**
 * Turns bottom-edge nested scroll deltas into an overscroll stretch. Deltas accumulate in
 * offsetState, which is halved and eased into stretchState, and a fling settles by animating
 * stretchIntensity to 0 and resetting both states. When onEdgeReached is true the node consumes
 * nothing and starts stretched to the edge distance. onAttach delegates the gesture node and
 * launches the progress coroutine before any scroll handling.
 */
internal class OverscrollEffectNode(
    private var onEdgeReached: Boolean,
    private var onOverscroll: () -> Unit,
    private var stretchIntensity: IndicatorState,
    private var edgeDistanceDp: Float,
) : DelegatingModifierNode(), EmptyDataSource {

    private var enabled = true

    private val gestureJob = ScrollConnectionNode(this, null)

    private val stretchState = mutableFloatStateOf(0f)
    private val offsetState = mutableFloatStateOf(0f)

    override fun onAttach() {
        delegate(gestureJob)
        coroutineScope.launch(block = AnimationProgressCoroutine(this, null, 0))
        setStretch(if (onEdgeReached) edgeDistancePixels().toFloat() else 0f)
    }

    fun setOffset(offset: Float) {
        offsetState.floatValue = offset
    }

    fun setStretch(stretch: Float) {
        stretchState.floatValue = stretch
    }

    fun edgeDistancePixels(): Int =
        layoutNodeOf(this).density.roundToPx(edgeDistanceDp)

    fun applyScrollDelta(delta: Long): Long {
        val unconsumedScrollDelta = if (onEdgeReached) {
            0f
        } else {
            // The y component is read from the low 32 bits of the packed offset.
            val deltaY = Float.fromBits((delta and 0xffffffffL).toInt())
            // The offset never goes below 0, and the consumed part is how much it changed: offset
            // 50 with delta -80 gives a new offset of 0 and consumed -50.
            val unconsumedScrollDelta = (deltaY + offsetState.floatValue).coerceAtLeast(0f)
            val consumedScrollDelta = unconsumedScrollDelta - offsetState.floatValue
            setOffset(unconsumedScrollDelta)
            setStretch(
                if (offsetState.floatValue * 0.5f <= edgeDistancePixels()) {
                    offsetState.floatValue * 0.5f
                } else {
                    // Past the edge distance the stretch keeps growing, but ever more slowly.
                    val overscroll = abs(offsetState.floatValue * 0.5f / edgeDistancePixels())
                    val extraStretch = (overscroll - 1f).coerceIn(0f, 2f)
                    val negativelyAccelerated = extraStretch - extraStretch.pow(2) / 4f
                    edgeDistancePixels() + edgeDistancePixels() * negativelyAccelerated
                },
            )
            consumedScrollDelta
        }
        // Packs (x = 0, y = consumed delta) into one long.
        return (0f.toRawBits().toLong() shl 32) or (unconsumedScrollDelta.toRawBits().toLong() and 0xffffffffL)
    }

    override suspend fun loadEmpty(available: FlingVelocity): FlingVelocity {
        val consumedOffset = settleOffset(available.y)
        return flingVelocity(0f, consumedOffset)
    }

    suspend fun settleOffset(velocity: Float): Float {
        if (onEdgeReached) return 0f

        if (offsetState.floatValue * 0.5f > edgeDistancePixels()) {
            onOverscroll()
        }

        // Velocity is reported as consumed only when there was an offset to settle and the
        // velocity is not negative.
        val remainingVelocity = if (offsetState.floatValue == 0f || velocity < 0f) 0f else velocity

        animateToRest()
        setOffset(0f)

        return remainingVelocity
    }

    override fun defaultLongRange(i: Int, l: Long, l1: Long): Long {
        // Only direction 1 is handled, and nothing is consumed while the intensity animation runs.
        val isBottomDirection = i == 1
        val i2 = if (stretchIntensity.animatable.isAnimating() || !enabled || !isBottomDirection) {
            0L
        } else applyScrollDelta(l1).also { delta ->
            coroutineScope.launch(block = AnimationProgressCoroutine(this, null, 1))
        }
        return i2
    }

    override fun defaultLong(i: Int, l: Long): Long {
        val isBottomDirection = i == 1
        val i2 = if (stretchIntensity.animatable.isAnimating() || !enabled || !isBottomDirection) {
            0L
        } else if (Float.fromBits(l.toInt()) < 0f) {
            applyScrollDelta(l)
        } else 0L
        return i2
    }

    override fun shouldAutoInvalidate(): Boolean = false

    suspend fun animateFullStretch() {
        try {
            stretchIntensity.animatable.animateTo(1f)
        } finally {
            // The states are written only while attached, since edgeDistancePixels reads density
            // from the node's layout node.
            if (isAttached) {
                setOffset(edgeDistancePixels().toFloat())
                setStretch(edgeDistancePixels().toFloat())
            }
        }
    }

    suspend fun animateToRest() {
        try {
            stretchIntensity.animatable.animateTo(0f)
        } finally {
            setOffset(0f)
            setStretch(0f)
        }
    }
}
