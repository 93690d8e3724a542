package unnamed

/** [option] was picked ([selected]) or unpicked. */
data class SelectionEvent(val option: SelectableOption, val selected: Boolean)
