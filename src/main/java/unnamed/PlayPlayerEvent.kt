/*
 * A data object with no state, so its toString prints just its name.
 */
package unnamed

data object PlayPlayerEvent
