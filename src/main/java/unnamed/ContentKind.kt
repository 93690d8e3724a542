package unnamed

/** The kinds of content a playback switch applies to. */
enum class ContentKind { VOD }
