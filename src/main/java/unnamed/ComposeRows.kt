@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Containers of the compiled rows. */
object ComposeRows {
    /** [content] laid out in a row, handed the row's scope (ActionLambda4 kind 15 restarts it). */
    @JvmStatic fun render(content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composeBody(-246110265, composer, changed) { Row { content.invoke(this, currentComposer, 0) } }

    /** Draws [content] as it is. */
    @JvmStatic fun container(content: ComposableLambda, composer: Composer, changed: Int) = content.invoke(composer, changed and 14)

    /** A label's text in [modifier], in the (changed, composer, modifier, text) order of the compiled lambdas. */
    @JvmStatic fun label(changed: Int, composer: Composer, modifier: Modifier?, text: String) =
        composeBody(-246110260, composer, changed) { Text(text, modifier ?: Modifier) }

    /** The skeleton's shimmer colour: a faint grey. */
    private val SHIMMER = Color(0x33FFFFFF)

    /** A skeleton box filling [modifier], its corners rounded by [radius] dp. */
    @JvmStatic fun shimmerBox(scope: TvingSkeletonScopeImpl, modifier: Modifier, radius: Float, composer: Composer, changed: Int) =
        composeBody(-246110261, composer, changed) { Box(modifier.background(SHIMMER, RoundedCornerShape(radius.dp))) }

    /** A skeleton icon of the packed dp [size], round. */
    @JvmStatic fun shimmerIcon(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110262, composer, changed) { Box(sized(modifier, size).background(SHIMMER, shape as? Shape ?: CircleShape)) }

    /** A skeleton text line of the packed dp [size], its corners rounded by [radius] dp. */
    @JvmStatic fun shimmerBar(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, radius: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110263, composer, changed) { Box(sized(modifier, size).background(SHIMMER, RoundedCornerShape(radius.dp))) }

    /** The skeleton scope a skeleton column hands its content (no paged shimmer items of its own). */
    private val SKELETON_SCOPE = TvingSkeletonScopeImpl(PagedItems(emptyList<Any?>(), null))

    /** The skeleton's items one under another, as [content] draws them in the skeleton scope. */
    @JvmStatic fun shimmerColumn(content: ComposableLambda, composer: Composer, changed: Int) =
        composeBody(-246110264, composer, changed) { Column(Modifier.fillMaxWidth()) { content.invoke(SKELETON_SCOPE, currentComposer, 0) } }

    /** A skeleton box of the packed dp [size] with corners of 8 dp. */
    @JvmStatic fun ColoredBox(scope: TvingSkeletonScopeImpl, size: Long, modifier: Any?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110267, composer, changed) { Box(sized(modifier, size).background(SHIMMER, shape as? Shape ?: RoundedCornerShape(8.dp))) }

    /** A skeleton line [width] dp wide in [color] (the shimmer grey when none), as tall as its row. */
    @JvmStatic fun ColoredDivider(scope: TvingSkeletonScopeImpl, color: Any?, modifier: Any?, width: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-246110266, composer, changed) {
            val fill = when (color) { is Long -> Color(color.toULong()); is Color -> color; else -> SHIMMER }
            Box((modifier as? Modifier ?: Modifier).width(width.dp).fillMaxHeight().background(fill, RoundedCornerShape(4.dp)))
        }

    private fun sized(modifier: Any?, packedDpSize: Long): Modifier =
        (modifier as? Modifier ?: Modifier).size(Float.fromBits((packedDpSize shr 32).toInt()).dp, Float.fromBits(packedDpSize.toInt()).dp)

    /** The text of a playback error: its guide, or the [fallbackRes] text when it has none. */
    @JvmStatic fun errorMessage(error: com.ralromex.player.core.domain.player.PlayerError.PlaybackError, context: android.content.Context, fallbackRes: Int): String =
        error.commonErrorGuide.ifBlank { context.getString(fallbackRes) }
}
