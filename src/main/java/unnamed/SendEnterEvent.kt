/*
 * A BookmarkAction carrying one VideoSurfaceTarget, compared by value.
 */
package unnamed

data class SendEnterEvent(val event: VideoSurfaceTarget) : BookmarkAction
