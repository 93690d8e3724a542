package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** Link helpers of the schedule screens. */
object ComposeUtils4 {
    /** The analytics form of [mediaInfo]: its logged content type, its code and its stream address. */
    @JvmStatic
    fun toAnalyticsContent(mediaInfo: MediaInfo): AnalyticsContent =
        AnalyticsContent(mediaInfo.logContentType.orEmpty(), mediaInfo.mediaCode, mediaInfo.contentUrl)

    /** The options the cast screen's artwork loads with: the image host of [request], "" when it failed. */
    @JvmStatic
    fun imageOptionsOf(request: Result<String>): CastImageOptions = CastImageOptions(request.getOrDefault(""))

    /** The signed-in user a page's app configuration names: [state]'s user number, "" when it failed. */
    @JvmStatic
    fun createDeviceState(state: Result<String>): String = state.getOrDefault("")

    /** The score scenes sheet (ActionLambda4 kind 7 draws it): see [SportsSheets.scoreScenes]. */
    @JvmStatic
    fun content(
        gameCode: String, onSceneClick: Function1<Any?, Any?>, onBack: Function0<*>, rowSemantics: Function1<Any?, Any?>,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = SportsSheets.scoreScenes(gameCode, onSceneClick, onBack, rowSemantics, modifier, composer, changed)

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

    /**
     * A phrase band's option section (ComposeContentLambda2 case 14): the band's title over its
     * orders, the selected one bold; a tap hands the order's index to [onSelect].
     */
    @JvmStatic
    fun OptionSection(title: String, orders: List<PhraseBandOrder>, onSelect: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1770000001, composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(title, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    orders.forEachIndexed { index, order ->
                        Text(
                            order.title,
                            Modifier.clickable { onSelect.invoke(index) }.padding(vertical = 8.dp),
                            fontWeight = if (order.isSelected) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }

    /** A subtitle line of [text] (ComposeStringLambda's subtitle mode). */
    @JvmStatic
    fun subtitleText(text: String?, composer: Composer, changed: Int) {
        restartGroup(-1770000002, composer, changed) { Text(text.orEmpty()) }
    }

    /** A list of items, one row each (a titled item's title, anything else as text), in [modifier]. */
    @JvmStatic
    fun itemList(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1770000003, composer, changed) {
            Column(modifier.fillMaxWidth()) {
                items.forEach { item -> Text(if (item is TitledItem) item.title else item.toString(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
            }
        }
    }

    /** A list of channels, one row each (a titled channel's title, anything else as text), in [modifier]. */
    @JvmStatic
    fun channelList(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1770000004, composer, changed) {
            Column(modifier.fillMaxWidth()) {
                items.forEach { item -> Text(if (item is TitledItem) item.title else item.toString(), Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) }
            }
        }
    }
}
