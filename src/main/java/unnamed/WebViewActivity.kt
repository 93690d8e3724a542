package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.ralromex.web.scaleup.type.WebViewType

/** Opens a page in the app's web screen (TvingWebActivity) through a launcher that gets its result back. */
object WebViewActivity {
    fun launch(launcher: ActivityResultLauncher<Intent>, context: Context, url: String, type: WebViewType) {
        launcher.launch(
            Intent().setClassName(context, "com.ralromex.web.scaleup.TvingWebActivity")
                .putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", url)
                .putExtra("KEY_WEB_VIEW_TYPE", type as Parcelable)
        )
    }
}
