package unnamed

import android.view.View
import com.ralromex.web.scaleup.TvingWebActivity

/** The web screen's close button: closes the screen (CloseClickListener is the legacy web screen's). */
class WebCloseClickListener(private val activity: TvingWebActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
