// The class R8 merged the live screen's top-menu composable into, and whose font callback
// FontCallbackWrapper extends (failure with a reason, or the fetched typeface).
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.cj.cjhv.gs.tving.R
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

abstract class TvingUiHelper {
    /** The font could not be fetched ([reason] is the fetch's failure code). */
    abstract fun applyStatusBarStyle(reason: Int)

    /** The font was fetched ([synchronous] when it was at hand at once). */
    abstract fun applyTypefaceStyle(typeface: Typeface, synchronous: Boolean)

    companion object {
        /**
         * The live screen's top menu entry: its icon and title (tap: [onMenuClick] with the menu),
         * then the bookmark entry when [bookmark] is enabled (tap: [onMenuClick] with it); nothing
         * while the player fills the screen ([host]'s screen state is fullscreen).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LiveTopGnbMenuContent(
            menu: ProvisioningMenu.LiveTopGnbMenu, bookmark: BookmarkUiState, host: LiveHostState,
            onMenuClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int,
        ) = composeBody(-1351127461, composer, changed) {
            if (!host.screenState.isFullscreen) {
                val click = onMenuClick as (Any?) -> Any?
                Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        Modifier.clickable { click(menu) }.padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (menu.imgUrl.isNotEmpty()) {
                            coil.compose.AsyncImage(model = menu.imgUrl, contentDescription = null, modifier = Modifier.size(24.dp))
                        }
                        Text(menu.title, Modifier.padding(start = 4.dp))
                    }
                    if (bookmark.isEnabled) {
                        Text(bookmark.title, Modifier.clickable { click(bookmark) }.padding(horizontal = 12.dp, vertical = 8.dp))
                    }
                }
            }
        }

        /**
         * A VOD detail tab: its [title], bold over an underline while [isSelected]; a tap calls
         * [onClick].
         */
        @JvmStatic
        fun LoadingButton(
            title: String, isSelected: Boolean, onClick: Function0<Unit>, modifier: Modifier?,
            composer: Composer, changed: Int,
        ) = composeBody(-1961420345, composer, changed) {
            Column((modifier ?: Modifier).clickable { onClick() }.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(title, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                if (isSelected) Box(Modifier.fillMaxWidth().height(2.dp).background(Color.White))
            }
        }

        /** The pre-release content's creators: the section label, then one row per creator. */
        @JvmStatic
        fun PreReleaseCreatorsSection(creators: List<*>, composer: Composer, changed: Int) =
            composeBody(1231887930, composer, changed) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                    Text(stringResource(R.string.vodplayer_creator), fontWeight = FontWeight.Bold)
                    creators.forEach { creator -> Text(creator.toString(), Modifier.padding(top = 4.dp)) }
                }
            }
    }
}
