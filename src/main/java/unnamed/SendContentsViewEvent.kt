/*
 * Immutable BookmarkAction carrying a code, name and link URL, all required.
 */
package unnamed

data class SendContentsViewEvent(
  val code: String,
  val name: String,
  val linkUrl: String
) : BookmarkAction
