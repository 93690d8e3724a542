/*
 * Mutable data holder whose defaults let any property be omitted at construction.
 */
package unnamed

data class Rating(
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var startPosition: Long = 1000,
    var duration: Long = 4000,
    var mediaId: Long = 0,
    var contents: List<Any> = emptyList(),
    var texts: List<Any> = emptyList()
)
