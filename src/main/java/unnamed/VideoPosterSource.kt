package unnamed

import android.graphics.Bitmap

/** Gives the web view the poster drawn before a video starts; null leaves WebView's default. */
interface VideoPosterSource {
    val poster: Bitmap?
}
