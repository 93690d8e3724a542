/*
 * Animates a draggable's offset toward the position of a chosen anchor, passing each animation
 * frame to a block built on the draggable state and a shared offset holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun animateProgress(
    anchoredDraggableState: ProgressBinding,
    anchors: MapDraggableAnchors,
    newAnchor: AnchorValue?,
    velocity: Float,
    progressState: ProgressState,
    animationSpec: AnimationSpec<Float>
) {
    val targetOffset = anchors.anchorPosition(newAnchor)
    // A NaN anchor position means there is no target, so the function returns without animating.
    if (!targetOffset.isNaN()) {
        // Kept in a FloatRef so the frame block shares the same mutable value.
        val currentOffsetRef = Ref.FloatRef()
        // a NaN offset means none has been set yet, so the animation starts from 0
        currentOffsetRef.element =
            if (progressState.draggableState.offsetState.readValue().isNaN()) 0f else progressState.draggableState.offsetState.readValue()

        val combinedAnimationSpec: AnimationSpec<Float> = animationSpec

        animate(
            initialValue = currentOffsetRef.element,
            targetValue = targetOffset,
            initialVelocity = velocity,
            animationSpec = combinedAnimationSpec,
            block = DragAnimationBlock(anchoredDraggableState, currentOffsetRef, 1)
        )
    }
}
