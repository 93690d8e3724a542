// The guide overlay: its view model, the fragment and the dialog that show it, and the composables
// that DispatchingFunction2 (kinds 17 and 18) calls for it in the compiled calling form.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the guide that is shown, null while none is. */
class GuideViewModel : ViewModel() {
    val guideState = MutableStateFlow<Any?>(null)
}

/** The guide state as the guide screens collect it. */
class GuideStateFlow(private val source: StateFlow<Any?>) : StateFlow<Any?> by source

/** Shows the guide over its screen; an event from the guide closes it (kind 2). */
class GuideFragment : Fragment() {
    val viewModel: GuideViewModel by viewModels()
    var screenStateProvider: ScreenStateProvider? = null
}

/** Shows the guide in a dialog; an event from the guide dismisses it (kind 3). */
class GuideDialogFragment : DialogFragment() {
    val viewModel: GuideViewModel by viewModels()
}

/** The guide's event handler: kind 2 closes the guide fragment, kind 3 dismisses the guide dialog. */
class GuideLambdas(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 3) {
            (fragment as DialogFragment).dismiss()
        } else {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}

object GuideScreens {
    /** The guide over the screen: a full-size layer whose tap hands the guide to [onEvent]. */
    @JvmStatic
    fun guideOverlay(guide: Any?, screen: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        restartGroup(-1101525184, composer, changed) {
            Box(Modifier.fillMaxSize().clickable { onEvent(guide) })
        }
    }
}
