package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.shorts.event.ShortsClickEvent

/** The shorts chain page's composables in the compiled calling form (an explicit composer and change flags). */
object ComposeComponents {
    /**
     * A chain page's body over its player: the gradient and the short's programme and title at the
     * bottom; a tap on either hands the short (its code, its first parent programme and title) to
     * [onClick].
     */
    @JvmStatic
    fun ToggleSwitch(
        isFan: Boolean,
        item: ShortsContent,
        isFanChannel: Boolean?,
        index: Int,
        isSelectedPage: Boolean,
        isLinked: Boolean,
        isMuted: Boolean,
        isPlaying: Boolean,
        authGate: AuthGate,
        state: ContentState,
        isLargeScreen: Boolean,
        showOverlay: Boolean,
        playerState: ShortsPlayerState,
        onClick: (ShortsClickEvent) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = composeBody(-1330671482, composer, changed) { ShortsChainPageBody(item, onClick, modifier ?: Modifier) }
}

@Composable
private fun ShortsChainPageBody(item: ShortsContent, onClick: (ShortsClickEvent) -> Unit, modifier: Modifier) {
    val click = { onClick(ShortsClickEvent(item.mediaInfo.mediaCode, item.parentCodes.firstOrNull(), item.title)) }
    Box(modifier.testTag("shorts_chain_page").fillMaxSize()) {
        ShortsGradientBox(ShortsGradient(0, 320f), Modifier.align(Alignment.BottomCenter))
        Column(
            Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(horizontal = 18.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            item.subTitle?.let { ShortsSubtitleText(it, click) }
            item.title?.let { ShortsTitleText(it, click) }
        }
    }
}
