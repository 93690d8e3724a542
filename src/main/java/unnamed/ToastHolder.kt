package unnamed

import android.content.Context
import android.widget.Toast

/** Shows one toast at a time: the toast last shown is kept so that the next one can cancel it. */
class ToastHolder(val context: Context) {
    var toast: Toast? = null
}
