/*
 * A progress event carrying the clicked media item, compared by item.
 */
package unnamed

data class OnProgressClick(val item: MediaBase) : ProgressEvent
