package unnamed

/** The live card list's closing row that opens the live preview (AppEventHelper.parseCardResult). */
data object PreviewMarker : MediaContent
