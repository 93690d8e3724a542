/*
 * Function object that releases whatever Releasable it receives.
 */
package unnamed

object ReleaseCallback : (Releasable) -> Unit {
    override operator fun invoke(it: Releasable) {
        it.release()
    }
}
