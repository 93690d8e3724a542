/*
 * Holds alignment, size mapping, animation spec and clip flag for a size change.
 */
package unnamed

data class ChangeSize(
    val alignment: Alignment2,
    val size: (IntSize) -> IntSize,
    val animationSpec: AnimationSpec<IntSize>,
    val clip: Boolean
)
