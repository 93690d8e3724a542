/*
 * Modifier element for plain text. create builds a TextNode from the eight parameters, and update
 * compares a reused node against them so it invalidates only as much as changed. A text change
 * clears the node's override and forces relayout. Changes to layout inputs push the new values
 * into the node's layout cache, and draw-only style changes just request a redraw. Equality and
 * hashing cover all eight parameters.
 */
package unnamed

class TextElement(
    private val text: String,
    private val textStyle: TextStyle2,
    private val fontFamily: FontResolver,
    private val fontWeight: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val maxLines: Int,
    private val onTextLayout: LayoutCallback?
) : ModifierElement<TextNode>() {

    override fun create(): TextNode {
        var textNode = TextNode()
        textNode.text = text
        textNode.style = textStyle
        textNode.fontFamily = fontFamily
        textNode.fontWeight = fontWeight
        textNode.softWrap = softWrap
        textNode.overflow = overflow
        textNode.maxLines = maxLines
        textNode.onTextLayout = onTextLayout
        return textNode
    }

    override fun update(node: TextNode) {
        // The old callback is read before the next lines overwrite it, so the comparison sees what
        // the node held before.
        val callback = node.onTextLayout
        val sameCallback = onTextLayout == callback
        node.onTextLayout = onTextLayout

        // A new callback always counts as a style change. Otherwise a change counts only when the
        // style is a different instance whose draw attributes don't match.
        val styleChanged = if (sameCallback) {
            val previousStyle = node.style
            textStyle !== previousStyle && !textStyle.drawAttributes.drawMatches(previousStyle.drawAttributes)
        } else true

        val textChanged = node.text != text
        if (textChanged) {
            node.text = text
            // Any override on the node is dropped along with the old text.
            node.textOverride = null
        }

        // This compares against node.style before the next line overwrites it; swapping the two
        // lines would always report no layout change.
        var layoutChanged = !node.style.layoutMatches(textStyle)
        node.style = textStyle

        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            layoutChanged = true
        }

        if (node.overflow != overflow) {
            node.overflow = overflow
            layoutChanged = true
        }

        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            layoutChanged = true
        }

        if (node.fontFamily != fontFamily) {
            node.fontFamily = fontFamily
            layoutChanged = true
        }

        // Despite its name, this ends true when either the weight or any of the layout inputs
        // above changed.
        var fontWeightChanged = false
        val weight = node.fontWeight
        if (fontWeight == weight) {
            fontWeightChanged = layoutChanged
        } else {
            node.fontWeight = fontWeight
            fontWeightChanged = true
        }

        // Pushes the new parameters into the node's layout cache
        if (textChanged || fontWeightChanged) {
            var sgState = node.layoutCache()
            sgState.sgText = node.text
            sgState.sgStyle = node.style
            sgState.sgFontFamily = node.fontFamily
            sgState.sgFontWeight = node.fontWeight
            sgState.sgSoftWrap = node.softWrap
            sgState.sgOverflow = node.overflow
            sgState.sgMaxLines = node.maxLines
            // Shifts the counter two bits left and sets bit 1; for example, 2 (binary 10) becomes
            // 10 (binary 1010).
            sgState.sgInvalidationsSoFar = sgState.sgInvalidationsSoFar shl 2 or 2L
            sgState.invalidate()
        }

        // A detached node only has its fields updated; invalidation is requested only while it is
        // attached.
        if (node.isAttached) {
            // A style change forces this only when a layout snapshot already exists.
            if (textChanged || (styleChanged && node.layoutSnapshot != null)) {
                ComposeDimens.invalidateNode(node)
            }

            if (textChanged || fontWeightChanged) {
                ComposeNavigator.requestRelayout(node)
                DrawInvalidator.requestRedraw(node)
            }

            if (styleChanged) {
                DrawInvalidator.requestRedraw(node)
            }
        }
    }

    override fun inspectableProperties(visitor: NodeVisitor) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextElement) return false
        return onTextLayout == other.onTextLayout &&
                text.equals(other.text) &&
                textStyle.equals(other.textStyle) &&
                fontFamily.equals(other.fontFamily) &&
                fontWeight == other.fontWeight &&
                softWrap == other.softWrap &&
                overflow == other.overflow &&
                maxLines == other.maxLines
    }

    override fun hashCode(): Int {
        val hash = text.hashCode() * 31
        val hash1 = ObjectHashing.mix(textStyle, hash, 31)
        val hash2 = (fontFamily.hashCode() + hash1) * 31
        val hash3 = HashUtils.mixInt(fontWeight, hash2, 31)
        val hash4 = HashUtils.mixBoolean(hash3, 31, softWrap)
        val hash5 = (hash4 + overflow) * 31
        val hash6 = (hash5 + maxLines) * 31
        // The callback is mixed in last, and a null callback adds 0, consistent with equals, which
        // compares it first.
        return hash6 + (onTextLayout?.hashCode() ?: 0)
    }
}
