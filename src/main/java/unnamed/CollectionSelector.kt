/*
 * Maps a Payload to the collection its items call returns.
 */
package unnamed

object CollectionSelector : (Payload) -> Collection<*> {
    override fun invoke(it: Payload): Collection<*> {
        return it.items()
    }
}
