package unnamed

/** A list item that shows a switch, checked or not. */
data class ToggleBehavior(val isChecked: Boolean) : ItemBehavior()
