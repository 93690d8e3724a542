package unnamed

/** A content's type by its API code; codes it does not know count as COMMON. */
enum class ContentTypeCode(val code: String) {
    COMMON(""),
}
