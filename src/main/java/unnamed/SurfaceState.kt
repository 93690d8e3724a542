package unnamed

/** Which screen a surface shows: its route name. */
data class SurfaceState(val route: String)
