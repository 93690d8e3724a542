/*
 * VodDetailEffect that holds one Throwable and is visible only inside this module.
 */
package unnamed

internal data class ShowError(val throwable: Throwable) : VodDetailEffect
