package unnamed

/** A screen surface whose current [SurfaceState] the router shows. */
interface Surface2 {
    val surfaceState: SurfaceState
}
