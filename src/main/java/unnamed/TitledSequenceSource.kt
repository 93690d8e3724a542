package unnamed

/** Something that has a title and a sequence of items to go with it. */
interface TitledSequenceSource {
    val sequence: Sequence<*>
    val title: String?
}
