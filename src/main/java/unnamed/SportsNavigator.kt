package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.ralromex.core.webkit.js.model.DialogInfo

/** The sports web screens' navigation: external links and the dialogs their pages ask for. */
interface SportsNavigator {
    fun openExternalUrl(context: Context, url: String)

    fun showConfirmDialog(fragment: Fragment, dialogInfo: DialogInfo, onConfirm: Function0<Unit>)

    /** Tells the user that the page's url is not allowed; onDismiss runs when the dialog goes. */
    fun showNotAllowedUrlDialog(fragment: Fragment, onDismiss: Function0<Unit>)
}
