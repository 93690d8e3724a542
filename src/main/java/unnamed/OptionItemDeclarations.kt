package unnamed

/** One choice of a settings option group: its id, compared with the selected id, and its label. */
data class OptionItem(val id: Long, val label: String)
