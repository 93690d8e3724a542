/*
 * A band item of banner cards, with its type, name and order.
 */
package unnamed

data class C3lCard(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val cards: List<BannerVo>,
) : BandItemBase()
