// Draws the ready splash advertisement over the intro (ViewUtils2.SplashAdImage); its image's load marks the ad as shown (DispatchAction 10).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity

object ImagePainter {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render(data: SplashAdReady, activity: ScaleupIntroActivity) {
        ViewUtils2.SplashAdImage(
            data.image,
            { activity.isAdImageLoading = true },
            DispatchAction(10, activity, data.item) as () -> Unit,
            Modifier,
            currentComposer,
            0,
        )
    }
}
