/*
 * Exposes the ActionContentLambda instance as one shared ActionContent field.
 */
package unnamed

abstract class Functions {
    companion object {
        @JvmField
        val function: ActionContent = ActionContentLambda.INSTANCE as ActionContent
    }
}
