/*
 * Marker interface for UI commands; it declares no members to implement.
 */
package unnamed

interface UiCommand
