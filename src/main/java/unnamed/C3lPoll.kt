/*
 * A band item holding a poll's context URL, which may be null.
 */
package unnamed

data class C3lPoll(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val pollContextUrl: String?,
) : BandItemBase()
