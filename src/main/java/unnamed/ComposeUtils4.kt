package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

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
