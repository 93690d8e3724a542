/*
 * Drives overscroll edge effects for a scrollable area. Drag deltas are fed to the effects through
 * the pull methods, absorbVelocity lets visible effects take part of a fling's velocity, and
 * releaseEdgeEffects lets them relax. size and offset each pack two floats into one Long, the
 * first in the high 32 bits and the second in the low 32 bits, and pull positions come from offset
 * relative to size. updateSize should run with a real size before pulls or flings, because the
 * pull methods divide by size and absorbVelocity passes the whole velocity through while size is
 * empty. Every visual change is signalled by writing to invalidateTrigger.
 */
package unnamed

import android.content.Context
import android.os.Build

/**
 * 오버스크롤 효과를 관리하는 클래스
 */
class SampleOwner(
    context: Context,
    val density: ScreenDensity,
    effectColor: Long,
    effectPadding: EffectPadding,
) : NestedFlingBehavior {

    /**
     * Cleared at the end of every fling handled by absorbVelocity.
     */
    var flingActive: Boolean = false

    // 이 비트 패턴은 오프셋이 아직 지정되지 않았음을 뜻합니다.
    var offset: Long = 9205357640488583168L
    /**
     * The packed colour is converted to an ARGB int once, at construction.
     */
    val edgeEffects = EdgeEffects(context, ColorConversions.toArgb(effectColor))
    val invalidateTrigger = androidx.compose.runtime.d.i(Unit, Policies.redraw)
    /**
     * Fixed at true, so invalidate always writes.
     */
    val canInvalidate: Boolean = true
    var size: Long = 0L
    var slideOffset: Long = -1L

    /**
     * API 31 and above get HoverOverscroll and older versions get LegacyOverscroll, which is the
     * only one given effectPadding.
     */
    val overscrollImpl: OverscrollImpl = run {
        val pointerHandler = OverscrollPointerHandler(this, 0)
        val defaultPointerState = PointerDefaults.state
        val act = SuspendingPointerInputNode(null, null, pointerHandler)
        if (Build.VERSION.SDK_INT >= 31) HoverOverscroll(act, this, edgeEffects)
        else LegacyOverscroll(act, this, edgeEffects, effectPadding)
    }

    fun releaseEdgeEffects() {
        // Becomes true if any effect is still running after its release, so a single invalidate
        // covers all four effects.
        var flag: Boolean
        val left = edgeEffects.left
        if (left != null) {
            left.onRelease()
            flag = !left.isFinished
        } else {
            flag = false
        }
        val right = edgeEffects.right
        if (right != null) {
            right.onRelease()
            flag = !right.isFinished || flag
        }
        val top = edgeEffects.top
        if (top != null) {
            top.onRelease()
            flag = !top.isFinished || flag
        }
        val bottom = edgeEffects.bottom
        if (bottom != null) {
            bottom.onRelease()
            flag = !bottom.isFinished || flag
        }
        // Redraws only while some effect still has to animate back.
        if (flag) invalidate()
    }

    suspend fun absorbVelocity(velocity: Long, performFling: suspend (Long) -> FlingVelocity) {
        val effects = edgeEffects
        // With no size there is nothing to scale against, so the whole velocity goes to the fling
        // and no effect is touched.
        if (SizeChecks.isEmpty(size)) {
            performFling(velocity)
            return
        }
        val topShowing = EdgeEffects.isShowing(effects.top)
        val density = this.density
        // 가장자리 효과가 보이는 방향으로는 속도 일부를 효과가 먼저 소비합니다.
        val consumed = VelocityPacking.pack(
            if (topShowing && FlingVelocity.x(velocity) < 0.0f) {
                // The x component is taken by the top effect when negative and by the bottom
                // effect when positive, scaled by the high half of size; the y component uses left
                // and right with the low half.
                EdgeEffectMath.absorbFling(
                    effects.topEffect(), FlingVelocity.x(velocity), Float.fromBits((size shr 32).toInt()), density
                )
            } else if (EdgeEffects.isShowing(effects.bottom) && FlingVelocity.x(velocity) > 0.0f) {
                -EdgeEffectMath.absorbFling(
                    effects.bottomEffect(), -FlingVelocity.x(velocity), Float.fromBits((size shr 32).toInt()), density
                )
            } else {
                // Zero when no effect on that axis is showing or when the velocity points away
                // from it.
                0.0f
            },
            if (EdgeEffects.isShowing(effects.left) && FlingVelocity.y(velocity) < 0.0f) {
                EdgeEffectMath.absorbFling(
                    effects.leftEffect(), FlingVelocity.y(velocity), Float.fromBits((size and 0xffffffffL).toInt()), density
                )
            } else if (EdgeEffects.isShowing(effects.right) && FlingVelocity.y(velocity) > 0.0f) {
                -EdgeEffectMath.absorbFling(
                    effects.rightEffect(), -FlingVelocity.y(velocity), Float.fromBits((size and 0xffffffffL).toInt()), density
                )
            } else {
                0.0f
            }
        )
        // Redraws only when an effect actually took some velocity.
        if (consumed != 0L) {
            invalidate()
        }
        // Example: velocity 1000 on one axis with 400 consumed leaves 600 for the fling; if the
        // fling reports 500 used, 100 is left over for the effects below.
        val remaining = FlingVelocity.minus(velocity, consumed)
        val result = performFling(remaining)
        val leftover = FlingVelocity.minus(remaining, result.packed)
        flingActive = false
        // A positive x leftover goes to the top effect, and a negative one goes to the bottom
        // effect with the speed made positive; below API 31 onAbsorb runs only if that effect has
        // finished.
        if (FlingVelocity.x(leftover) > 0.0f) {
            val effect = effects.topEffect()
            val speed = Rounding.roundToInt(FlingVelocity.x(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(speed)
            } else if (effect.isFinished) {
                effect.onAbsorb(speed)
            }
        } else if (FlingVelocity.x(leftover) < 0.0f) {
            val effect = effects.bottomEffect()
            val speed = -Rounding.roundToInt(FlingVelocity.x(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(speed)
            } else if (effect.isFinished) {
                effect.onAbsorb(speed)
            }
        }
        // The y leftover follows the same rule, using the left effect for positive values and the
        // right effect for negative ones.
        if (FlingVelocity.y(leftover) > 0.0f) {
            val effect = effects.leftEffect()
            val speed = Rounding.roundToInt(FlingVelocity.y(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(speed)
            } else if (effect.isFinished) {
                effect.onAbsorb(speed)
            }
        } else if (FlingVelocity.y(leftover) < 0.0f) {
            val effect = effects.rightEffect()
            val speed = -Rounding.roundToInt(FlingVelocity.y(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(speed)
            } else if (effect.isFinished) {
                effect.onAbsorb(speed)
            }
        }
        // Every fling ends with a release, so effects pulled during the drag start relaxing.
        releaseEdgeEffects()
    }

    fun normalizedOffset(): Long {
        var position = offset
        // The mask clears the sign bit of each half before the comparison; if the offset matches
        // the unset pattern, the centre of size is used instead.
        if ((0x7fffffff7fffffffL and position) == 9205357640488583168L) {
            position = SizeGeometry.center(size)
        }
        // Each half is divided by the matching half of size; for example, size 200 x 100 with
        // offset (50, 25) gives (0.25, 0.25).
        val x = Float.fromBits((position shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
        val xBits = x.toRawBits().toLong()
        // Repacked with x in the high half, the same layout as size and offset.
        return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }

    fun invalidate() {
        // Writing Unit into the state is the only redraw signal this class sends.
        if (canInvalidate) {
            (invalidateTrigger as WritableState).value = Unit
        }
    }

    /**
     * Returns true as soon as any of the four effects has a non-zero distance; below API 31
     * distance is taken as 0, so the result there is false.
     */
    fun isAnimating(): Boolean {
        val left = edgeEffects.left
        if (left == null || (if (Build.VERSION.SDK_INT >= 31) ViewUtils.distance(left) else 0.0f) == 0.0f) {
            val right = edgeEffects.right
            if (right == null || (if (Build.VERSION.SDK_INT >= 31) ViewUtils.distance(right) else 0.0f) == 0.0f) {
                val top = edgeEffects.top
                if (top == null || (if (Build.VERSION.SDK_INT >= 31) ViewUtils.distance(top) else 0.0f) == 0.0f) {
                    val bottom = edgeEffects.bottom
                    if (bottom == null ||
                        (if (Build.VERSION.SDK_INT >= 31) ViewUtils.distance(bottom) else 0.0f) == 0.0f
                    ) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun pullStart(delta: Long): Float {
        // Takes the low half of delta and size, then pulls the right effect by the negated
        // fraction at 1 minus the x part of the normalized offset.
        val displacementX = Float.fromBits((normalizedOffset() shr 32).toInt())
        val bits = (delta and 0xffffffffL).toInt()
        val w = Float.fromBits(bits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.rightEffect()
        var pulled = -w
        val pullPosition = 1.0f - displacementX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = ViewUtils.pull(effect, pulled, pullPosition)
        } else {
            effect.onPull(pulled, pullPosition)
        }
        // Example below API 31: delta 30 over size 300 gives a fraction of 0.1 and pulled -0.1, so
        // this returns 300 * 0.1 = 30, the whole delta.
        val a = Float.fromBits((0xffffffffL and size).toInt()) * -pulled
        // While the effect still shows a distance, the raw delta is returned instead of the scaled
        // pull.
        if ((if (sdk >= 31) ViewUtils.distance(effect) else 0.0f) == 0.0f) {
            return a
        }
        return Float.fromBits(bits)
    }

    fun pullTop(delta: Long): Float {
        // Takes the high half of delta and size, then feeds the top effect the fraction without
        // negating it, at 1 minus the y part of the offset.
        val displacementY = Float.fromBits((normalizedOffset() and 0xffffffffL).toInt())
        val bits = (delta shr 32).toInt()
        var w = Float.fromBits(bits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.topEffect()
        val pullPosition = 1.0f - displacementY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            w = ViewUtils.pull(effect, w, pullPosition)
        } else {
            effect.onPull(w, pullPosition)
        }
        val right = Float.fromBits((size shr 32).toInt()) * w
        if ((if (sdk >= 31) ViewUtils.distance(effect) else 0.0f) == 0.0f) {
            return right
        }
        return Float.fromBits(bits)
    }

    fun pullEnd(delta: Long): Float {
        // Pulls the bottom effect by the negated fraction of the high half, using the y part of
        // the offset directly as the position.
        val displacementY = Float.fromBits((normalizedOffset() and 0xffffffffL).toInt())
        val bits = (delta shr 32).toInt()
        val w = Float.fromBits(bits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.bottomEffect()
        var pulled = -w
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pulled = ViewUtils.pull(effect, pulled, displacementY)
        } else {
            effect.onPull(pulled, displacementY)
        }
        val a = Float.fromBits((size shr 32).toInt()) * -pulled
        if ((if (sdk >= 31) ViewUtils.distance(effect) else 0.0f) == 0.0f) {
            return a
        }
        return Float.fromBits(bits)
    }

    fun pullBottom(delta: Long): Float {
        // Pulls the left effect by the fraction of the low half without negating it, using the x
        // part of the offset directly as the position.
        val displacementX = Float.fromBits((normalizedOffset() shr 32).toInt())
        val bits = (delta and 0xffffffffL).toInt()
        var w = Float.fromBits(bits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.leftEffect()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            w = ViewUtils.pull(effect, w, displacementX)
        } else {
            effect.onPull(w, displacementX)
        }
        val a = Float.fromBits((size and 0xffffffffL).toInt()) * w
        if ((if (sdk >= 31) ViewUtils.distance(effect) else 0.0f) == 0.0f) {
            return a
        }
        return Float.fromBits(bits)
    }

    fun updateSize(size: Long) {
        // Both flags are computed before the field is overwritten, because they describe the old
        // size.
        val wasZero = SizeChecks.same(this.size, 0L)
        val unchanged = SizeChecks.same(size, this.size)
        this.size = size
        if (!unchanged) {
            // 크기를 정수 픽셀로 반올림해 모든 가장자리 효과에 적용합니다.
            val roundX = Rounding.roundToInt(Float.fromBits((size shr 32).toInt()))
            // Example: 100.4 x 50.6 becomes 100 x 51 in pixels.
            val pos2 = (Rounding.roundToInt(Float.fromBits((size and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (roundX.toLong() shl 32)
            edgeEffects.size = pos2
            // left, right, front and back receive (high, low), while top, bottom, clip and extra
            // receive the two halves swapped.
            edgeEffects.left?.setSize((pos2 shr 32).toInt(), (pos2 and 0xffffffffL).toInt())
            edgeEffects.right?.setSize((pos2 shr 32).toInt(), (pos2 and 0xffffffffL).toInt())
            edgeEffects.top?.setSize((pos2 and 0xffffffffL).toInt(), (pos2 shr 32).toInt())
            edgeEffects.bottom?.setSize((pos2 and 0xffffffffL).toInt(), (pos2 shr 32).toInt())
            edgeEffects.front?.setSize((pos2 shr 32).toInt(), (pos2 and 0xffffffffL).toInt())
            edgeEffects.back?.setSize((pos2 shr 32).toInt(), (pos2 and 0xffffffffL).toInt())
            edgeEffects.clip?.setSize((pos2 and 0xffffffffL).toInt(), (pos2 shr 32).toInt())
            edgeEffects.extra?.setSize((0xffffffffL and pos2).toInt(), (pos2 shr 32).toInt())
        }
        // The first real size after zero leaves the effects alone; only a later change releases
        // them.
        if (!wasZero && !unchanged) {
            releaseEdgeEffects()
        }
    }
}
