package unnamed

/** The clip the card plays in place of its thumbnail; [url] is missing when the card has none. */
class CardPreview(val url: String?)

val CardItem.preview: CardPreview get() = CardPreview(mediaInfo.contentUrl)
