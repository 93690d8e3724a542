package unnamed

/** Types that the files beside them only carry, never call into. */
interface PlayerSnapshot
