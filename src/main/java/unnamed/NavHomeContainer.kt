package unnamed

import androidx.compose.foundation.layout.fillMaxSize

// ---- The navigation home (HostFragment) ----

/** The navigation home container: the home screen's fragment, filling the space. */
@androidx.compose.runtime.Composable
fun NavHomeContainer() {
    androidx.fragment.compose.AndroidFragment<HomeFragment>(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
    )
}
