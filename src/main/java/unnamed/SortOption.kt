package unnamed

/** A sort option of the media menu's pages, by its code (DI case 26 passes 14). */
class SortOption(@JvmField val code: Int)
