/*
 * Describes a clickable modifier as a value. create builds a ClickableNode from the five settings,
 * and update copies them into an existing node instead of building a new one. equals and hashCode
 * compare the click lambda and the indication by identity and the other fields by value.
 */
package unnamed

internal class ClickableNodeElement(
	val onClick: () -> Unit,
	val interactionSource: ClickInteractionSource,
	val indication: Orientation3,
	val enabled: Boolean,
	val focusable: Boolean
) : ModifierNodeElement() {

	override fun create(): AbstractItem {
		return ClickableNode(onClick, interactionSource, indication, enabled, focusable)
	}

	override fun inspectableProperties(inspector: PropertyInspector) {
	}

	/**
	 * onClick and interactionSource are always reassigned. The node is invalidated only when the
	 * indication instance changes or a flag differs, and onFlagsChanged runs only for flag
	 * changes. Example: with the same flags and a new indication, the node is invalidated once and
	 * the method returns at the flag check.
	 */
	override fun update(node: AbstractItem) {
		val clickableNode = node as ClickableNode
		clickableNode.onClick = onClick
		clickableNode.interactionSource = interactionSource
		if (clickableNode.indication !== indication) {
			clickableNode.indication = indication
			NodeInvalidation.invalidate(clickableNode)
		}
		if (clickableNode.enabled == enabled && clickableNode.focusable == focusable) {
			return
		}
		clickableNode.enabled = enabled
		clickableNode.focusable = focusable
		clickableNode.onFlagsChanged()
		NodeInvalidation.invalidate(clickableNode)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is ClickableNodeElement) {
			return false
		} else {
			val that: ClickableNodeElement = other
			// Identity comparison means a new lambda instance with the same body makes the
			// elements unequal.
			if (!(this.onClick === that.onClick)) {
				return false
			} else if (interactionSource != that.interactionSource) {
				return false
			} else if (indication !== that.indication) {
				return false
			} else if (enabled != that.enabled) {
				return false
			} else if (focusable != that.focusable) {
				return false
			} else {
				return true
			}
		}
	}

	override fun hashCode(): Int {
		var result: Int = onClick.hashCode() * 31
		result = (interactionSource.hashCode() + result) * 31
		// mixBoolean folds enabled into the chain before focusable is added.
		result = HashUtils.mixBoolean((indication.hashCode() + result) * 31, 31, enabled)
		return focusable.hashCode() + result
	}
}
