/*
 * Holds the list of UI bands that make up the feed.
 */
package unnamed

internal data class ShortDramaHomeFeed(
    val bands: ArrayList<UiBandItem>,
)
