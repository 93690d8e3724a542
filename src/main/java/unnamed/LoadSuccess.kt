package unnamed

/** A content load that answered; its [data] carries the loaded content. */
data class LoadSuccess(val data: LoadedContent) : LoadResult
