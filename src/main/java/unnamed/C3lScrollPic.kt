/*
 * A scrolling photo band; copyWith returns a copy in which only the photos list is replaced.
 */
package unnamed

data class C3lScrollPic(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val photos: List<BandTextItem>,
) : BandItemBase() {
    fun copyWith(photos: List<BandTextItem>): C3lScrollPic = copy(photos = photos)
}
