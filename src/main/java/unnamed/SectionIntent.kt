/*
 * A BookmarkAction carrying a nullable section key; equal keys give equal actions.
 */
package unnamed

data class SectionIntent(val sectionKey: String?) : BookmarkAction
