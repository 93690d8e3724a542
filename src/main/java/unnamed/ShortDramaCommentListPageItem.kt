package unnamed

// Short-drama view-model values: the like state of a listed item and the ids of newly loaded episodes.

data class ShortDramaCommentListPageItem(val id: Int, val count: Int, val isLiked: Boolean)
