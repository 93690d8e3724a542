package unnamed

/** A card: its [data] is what a click reports. */
class ContentCard(val data: ContentCardData)
