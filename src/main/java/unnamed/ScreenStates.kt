package unnamed

/** A screen's state before its first load (StateViewModel's screenState). */
object InitialScreenState : AnalyticsLogState

/** The bookmarked channels' category of the channel lists (StateViewModel). */
object BookmarkCategory : CategoryType

/** The recently watched channels' category of the channel lists (StateViewModel). */
object RecentCategory : CategoryType

/** The live screen's state before its menu, selection and tab flows have all emitted (LiveMenuViewModel). */
object InitialLiveScreenState : LoadingState

/** The search screen's load state: before any search, while one runs, and once its results came (SearchModel.state). */
enum class SearchStatus { initial, loading, loaded }
