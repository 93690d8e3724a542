/*
 * A band source pairing band data with a multi-board; bands() returns moreBands.
 */
package unnamed

data class Special(val moreBands: MoreBands, val multiBoard: MultiModel) : BandSource {
    override fun bands(): MoreBands {
        return moreBands
    }
}
