package unnamed

/** An episode of a phrase band: its code, title, image, keywords and the phrase shown. */
data class PhraseItem(val mediaCode: String, val title: String, val imageUrl: String, val tags: List<String>, val description: String)
