package unnamed

/** Base of the surface/view holders; keeps the content it was built for. */
abstract class SurfaceViewBase(@JvmField val content: Any?)
