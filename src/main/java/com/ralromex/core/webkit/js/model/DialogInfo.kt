/*
 * Holds an id plus the message and both button labels for a dialog.
 */
package com.ralromex.core.webkit.js.model

data class DialogInfo(
    val id: String,
    val message: String,
    val confirmButton: String,
    val cancelButton: String,
)
