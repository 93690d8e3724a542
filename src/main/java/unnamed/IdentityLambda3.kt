/*
 * Returns its ElementSource argument unchanged, as a one-argument function object.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object IdentityLambda3 : Lambda<ElementSource>(1), Function1<ElementSource, ElementSource> {
    override fun invoke(p0: ElementSource): ElementSource {
        return p0
    }
}
