/*
 * A ShareCommand carrying an enabled flag; equal when the flags match.
 */
package unnamed

data class SetEnabledCommand(val enabled: Boolean) : ShareCommand
