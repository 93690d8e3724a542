/*
 * Function object that ignores its Descriptor argument and always returns null.
 */
package unnamed

object IgnoreResultLambda : (Descriptor) -> Any? {
    override fun invoke(info: Descriptor): Any? {
        return null
    }
}
