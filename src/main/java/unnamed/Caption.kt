package unnamed

/** The text under the card's title: its description, else its subtitle. */
val CardItem.caption: String get() = description ?: subTitle ?: ""
