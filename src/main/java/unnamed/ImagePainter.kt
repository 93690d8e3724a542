// Draws the ready splash advertisement over the intro and tells the activity when its image has loaded.
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity

object ImagePainter {
    @Composable
    fun render(data: SplashAdReady, activity: ScaleupIntroActivity) {
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            onSuccess = { activity.isAdImageLoading = false },
            onError = { activity.isAdImageLoading = false },
        )
    }
}
