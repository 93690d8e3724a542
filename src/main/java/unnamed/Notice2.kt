/*
 * Immutable notice record whose toString labels itself Notice, not Notice2.
 */
package unnamed

data class Notice2(
    val title: String,
    val content: String,
    val regDate: String
) {
    override fun toString(): String = "Notice(title=$title, content=$content, regDate=$regDate)"
}
