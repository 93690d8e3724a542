package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The banner row of ActionRouter kind 0 (BannerLambda kind 5): one row, tapping it calls [render]'s onClick. */
object CategoryBannerRow {
    @JvmStatic
    fun render(onClick: Function1<*, *>?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { RowLabels.Row(null, onClick) }
        composableLambdaInstance(-2044219059, true, content).invoke(composer, changed)
    }
}
