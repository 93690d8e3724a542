package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.setProgress

/**
 * Semantics setters for the compiled Java lambdas: the Compose properties whose setters take
 * value classes (role, live region) have name-mangled JVM names that Java cannot call.
 */
object SemanticsHelpers {
    /** The node's content description (the one text a screen reader reads for it). */
    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }

    /** The role by its Compose code: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roleOf(role)
    }

    /** The progress action of a slider-like node: the callback gets the target value and says whether it took it. */
    @JvmStatic
    fun setAction(receiver: SemanticsPropertyReceiver, action: (Float) -> Boolean) {
        receiver.setProgress(null, action)
    }

    /** The boxed live-region mode for [SemanticsPropertyReceiver.set]: 0 Polite, 1 Assertive. */
    @JvmStatic
    fun liveRegionMode(mode: Int): Any = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite

    private fun roleOf(role: Int): Role = when (role) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        else -> Role.DropdownList
    }
}
