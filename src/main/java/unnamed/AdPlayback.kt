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
