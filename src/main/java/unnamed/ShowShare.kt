/*
 * Home overlay action carrying the movieCode that a share refers to.
 */
package unnamed

data class ShowShare(val movieCode: String) : HomeOverlayAction
