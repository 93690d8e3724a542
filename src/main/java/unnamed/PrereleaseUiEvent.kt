/*
 * Marker interface for prerelease UI events; it declares no members.
 */
package unnamed

interface PrereleaseUiEvent
