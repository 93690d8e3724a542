package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** The grey of a skeleton line (ComposeRows' shimmer grey), packed. */
private val SKELETON_LINE_COLOR: Long = Color(0x33FFFFFF).value.toLong()

/** The items of a loading row or grid (ContentLambda's skeleton content): [count] skeleton shortcut items with two title lines each. */
object SkeletonItems {
    @JvmStatic fun row(scope: LazyListScope, count: Int, skeleton: TvingSkeletonScopeImpl, dimens: ShortcutItemDimens) =
        scope.items(count) { LoadingIndicator.LoadingDots(skeleton, dimens, SKELETON_LINE_COLOR, 2, currentComposer, 0) }

    @JvmStatic fun grid(scope: LazyGridScope, count: Int, skeleton: TvingSkeletonScopeImpl, dimens: ShortcutItemDimens) =
        scope.items(count) { LoadingIndicator.LoadingDots(skeleton, dimens, SKELETON_LINE_COLOR, 2, currentComposer, 0) }
}
