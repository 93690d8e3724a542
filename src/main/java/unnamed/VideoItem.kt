package unnamed

/** A related video: its code and title, and the colour its thumbnail's background takes. */
class VideoItem(val code: String, val title: String, val colorInfo: ColorInfo?)
