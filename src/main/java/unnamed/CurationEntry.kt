/*
 * One curation item as received; its program holds the title that CurationItemUi keeps directly.
 */
package unnamed

data class CurationEntry(
    val code: String,
    val program: CurationProgram,
    val imageUrl: String,
    val channel: String?,
    val rating: String?,
    val isLive: Boolean,
    val isOnly: Boolean,
    val isHot: Boolean,
    val isEnd: Boolean,
    val isExclusive: Boolean,
    val isFree: Boolean,
)
