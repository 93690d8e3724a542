/*
 * Carries one flag telling whether a clip playlist plays continuously.
 */
package com.ralromex.core.webkit.js.model

data class ClipPlayListInfo(val isContinuous: Boolean)
