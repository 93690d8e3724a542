/*
 * Singleton predicate over Name that returns true for every argument it gets.
 */
package unnamed

object AlwaysTrueLambda : Function1<Name, Boolean> {

    override fun invoke(p1: Name): Boolean {
        return true
    }
}
