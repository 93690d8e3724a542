/*
 * Wraps a single roomId string, which is declared non-null.
 */
package com.ralromex.core.webkit.js.model

data class DooubTvingTalkInfo(val roomId: String)
