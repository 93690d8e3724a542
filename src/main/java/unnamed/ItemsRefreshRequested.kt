/*
 * A single shared action instance that carries no data.
 */
package unnamed

object ItemsRefreshRequested : LiveContentAction
