/*
 * A MovieInfoEvent with no data, held as one shared object.
 */
package unnamed

object DownloadClickEvent : MovieInfoEvent
