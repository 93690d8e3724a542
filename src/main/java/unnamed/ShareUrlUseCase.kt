package unnamed

import android.content.Context
import android.content.Intent

/** Shares a page's link: the system's chooser with the link as text, under its title. */
class ShareUrlUseCase {
    operator fun invoke(context: Context, url: String?, title: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(intent, title))
    }
}
