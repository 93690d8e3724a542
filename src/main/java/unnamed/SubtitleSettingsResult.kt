package unnamed

/** The subtitle page of the language dialog: the languages' labels and codes, the selected code ("NONE": off) and the size. */
data class SubtitleSettingsResult(
    val languages: List<String>,
    val languageCodes: List<String>,
    val preferredLanguage: String,
    val currentSizeMapping: SubtitleSize,
)
