package unnamed

import android.webkit.JsResult
import androidx.fragment.app.FragmentActivity
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R

/** Shows the web page's JavaScript alerts and confirms (WebChromeHandler's requests) as the app's dialog. */
class WebChromeClientActionHandler {
    companion object {
        /** The page's [message]; the page hears confirm or cancel through [result]. */
        @JvmStatic
        fun showDialog(activity: FragmentActivity, message: String, result: JsResult?) {
            val data = TdsDialogData(
                description = message,
                primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_confirm)) { result?.confirm() },
                secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel)) { result?.cancel() },
            )
            TdsDialogFactory.create(data, false).show(activity.supportFragmentManager, "TdsDialog")
        }
    }
}
