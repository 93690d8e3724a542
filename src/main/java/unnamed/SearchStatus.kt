package unnamed

/** The search screen's load state: before any search, while one runs, and once its results came (SearchModel.state). */
enum class SearchStatus { initial, loading, loaded }
