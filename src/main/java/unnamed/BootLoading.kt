/*
 * Singleton boot state; BootViewModel's bootState starts with it while loading.
 */
package unnamed

object BootLoading : BootState
