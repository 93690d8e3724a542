package unnamed

/** Spoken descriptions. */
object ContentDescriptions {
    /** The title, subtitle and air time, those present, joined by commas. */
    @JvmStatic fun describe(title: String, subtitle: String?, timeText: String?): String =
        listOfNotNull(title, subtitle, timeText).filter { it.isNotEmpty() }.joinToString(", ")
}
