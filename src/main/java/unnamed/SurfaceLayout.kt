package unnamed

/** The screens a surface can show, by route name. */
class SurfaceLayout(@JvmField val screens: Map<String, Function2<Composer, Int, Unit>>)
