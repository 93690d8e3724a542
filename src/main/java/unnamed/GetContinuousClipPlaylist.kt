/*
 * A web bridge event carrying one ClipPlayListInfo; equality, hash and text form all depend on
 * that single field, so two events with equal playlist info compare equal.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ClipPlayListInfo

internal class GetContinuousClipPlaylist(
    val clipPlayListInfo: ClipPlayListInfo
) : WebBridgeEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetContinuousClipPlaylist) return false

        if (clipPlayListInfo != other.clipPlayListInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return clipPlayListInfo.hashCode()
    }

    override fun toString(): String {
        return "GetContinuousClipPlaylist(clipPlayListInfo=$clipPlayListInfo)"
    }
}
