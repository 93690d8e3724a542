/*
 * A Compose layout node that measures its child as a square and animates the child's size and
 * offset. measure picks a target size and target offset from isStart, reverse and the child's
 * reported dimensions, then launches animations when the animatables' targets differ. The child is
 * measured at the size animation's current value, and the target offset goes into the placement
 * block.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
class ValueMeasureNode : AbstractItem(), MeasureModifierNode {
    @JvmField var state: ActionDispatcher3? = null
    @JvmField var reverse: Boolean = false
    @JvmField var shape: SizeFrame? = null
    @JvmField var isStart: Boolean = false
    @JvmField var offsetAnimatable: Animatable<Float, AnimationVector1D>? = null
    @JvmField var sizeAnimatable: Animatable<Float, AnimationVector1D>? = null
    /**
     * NaN means no measurement has happened yet. The first measure replaces both fields with that
     * pass's targets.
     */
    @JvmField var lastOffset: Float = Float.NaN
    @JvmField var lastSize: Float = Float.NaN

    override val usesFixedSize: Boolean
        get() = false

    /**
     * AttachBlock is launched on the node's coroutine scope each time the node attaches.
     */
    override fun onAttach() {
        ComposeHelpers.launch(coroutineScope, null, null, AttachBlock(this, null), 3)
    }

    override fun measure(
        scope: androidx.compose.ui.layout.MeasureScope,
        measurable: Measurable2,
        constraints: Long
    ): SizedContent {

        // 실제 들어온 제약 기준으로 판단
        val hasBoundedWidth = measurable.widthFor(PreferenceEntry.maxHeight(constraints)) != 0
        // alive is true only when both of the child's reported dimensions are non-zero.
        val alive = hasBoundedWidth && measurable.heightFor(PreferenceEntry.maxWidth(constraints)) != 0

        // isStart wins over everything else. Otherwise a child that is alive, or reverse being
        // set, selects thumbSize, and only the remaining case uses uncheckedThumbSize.
        val triangle = scope.toPx(
            if (isStart) SwitchActiveSizes.pressedThumbSize
            else if (alive || reverse) SwitchComponents.thumbSize
            else SwitchComponents.uncheckedThumbSize
        )

        // While a size animation exists, its current value, not the target, sets the measured
        // size. For example, a value of 18.7 px becomes 18 px for the child and for the layout.
        val svgSize = sizeAnimatable?.let { it.value } ?: triangle

        val px = svgSize.toInt()

        if (!(px >= 0 && px >= 0)) {
            Preconditions2.fail("width and height must be >= 0")
        }

        val placeable = measurable.measure(ConstraintsFactory.fixed(px, px, px, px))

        val topGap = scope.toPx(
            SwitchComponents.trackWidth -
                    SwitchComponents.thumbSize - SwitchComponents.thumbPadding
        )

        // The track height minus the chosen size, halved, which centres the target size across the
        // track.
        val alignCenterTop = scope.toPx(
            (SwitchComponents.trackHeight -
                    (scope.toDp(triangle))) / 2
        )

        // For example, with isStart false and reverse true the target is topGap. With isStart true
        // and reverse true it is topGap less the edge inset.
        val targetOffset = when {
            isStart && reverse -> topGap - scope.toPx(SwitchActiveSizes.edgeInset)
            isStart && !reverse -> scope.toPx(SwitchActiveSizes.edgeInset)
            reverse -> topGap
            else -> alignCenterTop
        }

        // 목표 값이 바뀌면 애니메이션 시작
        if (sizeAnimatable?.targetValue != triangle) {
            // A missing animatable counts as a different target, so an animation is launched for
            // it as well. Argument 0 picks the size animation and 1 the offset animation.
            ComposeHelpers.launch(coroutineScope, null, null, AnimateTargetBlock(this, triangle, null, 0), 3)
        }

        if (offsetAnimatable?.targetValue != targetOffset) {
            ComposeHelpers.launch(coroutineScope, null, null, AnimateTargetBlock(this, targetOffset, null, 1), 3)
        }

        // 첫 측정 시 값 저장
        if (lastSize.isNaN() && lastOffset.isNaN()) {
            lastSize = triangle
            lastOffset = targetOffset
        }

        val placementBlock = TaskLambda2(placeable, this, targetOffset)

        // The layout is the same rounded square as the child, and the placement block is given the
        // target offset rather than the animated one.
        return scope.layout(px, px, emptyMap(), placementBlock)
    }
}
