/*
 * A single shared three-argument function that ignores its arguments and returns Unit.
 */
package unnamed

object NoOpLambda3 : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        // do nothing
    }
}
