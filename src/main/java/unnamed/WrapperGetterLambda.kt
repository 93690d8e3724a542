/*
 * Function returning owner.wrapper(); instance is one shared copy for callers to reuse.
 */
package unnamed

class WrapperGetterLambda : Function1<WrapperOwner, Any?> {
    override fun invoke(owner: WrapperOwner): Any? {
        return owner.wrapper()
    }

    companion object {
        @JvmField
        val instance: WrapperGetterLambda = WrapperGetterLambda()
    }
}
