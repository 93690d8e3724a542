package unnamed

/** A menu board: its bands ([items]), whether a next page is there ([hasNext]) and whether a page is loading. */
data class MenuBoardState(val items: List<UiItem>, val hasNext: Boolean, val isLoading: Boolean)
