package unnamed

import androidx.compose.runtime.Composer

// The player's single-setting sheets (speed, quality) under the names the compiled Java calls them
// by: ScreenContent.render draws the speed sheet of ComposeHostFragment3, PlayerComposables2.qualityList
// the quality sheet of VideoQualityFragment (ActionLambda4 cases 4 and 17). Both lay out the lists
// the settings panel uses (ItemRow.kt). A set bit of defaults marks the back row and its action as
// not given: no back row then.

object ScreenContent {
    /** The playback speeds with [speed] marked; a tap hands the speed to [onSpeedSelected]. */
    @JvmStatic
    fun render(
        speed: Float, onSpeedSelected: Function1<Any?, Any?>, showBack: Boolean, onBack: Function0<Any?>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1866744755, composer, changed) {
        SpeedSelectList(speed, { onSpeedSelected.invoke(it) }, (defaults and 4) == 0 && showBack, { onBack?.invoke() })
    }
}
