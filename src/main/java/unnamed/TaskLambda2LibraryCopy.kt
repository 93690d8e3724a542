// Library copy (served: androidx.compose.material3:material3, androidx.compose.foundation:foundation (its fling frame callback)): members R8 merged into TaskLambda2; kept out of the build.
// The constructor and `when (kind)` case 2 that only material3's Switch thumb node (ValueMeasureNode, kept out) builds,
// and the constructor of kind 3 over foundation's internal fling animation (AnimatableFloat, kept out), which nothing builds.
    /**
     * Uses kind 2: places the item at an animated or fixed horizontal offset.
     */
    constructor(placeable: PlacedItem, node: ValueMeasureNode, amount: Float) : this(amount, placeable, node, 2)

            2 -> {
                val placeable = first as PlacedItem
                val node = second as ValueMeasureNode
                val scope = input as AbstractPlaceable
                val offsetAnim = node.offsetAnimatable
                // The animated offset wins over amount when an animatable exists; floats are
                // truncated to Int.
                val offsetX = if (offsetAnim != null) (offsetAnim.value() as Number).toFloat().toInt() else amount.toInt()
                AbstractPlaceable.placeRtlAware(scope, placeable, offsetX, 0)
            }

    /**
     * Uses kind 3: a per-frame step of a float animation toward zero.
     */
    constructor(animation: AnimatableFloat, amount: Float, block: (Float) -> Unit) : this(amount, animation, block, 3)


// Moved here (cases of the when in TaskLambda2.kt).
            else -> {
                val animation = first as AnimatableFloat
                @Suppress("UNCHECKED_CAST")
                val block = second as (Float) -> Unit
                val frameTime = input as Long
                // Long.MIN_VALUE marks the first frame, so the first elapsed time is zero.
                if (animation.startTime == Long.MIN_VALUE) {
                    animation.startTime = frameTime
                }
                val current = animation.value
                val initialVector = FloatVector(current)
                val zero = AnimatableFloat.ZERO
                // A zero amount means the full animation duration is used, so the value jumps to
                // the end at once; otherwise elapsed time is divided by amount. For example, 16 ms
                // elapsed with amount 2 gives 8 ms.
                val nanos: Long = if (amount == 0.0f) {
                    animation.mutatorMutex.getDurationNanos(FloatVector(current), zero, animation.velocity)
                } else {
                    FloatMath.toNanos((frameTime - animation.startTime) / amount)
                }
                val next = (animation.mutatorMutex.getValueFromNanos(nanos, initialVector, zero, animation.velocity) as FloatVector).value
                animation.velocity = animation.mutatorMutex.getVelocityFromNanos(nanos, initialVector, zero, animation.velocity) as FloatVector
                animation.startTime = frameTime
                val deltaValue = animation.value - next
                animation.value = next
                // block receives the value that was removed this frame: the old value minus the
                // new one.
                block.invoke(deltaValue)
            }


// Moved here (case 1 of the when in TaskLambda2.kt): foundation's snap fling frame
// callback (the animated value coerced to the target, scrollBy the delta, cancelAnimation when not all was
// consumed); its item is animation-core's AnimationScope (DismissibleItem, a library copy), which nothing
// in the app builds.
            1 -> {
                val prevValue = first as Ref.FloatRef
                val stepper = second as FloatStepper
                val item = input as DismissibleItem
                var target: Float
                // Clamps the current value to the limit on the same side as amount; a zero amount
                // gives a target of 0. For example, with amount 10 and value 15, target is 10.
                if (amount > 0.0f) {
                    target = (item.valueState.value as Number).toFloat()
                    if (target > amount) {
                        target = amount
                    }
                } else if (amount < 0.0f) {
                    target = (item.valueState.value as Number).toFloat()
                    if (target < amount) {
                        target = amount
                    }
                } else {
                    target = 0.0f
                }
                val dispDelta = target - prevValue.element
                // The item is dismissed when the stepper does not take the whole delta or when the
                // value had to be clamped.
                if (dispDelta != stepper.step(dispDelta) || target != (item.valueState.value as Number).toFloat()) {
                    item.dismiss()
                }
                prevValue.element += dispDelta
            }
