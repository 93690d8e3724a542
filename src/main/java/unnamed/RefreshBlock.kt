package unnamed

/**
 * What the sports web screen does on each refresh event of the signed-in state (kind 0): it reloads
 * its page, so the page picks up the new login.
 */
class RefreshBlock(val model: SportsWebViewModel, completion: Any?, val kind: Int) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        model.reloadPage()
    }
}
