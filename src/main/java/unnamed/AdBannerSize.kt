/*
 * Holds a banner size as width and height; equal when both match.
 */
package unnamed

data class AdBannerSize(val width: Int, val height: Int)
