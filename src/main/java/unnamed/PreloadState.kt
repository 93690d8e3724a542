/*
 * Snapshot of a preload: its status, progress, optional title and index.
 */
package unnamed

data class PreloadState(
  val status: PreloadStatus,
  val progress: Float,
  val title: String?,
  val index: Int,
)
