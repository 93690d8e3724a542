package unnamed

/** A splash advertisement item that the intro screen shows. */
sealed class ScaleupAdItem

/** A splash advertisement shown as an image; [adId] is the address its impression is reported to (AdRepository.requestIntroAd). */
data class ScaleupAdImage(val adId: String) : ScaleupAdItem()
