/*
 * Event carrying a profile and the WebView it applies to; equality and hash use both fields, while
 * toString prints the name SetProfile.
 */
package unnamed

import android.webkit.WebView

import com.ralromex.core.webkit.js.model.CurrentProfile

data class SetProfileEvent(val profile: CurrentProfile, val view: WebView) : AbstractEmitter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetProfileEvent) return false
        if (profile != other.profile) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profile.hashCode()
        // Combines both field hashes with the 31 multiplier, matching the fields equals compares.
        result = 31 * result + view.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetProfile(profile=$profile, view=$view)"
    }
}
