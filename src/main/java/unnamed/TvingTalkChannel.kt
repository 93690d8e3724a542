/*
 * Value holding the single url of a talk channel.
 */
package unnamed

data class TvingTalkChannel(
    val url: String,
)
