/*
 * Builds and updates a MinMaxLinesNode from a text style and minimum and maximum line counts.
 * equals and hashCode cover the same three fields, so equal elements always hash alike. Compose
 * relies on that equality to decide whether update runs on an existing node.
 */
package unnamed

/**
 * Modifier element for minLines and maxLines text constraints.
 */
internal class MinMaxLinesElement(
    val textStyle: TextStyle2,
    val minLines: Int,
    val maxLines: Int
) : ModifierNodeElement<MinMaxLinesNode>() {

    override fun create(): MinMaxLinesNode {
        return MinMaxLinesNode().apply {
            textStyle = this@MinMaxLinesElement.textStyle
            minLines = this@MinMaxLinesElement.minLines
            maxLines = this@MinMaxLinesElement.maxLines
            // A newly created node starts with both cached heights at -1, while update hands the
            // values to the node itself.
            cachedMinHeight = -1
            cachedMaxHeight = -1
        }
    }

    override fun update(node: MinMaxLinesNode) = node.update(
        textStyle,
        minLines,
        maxLines
    )

    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        // For example, with textStyle hash h, minLines 1 and maxLines 3, the result is
        // 31*(31*h+1)+3 = 961h+34.
        result = 31 * result + minLines
        result = 31 * result + maxLines
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinMaxLinesElement) return false

        if (textStyle != other.textStyle) return false
        if (minLines != other.minLines) return false
        if (maxLines != other.maxLines) return false

        return true
    }

    override fun InspectorInfo.inspectableProperties() {
        // The inspector shows this element under the name heightInLines rather than the class
        // name.
        name = "heightInLines"
        properties["minLines"] = minLines
        properties["maxLines"] = maxLines
        properties["textStyle"] = textStyle
    }
}
