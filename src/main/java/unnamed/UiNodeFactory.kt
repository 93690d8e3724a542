/*
 * Holds NodeFactories.CONSTRUCTOR as a static Function0 field named create.
 */
package unnamed

object UiNodeFactory {
    @JvmField val create: Function0<*> = NodeFactories.CONSTRUCTOR
}
