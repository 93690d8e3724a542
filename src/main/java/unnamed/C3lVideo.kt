/*
 * A band item listing live entries, with its type, name and order.
 */
package unnamed

data class C3lVideo(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val contents: List<LiveVo>,
) : BandItemBase()
