package unnamed

/** A screen entry of the navigation host, as ListUtils.EntryScreen shows it and provides it to the screen's content. */
interface ScreenEntry : androidx.navigation3.runtime.NavKey
