/*
 * A function object that ignores any Descriptor it receives and always returns null.
 */
package unnamed

object EmptyDispatchLambda : (Descriptor) -> Any? {
    override fun invoke(descriptor: Descriptor): Any? = null
}
