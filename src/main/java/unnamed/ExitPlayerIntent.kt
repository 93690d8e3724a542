/*
 * A data-free marker object; every use refers to the same instance.
 */
package unnamed

data object ExitPlayerIntent
