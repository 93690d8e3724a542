package unnamed

/** A search keyword was submitted. */
class SearchKeywordEvent(@JvmField val loggedIn: Boolean)
