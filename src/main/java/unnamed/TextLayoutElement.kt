/*
 * Describes text settings for a modifier node: createNode copies every field into a new
 * TextLayoutNode, and updateNode copies them into an existing one while working out what changed.
 * Content, layout-affecting and callback changes reset the node's layout cache and invalidate
 * measurement and draw; draw-only changes invalidate only draw, and content changes also
 * invalidate semantics. Equality and hashing decide when two elements count as the same.
 */
package unnamed

/**
 * An element that controls text layout.
 */
class TextLayoutElement(
    val annotatedText: AnnotatedText,
    val textStyle: TextStyleSpec,
    val fontFamily: FontFamily,
    val onTextLayout: Function1<Any?, Any?>?,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val minLines: Int,
    val placeholders: List<*>?,
    val onPlaceholderLayout: Function1<Any?, Any?>?,
    val selection: Shape?,
    val colorProducer: Colors?,
    val onTextChanged: Function1<Any?, Any?>?
) : ModifierElement() {

    /**
     * Callbacks compare by reference, so a new lambda instance with the same body makes two
     * elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextLayoutElement) {
            return false
        }
        return selection == other.selection && annotatedText == other.annotatedText &&
            textStyle == other.textStyle && placeholders == other.placeholders &&
            fontFamily == other.fontFamily && onTextLayout === other.onTextLayout &&
            onTextChanged === other.onTextChanged && maxLines == other.maxLines &&
            softWrap == other.softWrap && overflow == other.overflow && minLines == other.minLines &&
            onPlaceholderLayout === other.onPlaceholderLayout
    }

    // colorProducer takes no part in equality or hashing
    override fun hashCode(): Int {
        // Folds fields in with factor 31 in the order text, style, font family, onTextLayout,
        // maxLines, softWrap, overflow, minLines, placeholders, onPlaceholderLayout, selection,
        // onTextChanged; null values add 0.
        var result = annotatedText.hashCode() * 31
        result = HashSupport.combine(textStyle, result, 31)
        result = (fontFamily.hashCode() + result) * 31
        result = (result + (onTextLayout?.hashCode() ?: 0)) * 31
        result = ((HashMix.combineBoolean(HashMix.combineInt(maxLines, result, 31), 31, softWrap) + overflow) * 31 + minLines) * 31
        result = (result + (placeholders?.hashCode() ?: 0)) * 31
        // 961 is 31 times 31: one step with nothing added sits between onPlaceholderLayout and
        // selection.
        result = (result + (onPlaceholderLayout?.hashCode() ?: 0)) * 961
        result = (result + (selection?.hashCode() ?: 0)) * 31
        return result + (onTextChanged?.hashCode() ?: 0)
    }

    override fun createNode(): AbstractItem = TextLayoutNode().apply {
        this.annotatedText = this@TextLayoutElement.annotatedText
        this.textStyle = this@TextLayoutElement.textStyle
        this.fontFamily = this@TextLayoutElement.fontFamily
        this.onTextLayout = this@TextLayoutElement.onTextLayout
        this.maxLines = this@TextLayoutElement.maxLines
        this.softWrap = this@TextLayoutElement.softWrap
        this.overflow = this@TextLayoutElement.overflow
        this.minLines = this@TextLayoutElement.minLines
        this.placeholders = this@TextLayoutElement.placeholders
        this.onPlaceholderLayout = this@TextLayoutElement.onPlaceholderLayout
        this.selection = this@TextLayoutElement.selection
        this.colorProducer = this@TextLayoutElement.colorProducer
        this.onTextChanged = this@TextLayoutElement.onTextChanged
    }

    /**
     * Copies each field into the node, tracking content changes (text or annotations), layout
     * changes and callback changes, with draw changes tracked separately.
     */
    override fun updateNode(node: AbstractItem) {
        val textNode = node as TextLayoutNode
        // Selection is compared before being overwritten; a different selection counts as a draw
        // change without checking the style.
        val sameSelection = selection == textNode.selection
        textNode.selection = selection
        var callbacksChanged = false
        var anyCallbackChanged = true
        val drawChanged: Boolean
        if (sameSelection) {
            val previousStyle = textNode.textStyle
            // Only a different style instance is checked, by its draw attributes; the same
            // instance means no draw change.
            drawChanged = if (textStyle !== previousStyle) {
                !textStyle.drawStyle.hasSameDrawAttributes(previousStyle.drawStyle)
            } else {
                false
            }
        } else {
            drawChanged = true
        }
        // Either a text or an annotation difference replaces the node's text, while only a text
        // difference also clears substitution.
        val sameText = textNode.annotatedText.text == annotatedText.text
        val sameAnnotations = textNode.annotatedText.annotations == annotatedText.annotations
        val contentChanged = !(sameText && sameAnnotations)
        if (contentChanged) {
            textNode.annotatedText = annotatedText
        }
        if (!sameText) {
            textNode.substitution = null
        }
        var layoutChanged = !textNode.textStyle.hasSameLayoutAttributes(textStyle)
        textNode.textStyle = textStyle
        if (textNode.placeholders != placeholders) {
            textNode.placeholders = placeholders
            layoutChanged = true
        }
        if (textNode.minLines != minLines) {
            textNode.minLines = minLines
            layoutChanged = true
        }
        if (textNode.overflow != overflow) {
            textNode.overflow = overflow
            layoutChanged = true
        }
        if (textNode.softWrap != softWrap) {
            textNode.softWrap = softWrap
            layoutChanged = true
        }
        if (textNode.fontFamily != fontFamily) {
            textNode.fontFamily = fontFamily
            layoutChanged = true
        }
        if (textNode.maxLines != maxLines) {
            textNode.maxLines = maxLines
            layoutChanged = true
        }
        if (textNode.colorProducer != colorProducer) {
            textNode.colorProducer = colorProducer
            layoutChanged = true
        }
        if (textNode.onTextLayout !== onTextLayout) {
            textNode.onTextLayout = onTextLayout
            callbacksChanged = true
        }
        if (textNode.onPlaceholderLayout !== onPlaceholderLayout) {
            textNode.onPlaceholderLayout = onPlaceholderLayout
            callbacksChanged = true
        }
        // anyCallbackChanged starts true and stays true when onTextChanged changed; otherwise it
        // takes callbacksChanged. For example, replacing only onTextLayout makes both true.
        if (textNode.onTextChanged !== onTextChanged) {
            textNode.onTextChanged = onTextChanged
        } else {
            anyCallbackChanged = callbacksChanged
        }
        // Pushes the node's current values into its layout cache and drops cached intrinsics,
        // paragraph and layout direction, resetting width and height to -1.
        if (contentChanged || layoutChanged || anyCallbackChanged) {
            val cache = textNode.layoutCache()
            val text = textNode.annotatedText
            val style = textNode.textStyle
            val family = textNode.fontFamily
            val nodeMaxLines = textNode.maxLines
            val nodeSoftWrap = textNode.softWrap
            val nodeOverflow = textNode.overflow
            val nodeMinLines = textNode.minLines
            val nodePlaceholders = textNode.placeholders
            val nodeColorProducer = textNode.colorProducer
            cache.text = text
            cache.setStyle(style)
            cache.fontFamily = family
            cache.maxLines = nodeMaxLines
            cache.softWrap = nodeSoftWrap
            cache.overflow = nodeOverflow
            cache.minLines = nodeMinLines
            cache.placeholders = nodePlaceholders
            cache.colorProducer = nodeColorProducer
            cache.constraintsState = cache.constraintsState shl 2 or 2L
            cache.intrinsics = null
            cache.paragraph = null
            cache.cachedWidth = -1
            cache.cachedHeight = -1
            cache.layoutDirection = null
        }
        if (textNode.isAttached) {
            // Reads as contentChanged or (drawChanged and a layout result exists), since && binds
            // tighter than ||.
            if (contentChanged || drawChanged && textNode.layoutResultCache != null) {
                SemanticsNodes.invalidateSemantics(textNode)
            }
            if (contentChanged || layoutChanged || anyCallbackChanged) {
                LayoutNodes.invalidateMeasurement(textNode)
                DrawNodes.invalidateDraw(textNode)
            }
            // When layout and draw changes both occur, invalidateDraw runs twice.
            if (drawChanged) {
                DrawNodes.invalidateDraw(textNode)
            }
        }
    }

    override fun inspectProperties(info: PropertyInspector) = Unit
}
