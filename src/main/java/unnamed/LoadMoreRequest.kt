/*
 * Request for the next page of a program's list, carrying program code, optional order and page
 * number.
 */
package unnamed

data class LoadMoreRequest(
    val programCode: String,
    val order: String?,
    val pageNo: Int,
) : PagingAction {
    override fun toString(): String = "LoadMore(programCode=$programCode, order=$order, pageNo=$pageNo)"
}
