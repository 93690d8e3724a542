/*
 * Wraps BannerData as the data of a CategoryProvider, printed as Event(data=...).
 */
package unnamed

data class DataEvent(override val data: BannerData) : CategoryProvider {
    override fun toString(): String = "Event(data=$data)"
}
