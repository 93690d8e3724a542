package unnamed

/** The subtitle picked on the cast screen ([subtitleId]) and the language selected before it. */
data class SubtitleSelectionChanged(val subtitleId: String, val previousLanguage: String)
