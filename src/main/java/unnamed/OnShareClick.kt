/*
 * A HandleBoardAction carrying the more type and title for a share click.
 */
package unnamed

data class OnShareClick(
    val moreType: String,
    val title: String,
) : HandleBoardAction
