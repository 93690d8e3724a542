/*
 * Carries a media code and a Bundle as a UI event, and defines equals, hashCode and toString over
 * both fields so that two instances compare and hash together.
 */
package unnamed

import android.os.Bundle

class OnEnter(
    val bundle: Bundle, val mediaCode: String
) : UiEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnEnter && mediaCode == other.mediaCode && bundle == other.bundle
    }

    override fun hashCode(): Int {
        var result = mediaCode.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }

    override fun toString(): String =
        "OnEnter(mediaCode=$mediaCode, bundle=$bundle)"
}
