package unnamed

/** A media of a game in the other-games sheet: its code, the title, the controller title and its label flags. */
data class SportsGameMedia(val mediaCode: String, val label: String, val title: String, val detail: SportsMediaLabel)
