// Library copy (served: androidx.compose.material3:material3): members R8 merged into TaskLambda2; kept out of the build.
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

