/*
 * Shows a download's summary as a full-width column padded by 16 dp. The column holds the title,
 * then the programme name, then one row with the status text. When a size is known, that row also
 * shows the size.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A download's summary: its title and programme, the status text and the size. */
object DownloadSummaryViews {
    @JvmStatic
    fun downloadSummary(summary: DownloadSummary, status: String, size: Long?, composer: Composer, changed: Int) {
        restartGroup(-1720000009, composer, changed) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(summary.title)
                Text(summary.programName)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(status)
                    // A null size leaves the row with only the status. Otherwise the platform
                    // formats the bytes in short form with the composition's context, for example
                    // 1,500,000 as 1.5 MB.
                    if (size != null) Text(android.text.format.Formatter.formatShortFileSize(androidx.compose.ui.platform.LocalContext.current, size))
                }
            }
        }
    }
}
