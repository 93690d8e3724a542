/*
 * A page of items with the next page's key and a band type.
 */
package unnamed

data class PageResult(
    val items : List<Any?>,
    val nextKey : String?,
    val bandType: BandType2
){
    override fun toString() = "PageResult(items=$items, nextKey=$nextKey, bandType=$bandType)"
}
