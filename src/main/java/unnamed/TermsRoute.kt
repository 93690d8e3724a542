/*
 * A singleton AppRoute, built with 0, whose text form is Terms.
 */
package unnamed

object TermsRoute : AppRoute(0) {
    @JvmStatic val instance get() = TermsRoute
    override fun toString() = "Terms"
}
