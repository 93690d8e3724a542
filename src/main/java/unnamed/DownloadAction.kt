/*
 * A list item action with no data, held as one shared instance.
 */
package unnamed

object DownloadAction : ListItemAction
