package unnamed

/** The thumbnail a shorts grid card shows: the VodData image. */
val VodData.thumbnail: String get() = imageUrl
