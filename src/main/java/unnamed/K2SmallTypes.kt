package unnamed

// Small R8-named types of the main/player/ui screens, joined to what they stand for.

/** A plain lock object (AppUtils2.monitor). */
typealias Monitor = Any

/** The view whose layout changes AppUtils2.onLayoutChanged is told of (a popup's host view). */
typealias BackDispatchView = android.view.View
