package unnamed

// Navigation routes (the app's TvingRoute destinations) that the event navigator opens; the
// serializers beside them build the ones with fields through their seen-mask constructors.

/** TvingRoute.Event: the event screen, on [moveTab] when given. */
data class OpenEventEvent(val moveTab: String = "") : NavigationEvent2 {
    constructor(seen: Int, moveTab: String?) : this(if (seen and 1 != 0 && moveTab != null) moveTab else "")
}
