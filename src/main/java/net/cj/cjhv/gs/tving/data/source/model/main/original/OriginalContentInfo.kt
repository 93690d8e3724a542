/*
 * A nullable record for one content item; the _yn flags are strings, and broadcast_datetime is a
 * nullable Long.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.original

import androidx.annotation.Keep

@Keep
data class OriginalContentInfo(
    val vod_name: String?,
    val image: String?,
    val vod_code: String?,
    val tving_original_yn: String?,
    val tving_exclusive_yn: String?,
    val adult_yn: String?,
    val free_yn: String?,
    val grade_code: String?,
    val broadcast_datetime: Long?,
    val event_yn: String?
)
