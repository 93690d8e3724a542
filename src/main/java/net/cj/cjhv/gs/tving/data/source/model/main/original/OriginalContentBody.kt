/*
 * A Keep-annotated section holding a title, a type and two content lists; every field is nullable,
 * and has_more is a string.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.original

import androidx.annotation.Keep

@Keep
data class OriginalContentBody(
    val title: String?,
    val type: String?,
    val fix_contents: List<OriginalContentInfo>?,
    val contents: List<OriginalContentInfo>?,
    val has_more: String?
)
