package unnamed

/** A display ad's player as its wrapper drives it: the ad it shows, its listener, its state and sound. */
interface AdPlayback {
    fun getDescription(): String
    fun getTitle(): String
    fun setAdInfo(c: AdInfo)
    fun getImageUrl(): String
    fun setListener(listener: AdListener)
    fun isReady(): Boolean
    fun isPrepared(): Boolean
    fun setMuted(z: Boolean)
}

/** Told of an ad player's events. */
interface AdListener

/** The ad an ad player shows: its creative, whose image is drawn. */
class AdInfo(val creative: Creative?) {
    class Creative(val image: Image?)

    class Image(val url: String?)
}
