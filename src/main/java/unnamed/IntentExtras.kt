/*
 * Picks the Intent.putExtra overload by testing the value's runtime type in a fixed order, and the
 * first matching branch wins.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Puts a value of any supported type into an intent's extras; a value of another type fails. */
object IntentExtras {
    @JvmStatic
    fun putExtra(intent: Intent, key: String, value: Any?) {
        // Order matters. A String is also a CharSequence and a Bundle is also Parcelable, so both
        // come first. A value that is both Parcelable and Serializable is stored as Parcelable,
        // and a plain ArrayList falls to Serializable.
        when (value) {
            // A null value is stored as a null String extra under the key.
            null -> intent.putExtra(key, null as String?)
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Unsupported extra type for \"$key\": ${value.javaClass.name}")
        }
    }
}
