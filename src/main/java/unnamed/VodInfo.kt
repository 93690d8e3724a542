/*
 * Holds one viewed video entry, in which every field except contentCode may be null.
 */
package unnamed

data class VodInfo(
  val content: VodContent?,
  val contentType: String?,
  val viewDate: String?,
  val masterSeq: String?,
  val lastPlayTime: String?,
  val contentCode: String,
)
