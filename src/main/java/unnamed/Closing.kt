/*
 * Closes a resource after use. A null resource is skipped, and if an error is already pending, a
 * close failure is added to it as suppressed, so the first error stays the one thrown.
 */
package unnamed

object Closing {
    @JvmStatic fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        when {
            resource == null -> Unit
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}
