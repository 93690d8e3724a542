/*
 * A band item carrying its type, name, order and keyword badges.
 */
package unnamed

data class C3lBadge(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val badges: List<KeywordVo>,
) : BandItemBase()
