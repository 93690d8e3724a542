package unnamed

/** An on/off setting as its switch shows it: [isEnabled] now, and [onAction] to ask for a change. */
class SpecialToggleState(
    val isEnabled: Boolean,
    val onAction: (ToggleAction) -> Unit,
)
