package unnamed

/** The profile data source's API part: its executor ([value]) and the content detail call. */
interface ValueNode {
    val value: ApiCallRunner

    suspend fun fetchContentDetail(contentId: String?): ContentDetailResponse
}
