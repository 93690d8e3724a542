package unnamed

/** A game media's label flags: a TSM broadcast (primaryText) and a fandom broadcast (secondaryText). */
data class SportsMediaLabel(val primaryText: Boolean, val secondaryText: Boolean)
