/*
 * A data object with no fields, whose string form is its name.
 */
package unnamed

data object PausePlayerEvent
