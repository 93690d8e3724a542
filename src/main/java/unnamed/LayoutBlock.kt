package unnamed

/**
 * 블록의 라벨과 위치 값, lines 및 items 목록을 저장하는 클래스
 *
 * @param label 블록 라벨 값
 * @param left 블록의 left 값
 * @param top 블록의 top 값
 * @param right 블록의 right 값
 * @param bottom 블록의 bottom 값
 * @param ascent 블록의 ascent 값
 * @param descent 블록의 descent 값
 * @param spacing 블록의 spacing 값
 * @param lines 블록의 lines 목록
 * @param items 블록이 포함하는 items
 *
 * @property label 블록 라벨 값
 * @property left 블록의 left 값
 * @property top 블록의 top 값
 * @property right 블록의 right 값
 * @property bottom 블록의 bottom 값
 * @property ascent 블록의 ascent 값
 * @property descent 블록의 descent 값
 * @property spacing 블록의 spacing 값
 * @property lines 블록의 lines 목록
 * @property items 블록이 포함하는 items
 */
class LayoutBlock(
    val label: String,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val ascent: Float,
    val descent: Float,
    val spacing: Float,
    val lines: List<*>,
    items: ArrayList<*>
) : BaseLayout(), Iterable<Any?> {
    /**
     * Exposed as a read-only List, though the object passed in is the same ArrayList the caller
     * may still change.
     */
    val items: List<*> = items

    /**
     * [LayoutBlock]을 순회하기 위한 [Iterator]를 반환
     */
    override fun iterator(): Iterator<Any?> = LayoutBlockIterator(this)

    /**
     * Floats use the == of Float values, so 0.0 and -0.0 are equal while NaN never matches, even
     * though hashCode treats them the other way.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutBlock) return false

        if (label != other.label) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (ascent != other.ascent) return false
        if (descent != other.descent) return false
        if (spacing != other.spacing) return false
        if (lines != other.lines) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Uses the same fields as equals and combines them with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + ascent.hashCode()
        result = 31 * result + descent.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + lines.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
