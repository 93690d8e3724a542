/*
 * Exposes the Settings3 constructor as a static field for Java callers.
 */
package unnamed

object SessionFactory {
    @JvmField
    val FACTORY: () -> Settings3 = ::Settings3
}
