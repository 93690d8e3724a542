/*
 * Factory lambda that switches on caseIndex: 0 builds CapacityConfig(20), and any other value
 * builds ConfigHolder3 from the holder's context and session.
 */
package unnamed

class ProviderFactoryLambda(
    val holder: ProviderDependencies,
    val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                CapacityConfig(20)
            }

            else -> {
                val context = holder.context
                val session = holder.session
                ConfigHolder3(context, session)
            }
        }
    }
}
