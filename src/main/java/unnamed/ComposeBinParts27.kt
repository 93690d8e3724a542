package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** A card (ComposeComponents2.ImageCard): the header's image under its overlay and caption, then [content]; [title] describes the image. */
object StyledCards {
    @JvmStatic fun styledCard(
        title: String?, header: ThumbnailSpec, modifier: Modifier?, content: ComposableLambda?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1523447709, composer, changed) {
        Column((modifier ?: Modifier).clip(header.shape ?: RectangleShape)) {
            Box(Modifier.fillMaxWidth()) {
                coil.compose.AsyncImage(header.title, title, Modifier.fillMaxWidth())
                header.overlay?.invoke(currentComposer, 0)
                if (header.showOverlay && header.caption != null) Text(header.caption, Modifier.align(Alignment.TopEnd))
            }
            content?.invoke(currentComposer, 0)
        }
    }
}

/** The centred loading spinner of a slot (ComposeSlotLambda kind 22): [size] dp (40 when 0) in [color] (the theme's primary when 0). */
object LoadingSpinner {
    fun render(size: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier?) = composeBody(-1523447710, composer, changed) {
        Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                Modifier.size(if (size > 0f) size.dp else 40.dp),
                color = if (color != 0L) Color(color.toULong()) else MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/** The grey of a skeleton line (ComposeRows' shimmer grey), packed. */
private val SKELETON_LINE_COLOR: Long = Color(0x33FFFFFF).value.toLong()

/** The items of a loading row or grid (ContentLambda's skeleton content): [count] skeleton shortcut items with two title lines each. */
object SkeletonItems {
    @JvmStatic fun row(scope: LazyListScope, count: Int, skeleton: TvingSkeletonScopeImpl, dimens: ShortcutItemDimens) =
        scope.items(count) { LoadingIndicator.LoadingDots(skeleton, dimens, SKELETON_LINE_COLOR, 2, currentComposer, 0) }

    @JvmStatic fun grid(scope: LazyGridScope, count: Int, skeleton: TvingSkeletonScopeImpl, dimens: ShortcutItemDimens) =
        scope.items(count) { LoadingIndicator.LoadingDots(skeleton, dimens, SKELETON_LINE_COLOR, 2, currentComposer, 0) }
}
