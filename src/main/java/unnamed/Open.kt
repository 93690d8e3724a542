/*
 * Holds the single Uri to be opened.
 */
package unnamed

import android.net.Uri

data class Open(val uri: Uri)
