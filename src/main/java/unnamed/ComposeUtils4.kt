package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** Link helpers of the schedule screens. */
object ComposeUtils4 {
    /**
     * [linkUrl] with the page it was opened from added as its "sourcePageType" query parameter
     * (the key the deep-link parser reads, see ViewUtils2.deepLinkQueryKeys).
     */
    @JvmStatic
    fun appendSourcePageType(linkUrl: String, sourcePageType: String): String =
        Uri.parse(linkUrl).buildUpon().appendQueryParameter("sourcePageType", sourcePageType).build().toString()

    /**
     * A schedule screen's title row: the [title] (tap: [onTitleClick]), a spinner while [holder]
     * loads, then the search (tap: [onSearch] with the title) and the channel (tap: [onChannelSelected]
     * with the title) actions.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun titleSection(
        title: String, onSearch: Function1<*, *>, onTitleClick: Function0<*>, onChannelSelected: Function1<*, *>,
        holder: ViewStateHolder, composer: Composer, changed: Int,
    ) = composeBody(-2071618434, composer, changed) {
        val loading = holder.isLoading.collectAsState().value
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f).clickable { onTitleClick() }.padding(16.dp))
            if (loading) CircularProgressIndicator(Modifier.padding(8.dp))
            Text(
                stringResource(R.string.s24j5_search),
                Modifier.clickable { (onSearch as (Any?) -> Any?)(title) }.padding(16.dp),
            )
            Text(
                stringResource(R.string.s24j5_channel),
                Modifier.clickable { (onChannelSelected as (Any?) -> Any?)(title) }.padding(16.dp),
            )
        }
    }
}
