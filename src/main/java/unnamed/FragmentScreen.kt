package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer

// Pieces the Compose files name: the pre-release detail fragment's screen and
// observers (HiltComposeFragment3), ComposeLambda4's shorts row, menu entry and drawable cases, and
// ComposeLayoutKt's lifecycle state, layout init, text field and content box parts. Typed from their callers.

// HiltComposeFragment3: the pre-release page's detail section.

/** The pre-release detail section: the activity's loaded content info (DetailSection), nothing before it loads. */
@Composable
fun FragmentScreen(fragment: HiltComposeFragment3) {
    val info = fragment.getSessionViewModel().contentInfo.collectAsState().value
    if (info is GetContentInfoSuccess) {
        DetailSection(info, Modifier, currentComposer, 0)
    }
}
