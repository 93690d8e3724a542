/*
 * Supplies the starting log-info state, which is LogInfoInitial.
 */
package unnamed

object LogInfoFactory {
    @JvmField
    val initial: LogInfoState = LogInfoInitial
}
