/*
 * Picks its body once by kind: 0 makes a new GetterCaller for owner on each call, while other
 * kinds call owner.resolve().
 */
package unnamed

internal class LazyFactoryFunction(val owner: LazyMemberAccessor, val kind: Int) :
    Function0<Any?> by when (kind) {
        0 -> {
            {
                GetterCaller(owner)
            }
        }

        else -> {
            {
                owner.resolve()
            }
        }
    }
