package unnamed

import androidx.navigation3.runtime.NavKey

// The navigation host's routes (ListUtils.NavHost registers one entry per route class), the entries'
// content, and the small callbacks and effects the host builds. No file names the screen of a route:
// each entry's content lays out what it captures and runs its captured callbacks as their names say.

data object HostRoute : NavKey
