/*
 * Immutable url, code and programName value whose toString reports it as ShortsContent.
 */
package unnamed

data class ShortsContent2(
    val url: String,
    val code: String,
    val programName: String,
) : StateSubscriber {
    override fun toString(): String = "ShortsContent(url=$url, code=$code, programName=$programName)"
}
