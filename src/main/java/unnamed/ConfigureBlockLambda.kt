/*
 * A singleton configuration block that, applied to a ConfigureScope, initializes it and then sets
 * the default options followed by the standard defaults.
 */
package unnamed

object ConfigureBlockLambda : Function1<ConfigureScope, Unit> {
    override fun invoke(p1: ConfigureScope) {
        p1.initialize()
        p1.setOptions(ConfigureOptions.DEFAULT)
        p1.setDefaults(ConfigureDefaults.STANDARD)
    }
}
