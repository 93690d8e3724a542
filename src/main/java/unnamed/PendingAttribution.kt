/*
 * Data class pairing an Android Context with a Uri; equality and hashing cover both.
 */
package unnamed

import android.content.Context
import android.net.Uri

data class PendingAttribution(
    val context: Context,
    val uri: Uri
)
