/*
 * Always throws NoWhenBranchMatchedException; returning Nothing lets callers end a when with it.
 */
package unnamed

object When3 { @JvmStatic fun failUnknownWrite(): Nothing = throw NoWhenBranchMatchedException() }
