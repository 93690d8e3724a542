/*
 * Holds two lists of message IDs, one for reported messages and one for hidden pinned messages.
 */
package com.ralromex.core.webkit.js.model

data class TvingTalkModeration(
    val reportedMessageIdList: List<Long>,
    val hiddenPinnedMessageIdList: List<Long>,
)
