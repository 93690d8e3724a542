/*
 * Pairs a Uri with a Boolean flag and compares instances by both values.
 */
package unnamed

import android.net.Uri

class UriWithFlag(val flag: Boolean, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check means a subclass instance never equals a UriWithFlag.
        if (UriWithFlag::class.java != other?.javaClass) {
            return false
        }
        other as UriWithFlag
        if (uri != other.uri) {
            return false
        }
        return flag == other.flag
    }

    override fun hashCode(): Int {
        return flag.hashCode() + uri.hashCode() * 31
    }
}
