package unnamed

import androidx.compose.ui.semantics.Role

/** The semantics role of the given index: button, checkbox, switch, radio button, tab, image, dropdown list. */
fun ButtonRole(value: Int): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList).getOrElse(value) { Role.Button }
