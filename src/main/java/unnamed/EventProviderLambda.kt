package unnamed

/**
 * The player's cast button content provider (kind 25): the button reports its dialog as the
 * content's cast event whenever a provider is set; no content of its own goes with it.
 */
class EventProviderLambda(val kind: Int) : EventContentProvider {
    override fun eventContent(): EventContent? = null
}
