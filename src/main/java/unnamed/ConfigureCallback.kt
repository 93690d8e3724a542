/*
 * Sets a ConfigBuilder to the default mode and to synthesis of non-synthesized items only.
 */
package unnamed

object ConfigureCallback: (ConfigBuilder) -> Unit {
    override fun invoke(builder: ConfigBuilder) {
        builder.setMode(Mode.DEFAULT)
        builder.setSynthesis(Synthesis.ONLY_NON_SYNTHESIZED)
    }
}
