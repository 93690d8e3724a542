// Short-drama view-model values: the like state of a listed item and the ids of newly loaded episodes.
package unnamed

data class ShortDramaCommentListPageItem(val id: Int, val count: Int, val isLiked: Boolean)

data class NewEpisodesLoaded(val append: Boolean?, val episodeIds: List<Int>)
