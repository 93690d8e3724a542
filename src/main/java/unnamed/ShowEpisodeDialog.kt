/*
 * Dialog event carrying media info, tagged "EpisodeListDialog" unless another tag is given.
 */
package unnamed

data class ShowEpisodeDialog(val mediaInfo: MediaInfo2, val tag: String = "EpisodeListDialog") : DialogEvent()
