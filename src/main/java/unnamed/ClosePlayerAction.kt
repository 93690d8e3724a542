/*
 * A field-less PlayerEvent data object, so every reference is the one instance.
 */
package unnamed

data object ClosePlayerAction : PlayerEvent
