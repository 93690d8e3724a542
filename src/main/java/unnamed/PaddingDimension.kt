package unnamed

import androidx.compose.ui.unit.Dp

/**
 * @property dp the padding in fixed dp.
 * @property resourceIds a list of resource IDs.
 */
public data class PaddingDimension(
    val dp: Float = 0f,
    val resourceIds: List<Int> = emptyList(),
) {
    /**
     * Adds the dp values and concatenates the resource IDs.
     */
    operator fun plus(other: PaddingDimension): PaddingDimension {
        // Example: (dp=4, [a]) + (dp=2, [b]) gives (dp=6, [a, b]); the left operand's ids come
        // first.
        return PaddingDimension(
            dp = dp + other.dp,
            resourceIds = resourceIds.plus(other.resourceIds)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingDimension) return false
        // dp is compared through aw3.b rather than ==, while the id lists must match in both order
        // and content.
        return Dp(dp) == Dp(other.dp) && resourceIds == other.resourceIds
    }

    override fun toString(): String {
        return "PaddingDimension(dp=" + Dp(dp).toString() + ", resourceIds=" + resourceIds + ")"
    }
}
