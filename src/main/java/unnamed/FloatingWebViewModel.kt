package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.core.webkit.js.FloatingWebToAppInterface

/** The floating web view's state: its page bridge, which lives as long as the dialog's view model. */
class FloatingWebViewModel : ViewModel() {
    val jsInterface = FloatingWebToAppInterface()
}
