package unnamed

/** An entry whose payload case 6 hands back. */
interface EntryHolder {
    val payload: Any?
}
