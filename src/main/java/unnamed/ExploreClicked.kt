/*
 * Data-less LiveContentAction that ExploreClickHandler passes to its event callback.
 */
package unnamed

object ExploreClicked : LiveContentAction
