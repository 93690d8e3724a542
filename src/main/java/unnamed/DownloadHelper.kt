package unnamed

/** The download helper the VOD player's view model holds (no member of it is called there). */
interface DownloadHelper
