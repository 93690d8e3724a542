package unnamed

/**
 * bands() returns moreBands, while multiBoard is carried along unused here.
 */
data class Special(val moreBands: ItemListState, val multiBoard: MultiModel) : BandSource {
    override fun bands(): ItemListState {
        return moreBands
    }
}
