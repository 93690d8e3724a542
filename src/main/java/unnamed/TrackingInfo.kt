package unnamed

/** What the error log tags the component player's report with: the media it plays. */
val ComponentPlayerFragment.trackingInfo: String?
    get() = mediaCode
