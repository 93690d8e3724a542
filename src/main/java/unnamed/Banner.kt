package unnamed

import androidx.compose.foundation.layout.fillMaxWidth

/** The banner of a media item: its image across the width of [modifier]. */
fun ComposeBannerUi.banner(changed: Int, composer: Composer, modifier: Modifier?, content: String?) =
    restartGroup(-1301020006, composer, changed) {
        coil.compose.AsyncImage(
            model = content,
            contentDescription = null,
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
        )
    }
