/*
 * A composable placeholder whose Loading call shows a circular progress indicator over its area.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Placeholders {
    /** A loading indicator over the whole area. */
    @JvmStatic fun Loading(kind: LoadingKind, composer: Composer, changed: Int) = composeBody(441548283, composer, changed) {
        // The box fills the incoming constraints, so the spinner is centered in the whole area.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
