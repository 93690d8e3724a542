/*
 * Forwards each invocation to one of two view model actions, picked by kind, and ignores the scope
 * argument it receives.
 */
package unnamed

class DelegatingSuspendAction(
    private val owner: MovieInfoViewModel,
    private val source: MovieContent,
    private val key: String,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Kind 0 runs the primary action; any other value, not only 1, runs the secondary action.
        if (kind == 0) owner.runPrimaryAction(source, key) else owner.runSecondaryAction(source, key)
    }
}
