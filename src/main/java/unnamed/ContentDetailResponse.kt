package unnamed

/** A content's detail as the API answers it, and whether it can be played now. */
data class ContentDetailResponse(val detail: ContentDetailDto, val isPlayable: Boolean)
