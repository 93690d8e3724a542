/*
 * A Compose modifier element that carries a payload and an enabled flag into an ActiveState node.
 * create builds a node holding both values, and update writes them onto an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class FlaggedNodeElement(
    val payload: Alignment2,
    val enabled: Boolean,
  ) : ModifierNodeElement<ActiveState>() {
    override fun create(): ActiveState {
      val node = ActiveState()
      node.jobLauncher = payload
      node.isElementActive = enabled
      return node
    }

    override fun update(node: ActiveState) {
      node.jobLauncher = payload
      node.isElementActive = enabled
    }

    override fun InspectorInfo.inspectableProperties() {}

    /**
     * Compose compares elements to decide whether update must run, so matching payload and flag
     * let the existing node stay as it is.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      val otherElement = other as? FlaggedNodeElement ?: return false
      return payload == otherElement.payload &&
          enabled == otherElement.enabled
    }

    override fun hashCode(): Int = 31 * payload.hashCode() + enabled.hashCode()
  }
