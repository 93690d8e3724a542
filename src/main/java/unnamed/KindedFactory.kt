/*
 * Zero-argument factory whose result is chosen by kind: 0 and 1 give false, 2 gives an AppLogging,
 * 3 gives BackgroundFactory's product, and any other kind gives a LayoutNodeCompanion2.
 */
package unnamed

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class KindedFactory private constructor(val kind: Int, arity: Int) : Lambda<Any?>(arity), () -> Any? {

    /**
     * Fixes the kind at 4, which takes the default branch.
     */
    constructor(arity: Int) : this(4, arity)

    /**
     * The owner is ignored and the arity is fixed at 0.
     */
    constructor(owner: Any?, kind: Int) : this(kind, 0)

    override fun invoke(): Any? = when (kind) {
        0 -> false
        1 -> false
        2 -> {
            val logging = AppLogging(26)
            ArrayList<Any?>()
            logging
        }
        3 -> BackgroundFactory.create()
        else -> LayoutNodeCompanion2(3)
    }
}
