package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.webkit.WebViewClient
import javax.inject.Inject

/** Makes the web view client of an activity's in-app page: the terms page's links (mode 0 of [AppWebViewClient]). */
class AppWebHelper @Inject constructor(private val activity: AppCompatActivity) {
    fun createWebViewClient(): WebViewClient = AppWebViewClient(activity, 0)
}
